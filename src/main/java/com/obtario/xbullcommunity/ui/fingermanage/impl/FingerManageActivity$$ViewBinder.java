/*
 * Binds the finger management activity's toolbar and fingerprint list view from its layout through
 * ButterKnife, and nulls both fields on unbind.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class FingerManageActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.fingermanage.impl.FingerManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    // Both ids are required; a layout without lv_finger_manage fails binding with an error quoting
    // the lvFingerManage field.
    view = finder.findRequiredView(source, R.id.lv_finger_manage, "field 'lvFingerManage'");
    target.lvFingerManage = finder.castView(view, R.id.lv_finger_manage, "field 'lvFingerManage'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.lvFingerManage = null;
  }
}
