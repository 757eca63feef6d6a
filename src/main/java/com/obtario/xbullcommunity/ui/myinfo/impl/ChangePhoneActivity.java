/*
 * Changes the user's phone number in two steps: the verify button asks the presenter for a code
 * for the typed number, and the toolbar button submits the number with that code. The submitted
 * number is kept so that, when the presenter reports success, it is written to the local user
 * record and returned to the caller as the "phone" extra before the screen closes.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.myinfo.IMyInfoView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 更换手机号：获取验证码，提交新手机号和验证码
 */
public class ChangePhoneActivity extends BaseActivity implements IMyInfoView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.et_change_phone_phone)
    public EditText etChangePhonePhone;
    @Bind(R.id.et_change_phone_verify_code)
    public EditText etChangePhoneVerifyCode;

    private MyInfoPresenter mPresenter;
    /**
     * Captured at submit time, so editing the field after submitting does not change what is saved
     * on success.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        mPresenter = new MyInfoPresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = etChangePhonePhone.getText().toString().trim();
                // Both values are trimmed; nothing here checks them before the request.
                mPresenter.requestForMyPhone(phone, etChangePhoneVerifyCode.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @OnClick(R.id.btn_get_verify_code)
    public void getVerifyCode(View view) {
        mPresenter.requestForVerifyCode(etChangePhonePhone.getText().toString().trim());
    }

    @Override
    public void onGetVerifyResult(boolean success, String message, String code) {
        InterActionManager.shortT(message);
        // 后台把验证码返回给客户端，直接填入
        if (success) {
            etChangePhoneVerifyCode.setText(code);
        }
    }

    @Override
    public void onSetMyInfoResult(boolean success, String message) {
        InterActionManager.shortT(message);
        if (success) {
            // Field code "4" goes with the phone, alongside "2" for name, "3" for nickname and "5"
            // for sex in the sibling screens.
            DbUtil.updateMyInfo(DbUtil.getUserId(), phone, "4");
            setResult(RESULT_OK, new Intent().putExtra("phone", phone));
            finish();
        }
    }

    /**
     * Upload results do not apply to this screen; the method exists only because the view
     * interface requires it.
     */
    @Override
    public void onUpLoadResult(boolean success, String message) {
    }
}
