/*
 * Waiting screen shown after an enrolment request is accepted. It only fills the prompt with the
 * member name from the name extra and closes on the back arrow.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 录入中：提示成员在门禁上按压手指，结果由推送打开指纹列表或错误页
 */
public class FingerSettingActivity extends BaseActivity {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.tv_finger_setting_name)
    public TextView tvFingersSettingName;
    @Bind(R.id.iv_finger_setting)
    public ImageView ivFingerSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_setting);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The name extra is put by SetFingerActivity. If it is missing, the null argument is
        // formatted as the text null.
        tvFingersSettingName.setText(getString(R.string.household_finger_press, getIntent().getStringExtra("name")));
    }
}
