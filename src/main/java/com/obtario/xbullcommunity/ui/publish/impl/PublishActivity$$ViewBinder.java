/*
 * Binds PublishActivity's content input, container and toolbar fields to views found by id, and
 * clears them again on unbind.
 */
package com.obtario.xbullcommunity.ui.publish.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout without one of the three ids fails here with
   * the quoted field name; castView then converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_publish_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_publish_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.il_publish_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.il_publish_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.mContainer = null;
    target.mToolbar = null;
  }
}
