/*
 * Lets the user switch call answering on or off and pick one room member to forward door-unit
 * calls to. RomeManagePresenter supplies the members for the single-choice list, and
 * SettingPresenter sends the switch changes. After every request, the result handlers call
 * showSetting, which re-reads the saved call settings and sets the toggles and the checked row
 * from them. The forwarding request keeps its values in fields so that a success can persist
 * exactly what was sent.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.ui.romemanage.IRomeManageView;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;
import com.obtario.xbullcommunity.ui.romemanage.impl.RomeManagePresenter;
import com.obtario.xbullcommunity.ui.setting.ISettingView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 呼叫设置：接听门口机呼叫开关，呼叫转接到房间成员
 */
public class CallSetActivity extends BaseActivity implements ISettingView, IRomeManageView {

    @Bind(R.id.lv_call_setting)
    public ListView lvCallSetting;
    @Bind(R.id.tv_call_setting_tips)
    public TextView tvCallSettingTips;
    @Bind(R.id.t_btn_door_call)
    public ToggleButton tBtnDoorCall;
    @Bind(R.id.t_btn_call)
    public ToggleButton tBtnCall;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    private SettingPresenter mPresenter;
    private RomeManagePresenter mRomePresenter;
    /**
     * memberIds and names are parallel lists: the row at index i shows names[i] and forwards to
     * memberIds[i]. names backs the adapter, so both lists must change together.
     */
    private final List<String> memberIds = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    /**
     * Values of the last forwarding request, held until its result arrives and written to the
     * database on success.
     */
    private String forwardSwitch, forwardUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_set);
        ButterKnife.bind(this);
        mPresenter = new SettingPresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvCallSetting.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvCallSetting.setAdapter(new ArrayAdapter<>(this, R.layout.item_call_member, names));
        // A tap sends a request only while forwarding is on. When forwarding is off, the tap just
        // moves the single-choice check, and setDoorCall uses that check when the toggle is
        // switched on.
        lvCallSetting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tBtnDoorCall.isChecked()) {
                    requestDoorCall("1", memberIds.get(position));
                }
            }
        });
        mRomePresenter = new RomeManagePresenter(this);
        mRomePresenter.getRomeList(SpUtil.getCurrentRoomId());
        // This runs before the member list arrives, so the toggles are set now but no row can be
        // checked yet; onGetRomeResult calls it again.
        showSetting();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
        mRomePresenter.onDetach();
    }

    @Override
    public void onGetRomeResult(boolean success, String info, List<RomeBean> romeList) {
        if (!success) {
            InterActionManager.shortT(info);
            return;
        }
        String myId = DbUtil.getUserId();
        for (RomeBean member : romeList) {
            // Skips the current user and any member id already listed, so a repeated result adds
            // no duplicate rows.
            if (!myId.equals(member.userId) && !memberIds.contains(member.userId)) {
                memberIds.add(member.userId);
                // The label is the nickname, or the name when the nickname is empty, followed by
                // two spaces and the phone.
                names.add((TextUtils.isEmpty(member.nickname) ? member.name : member.nickname) + "  " + member.phone);
            }
        }
        ((ArrayAdapter) lvCallSetting.getAdapter()).notifyDataSetChanged();
        tvCallSettingTips.setText(memberIds.isEmpty() ? R.string.setting_call_no_member : R.string.setting_call_tips);
        showSetting();
    }

    private void showSetting() {
        Map<String, String> setting = DbUtil.getCallSetting();
        tBtnCall.setChecked("1".equals(setting.get("calledSwitch")));
        tBtnDoorCall.setChecked("1".equals(setting.get("calledForwardSwitch")));
        // indexOf gives -1 when the saved target is not in the list or the list is still empty; in
        // that case no row is checked.
        int position = memberIds.indexOf(setting.get("calledForwardUserId"));
        if (position >= 0) {
            lvCallSetting.setItemChecked(position, true);
        }
    }

    private void requestDoorCall(String sw, String userId) {
        forwardSwitch = sw;
        forwardUserId = userId;
        mPresenter.requestDoorCall(sw, userId);
    }

    @OnClick(R.id.t_btn_door_call)
    public void setDoorCall(View view) {
        // The toggle has already flipped when this handler runs, so isChecked is the state the
        // user asked for.
        int position = lvCallSetting.getCheckedItemPosition();
        if (!tBtnDoorCall.isChecked()) {
            requestDoorCall("0", "");
        } else if (position == ListView.INVALID_POSITION) {
            // Turning forwarding on with no member chosen is undone locally, and no request is
            // sent.
            tBtnDoorCall.setChecked(false);
            InterActionManager.shortT(R.string.setting_call_choose_member);
        } else {
            requestDoorCall("1", memberIds.get(position));
        }
    }

    @OnClick(R.id.t_btn_call)
    public void setCall(View view) {
        mPresenter.requestCallSetting(tBtnCall.isChecked() ? "1" : "0");
    }

    @Override
    public void onRequestResult(boolean isSuccess, String msg) {
        InterActionManager.shortT(msg);
        if (isSuccess) {
            // On failure nothing is saved, and showSetting puts the widgets back to the stored
            // values.
            DbUtil.updateUserCallSetting(forwardSwitch, forwardUserId);
        }
        showSetting();
    }

    @Override
    public void onRequestCallResult(boolean isSuccess, String msg) {
        InterActionManager.shortT(msg);
        UserInfo info = PushSettingActivity.user();
        if (isSuccess && info != null) {
            // Saves the answer switch on the first stored user row, obtained through
            // PushSettingActivity.user(); nothing is saved when no row exists.
            info.setCalled_switch(tBtnCall.isChecked() ? "1" : "0");
            DbUtil.getUserDaoSession().update(info);
        }
        showSetting();
    }
}
