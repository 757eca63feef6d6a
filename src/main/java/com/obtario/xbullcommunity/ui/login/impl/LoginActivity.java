/*
 * Entry screen that either sends a signed-in user straight to home or shows a form that switches
 * between login and sign-up. onCreate decides first. A relogin intent wipes the push topics,
 * database and preferences, then falls through to the form. A stored user id skips the form, going
 * through the gesture lock screen first when gesture status is "1". On a successful login or
 * sign-up the phone number is saved and toHome subscribes the user's push topic and starts home in
 * a fresh task.
 */
package com.obtario.xbullcommunity.ui.login.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.thirdparty.yunba.YunBaPush;
import com.obtario.xbullcommunity.ui.home.HomeActivity;
import com.obtario.xbullcommunity.ui.login.ILoginView;
import com.obtario.xbullcommunity.ui.reset.impl.ResetActivity;
import com.obtario.xbullcommunity.ui.setting.impl.FingerLockActivity;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 启动页：登录、注册；已登录直接进入首页
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    @Bind(R.id.ll_login_main)
    public LinearLayout llMain;
    @Bind(R.id.v_login_bottom)
    public View vButton;
    @Bind(R.id.civ_login_logo)
    public CircleImageView civLogo;
    @Bind(R.id.et_login_phone_number)
    public EditText etPhone;
    @Bind(R.id.fl_login_verify_area)
    public FrameLayout flVerifyArea;
    @Bind(R.id.et_login_verify)
    public EditText etVerify;
    @Bind(R.id.btn_login_get_verify)
    public Button btnGetVerify;
    @Bind(R.id.et_login_password)
    public EditText etPassword;
    @Bind(R.id.btn_login_confirm)
    public Button btnConfirm;
    @Bind(R.id.tv_login_change_state)
    public TextView tvChangeState;

    private LoginPresenter mPresenter;
    // true：注册，false：登录
    private boolean isSignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("ReLogin", false)) {
            // 账号在其他设备登录：丢弃旧的登录信息，重新登录
            YunBaPush.getInstance().removeAllTopic();
            YunBaPush.getInstance().addDefaultTopic();
            DbUtil.cleanDataBase();
            SpUtil.cleanSharedPreferences();
        } else if (!DbUtil.getUserId().equals("")) {
            // 开启了手势密码：先验证手势密码再进入首页
            if ("1".equals(DbUtil.getUserGestureData().get("gestureStatus"))) {
                startActivityForResult(new Intent(this, FingerLockActivity.class)
                        .putExtra(FingerLockActivity.EXTRA_UNLOCK, true), 0);
            } else {
                toHome();
            }
            // Returns before setContentView, so in this branch no views are bound and mPresenter
            // stays null, which is why onDestroy checks it.
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mPresenter = new LoginPresenter(this);
        etPhone.setText(SpUtil.getPhoneNumber());
        setSignUp(false);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached only from the gesture lock request in onCreate, the one activity started for a
        // result here. OK goes home; any other result, including back, closes this screen.
        if (resultCode == RESULT_OK) {
            toHome();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // 通知打开的登录页下面还有首页，一并关闭
        finishAffinity();
    }

    @OnClick(R.id.btn_login_get_verify)
    public void onGetVerify(View view) {
        mPresenter.getVerify(etPhone.getText().toString().trim());
    }

    @OnClick(R.id.btn_login_confirm)
    public void onConfirm(View view) {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Only the password is checked for emptiness, and it is not trimmed, so a password of only
        // spaces passes.
        if (password.equals("")) {
            InterActionManager.shortT(R.string.login_password_hint);
        } else if (isSignUp) {
            // Sign-up also sends the verify code, which onGetVerifyResult may already have filled
            // in.
            mPresenter.signin(phone, password, etVerify.getText().toString().trim());
        } else {
            mPresenter.login(phone, password);
        }
    }

    @OnClick(R.id.tv_login_change_state)
    public void onChangeState(View view) {
        setSignUp(!isSignUp);
    }

    @OnClick(R.id.tv_login_reset_pass)
    public void onResetPass(View view) {
        startActivity(new Intent(this, ResetActivity.class));
    }

    @Override
    public void onLoginResult(boolean isSuccess, String msg) {
        onAccountResult(isSuccess, msg);
    }

    @Override
    public void onSigninResult(boolean isSuccess, String msg) {
        onAccountResult(isSuccess, msg);
    }

    @Override
    public void onGetVerifyResult(boolean isSuccess, String msg, String verify) {
        InterActionManager.shortT(msg);
        if (isSuccess) {
            etVerify.setText(verify);
            // 60秒内不能重复获取
            btnGetVerify.setEnabled(false);
            // Re-enables the button after 60000 ms. The runnable is posted on the button, so it
            // runs on the UI thread.
            btnGetVerify.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnGetVerify.setEnabled(true);
                }
            }, 60000);
        }
    }

    private void onAccountResult(boolean isSuccess, String msg) {
        InterActionManager.shortT(msg);
        if (isSuccess) {
            // Saved so that onCreate pre-fills the phone field next time the form is shown.
            SpUtil.setPhoneNumber(etPhone.getText().toString().trim());
            toHome();
        }
    }

    private void toHome() {
        YunBaPush.getInstance().addSubscribe(DbUtil.getUserTopic());
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back from home does not
        // return here.
        startActivity(new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void setSignUp(boolean signUp) {
        isSignUp = signUp;
        // The verify area is visible only in sign-up mode.
        flVerifyArea.setVisibility(signUp ? View.VISIBLE : View.GONE);
        btnConfirm.setText(signUp ? R.string.login_sign_up : R.string.login_confirm);
        tvChangeState.setText(signUp ? R.string.login_to_login : R.string.login_to_sign_up);
    }
}
