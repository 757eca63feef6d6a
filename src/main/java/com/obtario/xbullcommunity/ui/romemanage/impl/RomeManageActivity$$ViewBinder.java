/*
 * ButterKnife view binder for RomeManageActivity that fills only the member ListView and the
 * toolbar, with no click listeners, and nulls both fields in unbind. Both lookups are required and
 * throw, naming the field, if an id is missing or the view type does not match.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class RomeManageActivity$$ViewBinder<T extends RomeManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_me_RomeManage, "field 'lvRomeManage'");
    target.lvRomeManage = (ListView) finder.castView(view, R.id.lv_me_RomeManage, "field 'lvRomeManage'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = (CustomToolbar) finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.lvRomeManage = null;
    target.toolbar = null;
  }
}
