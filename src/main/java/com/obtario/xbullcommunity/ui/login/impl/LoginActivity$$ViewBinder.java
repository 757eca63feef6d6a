/*
 * Binds the LoginActivity layout for ButterKnife. It finds each required view by id and casts it
 * into the matching activity field. It also attaches click listeners that forward to onGetVerify,
 * onConfirm, onChangeState and onResetPass. Each listener is a DebouncingOnClickListener, which
 * ignores further clicks arriving right after one is handled. unbind nulls the ten fields bind set
 * and leaves the listeners on the views.
 */
package com.obtario.xbullcommunity.ui.login.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class LoginActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.login.impl.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_login_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_login_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.v_login_bottom, "field 'vButton'");
    // vButton is kept as the plain View, with no cast.
    target.vButton = view;
    view = finder.findRequiredView(source, R.id.civ_login_logo, "field 'civLogo'");
    target.civLogo = finder.castView(view, R.id.civ_login_logo, "field 'civLogo'");
    view = finder.findRequiredView(source, R.id.et_login_phone_number, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_login_phone_number, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.fl_login_verify_area, "field 'flVerifyArea'");
    target.flVerifyArea = finder.castView(view, R.id.fl_login_verify_area, "field 'flVerifyArea'");
    view = finder.findRequiredView(source, R.id.et_login_verify, "field 'etVerify'");
    target.etVerify = finder.castView(view, R.id.et_login_verify, "field 'etVerify'");
    // The description names both the field and the handler, so a missing id reports both in
    // ButterKnife's error message.
    view = finder.findRequiredView(source, R.id.btn_login_get_verify, "field 'btnGetVerify' and method 'onGetVerify'");
    target.btnGetVerify = finder.castView(view, R.id.btn_login_get_verify, "field 'btnGetVerify'");
    // target is final so the anonymous listener can call it. Each click hands the clicked view on
    // to the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGetVerify(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_login_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_login_confirm, "field 'btnConfirm' and method 'onConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_login_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onConfirm(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_change_state, "field 'tvChangeState' and method 'onChangeState'");
    target.tvChangeState = finder.castView(view, R.id.tv_login_change_state, "field 'tvChangeState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChangeState(view);
      }
    });
    // The reset link has no field and is looked up only to attach its click handler, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_login_reset_pass, "method 'onResetPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onResetPass(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned; the local view variable was reused for each lookup
    // and holds nothing after bind returns.
    target.llMain = null;
    target.vButton = null;
    target.civLogo = null;
    target.etPhone = null;
    target.flVerifyArea = null;
    target.etVerify = null;
    target.btnGetVerify = null;
    target.etPassword = null;
    target.btnConfirm = null;
    target.tvChangeState = null;
  }
}
