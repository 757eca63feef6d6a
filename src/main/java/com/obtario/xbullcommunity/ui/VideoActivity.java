/*
 * Shows a video call screen. It hands the remote and local video containers to the YunZhiXun
 * singleton, and the hang-up button first runs a HangUpClickListener built for this activity, then
 * closes the screen.
 */
package com.obtario.xbullcommunity.ui;

import android.os.Bundle;
import android.view.View;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.thirdparty.yunzhixun.YunZhiXun;

/**
 * 视频通话：对方与本地画面，挂断后关闭
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        YunZhiXun.getInstance().initActivity(this, findViewById(R.id.ll_video_remote),
                findViewById(R.id.ll_video_local));
        HangUpClickListener hangUp = new HangUpClickListener(this);
        findViewById(R.id.btn_video_hang_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp.onClick(v);
                // finish runs after the listener, so the listener handles the click before the
                // activity starts closing.
                finish();
            }
        });
    }
}
