package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SetNickNameActivity$1 implements View.OnClickListener {
    final /* synthetic */ SetNickNameActivity this$0;

    SetNickNameActivity$1(SetNickNameActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Closes the activity. The trace enter and exit calls must stay paired around the handler
     * body.
     */
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.this$0.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
