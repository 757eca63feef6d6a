/*
 * Renders each Cards item as a row showing the holder name, the card number and a status label
 * whose text and color depend on whether the card is lost.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.dao.user.Cards;

import java.util.List;

/**
 * 门卡列表：持卡人、卡号、状态（"1" 正常，"2" 挂失）
 */
class CardAdapter extends BaseListAdapter<Cards> {

    /**
     * Status codes shared with the card activities, which write them to the local database and
     * compare against them.
     */
    static final String NORMAL = "1";
    static final String LOST = "2";

    CardAdapter(List<Cards> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        }
        Cards card = getItem(position);
        // Only status "2" counts as lost; any other value, including null, is shown as normal.
        boolean lost = LOST.equals(card.getStatus());
        ((TextView) convertView.findViewById(R.id.tv_item_card_name)).setText(card.getName());
        ((TextView) convertView.findViewById(R.id.tv_item_card_num)).setText(card.getSerial_number());
        TextView status = convertView.findViewById(R.id.tv_item_card_status);
        status.setText(lost ? R.string.household_card_lost : R.string.household_card_normal);
        status.setTextColor(parent.getResources().getColor(lost ? R.color.household_card_lost : R.color.household_card_normal));
        return convertView;
    }
}
