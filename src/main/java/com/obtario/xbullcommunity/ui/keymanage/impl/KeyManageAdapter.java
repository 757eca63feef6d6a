/*
 * Draws the key list as two kinds of row, chosen by each bean's type. Title rows show only a name.
 * Key rows show a name and a remark, with a placeholder text when the remark is null or empty.
 */
package com.obtario.xbullcommunity.ui.keymanage.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.keymanage.bean.KeyManagerBean;

import java.util.List;

/**
 * 钥匙列表：小区标题行和钥匙行两种类型
 */
class KeyManageAdapter extends BaseListAdapter<KeyManagerBean> {

    KeyManageAdapter(List<KeyManagerBean> list) {
        super(list);
    }

    @Override
    public int getViewTypeCount() {
        // Two recycled row kinds. getItemViewType returns the bean's type directly, so the
        // platform needs those type values to lie between 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only normal rows take clicks or show the press highlight.
        return getItem(position).type == KeyManagerBean.TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyManagerBean bean = getItem(position);
        boolean title = bean.type == KeyManagerBean.TYPE_TITLE;
        // A recycled view comes from a row of the same type, so it already has the right layout
        // and is only rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(title ? R.layout.item_key_title : R.layout.item_key, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_key_name)).setText(bean.name);
        if (!title) {
            TextView nick = convertView.findViewById(R.id.tv_item_key_nick);
            // Null and empty remarks both show the no-remark string.
            boolean none = bean.nick == null || bean.nick.equals("");
            nick.setText(none ? parent.getContext().getString(R.string.me_key_no_remark) : bean.nick);
        }
        return convertView;
    }
}
