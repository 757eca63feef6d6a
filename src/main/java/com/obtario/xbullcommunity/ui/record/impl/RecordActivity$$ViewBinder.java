/*
 * Binds RecordActivity's toolbar, swipe refresh layout and list view fields to their views by id,
 * and nulls them on unbind so the activity stops referencing them.
 */
package com.obtario.xbullcommunity.ui.record.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id fails binding with the quoted field name before the
   * view is cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.srl_record_list_swipy, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srl_record_list_swipy, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_record_container, "field 'lvContainer'");
    target.lvContainer = finder.castView(view, R.id.lv_record_container, "field 'lvContainer'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.refreshLayout = null;
    target.lvContainer = null;
  }
}
