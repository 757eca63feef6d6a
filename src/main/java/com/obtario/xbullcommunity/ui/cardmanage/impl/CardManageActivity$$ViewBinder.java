/*
 * Fills a CardManageActivity's list-view and toolbar fields from the layout by resource id on
 * bind, and sets them back to null on unbind; it attaches no click handlers.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class CardManageActivity$$ViewBinder<T extends CardManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_me_card_manage, "field 'lvMeCardManage'");
    target.lvMeCardManage = finder.castView(view, R.id.lv_me_card_manage, "field 'lvMeCardManage'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.lvMeCardManage = null;
    target.toolbar = null;
  }
}
