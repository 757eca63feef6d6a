/*
 * Checks a new login password on the form, sends the old and new passwords to SettingPresenter as
 * MD5 hashes, and closes the screen when the result reports success. Toolbar clicks are wrapped in
 * NBSEventTraceEngine enter and exit calls around the real work.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.setting.ISettingView;
import com.obtario.xbullcommunity.utils.CodingUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 修改登录密码
 */
public class ChangePasswordActivity extends BaseActivity implements ISettingView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.et_old_password)
    public EditText etOldPassword;
    @Bind(R.id.et_new_password)
    public EditText etNewPassword;
    @Bind(R.id.et_new_password_again)
    public EditText etNewPasswordAgain;
    @Bind(R.id.tv_new_password_again_error)
    public TextView tvNewPasswordAgainError;
    @Bind(R.id.tv_new_password_error)
    public TextView tvNewPasswordError;
    @Bind(R.id.tv_old_password_error)
    public TextView tvOldPasswordError;

    SettingPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        mPresenter = new SettingPresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        toolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // All three error labels are hidden first, so only the error from this attempt
                // stays visible.
                tvNewPasswordAgainError.setVisibility(View.GONE);
                tvNewPasswordError.setVisibility(View.GONE);
                tvOldPasswordError.setVisibility(View.GONE);
                // The match check runs before the length check. With "abc12" typed in both fields
                // the entries agree, and the five-character value is then rejected as too short;
                // mismatched entries are reported without any length check. Because of the
                // trimming, leading and trailing spaces neither count nor get sent.
                if (!etNewPassword.getText().toString().trim().equals(etNewPasswordAgain.getText().toString().trim())) {
                    //两次输入密码不一致
                    tvNewPasswordAgainError.setVisibility(View.VISIBLE);
                } else if(etNewPassword.getText().toString().trim().length() < 6) {
                    //密码不得少于六位
                    tvNewPasswordError.setVisibility(View.VISIBLE);
                } else {
                    // The first argument is the fixed string "1"; each of the three trimmed
                    // entries is hashed separately before sending.
                    mPresenter.requestNewPassword("1", CodingUtil.toMD5(etOldPassword.getText().toString().trim()),
                            CodingUtil.toMD5(etNewPassword.getText().toString().trim()), CodingUtil.toMD5(etNewPasswordAgain.getText().toString().trim()));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onRequestResult(boolean isSuccess, String msg) {
        InterActionManager.shortT(msg);
        // On failure the screen stays open with the typed values, so the user can correct them.
        if (isSuccess) {
            finish();
        }
    }

    /**
     * Left empty; this screen only sends password requests.
     */
    @Override
    public void onRequestCallResult(boolean isSuccess, String msg) {
    }
}
