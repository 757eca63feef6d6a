package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SetNickNameActivity$2 implements View.OnClickListener {
    final /* synthetic */ SetNickNameActivity this$0;

    SetNickNameActivity$2(SetNickNameActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Sends the raw input text to the presenter. Nothing here trims it or checks for an empty
        // value.
        this.this$0.mPresenter.requestForNickname(this.this$0.etSetNickname.getText().toString());
        NBSEventTraceEngine.onClickEventExit();
    }
}
