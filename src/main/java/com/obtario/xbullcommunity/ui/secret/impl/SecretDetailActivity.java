/*
 * Shows one key's details: code, expiry, validity hours, use count and the list of gateways with
 * their use. The key id comes from the "id" extra and is fetched by SecretDetailPresenter in
 * onCreate. onGetDetailResult fills the text views and SecretGatewayAdapter and keeps the
 * DetailBean for sharing. The message button builds a plain-text share intent from that stored
 * detail, then notifies the presenter.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.secret.ISecretDetailView;
import com.obtario.xbullcommunity.ui.secret.bean.DetailBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 钥匙详情，extra "id" 为钥匙id
 */
public class SecretDetailActivity extends BaseActivity implements ISecretDetailView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.lv_secret_detail_container)
    public ListView lvContainer;

    /**
     * These four views are filled only in onGetDetailResult. Until a detail arrives they keep
     * their layout text.
     */
    private TextView tvCode;
    private TextView tvTimeout;
    private TextView tvSetTime;
    private TextView tvCount;
    private SecretDetailPresenter mPresenter;
    /**
     * Created with the field, so it can be set on lvContainer in onCreate before any data arrives.
     * It starts empty.
     */
    private SecretGatewayAdapter mAdapter = new SecretGatewayAdapter();
    /**
     * Null until a successful detail result, and onSendMessage returns early while it is null.
     */
    private DetailBean mDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_detail);
        ButterKnife.bind(this);
        tvCode = findViewById(R.id.tv_secret_detail_code);
        tvTimeout = findViewById(R.id.tv_secret_detail_timeout);
        tvSetTime = findViewById(R.id.tv_secret_detail_set_time);
        tvCount = findViewById(R.id.tv_secret_detail_count);
        lvContainer.setAdapter(mAdapter);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter = new SecretDetailPresenter(this);
        mPresenter.getSecretDetailById(getIntent().getStringExtra("id"));
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * 把密码和失效时间交给系统分享/短信
     */
    @OnClick(R.id.btn_secret_detail_message)
    public void onSendMessage(View view) {
        if (mDetail == null) {
            return;
        }
        // secret_share_text is formatted with code, timeout and count in that order, so its
        // placeholders must follow the same order.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                getString(R.string.secret_share_text, mDetail.code, mDetail.timeout, mDetail.count));
        // The chooser lets the user pick any app that accepts text/plain.
        startActivity(Intent.createChooser(intent, getString(R.string.secret_send)));
        // The presenter is notified right after the chooser starts, without waiting for the user
        // to actually send.
        mPresenter.sentSecretByWeChat();
    }

    @Override
    public void onGetDetailResult(boolean isSuccess, String message, DetailBean detailBean) {
        // On failure mDetail and the views keep whatever they showed before.
        if (!isSuccess) {
            InterActionManager.shortT(message);
            return;
        }
        mDetail = detailBean;
        tvCode.setText(getString(R.string.secret_code, detailBean.code));
        tvTimeout.setText(getString(R.string.secret_expire_at, detailBean.timeout));
        // setTime 来自 expire_in，即有效时长（小时）
        tvSetTime.setText(getString(R.string.secret_detail_set_time, detailBean.setTime));
        tvCount.setText(getString(R.string.secret_detail_count, detailBean.count));
        mAdapter.setData(detailBean.gatewayList);
    }

    @Override
    public void onSentSecretByWeChatSuccess() {
        // 分享界面已打开，无需其他处理
    }
}
