/*
 * Binds the set-finger screen's toolbar and name text through ButterKnife, and forwards clicks on
 * the fingerprint image to setFinger.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class SetFingerActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.fingermanage.impl.SetFingerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_set_finger_name, "field 'tvSetFingerName'");
    target.tvSetFingerName = finder.castView(view, R.id.tv_set_finger_name, "field 'tvSetFingerName'");
    // The image view is kept in no field; it is found only to receive a debouncing click listener,
    // which ignores repeated taps arriving together.
    view = finder.findRequiredView(source, R.id.iv_set_finger, "method 'setFinger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Unlike a no-argument handler, setFinger receives the clicked view itself.
        target.setFinger(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvSetFingerName = null;
  }
}
