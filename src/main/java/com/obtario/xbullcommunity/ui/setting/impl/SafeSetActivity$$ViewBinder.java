/*
 * Binds a SafeSetActivity's change-gesture button, its toolbar and a finger-lock toggle. Debounced
 * clicks on the button go to changeGesturePassword, and clicks on the toggle go to
 * turnToFingerLock. unbind clears the three fields.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class SafeSetActivity$$ViewBinder<T extends SafeSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This lookup is for both the field and the click method; if the id is missing, the
        // failure message names both.
        view = finder.findRequiredView(source, R.id.btn_change_finger_lock, "field 'btnChangeFingerLock' and method 'changeGesturePassword'");
        target.btnChangeFingerLock = finder.castView(view, R.id.btn_change_finger_lock, "field 'btnChangeFingerLock'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.changeGesturePassword(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
        // The toggle is looked up after the toolbar, but the order doesn't matter because each
        // lookup stands alone.
        view = finder.findRequiredView(source, R.id.t_btn_finger_lock, "field 'tBtnFingerLock' and method 'turnToFingerLock'");
        target.tBtnFingerLock = finder.castView(view, R.id.t_btn_finger_lock, "field 'tBtnFingerLock'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.turnToFingerLock(p0);
          }
        });
    }

    /**
     * Nulls the three fields bind set, in matching order.
     */
    @Override public void unbind(T target) {
        target.btnChangeFingerLock = null;
        target.toolbar = null;
        target.tBtnFingerLock = null;
    }
}
