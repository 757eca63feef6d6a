/*
 * Binds the finger setting activity's toolbar, name text and fingerprint image from the layout
 * through ButterKnife, then nulls the three fields on unbind.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class FingerSettingActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.fingermanage.impl.FingerSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    // The quoted description names the field as declared, tvFingersSettingName, for use in
    // missing-view errors.
    view = finder.findRequiredView(source, R.id.tv_finger_setting_name, "field 'tvFingersSettingName'");
    target.tvFingersSettingName = finder.castView(view, R.id.tv_finger_setting_name, "field 'tvFingersSettingName'");
    view = finder.findRequiredView(source, R.id.iv_finger_setting, "field 'ivFingerSetting'");
    target.ivFingerSetting = finder.castView(view, R.id.iv_finger_setting, "field 'ivFingerSetting'");
  }

  /**
   * Unbinding only clears references; it does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvFingersSettingName = null;
    target.ivFingerSetting = null;
  }
}
