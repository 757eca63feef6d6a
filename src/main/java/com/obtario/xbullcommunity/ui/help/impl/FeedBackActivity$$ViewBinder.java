/*
 * Connects FeedBackActivity's layout to its fields: bind looks up the feedback list, content input
 * and toolbar by id, casts them into the activity and wires the send button to sendFeedback;
 * unbind clears those fields. bind must run after the layout is inflated, since every lookup is
 * required.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class FeedBackActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.help.impl.FeedBackActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_feedback, "field 'lvFeedback'");
    target.lvFeedback = finder.castView(view, R.id.lv_feedback, "field 'lvFeedback'");
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'etFeedbackContent'");
    target.etFeedbackContent = finder.castView(view, R.id.et_feedback_content, "field 'etFeedbackContent'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    // The send button is used only for its listener and is not stored, so unbind has nothing to
    // clear for it; the debouncing listener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.btn_feedback_send, "method 'sendFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFeedback(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lvFeedback = null;
    target.etFeedbackContent = null;
    target.toolbar = null;
  }
}
