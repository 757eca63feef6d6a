package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.UserType;
import com.obtario.xbullcommunity.dao.user.UserTypeDao;
import com.obtario.xbullcommunity.ui.romemanage.IRomeManageView;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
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
        mAdapter = new RomeAdapter(romeList);
        lvRomeManage.setAdapter(mAdapter);
        lvRomeManage.setOnItemClickListener(new RomeItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getRomeList(SpUtil.getCurrentRoomId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onGetRomeResult(boolean success, String info, List<RomeBean> list) {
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
        return type != null && type.length() == 1 ? "12345".indexOf(type) : -1;
    }

    static String typeName(Context context, String type) {
        int i = typeIndex(type);
        return i < 0 ? "" : context.getResources().getStringArray(R.array.household_types)[i];
    }

    /** 房间名：楼栋 + 房号 */
    static String roomName(String roomId) {
        List<UserType> rooms = DbUtil.getUserDaoSession().getUserTypeDao().queryBuilder()
                .where(UserTypeDao.Properties.Room_id.eq(roomId)).list();
        return rooms.isEmpty() ? "" : rooms.get(0).getBuilding_name() + rooms.get(0).getRoom_name();
    }
}
