/*
 * Binds HelpActivity: the toolbar is stored in a field, while the help and feedback rows only get
 * debounced click listeners that route to turnToHelp and turnToFeedback.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class HelpActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.help.impl.HelpActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    // The local view variable is reused for each row; the rows themselves are not kept, which is
    // why unbind resets only the toolbar.
    view = finder.findRequiredView(source, R.id.ll_help_helps, "method 'turnToHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToHelp(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_feedback, "method 'turnToFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToFeedback(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
