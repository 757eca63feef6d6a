/*
 * Wires an AddCardActivity's views. bind looks up the toolbar, the card-number input and the owner
 * label by resource id and stores them in the target's fields, and it routes clicks on the owner
 * row to showCardOwner. unbind clears those fields.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_add_card_num, "field 'etAddCardNum'");
    target.etAddCardNum = finder.castView(view, R.id.et_add_card_num, "field 'etAddCardNum'");
    view = finder.findRequiredView(source, R.id.tv_add_card_owner, "field 'tvAddCardOwner'");
    target.tvAddCardOwner = finder.castView(view, R.id.tv_add_card_owner, "field 'tvAddCardOwner'");
    // The owner row is given a listener but is never stored in a field, so unbind has nothing to
    // clear for it. DebouncingOnClickListener drops a repeat tap that comes right after one it has
    // just passed to showCardOwner.
    view = finder.findRequiredView(source, R.id.ll_add_card_owner, "method 'showCardOwner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCardOwner(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etAddCardNum = null;
    target.tvAddCardOwner = null;
  }
}
