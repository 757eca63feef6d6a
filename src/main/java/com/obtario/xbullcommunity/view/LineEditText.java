/*
 * EditText that draws a 3-pixel horizontal line along its bottom edge. The line is white unless
 * index 0 of the LineEditText styleable supplies a colour.
 */
package com.obtario.xbullcommunity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obtario.xbullcommunity.R;

/**
 * 底部有线
 */

public class LineEditText extends EditText {
    /**
     * 画笔
     */
    private Paint mPaint;

    public LineEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.parseColor("#ffffffff"));

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineEditText, 0, 0);
            // White is kept when the attribute is not set in XML.
            mPaint.setColor(a.getColor(0, Color.parseColor("#ffffffff")));
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn after super.onDraw, so it lies over the text; getHeight() - 1 is the
        // last pixel row.
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, mPaint);
    }
}
