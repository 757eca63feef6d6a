/*
 * RadioGroup of RadioButtons with top drawables, drawn as a time scale with a gray line across the
 * icons. onLayout shifts the first and last buttons' top drawables 11dp outward. With more than
 * three buttons it also moves the second and second-to-last buttons 4dp outward. onDraw draws the
 * line from 11dp left of the first button's centre to 11dp right of the last button's centre,
 * slightly above the icons' vertical middle. Every child must be a RadioButton with a top
 * drawable, and nothing is adjusted or drawn with fewer than two children.
 */
package com.obtario.xbullcommunity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obtario.xbullcommunity.R;

/**
 * 时间选择
 */

public class TimeSelectRadioGroup extends RadioGroup {

    private Paint mPaint;
    private float lineWidth = 3f;

    public TimeSelectRadioGroup(Context context) {
        super(context);
        initView();
    }

    public TimeSelectRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setColor(Color.parseColor("#ffaaaaaa"));
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_divider));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        if (count > 1) {
            int px = dip2px(11);
            // 最左边的
            RadioButton left = ((RadioButton) getChildAt(0));
            // Index 1 of getCompoundDrawables is the top drawable; its bounds are moved 11dp left
            // and keep its minimum size.
            Drawable rightDrawable = left.getCompoundDrawables()[1];
            rightDrawable.setBounds(-px, 0, rightDrawable.getMinimumWidth() - px, rightDrawable.getMinimumHeight());

            // 最右边的
            RadioButton right = ((RadioButton) getChildAt(count - 1));
            Drawable leftDrawable = right.getCompoundDrawables()[1];
            leftDrawable.setBounds(px, 0, leftDrawable.getMinimumWidth() + px, leftDrawable.getMinimumHeight());
        }

        // With exactly three buttons, the middle one is not moved.
        if (count > 3) {
            // 最左 - 第二个
            RadioButton midleft = ((RadioButton) getChildAt(1));
            int px = dip2px(4);
            midleft.setTranslationX(-px);

            // 最右 - 倒数第二个
            RadioButton midRight = ((RadioButton) getChildAt(getChildCount() - 2));
            midRight.setTranslationX(px);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count > 1) {
            int marginImg = dip2px(11);
            // lineWidth * 1.5 = 4.5dp; at density 2 this is 9.5, truncated to 9 px.
            int marginLine = dip2px(lineWidth * 1.5f);
            RadioButton left = ((RadioButton) getChildAt(0));
            float xStart = left.getX() + left.getWidth() / 2 - marginImg;

            RadioButton right = ((RadioButton) getChildAt(count - 1));
            float xEnd = right.getX() + right.getWidth() / 2 + marginImg;

            // Works up from the first button's bottom to roughly the middle of its icon. For
            // example, a button at y 0 with height 120, text size 30, drawable padding 10 and a
            // 40-pixel icon gives 120 - 30 - 10 - 20 = 60, and the line is drawn at 60 - 9 = 51.
            int y = (int) (left.getY() + left.getHeight() - left.getTextSize() - left.getCompoundDrawablePadding() - left.getCompoundDrawables()[1].getBounds().height() / 2);
            canvas.drawLine(xStart, y - marginLine, xEnd, y - marginLine, mPaint);
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
