/*
 * Entry screen for settings: rows open the safe, call, push and password screens, one row clears
 * image caches, and a button logs out. Logout shows a loading indicator until LoginModel answers.
 * It then either returns to the login screen through MyApplication or shows the failure message.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.base.MyApplication;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.LoginModel;
import com.obtario.xbullcommunity.utils.ImageCondenseUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.ThreadUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 设置：安全、呼叫、推送、修改密码、清除缓存、退出登录
 */
public class SettingActivity extends BaseActivity {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @OnClick(R.id.ll_safe_setting)
    public void turnToSafeSet(View view) {
        startActivity(new Intent(this, SafeSetActivity.class));
    }

    @OnClick(R.id.ll_call_setting)
    public void turnToCallSet(View view) {
        startActivity(new Intent(this, CallSetActivity.class));
    }

    @OnClick(R.id.ll_push_setting)
    public void turnToPushSetting(View view) {
        startActivity(new Intent(this, PushSettingActivity.class));
    }

    @OnClick(R.id.ll_change_password)
    public void turnToChangePassword(View view) {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @OnClick(R.id.ll_clear_cache)
    public void clearCache(View view) {
        // Temporary image files and Glide's memory cache are cleared on the calling main thread;
        // only the disk cache is cleared on a new thread.
        ImageCondenseUtil.deleteTempFile();
        Glide.get(this).clearMemory();
        // Glide 只允许在子线程清除磁盘缓存
        ThreadUtil.getInstance().executeNewThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SettingActivity.this).clearDiskCache();
            }
        });
        // The toast appears right away, without waiting for the disk clearing started above to
        // finish.
        InterActionManager.shortT(R.string.setting_cache_cleared);
    }

    @OnClick(R.id.btn_setting_logout)
    public void onLogoutClick(View view) {
        // The loading indicator stays up until one of the two callbacks below hides it.
        showLoading();
        // Both callbacks post their work with runOnUiThread, so hiding the indicator and the
        // navigation or toast run on the main thread, whatever thread LoginModel calls back on.
        LoginModel.getInstance().doLogout(new ICallBack() {
            @Override
            public void onSuccess(String msg, Object data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        MyApplication.getInstance().backToLoginActivity();
                    }
                });
            }

            @Override
            public void onFailed(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        InterActionManager.shortT(msg);
                    }
                });
            }
        });
    }
}
