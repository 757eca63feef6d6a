package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SetPhoneActivity$1 implements View.OnClickListener {
    final /* synthetic */ SetPhoneActivity this$0;

    SetPhoneActivity$1(SetPhoneActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Calls onBackPressed rather than finish, so any back handling the activity overrides
        // still runs.
        this.this$0.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}
