/*
 * Wires a FingerLockActivity to its layout. It stores the forget-password button, the gesture lock
 * view group, the toolbar and a text view in target fields, and routes debounced clicks on the
 * button to reSetGesturePassword. unbind clears all four fields.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class FingerLockActivity$$ViewBinder<T extends FingerLockActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click method, which is why its description
        // names both of them.
        view = finder.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'reSetGesturePassword'");
        target.btnForgetPassword = finder.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.reSetGesturePassword(p0);
          }
        });
        // The gesture lock group only gets its field here; no listener is attached to it by this
        // binder.
        view = finder.findRequiredView(source, R.id.id_gestureLockViewGroup, "field 'mGestureLockViewGroup'");
        target.mGestureLockViewGroup = finder.castView(view, R.id.id_gestureLockViewGroup, "field 'mGestureLockViewGroup'");
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_finger_lock, "field 'tvFingerLock'");
        target.tvFingerLock = finder.castView(view, R.id.tv_finger_lock, "field 'tvFingerLock'");
    }

    /**
     * Leaves the button's listener in place and clears only the references.
     */
    @Override public void unbind(T target) {
        target.btnForgetPassword = null;
        target.mGestureLockViewGroup = null;
        target.toolbar = null;
        target.tvFingerLock = null;
    }
}
