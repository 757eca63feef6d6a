/*
 * Shows the community's keys in pages of 20, with pull-down refresh and pull-up load-more. Tapping
 * a row opens SecretDetailActivity with that row's id. mStart acts as a single-request guard:
 * loadSecret ignores new pulls while a request is pending, and onGetSecretListResult clears the
 * guard before handling the result. A page starting at 0 replaces mRows, any other start appends
 * to it, and the adapter shares mRows.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.secret.ISecretListView;
import com.obtario.xbullcommunity.ui.secret.bean.ListBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 钥匙列表
 */
public class SecretListActivity extends BaseActivity implements ISecretListView {

    /**
     * Page size, sent as limit_count.
     */
    private static final int PAGE_COUNT = 20;

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.srl_secret_list_swipy)
    public SwipyRefreshLayout refreshLayout;
    @Bind(R.id.lv_secret_list_container)
    public ListView lvContainer;

    private SecretListPresenter mPresenter;
    // 列表自己的数据（presenter的list会在子线程被清空重填）
    private List<ListBean> mRows = new ArrayList<>();
    private SecretListAdapter mAdapter;
    private int mStart = -1;// 正在请求的起始位置，-1 表示没有请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_list);
        ButterKnife.bind(this);
        mPresenter = new SecretListPresenter(this);
        mAdapter = new SecretListAdapter(mRows);
        lvContainer.setAdapter(mAdapter);
        lvContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mRows, which is also the adapter's data, so the tapped row and
                // the id agree.
                startActivity(new Intent(SecretListActivity.this, SecretDetailActivity.class).putExtra("id", mRows.get(position).id));
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull reloads from 0. A bottom pull starts at the current row count, so
                // with 20 rows loaded the next request starts at 20.
                loadSecret(direction == SwipyRefreshLayoutDirection.TOP ? 0 : mRows.size());
            }
        });
        loadSecret(0);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    private void loadSecret(int start) {
        // While a request is pending, a new pull only stops its spinner and is neither queued nor
        // merged.
        if (mStart >= 0) {
            refreshLayout.setRefreshing(false);
            return;
        }
        mStart = start;
        // 参数依次为 小区id、limit_start、limit_count
        mPresenter.getSecretList(SpUtil.getCurrentCommunity(), start, PAGE_COUNT);
    }

    @Override
    public void onGetSecretListResult(boolean isSuccess, String message, List<ListBean> list) {
        refreshLayout.setRefreshing(false);
        // The start value is read and mStart is reset before the success check, so a failed
        // request still frees the guard for the next pull.
        int start = mStart;
        mStart = -1;
        if (!isSuccess) {
            InterActionManager.shortT(message);
            return;
        }
        // A start of 0 clears the rows first, so a refresh does not duplicate them. On failure the
        // method has already returned and mRows is kept.
        if (start == 0) {
            mRows.clear();
        }
        mRows.addAll(list);
        mAdapter.notifyDataSetChanged();
        setNoneDataBackground(mRows.isEmpty());
    }
}
