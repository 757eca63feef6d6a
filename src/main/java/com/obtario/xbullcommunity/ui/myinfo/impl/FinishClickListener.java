/*
 * Click listener that closes SetHeaderActivity. The trace engine's enter and exit calls bracket
 * the finish call so that the click is recorded.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FinishClickListener implements View.OnClickListener {

    final SetHeaderActivity activity;

    FinishClickListener(SetHeaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
