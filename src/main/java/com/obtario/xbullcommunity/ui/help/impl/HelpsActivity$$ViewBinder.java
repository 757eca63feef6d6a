/*
 * Binds HelpsActivity by looking up the toolbar, the help ViewPager and four radio buttons by id
 * and casting each into its field; unbind nulls all six. The radio buttons are later checked by
 * HelpsPageChangeListener, so they must be bound before paging starts.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obtario.xbullcommunity.R;

public class HelpsActivity$$ViewBinder<T extends com.obtario.xbullcommunity.ui.help.impl.HelpsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewPager_help, "field 'viewPagerHelp'");
    target.viewPagerHelp = finder.castView(view, R.id.viewPager_help, "field 'viewPagerHelp'");
    // Ids r_btn1 to r_btn4 map in order to radioButton1 to radioButton4, matching page positions 0
    // to 3 in the page change listener.
    view = finder.findRequiredView(source, R.id.r_btn1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.r_btn1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.r_btn2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.r_btn2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.r_btn3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.r_btn3, "field 'radioButton3'");
    view = finder.findRequiredView(source, R.id.r_btn4, "field 'radioButton4'");
    target.radioButton4 = finder.castView(view, R.id.r_btn4, "field 'radioButton4'");
  }

  /**
   * Nulling every field drops the activity's references to the views of the bound layout.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.viewPagerHelp = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
  }
}
