/*
 * Lists the members of the current room and holds static helpers shared by the other member
 * screens. The list reloads in onResume, so returning from the add, edit or delete screens
 * refreshes it. A successful result refills romeList in place and notifies RomeAdapter. typeIndex
 * and typeName map type codes "1".."5" to badges and to the household_types array, and roomName
 * resolves a room id through the local DAO. pickType and pickMember show PopupDialog choices and
 * report the pick through OnPickListener.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.UserType;
import com.obtario.xbullcommunity.dao.user.UserTypeDao;
import com.obtario.xbullcommunity.ui.PopupDialog;
import com.obtario.xbullcommunity.ui.romemanage.IRomeManageView;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 家庭成员：列出当前房间的成员，点击查看，右上角添加
 */
public class RomeManageActivity extends BaseActivity implements IRomeManageView {

    @Bind(R.id.lv_me_RomeManage)
    public ListView lvRomeManage;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    /** RomeItemClickListener 按位置取成员 */
    final List<RomeBean> romeList = new ArrayList<>();
    private RomeManagePresenter mPresenter;
    private RomeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rome_manage);
        ButterKnife.bind(this);
        mPresenter = new RomeManagePresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getCustomButton().setOnClickListener(new AddRomeClickListener(this));
        // romeList is final and is refilled only with clear/addAll, so the list handed to the
        // adapter here is the one each later result updates.
        mAdapter = new RomeAdapter(romeList);
        lvRomeManage.setAdapter(mAdapter);
        lvRomeManage.setOnItemClickListener(new RomeItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first start, with the room id that is current at
        // that moment.
        mPresenter.getRomeList(SpUtil.getCurrentRoomId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onGetRomeResult(boolean success, String info, List<RomeBean> list) {
        // On failure the old rows stay and the message is shown. On success the message is not
        // shown.
        if (!success) {
            InterActionManager.shortT(info);
            return;
        }
        romeList.clear();
        romeList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setNoneDataBackground(romeList.isEmpty());
    }

    /** 成员类型 "1".."5" 的下标，其他值为 -1 */
    static int typeIndex(String type) {
        // For example, "3" gives 2, while "6", null and "12" give -1. The length check stops
        // substrings such as "23" from matching inside "12345".
        return type != null && type.length() == 1 ? "12345".indexOf(type) : -1;
    }

    static String typeName(Context context, String type) {
        int i = typeIndex(type);
        // Relies on household_types having an entry for each of the five codes, in code order.
        return i < 0 ? "" : context.getResources().getStringArray(R.array.household_types)[i];
    }

    /** 房间名：楼栋 + 房号 */
    static String roomName(String roomId) {
        // Returns "" when no local row has this room id, and uses the first row when several
        // match.
        List<UserType> rooms = DbUtil.getUserDaoSession().getUserTypeDao().queryBuilder()
                .where(UserTypeDao.Properties.Room_id.eq(roomId)).list();
        return rooms.isEmpty() ? "" : rooms.get(0).getBuilding_name() + rooms.get(0).getRoom_name();
    }

    /** 弹出列表中选中的一项及其显示名 */
    public interface OnPickListener<T> {
        void onPick(T item, String name);
    }

    /** 弹出户主以外的成员类型供选择，回调类型编号（"2".."5"）与类型名 */
    static void pickType(Activity activity, final OnPickListener<String> listener) {
        // subList(1, 5) drops entry 0 (type "1") and keeps entries 1..4. Position 0 therefore
        // reports "2" and position 3 reports "5".
        final List<String> names = Arrays.asList(activity.getResources().getStringArray(R.array.household_types)).subList(1, 5);
        PopupDialog dialog = new PopupDialog(activity);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                listener.onPick(String.valueOf(position + 2), names.get(position));
            }
        });
        dialog.showDialog(names);
    }

    /** 弹出房间成员供选择，显示昵称，没有昵称时显示姓名，再没有时显示手机号 */
    public static void pickMember(Activity activity, List<RomeBean> romeList, final OnPickListener<RomeBean> listener) {
        // Copies the caller's list, so later changes to it cannot shift positions while the dialog
        // is open.
        final List<RomeBean> members = new ArrayList<>(romeList);
        final List<String> names = new ArrayList<>();
        for (RomeBean member : members) {
            // For example, an empty nickname with name "A" shows "A". When both are empty, the
            // phone is shown.
            names.add(!TextUtils.isEmpty(member.nickname) ? member.nickname
                    : !TextUtils.isEmpty(member.name) ? member.name : member.phone);
        }
        PopupDialog dialog = new PopupDialog(activity);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                listener.onPick(members.get(position), names.get(position));
            }
        });
        dialog.showDialog(names);
    }
}
