/*
 * Wires SecretDetailActivity's views through ButterKnife. bind looks up the toolbar and list by
 * resource id, assigns them to the activity's fields, and attaches a debounced click listener to
 * the message button that calls onSendMessage. unbind clears the two fields.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class SecretDetailActivity$$ViewBinder<T extends SecretDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // target field or method in that error.
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lv_secret_detail_container, "field 'lvContainer'");
    target.lvContainer = finder.castView(view, R.id.lv_secret_detail_container, "field 'lvContainer'");
    view = finder.findRequiredView(source, R.id.btn_secret_detail_message, "method 'onSendMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSendMessage(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.lvContainer = null;
  }
}
