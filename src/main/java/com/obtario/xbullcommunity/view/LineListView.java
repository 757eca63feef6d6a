/*
 * ListView that draws a 3-pixel vertical line at x = lineMarginStart, from lineMarginTop down to
 * the bottom edge. The defaults are 19dp and 0, and the colour is #cc5a76ae. Styleable indexes 0
 * and 1 can override the top and start positions as dimensions.
 */
package com.obtario.xbullcommunity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ListView;

import com.obtario.xbullcommunity.R;

/**
 * 左侧有线
 */

public class LineListView extends ListView {
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 开始绘制的纵坐标位置
     */
    private int lineMarginTop;
    /**
     * 开始绘制的横坐标位置
     */
    private int lineMarginStart;

    public LineListView(Context context) {
        super(context);
        initView(context, null);
    }

    public LineListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LineListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.parseColor("#cc5a76ae"));

        lineMarginTop = dip2px(0);
        lineMarginStart = dip2px(19);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineListView, 0, 0);
            // getDimension returns pixels and the cast truncates; the defaults passed in are
            // already in pixels.
            lineMarginTop = (int) a.getDimension(0, lineMarginTop);
            lineMarginStart = (int) a.getDimension(1, lineMarginStart);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the list items are drawn, so opaque rows cover the line.
        canvas.drawLine(lineMarginStart, lineMarginTop, lineMarginStart, getHeight(), mPaint);
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 19dp at density 1.5 gives 28.5 + 0.5 = 29.
        return (int) (dpValue * scale + 0.5f);
    }
}
