/*
 * Lists the property contacts of the current community page by page through a ContactPresenter,
 * and dials a contact's number when a row is tapped. load records the requested offset in mOffset.
 * onContactDataResult uses that offset to decide whether the returned page replaces the list
 * (offset 0) or is appended. A load-more that comes back empty shows a toast.
 */
package com.obtario.xbullcommunity.ui.contact.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.contact.IContactView;
import com.obtario.xbullcommunity.ui.contact.bean.ContactBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前小区的物业联系人：下拉刷新，上拉加载下一页，点击拨打电话
 */
public class ContactActivity extends BaseActivity implements IContactView {

    private static final int PAGE_SIZE = 10;

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.srl_contact_swipy)
    public SwipyRefreshLayout refreshLayout;
    @Bind(R.id.lv_contact_container)
    public ListView lvContainer;

    private ContactPresenter mPresenter;
    private ContactAdapter mAdapter;
    private final List<ContactBean> mList = new ArrayList<>();
    private int mOffset;//正在加载的页的起始位置，0为刷新

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        mPresenter = new ContactPresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new ContactAdapter(this, mList);
        lvContainer.setAdapter(mAdapter);
        lvContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mList.get(position).phone)));
            }
        });
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pull-down reloads from 0. Pull-up continues after the rows already held, e.g. 20
                // rows give offset 20.
                load(direction == SwipyRefreshLayoutDirection.TOP ? 0 : mList.size());
            }
        });
        load(0);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    private void load(int offset) {
        // The callback receives no offset, so it is saved here before the request is sent.
        mOffset = offset;
        mPresenter.getContactData(SpUtil.getCurrentCommunity(), offset, PAGE_SIZE);
    }

    @Override
    public void onContactDataResult(boolean success, String msg, List<ContactBean> list) {
        refreshLayout.setRefreshing(false);
        if (success) {
            // The list is cleared only on a successful refresh, so the old rows stay visible if a
            // reload fails.
            if (mOffset == 0) {
                mList.clear();
            } else if (list.isEmpty()) {
                InterActionManager.shortT(R.string.list_no_more);
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            InterActionManager.shortT(msg);
        }
        // Runs on failure too, so an empty list shows the empty background even when the first
        // load fails.
        setNoneDataBackground(mList.isEmpty());
    }
}
