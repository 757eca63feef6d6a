package com.obtario.xbullcommunity.ui.setting.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
