/*
 * Shows the user's feedback list and sends new feedback through a HelpPresenter. The list is
 * fetched once on create and again after each successful send. Every successful fetch replaces the
 * list's contents.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.help.IHelpView;
import com.obtario.xbullcommunity.ui.help.impl.bean.FeedbackBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：反馈列表和发送反馈
 */
public class FeedBackActivity extends BaseActivity implements IHelpView {

    @Bind(R.id.lv_feedback)
    public ListView lvFeedback;
    @Bind(R.id.et_feedback_content)
    public EditText etFeedbackContent;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    private HelpPresenter mPresenter;
    private final List<FeedbackBean> feedbackList = new ArrayList<>();
    private FeedbackAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        mPresenter = new HelpPresenter(this);
        toolbar.setNavigationOnClickListener(new FeedBackFinishClickListener(this));
        mAdapter = new FeedbackAdapter(feedbackList);
        lvFeedback.setAdapter(mAdapter);
        // Initial fetch; the result arrives in onGetFeedbackList.
        mPresenter.getFeedbackList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @OnClick(R.id.btn_feedback_send)
    public void sendFeedback(View view) {
        // The text is trimmed before sending and reaches the presenter even when it is empty.
        mPresenter.requestFeedback(etFeedbackContent.getText().toString().trim());
    }

    @Override
    public void onGetFeedbackList(boolean isSuccess, String message, List<FeedbackBean> list) {
        if (isSuccess) {
            // Each fetch replaces the rows, so refetching after a send does not duplicate older
            // entries.
            feedbackList.clear();
            feedbackList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            InterActionManager.shortT(message);
        }
    }

    @Override
    public void onGetFeedbackResult(boolean isSuccess, String message) {
        InterActionManager.shortT(message);
        if (isSuccess) {
            // The input is cleared only on success, so a failed send keeps the text for another
            // try. The list is then refetched to show the new entry.
            etFeedbackContent.setText("");
            mPresenter.getFeedbackList();
        }
    }
}
