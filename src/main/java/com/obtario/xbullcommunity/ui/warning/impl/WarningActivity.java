/*
 * Lists repair reports for the current community, loading pages of ten through WarningPresenter. A
 * pull from the top reloads from the start, and a pull from the bottom appends the next page.
 * isRefresh records which kind of load is in flight, so onWarningDataResult knows whether to
 * replace the rows or append to them. Tapping a row opens its detail, and the toolbar button opens
 * the publish screen; an OK result from either screen reloads the first page.
 */
package com.obtario.xbullcommunity.ui.warning.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.publish.impl.PublishActivity;
import com.obtario.xbullcommunity.ui.warning.IWarningView;
import com.obtario.xbullcommunity.ui.warning.bean.WarningBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修列表：下拉刷新，上拉加载下一页；右上按钮发布新的报修
 */
public class WarningActivity extends BaseActivity implements IWarningView {

    /**
     * Request codes for the two screens started for a result; onActivityResult reloads on
     * RESULT_OK from either one without checking which.
     */
    public static final int REQUEST_DETAIL = 1;
    public static final int REQUEST_PUBLISH = 2;
    private static final int PAGE_SIZE = 10;

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.srl_warning_list_swipy)
    public SwipyRefreshLayout refreshLayout;
    @Bind(R.id.lv_warning_list)
    public ListView lvWarningList;

    private WarningPresenter mPresenter;
    private List<WarningBean> mData = new ArrayList<>();
    private WarningAdapter mAdapter;
    private boolean isRefresh;//true：重新加载第一页，false：追加下一页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);
        ButterKnife.bind(this);
        mPresenter = new WarningPresenter(this);
        mAdapter = new WarningAdapter(mData);
        lvWarningList.setAdapter(mAdapter);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WarningActivity.this, PublishActivity.class)
                        .putExtra(PublishActivity.EXTRA_TYPE, PublishActivity.TYPE_WARNING), REQUEST_PUBLISH);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only the top direction counts as a refresh; any other direction loads the next
                // page.
                loadData(direction == SwipyRefreshLayoutDirection.TOP);
            }
        });
        lvWarningList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mData directly, and the record's fields are passed to
                // the detail screen as named extras.
                WarningBean bean = mData.get(position);
                Intent intent = new Intent(WarningActivity.this, WarningDetailActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("content", bean.content);
                intent.putExtra("time", bean.time);
                intent.putExtra("images", bean.images);
                intent.putExtra("state", bean.state);
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
        loadData(true);
    }

    /**
     * For example, with 20 rows shown, a pull from the bottom asks for offset 20 and size 10; a
     * refresh always asks from offset 0.
     */
    private void loadData(boolean refresh) {
        isRefresh = refresh;
        // 分页参数是行偏移量
        mPresenter.getWarningData(SpUtil.getCurrentCommunity(), refresh ? 0 : mData.size(), PAGE_SIZE);
    }

    @Override
    public void onWarningDataResult(boolean success, String msg, List<WarningBean> data) {
        // The spinner is stopped before the success check, so a failed load does not leave it
        // spinning.
        refreshLayout.setRefreshing(false);
        if (!success) {
            InterActionManager.shortT(msg);
            return;
        }
        // Rows are cleared only when the response arrives, so the old rows stay visible while a
        // refresh is in flight.
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        // The empty background shows only when no rows remain at all; an empty page on load-more
        // keeps the existing rows.
        setNoneDataBackground(mData.isEmpty());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 发布、完成或删除之后刷新列表
        if (resultCode == RESULT_OK) {
            loadData(true);
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
