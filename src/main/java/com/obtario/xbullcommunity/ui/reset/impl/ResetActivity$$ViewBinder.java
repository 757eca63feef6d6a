/*
 * ButterKnife view binder for ResetActivity that copies views from its layout into the activity's
 * fields and wires the get-verify button to onGetVerify. bind must run after the layout is in
 * place, because each lookup is required and fails on a missing id. unbind clears the same ten
 * fields so the activity stops holding views after teardown.
 */
package com.obtario.xbullcommunity.ui.reset.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResetActivity$$ViewBinder<T extends ResetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, so the listener set at the end attaches to the button found last.
    View view;
    // findRequiredView throws, naming the field in the quoted text, if the layout has no view with
    // this id; castView throws in the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.ll_reset_main, "field 'llMain'");
    target.llMain = (LinearLayout) finder.castView(view, R.id.ll_reset_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.civ_reset_logo, "field 'civLogo'");
    target.civLogo = (CircleImageView) finder.castView(view, R.id.civ_reset_logo, "field 'civLogo'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = (CustomToolbar) finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rl_reset_verify_area, "field 'rlVerifyContainer'");
    target.rlVerifyContainer = (RelativeLayout) finder.castView(view, R.id.rl_reset_verify_area, "field 'rlVerifyContainer'");
    // The id rl_reset_pass_area is cast to LinearLayout, so the layout element with that id must
    // be a LinearLayout for castView to succeed.
    view = finder.findRequiredView(source, R.id.rl_reset_pass_area, "field 'llPassContainer'");
    target.llPassContainer = (LinearLayout) finder.castView(view, R.id.rl_reset_pass_area, "field 'llPassContainer'");
    view = finder.findRequiredView(source, R.id.et_reset_number, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_reset_number, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_reset_verify, "field 'etVerify'");
    target.etVerify = (EditText) finder.castView(view, R.id.et_reset_verify, "field 'etVerify'");
    view = finder.findRequiredView(source, R.id.et_reset_pass, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_reset_pass, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_reset_config, "field 'etConfig'");
    target.etConfig = (EditText) finder.castView(view, R.id.et_reset_config, "field 'etConfig'");
    // The quoted text names both the field and the method, since this one view fills btnGetVerify
    // and also triggers onGetVerify.
    view = finder.findRequiredView(source, R.id.btn_reset_get_verify, "field 'btnGetVerify' and method 'onGetVerify'");
    target.btnGetVerify = (Button) finder.castView(view, R.id.btn_reset_get_verify, "field 'btnGetVerify'");
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so a double tap requests only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerify(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listener set in bind stays on the button view itself.
    target.llMain = null;
    target.civLogo = null;
    target.mToolbar = null;
    target.rlVerifyContainer = null;
    target.llPassContainer = null;
    target.etPhone = null;
    target.etVerify = null;
    target.etPassword = null;
    target.etConfig = null;
    target.btnGetVerify = null;
  }
}
