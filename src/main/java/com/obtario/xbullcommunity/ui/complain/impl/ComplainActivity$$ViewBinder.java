/*
 * Binds ComplainActivity's toolbar, swipe refresh layout and complaint ListView from the given
 * source, and nulls the three fields on unbind.
 */
package com.obtario.xbullcommunity.ui.complain.impl;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class ComplainActivity$$ViewBinder<T extends ComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description when its ID is missing, and
    // castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.srl_warning_list_swipy, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srl_warning_list_swipy, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_complain_list, "field 'lvComplainList'");
    target.lvComplainList = finder.castView(view, R.id.lv_complain_list, "field 'lvComplainList'");
  }

  /**
   * Clearing the fields stops the activity from holding its old views after unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.refreshLayout = null;
    target.lvComplainList = null;
  }
}
