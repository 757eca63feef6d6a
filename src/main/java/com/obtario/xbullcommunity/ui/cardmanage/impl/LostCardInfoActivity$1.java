package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LostCardInfoActivity$1 implements View.OnClickListener {
    final LostCardInfoActivity activity;

    LostCardInfoActivity$1(LostCardInfoActivity lostCardInfoActivity) {
        activity = lostCardInfoActivity;
    }

    @Override
    public void onClick(View view) {
        // Enter and exit calls bracket the click so the trace engine records finish() inside it.
        NBSEventTraceEngine.onClickEventEnter(view, this);

        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
