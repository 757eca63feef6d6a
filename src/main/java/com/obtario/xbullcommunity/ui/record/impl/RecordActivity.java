/*
 * Shows the current community's unlock records, 20 per request through RecordPresenter, and opens
 * RecordDetailActivity for a tapped normal row. Results are copied into mRows with a date title
 * row inserted wherever the date changes, so the adapter sees headers and records in one list.
 * mStart allows one request in flight at a time, and a pull made while one is pending only stops
 * the spinner. mLoaded counts real records only and is the start of the next page, because title
 * rows are not part of the server's paging.
 */
package com.obtario.xbullcommunity.ui.record.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.record.IRecordView;
import com.obtario.xbullcommunity.ui.record.bean.RecordBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.utils.Utils;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 开锁记录列表
 */
public class RecordActivity extends BaseActivity implements IRecordView {

    private static final int PAGE_COUNT = 20;

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.srl_record_list_swipy)
    public SwipyRefreshLayout refreshLayout;
    @Bind(R.id.lv_record_container)
    public ListView lvContainer;

    private RecordPresenter mPresenter;
    // 列表自己的数据（presenter每次在子线程清空重填它自己的list，这里只复制）
    private List<RecordBean> mRows = new ArrayList<>();
    private RecordAdapter mAdapter;
    private int mLoaded;// 已加载的记录条数
    private int mStart = -1;// 正在请求的起始位置，-1 表示没有请求
    /**
     * Date of the last row added; kept across pages so a page that continues the same day adds no
     * second title.
     */
    private String mLastDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        mPresenter = new RecordPresenter(this);
        mAdapter = new RecordAdapter(mRows);
        lvContainer.setAdapter(mAdapter);
        lvContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecordBean bean = mRows.get(position);
                // Title rows open nothing; only normal rows open details, keyed by the record id.
                if (bean.type == RecordBean.TYPE_NORMAL) {
                    startActivity(new Intent(RecordActivity.this, RecordDetailActivity.class).putExtra("id", bean.id));
                }
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // BOTH enables a top pull for refresh and a bottom pull for the next page.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                loadRecord(direction == SwipyRefreshLayoutDirection.TOP ? 0 : mLoaded);
            }
        });
        loadRecord(0);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    private void loadRecord(int start) {
        if (mStart >= 0) {// 上一次请求未返回
            refreshLayout.setRefreshing(false);
            return;
        }
        mStart = start;
        mPresenter.getRecordList(SpUtil.getCurrentCommunity(), start, PAGE_COUNT);
    }

    @Override
    public void onGetRecordResult(boolean success, String msg, List<RecordBean> list) {
        refreshLayout.setRefreshing(false);
        // mStart is cleared before the success check so that a failed request does not block later
        // pulls.
        int start = mStart;
        mStart = -1;
        if (!success) {
            InterActionManager.shortT(msg);
            return;
        }
        if (start == 0) {
            mRows.clear();
            mLoaded = 0;
            mLastDate = null;
        }
        // 按日期插入标题行
        for (RecordBean bean : list) {
            // Needs a formatted time of at least ten characters, and its first ten become the day
            // key. Example: records from day A then day B produce title A, A's records, title B,
            // B's records.
            bean.dataTime = Utils.getTime(bean.time).substring(0, 10);
            if (!bean.dataTime.equals(mLastDate)) {
                mLastDate = bean.dataTime;
                mRows.add(new RecordBean(mLastDate));
            }
            mRows.add(bean);
        }
        // Example: after two pages of 20, mLoaded is 40 and the next bottom pull asks for start
        // 40, however many title rows mRows holds.
        mLoaded += list.size();
        mAdapter.notifyDataSetChanged();
        setNoneDataBackground(mRows.isEmpty());
    }
}
