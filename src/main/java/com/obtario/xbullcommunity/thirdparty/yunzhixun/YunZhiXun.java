/*
 * Holds a single shared instance behind a private constructor, created lazily by getInstance,
 * which the video-call UI uses for call actions such as hanging up. It keeps fields for an
 * activity and an application context.
 */
package com.obtario.xbullcommunity.thirdparty.yunzhixun;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public class YunZhiXun {
    private static YunZhiXun instance;
    private Activity activity;
    private Context mAppContext;

    public static YunZhiXun getInstance(){
        if ( instance == null ){
            instance = new YunZhiXun();
        }
        return instance;
    }

    private YunZhiXun() {
    }

    public void init(Context appContext) {
    }

    public void login() {

    }

    public void initActivity(Activity activity, LinearLayout remotelayout, LinearLayout locallayout) {

    }

    public void answer() {

    }

    public void hangUp() {

    }
}
