/*
 * Fills the detail screen from the extras put by NoticeActivity.openNotice: title, type, message,
 * company, time and an image array, without making any request of its own. The type number is
 * turned into text with NoticeAdapter.typeName, so a missing or unknown type shows the index-0
 * name. The back arrow finishes the screen.
 */
package com.obtario.xbullcommunity.ui.notice.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.ImageLayout;

import java.util.Arrays;

/**
 * 公告详情，内容由公告列表通过intent传入，点击图片全屏查看
 */
public class NoticeDetailActivity extends BaseActivity {

    @Bind(R.id.tv_item_notice_title)
    public TextView tvTitle;
    @Bind(R.id.tv_item_notice_type)
    public TextView tvType;
    @Bind(R.id.tv_item_notice_message)
    public TextView tvMessage;
    @Bind(R.id.tv_notice_detail_com)
    public TextView tvCompany;
    @Bind(R.id.tv_notice_detail_time)
    public TextView tvTime;
    @Bind(R.id.il_notice_detail_img)
    public ImageLayout ilImgContainer;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra("title"));
        tvType.setText(NoticeAdapter.typeName(this, intent.getIntExtra("type", 0)));
        tvMessage.setText(intent.getStringExtra("message"));
        tvCompany.setText(intent.getStringExtra("company"));
        tvTime.setText(intent.getStringExtra("time"));
        // getStringArrayExtra returns null when the extra is absent or not a String array; null is
        // passed to ImageLayout directly because Arrays.asList would throw on a null array.
        String[] img = intent.getStringArrayExtra("img");
        ilImgContainer.setList(img == null ? null : Arrays.asList(img));
    }
}
