/*
 * A horizontal scroller that snaps to page boundaries. An inner linear layout holds the children,
 * and each child is sized to the view width divided by the page-view count. Every touch event goes
 * first to a gesture detector. A fling snaps according to its distance and speed, and any other
 * finger lift snaps to whichever page boundary is nearer. The child width is recomputed on each
 * layout and whenever the page count changes, and all the snapping math uses it.
 */
package com.obtario.xbullcommunity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtario.xbullcommunity.R;

/**
 * 横向滑动案例
 * 支持分屏幕显示    通过  setPageViewCount  方法来设置分频幕显示
 * 支持快速分屏幕移动， 也支持长距离移动 只要移动距离超过子控件宽度的一半
 */
public class HorizontalScrollView extends android.widget.HorizontalScrollView {


    /** 内部的linearLayout */
    private MLinearLayout mLinearLayout;
    /** 每个view所占的宽度 */
    private int mChildWidth;
    /** 移动单位，设置几个view数组移动*/
    private int mPageViewCount = 1;
    /** 手势识别器，用于拦截ScrollView的滚动动作*/
    private GestureDetector mGestureDetector;
    /** 子控件的布局参数 */
    private LinearLayout.LayoutParams mLayoutParams;
    /** 用于识别是否需要滚动到移动单位上*/
    boolean needAdjust = false;

    public HorizontalScrollView(Context context) {
        super(context);
        initView(context);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        //初始化，添加到SrollView中
        mLinearLayout = new MLinearLayout(context);
        mLinearLayout.setGravity(Gravity.CENTER);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The inner layout is this scroller's only direct child. Children are added to it, not to
        // this view.
        this.addView(mLinearLayout);
        //初始化手势解析器
        mGestureDetector = new GestureDetector(new MyGestureDetector());
        // mChildWidth is still 0 here, so this object starts at zero width until
        // childViewSizeChange updates it.
        mLayoutParams = new LinearLayout.LayoutParams(mChildWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /*
     * -----------------------------------------------------------------------------------------------------------
     * 对外接口
     * -----------------------------------------------------------------------------------------------------------
     */
    /**
     * 添加子控件
     */
    public void addChildView(View view){
        // Every child shares this one params object, so a later width change through it applies to
        // all of them.
        mLinearLayout.addView(view, mLayoutParams);
    }

    /** 删除所有子控件 */
    public void removeAllChildView() {
        mLinearLayout.removeAllViews();
    }

    /**
     * 设置每屏幕的view个数
     * @param count
     */
    public void setPageViewCount(int count){
        // Counts below 1 become 1, which also keeps the division in childViewSizeChange from
        // dividing by zero.
        mPageViewCount = count < 1 ? 1 : count;
        childViewSizeChange();
    }


    /*
    * -----------------------------------------------------------------------------------------------------------
    * 重写系统自带的方法
    * -----------------------------------------------------------------------------------------------------------
    */
    /** 操作布局时用到，实例化完成时，会重新计算每个item的宽度 */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputed on every layout pass so the child width follows size changes of this view.
        childViewSizeChange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean  handled = true;
        // On lift the base class is skipped, so its own fling scroll never starts. If the detector
        // did not take a fling, the position snaps to the nearer boundary.
        if (ev.getAction() == MotionEvent.ACTION_UP){//如果抬起来，才布局
            if (needAdjust){
                notifyScrollFinish();
            }
        }else{
            handled = super.onTouchEvent(ev);
        }
        return handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the event reaches onTouchEvent. In this listener only onFling returns true,
        // so needAdjust is false just for the lift that ends a fling.
        needAdjust = !mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /*
     * -----------------------------------------------------------------------------------------------------------
     * private  方法
     * -----------------------------------------------------------------------------------------------------------
     */
    /** 通知滚动结束 */
    private void notifyScrollFinish(){
        // Gives the index of the page at the left edge and how far past that page's start the view
        // is scrolled.
        int scroll = getScrollX()/mChildWidth;
        int scrollMod = getScrollX()%mChildWidth;
        // Snaps forward only when more than half a page in. With width 300, scrollX 760 gives page
        // 2 and offset 160 > 150, so the target is 900. scrollX 700 gives offset 100, so the
        // target is 600.
        if (scrollMod -mChildWidth/2 > 0){
            smoothScrollTo((scroll+1) * mChildWidth, 0);
        }else{
            smoothScrollTo(scroll * mChildWidth, 0);
        }
    }

    /** 子控件的大小发送改变*/
    private void childViewSizeChange(){
        // Integer division, so up to count-1 pixels of remainder are left unused.
        mChildWidth = getWidth()/mPageViewCount;
        mLayoutParams.width = mChildWidth;
    }
    /*
     * -----------------------------------------------------------------------------------------------------------
     * 手势事件监听类
     * -----------------------------------------------------------------------------------------------------------
     */
    private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener{
        /**
         * Pixel distance and pixels-per-second speed above which a fling counts as deliberate.
         */
        final int FLING_MIN_DISTANCE = 300;
        final int FLING_MIN_VELOCITY = 5000;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Start x minus end x, which is positive when the finger moved left and the content
            // advances.
            float distanceX = e1.getX() - e2.getX();
            int curScroll = getScrollX();
            // Index of the page partly visible at the left edge after the drag.
            curScroll = curScroll/mChildWidth;

            if (distanceX > 0){//向右滑动
                if (distanceX > FLING_MIN_DISTANCE ||
                        Math.abs(velocityX) > FLING_MIN_VELOCITY){//快速滑动
                    // A deliberate fling goes on to the next page, and a short, slow one returns
                    // to the current index.
                    smoothScrollTo(mChildWidth * (curScroll+1), 0);
                }else{
                    smoothScrollTo(mChildWidth * (curScroll), 0);
                }
            }else{
                // The finger moved right. Example with width 300: dragging back from 600 to
                // scrollX 500 gives index 1. A deliberate fling lands on 300, and a weak one
                // returns to 600.
                if (Math.abs(distanceX) > FLING_MIN_DISTANCE ||
                        Math.abs(velocityX) > FLING_MIN_VELOCITY){
                    smoothScrollTo(mChildWidth * (curScroll), 0);
                }else{
                    smoothScrollTo(mChildWidth * (curScroll+1), 0);
                }
            }
            // Returning true marks the event as consumed, which is what clears needAdjust.
            return true;
        }
    }


    /*
     * -----------------------------------------------------------------------------------------------------------
     * view
     * -----------------------------------------------------------------------------------------------------------
     */
    private class MLinearLayout extends LinearLayout {
        private Paint mPaint;

        public MLinearLayout(Context context) {
            super(context);
            initView();
        }

        public MLinearLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        public MLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView();
        }

        private void initView(){
            mPaint = new Paint();
            mPaint.setStrokeWidth(3);
            mPaint.setColor(Color.parseColor("#ff222127"));
            setDividerDrawable(getResources().getDrawable(R.drawable.shape_divider));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draws a 3 px line along the bottom pixel row, y = height - 1, across the full width.
            canvas.drawLine(0,getHeight()-1, getWidth(), getHeight()-1, mPaint);
        }
    }


}
