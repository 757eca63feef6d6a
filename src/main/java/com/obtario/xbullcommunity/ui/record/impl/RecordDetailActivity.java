/*
 * Loads one unlock record by the "id" extra through RecordDetailPresenter, and when onDetailResult
 * arrives fills in the name with the device, the full time, the unlock method and an optional
 * photo. A failed request only shows a toast and leaves the fields as the layout defines them. The
 * presenter is detached in onDestroy.
 */
package com.obtario.xbullcommunity.ui.record.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.record.IDetailView;
import com.obtario.xbullcommunity.ui.record.bean.RecordDetailBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.Utils;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 开锁记录详情，extra "id" 为记录id
 */
public class RecordDetailActivity extends BaseActivity implements IDetailView {

    @Bind(R.id.tv_record_detail_name)
    public TextView tvName;
    @Bind(R.id.tv_record_detail_time)
    public TextView tvTime;
    @Bind(R.id.tv_record_detail_type)
    public TextView tvType;
    @Bind(R.id.tv_record_detail_photo)
    public TextView tvPhoto;
    @Bind(R.id.iv_record_detail_photo)
    public ImageView ivPhoto;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar customToolbar;

    private RecordDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        customToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter = new RecordDetailPresenter(this);
        // A missing id extra gives null, which is passed to the presenter as is.
        mPresenter.getRecordDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onDetailResult(boolean success, String msg, RecordDetailBean bean) {
        if (!success) {
            InterActionManager.shortT(msg);
            return;
        }
        // Two spaces separate the person's name from the device name on one line.
        tvName.setText(bean.name + "  " + bean.deviceName);
        tvTime.setText(Utils.getTime(bean.time));
        tvType.setText(RecordAdapter.typeName(bean.openType));
        // Without a photo URL the image view is removed and a no-photo text is shown; with one,
        // Glide loads it into ivPhoto, tied to this activity's lifecycle.
        if (TextUtils.isEmpty(bean.photo)) {
            tvPhoto.setText(R.string.record_no_photo);
            ivPhoto.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(bean.photo).into(ivPhoto);
        }
    }
}
