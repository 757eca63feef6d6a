/*
 * ImageView with 5dp padding on every side that always measures as a square whose side equals the
 * width.
 */
package com.obtario.xbullcommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形图片
 */

public class SquareImage extends ImageView {
    public SquareImage(Context context) {
        super(context);
        initView(context);
    }

    public SquareImage(Context context, AttributeSet attrs) {
        // This chains to the three-argument constructor, which already calls initView, so the
        // padding is set twice to the same value.
        this(context, attrs, 0);
        initView(context);
    }

    public SquareImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // At density 3, 5dp gives 15.5 and is truncated to 15 px.
        int p = (int) (5 * scale + 0.5f);
        setPadding(p, p, p, p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // Passing the width spec for both dimensions makes the measured height equal the width,
        // replacing the size set above.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
