/*
 * Renders each key record as a list row showing its code, its expiry time without seconds, and a
 * coloured state label. The static stateOf classifies a record, and getView relies on it to choose
 * both the label text and its colour.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.secret.bean.ListBean;
import com.obtario.xbullcommunity.utils.Utils;

import java.util.List;

/**
 * 钥匙列表：密码、失效时间、状态
 */
public class SecretListAdapter extends BaseListAdapter<ListBean> {

    public SecretListAdapter(List<ListBean> list) {
        super(list);
    }

    /** 已过期优先，其次按使用次数分已使用/未使用 */
    public static int stateOf(ListBean bean) {
        // expire_at holds seconds, so it is scaled to milliseconds before being compared with the
        // clock; for example "100" becomes 100000 ms, which is long past. A non-numeric or null
        // value makes parseLong throw.
        if (Long.parseLong(bean.expire_at) * 1000 < System.currentTimeMillis()) return ListBean.STATE_OVER;
        // Only the exact string "0" counts as unused; any other count, including null, is reported
        // as used.
        return "0".equals(bean.times_used) ? ListBean.STATE_UNUSED : ListBean.STATE_USED;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A row is inflated only when the list has no recycled view to hand back; a recycled row
        // has every field overwritten below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_secret_list, null);
        }
        ListBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_secret_code)).setText(context.getString(R.string.secret_code, bean.value));
        ((TextView) convertView.findViewById(R.id.tv_item_secret_expire))
                .setText(context.getString(R.string.secret_expire_at, Utils.getTimeNoSecond(bean.expire_at)));
        TextView tvState = convertView.findViewById(R.id.tv_item_secret_state);
        switch (stateOf(bean)) {
            case ListBean.STATE_OVER:
                tvState.setText(R.string.secret_state_over);
                tvState.setTextColor(context.getResources().getColor(R.color.secret_state_over));
                break;
            case ListBean.STATE_USED:
                tvState.setText(R.string.secret_state_used);
                tvState.setTextColor(context.getResources().getColor(R.color.secret_state_used));
                break;
            default:
                tvState.setText(R.string.secret_state_unused);
                tvState.setTextColor(context.getResources().getColor(R.color.secret_state_unused));
        }
        return convertView;
    }
}
