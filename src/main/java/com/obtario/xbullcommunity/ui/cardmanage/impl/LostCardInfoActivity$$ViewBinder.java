/*
 * Binds a LostCardInfoActivity. The name, id and time labels and the toolbar are looked up by
 * resource id into the target's fields, and clicks on the remove-lost button call removeLostCard.
 * unbind nulls those four fields.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class LostCardInfoActivity$$ViewBinder<T extends LostCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lost_card_name, "field 'tvLostCardName'");
    target.tvLostCardName = finder.castView(view, R.id.tv_lost_card_name, "field 'tvLostCardName'");
    view = finder.findRequiredView(source, R.id.tv_lost_card_id, "field 'tvLostCardId'");
    target.tvLostCardId = finder.castView(view, R.id.tv_lost_card_id, "field 'tvLostCardId'");
    view = finder.findRequiredView(source, R.id.tv_lost_card_time, "field 'tvLostCardTime'");
    target.tvLostCardTime = finder.castView(view, R.id.tv_lost_card_time, "field 'tvLostCardTime'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    // removeLostCard takes no argument, so the clicked view p0 is not passed on. The debouncing
    // listener drops a repeat tap that comes right after one it has just handled.
    view = finder.findRequiredView(source, R.id.btn_remove_lost, "method 'removeLostCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removeLostCard();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvLostCardName = null;
    target.tvLostCardId = null;
    target.tvLostCardTime = null;
    target.toolbar = null;
  }
}
