/*
 * Package-private adapter that shows each enrolled fingerprint's member name, phone and
 * serialNumber in an item_finger row.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.fingermanage.bean.FingerBean;

import java.util.List;

/**
 * 指纹列表：成员姓名、手机号、门禁编号
 */
class FingerAdapter extends BaseListAdapter<FingerBean> {

    FingerAdapter(List<FingerBean> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is none to reuse. All three fields are overwritten
        // every time, so a recycled row always shows the current bean rather than the one it last
        // held.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finger, parent, false);
        }
        FingerBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_finger_name)).setText(bean.name);
        ((TextView) convertView.findViewById(R.id.tv_item_finger_phone)).setText(bean.phone);
        ((TextView) convertView.findViewById(R.id.tv_item_finger_device)).setText(bean.serialNumber);
        return convertView;
    }
}
