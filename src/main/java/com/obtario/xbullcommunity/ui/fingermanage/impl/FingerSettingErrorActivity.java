/*
 * Shows the enrolment failure message with the member name from the name extra, and lets the user
 * start enrolment over.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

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
 * 指纹录入失败：显示成员名，可回到录入页重试
 */
public class FingerSettingErrorActivity extends BaseActivity {

    @Bind(R.id.tv_set_finger_name)
    public TextView tvSetFingerName;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_setting_error);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getString formats R.string.household_finger_error with the name, and a missing extra is
        // formatted as null.
        tvSetFingerName.setText(getString(R.string.household_finger_error, getIntent().getStringExtra("name")));
    }

    @OnClick(R.id.btn_set_finger_again)
    public void returnToSetFinger() {
        // Opens a fresh SetFingerActivity, whose userId starts null, so the member must be picked
        // again. Finishing means back does not return to this error screen.
        startActivity(new Intent(this, SetFingerActivity.class));
        finish();
    }
}
