/*
 * Binds SetNameActivity's name input and toolbar to their layout ids, with no click handlers.
 * unbind clears both references so the activity no longer holds the views.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class SetNameActivity$$ViewBinder<T extends SetNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails binding at once instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.et_set_name, "field 'et_set_name'");
    target.et_set_name = finder.castView(view, R.id.et_set_name, "field 'et_set_name'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.et_set_name = null;
    target.toolbar = null;
  }
}
