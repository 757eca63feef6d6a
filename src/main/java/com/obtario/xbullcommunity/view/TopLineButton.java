/*
 * Button that draws a 3-pixel dark line (#ff222127) across its full width near the top edge.
 */
package com.obtario.xbullcommunity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 顶部有线的Button
 */

public class TopLineButton extends Button {
    /**
     * 画笔
     */
    private Paint mPaint;

    public TopLineButton(Context context) {
        super(context);
        initView();
    }

    public TopLineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopLineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 创建画笔
        mPaint = new Paint();
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.parseColor("#ff222127"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // y = 1 keeps the centre of the 3-pixel stroke inside the view. Drawing after super.onDraw
        // puts the line over the background and text.
        canvas.drawLine(0, 1f, getWidth(), 1f, mPaint);
    }
}
