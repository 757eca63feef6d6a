/*
 * Wires a CallSetActivity to its layout. bind looks up each required view by resource id in
 * source, casts it into the matching target field, and attaches debounced click listeners that
 * forward to setDoorCall and setCall. unbind clears the same five fields, while the listeners stay
 * on their views. bind must run before any of these fields is read.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class CallSetActivity$$ViewBinder<T extends CallSetActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because the anonymous listeners capture it. The view variable is reused for
     * each lookup, so each listener is attached to the same view that was just stored in the
     * field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_call_setting, "field 'lvCallSetting'");
        target.lvCallSetting = finder.castView(view, R.id.lv_call_setting, "field 'lvCallSetting'");
        view = finder.findRequiredView(source, R.id.tv_call_setting_tips, "field 'tvCallSettingTips'");
        target.tvCallSettingTips = finder.castView(view, R.id.tv_call_setting_tips, "field 'tvCallSettingTips'");
        view = finder.findRequiredView(source, R.id.t_btn_door_call, "field 'tBtnDoorCall' and method 'setDoorCall'");
        target.tBtnDoorCall = finder.castView(view, R.id.t_btn_door_call, "field 'tBtnDoorCall'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches setDoorCall once, with the clicked view passed through as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.setDoorCall(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.t_btn_call, "field 'tBtnCall' and method 'setCall'");
        target.tBtnCall = finder.castView(view, R.id.t_btn_call, "field 'tBtnCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.setCall(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    }

    /**
     * Only clears the fields that bind assigned; the click listeners set in bind are left
     * attached.
     */
    @Override public void unbind(T target) {
        target.lvCallSetting = null;
        target.tvCallSettingTips = null;
        target.tBtnDoorCall = null;
        target.tBtnCall = null;
        target.toolbar = null;
    }
}
