/*
 * Subclasses supply the row views. The list is stored by reference, so later changes to it show up
 * in getCount and getItem, and a null list makes getCount throw.
 */
package com.obtario.xbullcommunity.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 以一个 List 为数据的列表适配器：行数为 List 的大小，行数据为 List 的元素，行号为位置
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> mList;

    protected BaseListAdapter(List<T> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so a row's id changes when rows move.
        return position;
    }
}
