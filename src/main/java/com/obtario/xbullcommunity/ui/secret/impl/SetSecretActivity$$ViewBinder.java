/*
 * Binds SetSecretActivity's toolbar and list view by resource id into the activity's fields
 * through ButterKnife, and unbind clears both. Both lookups are required, so a layout lacking
 * either id fails during bind.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class SetSecretActivity$$ViewBinder<T extends SetSecretActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lv_set_secret_container, "field 'lvContainer'");
    target.lvContainer = finder.castView(view, R.id.lv_set_secret_container, "field 'lvContainer'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.lvContainer = null;
  }
}
