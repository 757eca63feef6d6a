/*
 * Binds each feedback entry to an item_feedback row. Each row shows a header built from sender and
 * recipient, the time as formatted by Utils.getTimeNoSecond, and the content.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.help.impl.bean.FeedbackBean;
import com.obtario.xbullcommunity.utils.Utils;

import java.util.List;

/**
 * 反馈列表：发送人、时间（秒）、接收方和内容
 */
class FeedbackAdapter extends BaseListAdapter<FeedbackBean> {

    FeedbackAdapter(List<FeedbackBean> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        }
        // The header passes name and then sendTo as the two format arguments of
        // R.string.me_feedback_name, so the resource must take them in that order.
        FeedbackBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_feedback_name)).setText(
                parent.getContext().getString(R.string.me_feedback_name, bean.name, bean.sendTo));
        ((TextView) convertView.findViewById(R.id.tv_item_feedback_time)).setText(Utils.getTimeNoSecond(bean.time));
        ((TextView) convertView.findViewById(R.id.tv_item_feedback_content)).setText(bean.content);
        return convertView;
    }
}
