/*
 * Edits the user's nickname. The field starts with the "nickname" extra, and the toolbar button
 * sends the field text to the presenter. A successful result writes that text to the local record
 * with field code "3" and returns RESULT_OK. Both click handlers are wrapped in enter and exit
 * calls to a click tracing engine.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.myinfo.IMyInfoView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 设置昵称
 */
public class SetNickNameActivity extends BaseActivity implements IMyInfoView {

    @Bind(R.id.et_set_nickname)
    public EditText etSetNickname;
    @Bind(R.id.toolbar_set_nickname)
    public CustomToolbar toolbar;

    /**
     * Created in onCreate and detached in onDestroy.
     */
    MyInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nickname);
        ButterKnife.bind(this);
        mPresenter = new MyInfoPresenter(this);
        // A missing extra gives null, which leaves the field empty.
        etSetNickname.setText(getIntent().getStringExtra("nickname"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            /**
             * Closes the activity. The trace enter and exit calls must stay paired around the handler
             * body.
             */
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
                // Sends the raw input text to the presenter. Nothing here trims it or checks for an empty
                // value.
                mPresenter.requestForNickname(etSetNickname.getText().toString());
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
    public void onSetMyInfoResult(boolean success, String message) {
        InterActionManager.shortT(message);
        if (success) {
            // Field code "3" marks the nickname. The stored text is read from the field when the
            // result arrives, not kept from the request.
            DbUtil.updateMyInfo(DbUtil.getUserId(), etSetNickname.getText().toString(), "3");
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
