/*
 * Supplies the help ViewPager's pages straight from the activity's list of fragments, so the page
 * count and order follow that list.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HelpsPagerAdapter extends FragmentPagerAdapter {
  final HelpsActivity activity;

  HelpsPagerAdapter(HelpsActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    // The position is passed to the list unchecked; the pager only asks for positions below
    // getCount.
    return activity.list.get(position);
  }

  @Override
  public int getCount() {
    return activity.list.size();
  }
}
