/*
 * Renders each RomeBean as a list row showing a type badge, the name with an optional nickname in
 * full-width brackets, the phone and the type name. The badge and the label both come from
 * RomeManageActivity.typeIndex, so they always agree.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;

import java.util.List;

/**
 * 成员列表：类型标识、姓名（昵称）、手机号、类型
 */
class RomeAdapter extends BaseListAdapter<RomeBean> {

    /**
     * Indexed by typeIndex, so the order must follow codes "1".."5" and the household_types array.
     */
    private static final int[] BADGES = {R.drawable.ic_type_owner, R.drawable.ic_type_family,
            R.drawable.ic_type_friend, R.drawable.ic_type_renter, R.drawable.ic_type_other};

    RomeAdapter(List<RomeBean> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rome, parent, false);
        }
        RomeBean bean = getItem(position);
        // An unknown type gives -1, and setImageResource(0) then clears the badge instead of
        // indexing past the array.
        int type = RomeManageActivity.typeIndex(bean.type);
        ((ImageView) convertView.findViewById(R.id.iv_item_rome_type)).setImageResource(type < 0 ? 0 : BADGES[type]);
        ((TextView) convertView.findViewById(R.id.tv_item_rome_name)).setText(TextUtils.isEmpty(bean.nickname)
                ? bean.name : bean.name + "（" + bean.nickname + "）");
        ((TextView) convertView.findViewById(R.id.tv_item_rome_phone)).setText(bean.phone);
        ((TextView) convertView.findViewById(R.id.tv_item_rome_type))
                .setText(RomeManageActivity.typeName(parent.getContext(), bean.type));
        return convertView;
    }
}
