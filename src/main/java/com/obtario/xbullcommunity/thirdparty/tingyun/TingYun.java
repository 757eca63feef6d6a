/*
 * Starts the TingYun monitoring agent with the key constant and location service enabled; the
 * singleton exists only to make this start call.
 */
package com.obtario.xbullcommunity.thirdparty.tingyun;

import android.content.Context;

import com.networkbench.agent.impl.NBSAppAgent;

/**
 * 听云封装类，作用是进行初始化
 */

public class TingYun {

    private static TingYun mInstance;
    public static final String TING_YUN_APPKEY = "YOUR_TINGYUN_APP_KEY";

    private TingYun() {

    }

    public static TingYun getInstance() {
        if (mInstance == null) {
            mInstance = new TingYun();
        }
        return mInstance;
    }

    public void start(Context context) {
        // The application context is passed rather than the caller's context.
        NBSAppAgent.setLicenseKey(TING_YUN_APPKEY).withLocationServiceEnabled(true).start(context.getApplicationContext());
    }
}
