/*
 * Drives a password-reset form: the user asks the presenter for a verification code for the typed
 * phone number, then submits phone, code and a password typed twice. ResetPresenter is created in
 * onCreate after the views are bound, and it answers through onGetVerifyResult and
 * onUploadPasswordResult. onDestroy detaches the presenter before the activity is torn down. Each
 * result is shown as a toast. A successful code request fills the code field and locks the request
 * button for a minute, and a successful upload closes the screen.
 */
package com.obtario.xbullcommunity.ui.reset.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.reset.IResetView;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 找回密码
 */
public class ResetActivity extends BaseActivity implements IResetView {

    @Bind(R.id.ll_reset_main)
    public LinearLayout llMain;
    @Bind(R.id.civ_reset_logo)
    public CircleImageView civLogo;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.rl_reset_verify_area)
    public RelativeLayout rlVerifyContainer;
    @Bind(R.id.rl_reset_pass_area)
    public LinearLayout llPassContainer;
    @Bind(R.id.et_reset_number)
    public EditText etPhone;
    @Bind(R.id.et_reset_verify)
    public EditText etVerify;
    @Bind(R.id.et_reset_pass)
    public EditText etPassword;
    @Bind(R.id.et_reset_config)
    public EditText etConfig;
    @Bind(R.id.btn_reset_get_verify)
    public Button btnGetVerify;

    private ResetPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        ButterKnife.bind(this);
        mPresenter = new ResetPresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @OnClick(R.id.btn_reset_get_verify)
    public void onGetVerify(View view) {
        // The phone number is trimmed before it reaches the presenter, so stray leading or
        // trailing spaces never go into the request.
        mPresenter.getVerify(etPhone.getText().toString().trim());
    }

    /**
     * Checks run in order: an empty password first, then a mismatch with the confirm field, and
     * the upload is sent only when both pass. The password is not trimmed, so " a" and "a" count
     * as different.
     */
    private void onSubmit() {
        String password = etPassword.getText().toString();
        if (password.equals("")) {
            InterActionManager.shortT(R.string.reset_pass_hint);
        } else if (!password.equals(etConfig.getText().toString())) {
            InterActionManager.shortT(R.string.reset_pass_not_same);
        } else {
            mPresenter.uploadPassword(etPhone.getText().toString().trim(),
                    etVerify.getText().toString().trim(), password);
        }
    }

    @Override
    public void onGetVerifyResult(boolean success, String info, String token) {
        InterActionManager.shortT(info);
        if (success) {
            // The token returned with the result is written straight into the verification field,
            // so the user does not have to type it.
            etVerify.setText(token);
            // Disabling the button and re-enabling it after 60000 ms allows one code request per
            // 60 seconds. The Runnable is posted on the button, so it runs on the UI thread.
            btnGetVerify.setEnabled(false);
            btnGetVerify.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnGetVerify.setEnabled(true);
                }
            }, 60000);
        }
    }

    @Override
    public void onUploadPasswordResult(boolean success, String info) {
        InterActionManager.shortT(info);
        if (success) {
            finish();
        }
    }
}
