/*
 * Drives fingerprint enrolment for a member of the current room. Tapping the name field fetches
 * the room's members through a RomeManagePresenter; a pick stores the member's userId and display
 * name. Tapping the fingerprint icon then lists the community's devices from the local database.
 * It sends the chosen device's serial number, with that userId, to a FingerManagePresenter. When a
 * request is accepted, the member name is copied into the static name field and the waiting screen
 * replaces this one.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.DevicesInfo;
import com.obtario.xbullcommunity.dao.user.DevicesInfoDao;
import com.obtario.xbullcommunity.ui.PopupDialog;
import com.obtario.xbullcommunity.ui.fingermanage.IFingerManageView;
import com.obtario.xbullcommunity.ui.fingermanage.bean.FingerBean;
import com.obtario.xbullcommunity.ui.romemanage.IRomeManageView;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;
import com.obtario.xbullcommunity.ui.romemanage.impl.RomeManageActivity;
import com.obtario.xbullcommunity.ui.romemanage.impl.RomeManagePresenter;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 录入指纹：选成员，点指纹图标选门禁后请求录入（type "1"），结果由推送送达
 */
public class SetFingerActivity extends BaseActivity implements IFingerManageView, IRomeManageView {

    /** 正在录入的成员名，SetFingerReceiver 录入失败时带给错误页 */
    public static String name = "";

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.tv_set_finger_name)
    public TextView tvSetFingerName;

    private FingerManagePresenter mPresenter;
    private RomeManagePresenter mRomePresenter;
    /**
     * Null until a member is picked; setFinger refuses to continue while it is null.
     */
    private String userId;
    /**
     * Display name from the picker, shown in tvSetFingerName and later passed on as the name
     * extra.
     */
    private String memberName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_finger);
        ButterKnife.bind(this);
        mPresenter = new FingerManagePresenter(this);
        mRomePresenter = new RomeManagePresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSetFingerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Members are fetched anew on every tap; the picker itself opens in
                // onGetRomeResult.
                mRomePresenter.getRomeList(SpUtil.getCurrentRoomId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
        mRomePresenter.onDetach();
    }

    @OnClick(R.id.iv_set_finger)
    public void setFinger(View view) {
        if (userId == null) {
            InterActionManager.shortT(R.string.household_pick_member);
            return;
        }
        // Devices are read from the local database, filtered to the current community. names is
        // built in the same order, so a dialog position indexes devices directly.
        final List<DevicesInfo> devices = DbUtil.getUserDaoSession().getDevicesInfoDao().queryBuilder()
                .where(DevicesInfoDao.Properties.Community_id.eq(SpUtil.getCurrentCommunity())).list();
        List<String> names = new ArrayList<>();
        for (DevicesInfo device : devices) {
            names.add(device.getDevice_name());
        }
        PopupDialog dialog = new PopupDialog(this);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The first argument is passed exactly as written. userId is read when the row is
                // clicked, so it is whichever member is selected at that moment.
                mPresenter.requestFinger("1", devices.get(position).getSerial_number(), userId);
            }
        });
        dialog.showDialog(names);
    }

    @Override
    public void onGetRomeResult(boolean success, String info, List<RomeBean> romeList) {
        if (!success) {
            InterActionManager.shortT(info);
            return;
        }
        // The listener only records the choice; nothing is sent until the fingerprint icon is
        // pressed.
        RomeManageActivity.pickMember(this, romeList, new RomeManageActivity.OnPickListener<RomeBean>() {
            @Override
            public void onPick(RomeBean member, String name) {
                userId = member.userId;
                memberName = name;
                tvSetFingerName.setText(memberName);
            }
        });
    }

    @Override
    public void onRequestResult(boolean success, String msg) {
        InterActionManager.shortT(msg);
        if (success) {
            // Written to the static field before finish so the name outlives this activity.
            name = memberName;
            startActivity(new Intent(this, FingerSettingActivity.class).putExtra("name", memberName));
            // Finishing removes this screen, so back from the waiting screen skips the member
            // picker.
            finish();
        }
    }

    /**
     * Required by IFingerManageView; this screen never asks for the fingerprint list.
     */
    @Override
    public void onGetFingerResult(boolean success, String msg, List<FingerBean> list) {
    }
}
