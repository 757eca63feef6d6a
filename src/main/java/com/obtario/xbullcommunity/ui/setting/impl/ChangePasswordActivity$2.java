package com.obtario.xbullcommunity.ui.setting.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.utils.CodingUtil;

class SubmitClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;
    SubmitClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.tvNewPasswordAgainError.setVisibility(View.GONE);
        activity.tvNewPasswordError.setVisibility(View.GONE);
        activity.tvOldPasswordError.setVisibility(View.GONE);
        if (!activity.etNewPassword.getText().toString().trim().equals(activity.etNewPasswordAgain.getText().toString().trim())) {
            //两次输入密码不一致
            activity.tvNewPasswordAgainError.setVisibility(View.VISIBLE);
        } else if(activity.etNewPassword.getText().toString().trim().length() < 6) {
            //密码不得少于六位
            activity.tvNewPasswordError.setVisibility(View.VISIBLE);
        } else {
            activity.mPresenter.requestNewPassword("1", CodingUtil.toMD5(activity.etOldPassword.getText().toString().trim()),
                    CodingUtil.toMD5(activity.etNewPassword.getText().toString().trim()), CodingUtil.toMD5(activity.etNewPasswordAgain.getText().toString().trim()));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
