package com.obtario.xbullcommunity.ui.setting.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChangePasswordBackClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;
    ChangePasswordBackClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
