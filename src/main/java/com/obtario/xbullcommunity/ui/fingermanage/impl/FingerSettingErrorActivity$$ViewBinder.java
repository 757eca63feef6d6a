/*
 * Binds the error screen's name text and toolbar from the layout through ButterKnife, and routes
 * clicks on the retry button to returnToSetFinger.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class FingerSettingErrorActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.fingermanage.impl.FingerSettingErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_set_finger_name, "field 'tvSetFingerName'");
    target.tvSetFingerName = finder.castView(view, R.id.tv_set_finger_name, "field 'tvSetFingerName'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    // The retry button is found only to attach the listener and is kept in no field; the
    // debouncing listener ignores taps that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.btn_set_finger_again, "method 'returnToSetFinger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.returnToSetFinger();
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listener set on the retry button stays attached.
   */
  @Override public void unbind(T target) {
    target.tvSetFingerName = null;
    target.toolbar = null;
  }
}
