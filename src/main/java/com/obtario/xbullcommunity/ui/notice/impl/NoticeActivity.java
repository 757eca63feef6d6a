/*
 * Shows the current community's notices in pages of 10 fetched through NoticePresenter, which
 * answers in onNoticesResult. Pulling from the top reloads from offset 0 and replaces the list;
 * pulling from the bottom asks for the next page starting at the current list size. Tapping a row
 * opens NoticeDetailActivity with the notice's fields as extras, and an unread notice is then
 * reported as read through NoticeModel, after which its red dot is hidden. mList is shared by
 * reference with NoticeAdapter, so changing it and then calling notifyDataSetChanged is how the
 * rows refresh.
 */
package com.obtario.xbullcommunity.ui.notice.impl;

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
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.NoticeModel;
import com.obtario.xbullcommunity.ui.notice.INoticeView;
import com.obtario.xbullcommunity.ui.notice.bean.NoticeBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前小区的公告列表：下拉刷新，上拉加载下一页，点击查看详情并标记为已读
 */
public class NoticeActivity extends BaseActivity implements INoticeView {

    private static final int PAGE_SIZE = 10;

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.srl_notice_list_swipy)
    public SwipyRefreshLayout refreshLayout;
    @Bind(R.id.lv_notice_container)
    public ListView lvContainer;

    private NoticePresenter mPresenter;
    private NoticeAdapter mAdapter;
    private final List<NoticeBean> mList = new ArrayList<>();
    /**
     * Set by load before each request and read by onNoticesResult to choose between replacing and
     * appending.
     */
    private int mOffset;//正在加载的页的起始位置，0为刷新

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        mPresenter = new NoticePresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new NoticeAdapter(this, mList);
        lvContainer.setAdapter(mAdapter);
        lvContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openNotice(mList.get(position));
            }
        });
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Example: with 20 notices loaded, a bottom pull asks for offset 20 and size 10,
                // while a top pull asks for offset 0.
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
        mOffset = offset;
        mPresenter.getNotices(SpUtil.getCurrentCommunity(), offset, PAGE_SIZE);
    }

    @Override
    public void onNoticesResult(boolean success, String message, List<NoticeBean> list) {
        // The spinner is stopped on both success and failure.
        refreshLayout.setRefreshing(false);
        if (success) {
            // Offset 0 means a refresh, so the old rows are dropped before the new page is added;
            // a later page that comes back empty leaves the rows as they are and only shows the
            // no-more toast.
            if (mOffset == 0) {
                mList.clear();
            } else if (list.isEmpty()) {
                InterActionManager.shortT(R.string.list_no_more);
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            // On failure the list keeps its rows and the server's message is shown.
            InterActionManager.shortT(message);
        }
        setNoneDataBackground(mList.isEmpty());
    }

    private void openNotice(final NoticeBean bean) {
        Intent intent = new Intent(this, NoticeDetailActivity.class);
        intent.putExtra("id", bean.id);
        intent.putExtra("title", bean.title);
        intent.putExtra("type", bean.type);
        intent.putExtra("message", bean.message);
        intent.putExtra("company", bean.company);
        intent.putExtra("time", bean.time);
        intent.putExtra("img", bean.img);
        intent.putExtra("state", bean.state);
        startActivity(intent);
        // State 2 means read, as NoticeAdapter also assumes, so read notices are not reported
        // again.
        if (bean.state != 2) {
            NoticeModel.getInstance().notifyNoticeRead(bean.id, new ICallBack() {
                @Override
                public void onSuccess(String message, Object result) {
                    //已读后重新查询未读数，更新物业页的红点
                    NoticeModel.getInstance().notifyCheckNoticeState();
                    // The state change and adapter refresh are posted to the UI thread; the bean
                    // is the same object held in mList, so its row loses the red dot on redraw.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bean.state = 2;
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onFailed(String message) {
                }
            });
        }
    }
}
