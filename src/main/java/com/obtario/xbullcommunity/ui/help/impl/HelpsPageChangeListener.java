/*
 * Keeps the HelpsActivity radio buttons in step with its ViewPager: when a page is selected, the
 * matching button is checked, with the work traced through NBSEventTraceEngine. The scroll
 * callbacks do nothing.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HelpsPageChangeListener implements ViewPager.OnPageChangeListener {
  final HelpsActivity activity;

  HelpsPageChangeListener(HelpsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    NBSEventTraceEngine.onPageSelectedEnter(position, this);
    // Positions map one to one onto the four buttons; for example, selecting page 2 checks
    // radioButton3, and any position outside 0 to 3 leaves the buttons unchanged.
    switch (position) {
      case 0:
        activity.radioButton1.setChecked(true);
        break;
      case 1:
        activity.radioButton2.setChecked(true);
        break;
      case 2:
        activity.radioButton3.setChecked(true);
        break;
      case 3:
        activity.radioButton4.setChecked(true);
        break;
      default:
        break;
    }
    NBSEventTraceEngine.onPageSelectedExit();
  }
}
