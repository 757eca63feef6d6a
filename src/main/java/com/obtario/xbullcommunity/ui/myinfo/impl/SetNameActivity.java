/*
 * Edits the user's name. The field starts with the "name" extra, and the toolbar button sends the
 * text to the presenter without trimming it. On success the same field text is written to the
 * local user record with field code "2" and RESULT_OK is returned, so MyInfoActivity's reread
 * picks up the new name.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.myinfo.IMyInfoView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 设置姓名
 */
public class SetNameActivity extends BaseActivity implements IMyInfoView {

    @Bind(R.id.et_set_name)
    public EditText et_set_name;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    private MyInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_name);
        ButterKnife.bind(this);
        mPresenter = new MyInfoPresenter(this);
        // A missing extra gives null, which leaves the field empty.
        et_set_name.setText(getIntent().getStringExtra("name"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestForName(et_set_name.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onSetMyInfoResult(boolean success, String message) {
        InterActionManager.shortT(message);
        if (success) {
            // The stored name is read from the field when the result arrives, not kept from the
            // request.
            DbUtil.updateMyInfo(DbUtil.getUserId(), et_set_name.getText().toString(), "2");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onUpLoadResult(boolean success, String message) {
    }

    @Override
    public void onGetVerifyResult(boolean success, String message, String code) {
    }
}
