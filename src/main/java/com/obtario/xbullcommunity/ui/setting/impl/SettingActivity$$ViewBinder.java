/*
 * Wires SettingActivity's toolbar field and six clickable rows or buttons: safe settings, call
 * settings, push settings, password change, cache clearing and logout. Each click is debounced and
 * forwarded to the target method of the same name with the clicked view. Only the toolbar is kept
 * in a field, so unbind has just that one reference to clear.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
        // These rows are looked up only to attach a listener, so no field holds them. The
        // description therefore names only the method.
        view = finder.findRequiredView(source, R.id.ll_safe_setting, "method 'turnToSafeSet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.turnToSafeSet(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_call_setting, "method 'turnToCallSet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.turnToCallSet(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_push_setting, "method 'turnToPushSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.turnToPushSetting(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_change_password, "method 'turnToChangePassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.turnToChangePassword(p0);
          }
        });
        // Clearing the cache goes through the same debounced path, so a rapid second tap doesn't
        // start a second clear.
        view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'clearCache'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clearCache(p0);
          }
        });
        // Logout is also debounced, which limits a double tap to a single onLogoutClick.
        view = finder.findRequiredView(source, R.id.btn_setting_logout, "method 'onLogoutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onLogoutClick(p0);
          }
        });
    }

    /**
     * toolbar is the only field bind assigns; the six click targets keep their listeners.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
    }
}
