/*
 * Static holder for a Resources object: get returns whatever init stored, and null until init has
 * run.
 */
package com.obtario.xbullcommunity.utils;

import android.content.res.Resources;

/**
 * 持有Application的Resources，供非界面代码取字符串
 */
public class ResourceUtils {

    private static Resources resources;

    public static void init(Resources res) {
        resources = res;
    }

    public static Resources get() {
        return resources;
    }
}
