/*
 * Shows the user's name and the current community's name from DbUtil, and lets the user pick
 * another community from a PopupDialog. The choice is written through SpUtil, so screens that
 * later read SpUtil.getCurrentCommunity use it. The parking and property fee buttons only show a
 * not-open toast. PayPresenter is created with this view and detached in onDestroy, and no other
 * call on it is made here.
 */
package com.obtario.xbullcommunity.ui.pay.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.PopupDialog;
import com.obtario.xbullcommunity.ui.pay.IPayView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 缴费页：显示业主与当前小区，可切换小区；在线缴费尚无后台，车位费与物业费只提示未开通
 */
public class PayActivity extends BaseActivity implements IPayView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.tv_pay_username)
    public TextView tvUserName;
    @Bind(R.id.tv_pay_community)
    public TextView tvCommunity;
    @Bind(R.id.btn_pay_switch_community)
    public Button btnSwitch;

    private PayPresenter mPresenter;
    /**
     * Created on the first switch click and reused afterwards; its item listener is replaced on
     * each click with one bound to the lists built for that click.
     */
    private PopupDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        mPresenter = new PayPresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvUserName.setText(DbUtil.getUserName());
        tvCommunity.setText(DbUtil.getCommunityNameById(SpUtil.getCurrentCommunity()));
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @OnClick(R.id.btn_pay_switch_community)
    public void onSwitchClick(View v) {
        Map<String, String> communities = DbUtil.getCommunityData();
        // ids and names are built in the same order, whatever order the map's keySet gives, so
        // dialog position i maps to ids.get(i) and names.get(i). Example: keys iterated as a then
        // b, with b named West, make position 1 select id b and show West.
        final List<String> ids = new ArrayList<>(communities.keySet());
        final List<String> names = new ArrayList<>();
        for (String id : ids) {
            names.add(communities.get(id));
        }
        if (mDialog == null) {
            mDialog = new PopupDialog(this);
        }
        mDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the stored id and the label change; nothing is reloaded here.
                SpUtil.setCurrentCommunity(ids.get(position));
                tvCommunity.setText(names.get(position));
            }
        });
        mDialog.showDialog(names);
    }

    @OnClick(R.id.btn_pay_park)
    public void onParkPay() {
        InterActionManager.shortT(R.string.pay_not_open);
    }

    @OnClick(R.id.btn_pay_property)
    public void onPropertyPay() {
        InterActionManager.shortT(R.string.pay_not_open);
    }
}
