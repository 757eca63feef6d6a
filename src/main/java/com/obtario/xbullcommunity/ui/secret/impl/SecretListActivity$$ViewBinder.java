/*
 * Binds SecretListActivity's toolbar, SwipyRefreshLayout and list view by resource id into the
 * activity's fields through ButterKnife. unbind sets all three back to null so the activity no
 * longer holds the views.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class SecretListActivity$$ViewBinder<T extends SecretListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.srl_secret_list_swipy, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srl_secret_list_swipy, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_secret_list_container, "field 'lvContainer'");
    target.lvContainer = finder.castView(view, R.id.lv_secret_list_container, "field 'lvContainer'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.refreshLayout = null;
    target.lvContainer = null;
  }
}
