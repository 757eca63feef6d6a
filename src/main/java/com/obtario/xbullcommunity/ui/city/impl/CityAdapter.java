/*
 * Supplies the rows for an indexable sticky city list. Section titles and city names are both a
 * single TextView, recycled or inflated from their own layout, and then filled with the text.
 */
package com.obtario.xbullcommunity.ui.city.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.priviren.indexablelistview.IndexEntity;
import com.priviren.indexablelistview.IndexableStickyListView;

/**
 * 城市列表的分组标题行与城市行
 */
public class CityAdapter extends IndexableStickyListView.IndexAdapter {

    private final LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getTitleView(String title, View convertView, ViewGroup parent) {
        return bind(convertView, R.layout.item_city_title, title, parent);
    }

    @Override
    public View getItemView(IndexEntity entity, View convertView, ViewGroup parent) {
        return bind(convertView, R.layout.item_city, entity.getName(), parent);
    }

    /**
     * Reuses convertView when the list hands one back, otherwise inflates the given layout into
     * parent without attaching it. The layout's root must be a TextView or the cast throws
     * ClassCastException.
     */
    private View bind(View convertView, int layout, String text, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : mInflater.inflate(layout, parent, false));
        view.setText(text);
        return view;
    }
}
