/*
 * Handles a click on the video screen by hanging up through the shared YunZhiXun instance. The
 * call is wrapped in NBSEventTraceEngine enter and exit markers so the tracing agent records the
 * click.
 */
package com.obtario.xbullcommunity.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.thirdparty.yunzhixun.YunZhiXun;

class HangUpClickListener implements View.OnClickListener {
    final VideoActivity videoActivity;

    HangUpClickListener(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit must pair around the handler's work so the trace covers the whole click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        YunZhiXun.getInstance().hangUp();
        NBSEventTraceEngine.onClickEventExit();
    }
}
