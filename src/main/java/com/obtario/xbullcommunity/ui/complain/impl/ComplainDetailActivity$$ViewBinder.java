/*
 * Binds ComplainDetailActivity's toolbar, text and time labels and image container, and routes
 * clicks on the delete button to onDelete. Unbind nulls the four view fields. The button has no
 * field, so it is reached only through its listener.
 */
package com.obtario.xbullcommunity.ui.complain.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.ImageLayout;

public class ComplainDetailActivity$$ViewBinder<T extends ComplainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_complain_detail_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_complain_detail_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_complain_detail_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_complain_detail_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.il_complain_detail_container, "field 'ilImgContainer'");
    target.ilImgContainer = finder.castView(view, R.id.il_complain_detail_container, "field 'ilImgContainer'");
    // The button is required even though no field keeps it; a missing ID fails with the quoted
    // method description.
    view = finder.findRequiredView(source, R.id.btn_complain_detail_del, "method 'onDelete'");
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // one tap calls onDelete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDelete(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tvText = null;
    target.tvTime = null;
    target.ilImgContainer = null;
  }
}
