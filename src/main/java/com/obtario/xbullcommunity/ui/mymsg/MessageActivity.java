/*
 * A message screen with only a toolbar whose back arrow finishes it. It reads no extras and always
 * shows the no-data background, because the list that opens it passes no message content.
 */
package com.obtario.xbullcommunity.ui.mymsg;

import android.os.Bundle;
import android.view.View;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 消息详情：列表点击不带消息内容，显示无数据背景
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((CustomToolbar) findViewById(R.id.ctb_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setNoneDataBackground(true);
    }
}
