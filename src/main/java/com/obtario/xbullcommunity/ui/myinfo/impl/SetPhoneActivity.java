/*
 * Shows the phone number passed in the "phone" extra and opens ChangePhoneActivity to replace it.
 * When that screen returns RESULT_OK with data, the new number is shown and the same intent is
 * handed back as this activity's result, so whoever started this screen also receives the new
 * "phone" extra.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 显示当前手机号，进入更换手机号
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
        // getStringExtra returns null when the extra is absent, and the view then shows no number.
        tvSetPhonePhone.setText(getIntent().getStringExtra("phone"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Calls onBackPressed rather than finish, so any back handling the activity overrides
                // still runs.
                onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @OnClick(R.id.btn_change_phone)
    public void changePhone(View view) {
        // Request code 1 is not checked in onActivityResult, so any returned result with RESULT_OK
        // and data updates the number.
        startActivityForResult(new Intent(this, ChangePhoneActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled change, or one that returns no data, keeps the shown number and sets no
        // result.
        if (resultCode == RESULT_OK && data != null) {
            tvSetPhonePhone.setText(data.getStringExtra("phone"));
            setResult(RESULT_OK, data);
        }
    }
}
