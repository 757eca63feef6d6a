/*
 * Binds a PushSettingActivity's toggle button and toolbar. Debounced clicks on the toggle go to
 * pushSetting, and unbind nulls both fields.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class PushSettingActivity$$ViewBinder<T extends PushSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.t_btn_push_setting, "field 'tBtnPushSetting' and method 'pushSetting'");
        target.tBtnPushSetting = finder.castView(view, R.id.t_btn_push_setting, "field 'tBtnPushSetting'");
        // Each click, after debouncing, calls pushSetting once with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.pushSetting(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    }

    /**
     * Clears both fields; the toggle keeps its listener.
     */
    @Override public void unbind(T target) {
        target.tBtnPushSetting = null;
        target.toolbar = null;
    }
}
