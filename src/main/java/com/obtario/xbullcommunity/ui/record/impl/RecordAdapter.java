/*
 * Renders a mixed list of RecordBean rows: title rows show a date in item_record_title, whose root
 * is used as a TextView, and normal rows show device, user, unlock method and time of day in
 * item_record. Two view types keep ListView from handing a title view to a record row, or the
 * reverse, when recycling. typeName maps the open type code to a string resource and is also used
 * by RecordDetailActivity.
 */
package com.obtario.xbullcommunity.ui.record.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.record.bean.RecordBean;
import com.obtario.xbullcommunity.utils.Utils;

import java.util.List;

/**
 * 开锁记录列表：日期标题行 + 记录行
 */
public class RecordAdapter extends BaseListAdapter<RecordBean> {

    public RecordAdapter(List<RecordBean> list) {
        super(list);
    }

    /** 开锁方式文字：7 手机，1 门卡，2 钥匙 */
    public static int typeName(String openType) {
        if ("7".equals(openType)) return R.string.record_type_phone;
        if ("1".equals(openType)) return R.string.record_type_card;
        if ("2".equals(openType)) return R.string.record_type_key;
        return R.string.record_type_other;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // RecordBean's type values must lie in 0 to 1, because ListView requires getItemViewType
        // to be below getViewTypeCount.
        return getItem(position).type;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for title rows makes ListView treat them as not clickable, matching the
        // type check in RecordActivity.
        return getItem(position).type == RecordBean.TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordBean bean = getItem(position);
        if (bean.type == RecordBean.TYPE_TITLE) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_record_title, null);
            }
            ((TextView) convertView).setText(bean.time);
            return convertView;
        }
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_record, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_record_device)).setText(bean.deviceName);
        ((TextView) convertView.findViewById(R.id.tv_item_record_name)).setText(bean.userName);
        ((TextView) convertView.findViewById(R.id.tv_item_record_type)).setText(typeName(bean.openType));
        ((TextView) convertView.findViewById(R.id.tv_item_record_time)).setText(Utils.getTime(bean.time).substring(11));
        return convertView;
    }
}
