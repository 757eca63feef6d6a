/*
 * Renders each repair report as a row showing content, time and a coloured state label, and reuses
 * recycled row views. The state label is formatted by WarningDetailActivity.showState, so the list
 * and the detail screen show state the same way.
 */
package com.obtario.xbullcommunity.ui.warning.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.warning.bean.WarningBean;

import java.util.List;

/**
 * 报修列表适配器：内容、时间、处理状态
 */
public class WarningAdapter extends BaseListAdapter<WarningBean> {

    public WarningAdapter(List<WarningBean> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the ListView offers no recycled row; otherwise the recycled row's
        // three fields are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warning, parent, false);
        }
        WarningBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_warning_content)).setText(bean.content);
        ((TextView) convertView.findViewById(R.id.tv_item_warning_time)).setText(bean.time);
        WarningDetailActivity.showState((TextView) convertView.findViewById(R.id.tv_item_warning_state), bean.state);
        return convertView;
    }
}
