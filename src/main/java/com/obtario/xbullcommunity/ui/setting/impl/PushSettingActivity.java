/*
 * Shows and changes the switch that blocks push messages, where "1" means blocked. The toggle
 * starts from the first stored user row. Each click sends a request, and the result either saves
 * the new value or flips the toggle back.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.ui.setting.ISettingView;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.List;

/**
 * 推送设置：屏蔽推送消息开关（mask_send_message_switch，"1"屏蔽）
 */
public class PushSettingActivity extends BaseActivity implements ISettingView {

    @Bind(R.id.t_btn_push_setting)
    public ToggleButton tBtnPushSetting;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    private SettingPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        ButterKnife.bind(this);
        mPresenter = new SettingPresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UserInfo info = user();
        // With no stored user, the toggle starts off.
        tBtnPushSetting.setChecked(info != null && "1".equals(info.getMask_send_message_switch()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    /**
     * Returns the first row of the user table, or null when the table is empty; CallSetActivity
     * uses it too.
     */
    static UserInfo user() {
        List<UserInfo> list = DbUtil.getUserDaoSession().getUserInfoDao().loadAll();
        return list.isEmpty() ? null : list.get(0);
    }

    @OnClick(R.id.t_btn_push_setting)
    public void pushSetting(View view) {
        // The toggle has already flipped when the click arrives, so its new state is the value
        // requested.
        mPresenter.requestPushSetting(tBtnPushSetting.isChecked() ? "1" : "0");
    }

    @Override
    public void onRequestResult(boolean isSuccess, String msg) {
        InterActionManager.shortT(msg);
        UserInfo info = user();
        if (!isSuccess) {
            // A failure undoes the click by inverting the toggle, which returns it to its value
            // before the request.
            tBtnPushSetting.setChecked(!tBtnPushSetting.isChecked());
        } else if (info != null) {
            info.setMask_send_message_switch(tBtnPushSetting.isChecked() ? "1" : "0");
            DbUtil.getUserDaoSession().update(info);
        }
    }

    @Override
    public void onRequestCallResult(boolean isSuccess, String msg) {
    }
}
