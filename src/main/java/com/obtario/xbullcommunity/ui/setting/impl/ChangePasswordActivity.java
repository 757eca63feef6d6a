package com.obtario.xbullcommunity.ui.setting.impl;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.setting.ISettingView;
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
        toolbar.setNavigationOnClickListener(new ChangePasswordBackClickListener(this));
        toolbar.getCustomButton().setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onRequestResult(boolean isSuccess, String msg) {
        InterActionManager.shortT(msg);
        if (isSuccess) {
            finish();
        }
    }

    @Override
    public void onRequestCallResult(boolean isSuccess, String msg) {
    }
}
