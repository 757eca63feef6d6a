/*
 * Wires the warning detail screen's views into fields of a WarningDetailActivity and routes its
 * three buttons to the activity's handlers. bind looks up each view by id, casts it to the field's
 * type and assigns it. The done, remind and delete buttons each get a debouncing click listener
 * that forwards the tapped view to onFinish, onRemind or onDelete, so rapid repeated taps collapse
 * into one call. Every lookup is required, so the layout must contain all eight ids.
 */
package com.obtario.xbullcommunity.ui.warning.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.ImageLayout;

public class WarningDetailActivity$$ViewBinder<T extends WarningDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = (CustomToolbar) finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_warning_detail_text, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.tv_warning_detail_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_warning_detail_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_warning_detail_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_warning_detail_is_done, "field 'tvIsDone'");
    target.tvIsDone = (TextView) finder.castView(view, R.id.tv_warning_detail_is_done, "field 'tvIsDone'");
    // The done button is both stored in a field and given a click handler, so one lookup serves
    // both and the description names both uses.
    view = finder.findRequiredView(source, R.id.btn_warning_detail_done, "field 'btnDone' and method 'onFinish'");
    target.btnDone = (Button) finder.castView(view, R.id.btn_warning_detail_done, "field 'btnDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_warning_detail_remind, "field 'btnRemind' and method 'onRemind'");
    target.btnRemind = (Button) finder.castView(view, R.id.btn_warning_detail_remind, "field 'btnRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemind(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.il_warning_detail_container, "field 'ilImgContainer'");
    target.ilImgContainer = (ImageLayout) finder.castView(view, R.id.il_warning_detail_container, "field 'ilImgContainer'");
    // The delete button gets only a click listener and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_warning_detail_del, "method 'onDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.tvText = null;
    target.tvTime = null;
    target.tvIsDone = null;
    target.btnDone = null;
    target.btnRemind = null;
    target.ilImgContainer = null;
  }
}
