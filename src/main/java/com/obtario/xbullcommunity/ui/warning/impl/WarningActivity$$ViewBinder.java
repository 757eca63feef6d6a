/*
 * Wires the warning list screen's toolbar, pull-to-refresh layout and list view into fields of a
 * WarningActivity. bind looks up each view by id in the source, casts it to the field's type and
 * assigns it. unbind clears the same three fields back to null.
 */
package com.obtario.xbullcommunity.ui.warning.impl;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class WarningActivity$$ViewBinder<T extends WarningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so the
    // layout must contain all three views.
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = (CustomToolbar) finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.srl_warning_list_swipy, "field 'refreshLayout'");
    target.refreshLayout = (SwipyRefreshLayout) finder.castView(view, R.id.srl_warning_list_swipy, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_warning_list, "field 'lvWarningList'");
    target.lvWarningList = (ListView) finder.castView(view, R.id.lv_warning_list, "field 'lvWarningList'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.refreshLayout = null;
    target.lvWarningList = null;
  }
}
