/*
 * Static helpers that throttle rapid clicks and format epoch timestamps with two fixed patterns.
 */
package com.obtario.xbullcommunity.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {


    /** 防双击 */
    //记录上次点击时间，初始值是0
    private static long lastClickTime;
    //时间间隔是300ms，可根据需要修改
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only a gap strictly between 0 and 300 ms counts as fast, and lastClickTime is not
        // updated then. Example: with an accepted click at 1000, a click at 1200 is rejected and
        // one at 1350 is accepted.
        if ( 0 < timeD && timeD < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private static SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat sfs = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /** 根据时间戳获取时间字符串*/
    public static String getTime(String time) {
        // The string is taken as seconds, so "60" becomes 60000 ms. Non-numeric input throws
        // NumberFormatException.
        return getTime(Long.parseLong(time) * 1000);
    }

    /** 根据时间戳获取时间字符串*/
    public static String getTime(long time) {
        return sf.format(time);
    }



    /** 根据时间戳获取不带秒的时间*/
    public static String getTimeNoSecond(String time){
        return getTimeNoSecond(Long.parseLong(time) * 1000);
    }

    /** 不带秒的时间*/
    public static String getTimeNoSecond(long time){
        return sfs.format(time);
    }

}
