/*
 * Shows one complaint from the extras put by the list screen: content, time and an optional list
 * of images. The delete button sends the id extra to a ComplainDetailPresenter. On success the
 * screen sets RESULT_OK and closes, so the caller reloads its list.
 */
package com.obtario.xbullcommunity.ui.complain.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.complain.IComplainDetailView;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.ImageLayout;

import java.util.Arrays;

/**
 * 投诉详情：内容、时间、图片，可删除
 */
public class ComplainDetailActivity extends BaseActivity implements IComplainDetailView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.tv_complain_detail_text)
    public TextView tvText;
    @Bind(R.id.tv_complain_detail_time)
    public TextView tvTime;
    @Bind(R.id.il_complain_detail_container)
    public ImageLayout ilImgContainer;

    private ComplainDetailPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_detail);
        ButterKnife.bind(this);
        mPresenter = new ComplainDetailPresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvText.setText(getIntent().getStringExtra("content"));
        tvTime.setText(getIntent().getStringExtra("time"));
        String[] images = getIntent().getStringArrayExtra("images");
        // A missing images extra is passed on as null rather than as an empty list. Otherwise the
        // array is wrapped in a fixed-size List view.
        ilImgContainer.setList(images == null ? null : Arrays.asList(images));
    }

    @OnClick(R.id.btn_complain_detail_del)
    public void onDelete(View v) {
        // The id extra is read from the intent on each press; if it is absent, null is passed to
        // the presenter.
        mPresenter.deleteComplain(getIntent().getStringExtra("id"));
    }

    @Override
    public void onDeleteResult(boolean isSuccess, String message) {
        // The message is shown for both outcomes. On failure the screen stays open so the user can
        // try again.
        InterActionManager.shortT(message);
        // 删除成功后返回列表，列表据RESULT_OK刷新
        if (isSuccess) {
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
