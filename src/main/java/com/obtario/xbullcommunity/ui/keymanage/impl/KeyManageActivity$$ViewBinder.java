/*
 * Binds the toolbar and key list container of KeyManageActivity to its fields through ButterKnife,
 * then clears them in unbind. findRequiredView throws when an id is missing from the layout, so
 * both views must exist in the inflated layout before bind runs.
 */
package com.obtario.xbullcommunity.ui.keymanage.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class KeyManageActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.keymanage.impl.KeyManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lv_key_manage_container, "field 'lvContainer'");
    target.lvContainer = finder.castView(view, R.id.lv_key_manage_container, "field 'lvContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.lvContainer = null;
  }
}
