/*
 * Wires the contact activity's toolbar, swipe refresh layout and list container into its fields
 * through ButterKnife, and clears them again on unbind.
 */
package com.obtario.xbullcommunity.ui.contact.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class ContactActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.contact.impl.ContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id with the quoted field description, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.srl_contact_swipy, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srl_contact_swipy, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_contact_container, "field 'lvContainer'");
    target.lvContainer = finder.castView(view, R.id.lv_contact_container, "field 'lvContainer'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.refreshLayout = null;
    target.lvContainer = null;
  }
}
