/*
 * Lists the gateways a key can open, and each row shows a gateway's name and its use count. The
 * adapter starts with an empty list, and setData swaps in the list from a detail result.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.secret.bean.DetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 钥匙可开的门禁及各自使用次数
 */
public class SecretGatewayAdapter extends BaseListAdapter<DetailBean.GateWay> {

    public SecretGatewayAdapter() {
        super(new ArrayList<DetailBean.GateWay>());
    }

    /**
     * mList is replaced by the given list itself, not a copy, and then the view is redrawn.
     */
    public void setData(List<DetailBean.GateWay> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated with a null parent only when no recycled row is offered.
            convertView = View.inflate(parent.getContext(), R.layout.item_secret_gateway, null);
        }
        DetailBean.GateWay gateWay = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_secret_gateway_name)).setText(gateWay.name);
        ((TextView) convertView.findViewById(R.id.tv_item_secret_gateway_used))
                .setText(parent.getContext().getString(R.string.secret_gateway_used, gateWay.timeUsed));
        return convertView;
    }
}
