/*
 * Binds a CardInfoActivity. The owner and number labels and the toolbar are found by resource id
 * and assigned to the target's fields, and two buttons send their clicks to lostCard and
 * deleteCard. unbind nulls the three fields but leaves the click listeners in place.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class CardInfoActivity$$ViewBinder<T extends CardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_card_info_owner, "field 'tvCardInfoOwner'");
    target.tvCardInfoOwner = finder.castView(view, R.id.tv_card_info_owner, "field 'tvCardInfoOwner'");
    view = finder.findRequiredView(source, R.id.tv_card_info_num, "field 'tvCardInfoNum'");
    target.tvCardInfoNum = finder.castView(view, R.id.tv_card_info_num, "field 'tvCardInfoNum'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    // Both buttons are required: findRequiredView throws, quoting the given description, if the
    // layout lacks the id. Both ids must therefore exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.btn_lostcard, "method 'lostCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lostCard(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_deletecard, "method 'deleteCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteCard(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvCardInfoOwner = null;
    target.tvCardInfoNum = null;
    target.toolbar = null;
  }
}
