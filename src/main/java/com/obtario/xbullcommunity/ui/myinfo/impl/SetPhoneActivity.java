package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 显示当前手机号，进入更换手机号（不能有匿名类：SetPhoneActivity$1 是单独的文件）
 */
public class SetPhoneActivity extends BaseActivity {

    @Bind(R.id.tv_set_phone_phone)
    public TextView tvSetPhonePhone;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone);
        ButterKnife.bind(this);
        tvSetPhonePhone.setText(getIntent().getStringExtra("phone"));
        toolbar.setNavigationOnClickListener(new SetPhoneActivity$1(this));
    }

    @OnClick(R.id.btn_change_phone)
    public void changePhone(View view) {
        startActivityForResult(new Intent(this, ChangePhoneActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            tvSetPhonePhone.setText(data.getStringExtra("phone"));
            setResult(RESULT_OK, data);
        }
    }
}
