/*
 * Binds RecordDetailActivity's name, time, type and photo text views, its photo image view and its
 * toolbar to views found by id.
 */
package com.obtario.xbullcommunity.ui.record.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class RecordDetailActivity$$ViewBinder<T extends RecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and each one is required. If the layout lacks any of the six ids,
   * binding stops at that lookup with an error naming the quoted field, and the fields after it
   * stay unset. castView converts each found view to the type its field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_record_detail_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_record_detail_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_record_detail_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_record_detail_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_record_detail_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_record_detail_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_record_detail_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_record_detail_photo, "field 'tvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_record_detail_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_record_detail_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'customToolbar'");
  }

  /**
   * Clears all six references so the activity no longer holds the views after unbind.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvPhoto = null;
    target.ivPhoto = null;
    target.customToolbar = null;
  }
}
