/*
 * Binds each complaint to a recycled or newly inflated item_complain row, showing its content and
 * time.
 */
package com.obtario.xbullcommunity.ui.complain.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.complain.bean.ComplainBean;

import java.util.List;

/**
 * 投诉列表适配器：内容、时间
 */
public class ComplainAdapter extends BaseListAdapter<ComplainBean> {

    public ComplainAdapter(List<ComplainBean> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when the list has no view to recycle. A recycled row keeps its old text
        // until both setText calls below overwrite it.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complain, parent, false);
        }
        ComplainBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_complain_content)).setText(bean.content);
        ((TextView) convertView.findViewById(R.id.tv_item_complain_time)).setText(bean.time);
        return convertView;
    }
}
