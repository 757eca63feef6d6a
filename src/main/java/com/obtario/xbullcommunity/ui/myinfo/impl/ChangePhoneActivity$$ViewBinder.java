/*
 * Binds ChangePhoneActivity's toolbar and its phone and verify-code inputs to their layout ids,
 * and wires the verify-code button to getVerifyCode. unbind clears the three field references.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding at once if the id is missing from the layout, and the quoted
    // text names the field or method in the error.
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_change_phone_phone, "field 'etChangePhonePhone'");
    target.etChangePhonePhone = finder.castView(view, R.id.et_change_phone_phone, "field 'etChangePhonePhone'");
    view = finder.findRequiredView(source, R.id.et_change_phone_verify_code, "field 'etChangePhoneVerifyCode'");
    target.etChangePhoneVerifyCode = finder.castView(view, R.id.et_change_phone_verify_code, "field 'etChangePhoneVerifyCode'");
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "method 'getVerifyCode'");
    // The debouncing listener ignores further clicks until the main thread has gone round once, so
    // a fast double tap calls getVerifyCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getVerifyCode(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the button keeps its listener.
    target.toolbar = null;
    target.etChangePhonePhone = null;
    target.etChangePhoneVerifyCode = null;
  }
}
