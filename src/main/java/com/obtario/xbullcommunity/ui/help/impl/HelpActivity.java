/*
 * Entry screen for help: one row opens the help pages, the other opens feedback, and the back
 * arrow is handled by HelpFinishClickListener.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 帮助与反馈入口
 */
public class HelpActivity extends BaseActivity {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new HelpFinishClickListener(this));
    }

    /**
     * ButterKnife binds this to the row's click. Each tap starts a new HelpsActivity on top of
     * this screen.
     */
    @OnClick(R.id.ll_help_helps)
    public void turnToHelp(View view) {
        startActivity(new Intent(this, HelpsActivity.class));
    }

    @OnClick(R.id.ll_help_feedback)
    public void turnToFeedback(View view) {
        startActivity(new Intent(this, FeedBackActivity.class));
    }
}
