/*
 * Binds CityActivity's toolbar, sticky indexed city list and search view from the given source,
 * and clears them again on unbind. bind must run before the activity touches those fields.
 */
package com.obtario.xbullcommunity.ui.city.impl;

import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.priviren.indexablelistview.IndexableStickyListView;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the ID is absent, and castView
    // then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.islv_city_city_list, "field 'islvCityList'");
    target.islvCityList = finder.castView(view, R.id.islv_city_city_list, "field 'islvCityList'");
    view = finder.findRequiredView(source, R.id.sv_city_search, "field 'svSearchView'");
    target.svSearchView = finder.castView(view, R.id.sv_city_search, "field 'svSearchView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.islvCityList = null;
    target.svSearchView = null;
  }
}
