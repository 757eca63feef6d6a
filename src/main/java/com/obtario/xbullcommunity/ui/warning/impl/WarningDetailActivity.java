/*
 * Shows one repair report taken from the launching Intent's extras (id, content, time, images,
 * state) and forwards the done, remind and delete buttons to a WarningDetailPresenter, which
 * answers through the IWarningDetailView callbacks. Done and delete results share onChanged: it
 * shows a toast, and on success sets RESULT_OK and finishes so the caller can reload. Remind
 * results only show a toast. The presenter is created in onCreate after ButterKnife binding and
 * detached in onDestroy.
 */
package com.obtario.xbullcommunity.ui.warning.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.warning.IWarningDetailView;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.ImageLayout;

import java.util.Arrays;

/**
 * 报修详情：完成、提醒物业、删除
 */
public class WarningDetailActivity extends BaseActivity implements IWarningDetailView {

    public static final int STATE_DONE = 2;//报修状态：1 处理中，2 已完成

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.tv_warning_detail_text)
    public TextView tvText;
    @Bind(R.id.tv_warning_detail_time)
    public TextView tvTime;
    @Bind(R.id.tv_warning_detail_is_done)
    public TextView tvIsDone;
    @Bind(R.id.btn_warning_detail_done)
    public Button btnDone;
    @Bind(R.id.btn_warning_detail_remind)
    public Button btnRemind;
    @Bind(R.id.il_warning_detail_container)
    public ImageLayout ilImgContainer;

    /**
     * Created in onCreate and detached in onDestroy; the three button handlers call it in between.
     */
    private WarningDetailPresenter mPresenter;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_detail);
        // Binding must come before any use of the @Bind fields below, which are null until then.
        ButterKnife.bind(this);
        mPresenter = new WarningDetailPresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        tvText.setText(getIntent().getStringExtra("content"));
        tvTime.setText(getIntent().getStringExtra("time"));
        String[] images = getIntent().getStringArrayExtra("images");
        ilImgContainer.setList(images == null ? null : Arrays.asList(images));
        // A missing 'state' extra counts as 1, so the report shows as pending and both action
        // buttons stay visible.
        int state = getIntent().getIntExtra("state", 1);
        showState(tvIsDone, state);
        // 已完成的报修不能再完成或提醒
        if (state == STATE_DONE) {
            btnDone.setVisibility(View.GONE);
            btnRemind.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private and static so WarningAdapter can reuse it. State 2 gives the done text and
     * colour, and any other value, not only 1, gives the pending ones.
     */
    static void showState(TextView tv, int state) {
        tv.setText(state == STATE_DONE ? R.string.warning_done : R.string.warning_pending);
        tv.setTextColor(tv.getResources().getColor(state == STATE_DONE ? R.color.report_state_done : R.color.report_state_pending));
    }

    @OnClick(R.id.btn_warning_detail_done)
    public void onFinish(View v) {
        mPresenter.finishWarning(id);
    }

    @OnClick(R.id.btn_warning_detail_remind)
    public void onRemind(View v) {
        mPresenter.remindWarning(id);
    }

    @OnClick(R.id.btn_warning_detail_del)
    public void onDelete(View v) {
        mPresenter.deleteWarning(id);
    }

    @Override
    public void onFinishResult(boolean success, String msg) {
        onChanged(success, msg);
    }

    @Override
    public void onRemindResult(boolean success, String msg) {
        // Only shows a toast, whether or not the request succeeded; no result is set and the
        // screen stays open.
        InterActionManager.shortT(msg);
    }

    @Override
    public void onDeleteResult(boolean success, String msg) {
        onChanged(success, msg);
    }

    /** 完成或删除成功后返回列表，列表据RESULT_OK刷新 */
    private void onChanged(boolean success, String msg) {
        InterActionManager.shortT(msg);
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
