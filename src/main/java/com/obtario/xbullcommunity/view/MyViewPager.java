/*
 * ViewPager that treats an IllegalArgumentException from its own touch interception as 'do not
 * intercept', so the child keeps receiving the gesture.
 */
package com.obtario.xbullcommunity.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * 全屏看图用的ViewPager：PhotoView双指缩放时ViewPager会抛出IllegalArgumentException，这里吞掉
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
