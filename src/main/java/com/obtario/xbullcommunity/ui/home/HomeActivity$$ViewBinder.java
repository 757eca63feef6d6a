/*
 * Wires three views of the HomeActivity layout into the activity's fields through ButterKnife's
 * Finder. bind looks each id up with findRequiredView and casts it with castView, and unbind sets
 * the same three fields back to null.
 */
package com.obtario.xbullcommunity.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class HomeActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.home.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_home_red_point, "field 'redPoint'");
    // The red point is stored as the plain View, with no cast.
    target.redPoint = view;
    view = finder.findRequiredView(source, R.id.rg_home_tabbar, "field 'rgTabBar'");
    target.rgTabBar = finder.castView(view, R.id.rg_home_tabbar, "field 'rgTabBar'");
    view = finder.findRequiredView(source, R.id.rb_home_unlock, "field 'rbHomeUnlock'");
    target.rbHomeUnlock = finder.castView(view, R.id.rb_home_unlock, "field 'rbHomeUnlock'");
  }

  @Override
  public void unbind(T target) {
    target.redPoint = null;
    target.rgTabBar = null;
    target.rbHomeUnlock = null;
  }
}
