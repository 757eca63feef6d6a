/*
 * Binds each contact's name, job and phone to an item_contact row. When no view is recycled, it
 * inflates with the Context given at construction.
 */
package com.obtario.xbullcommunity.ui.contact.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.contact.bean.ContactBean;

import java.util.List;

/**
 * 物业联系人列表：姓名、职务、电话
 */
public class ContactAdapter extends BaseListAdapter<ContactBean> {

    private final Context mContext;

    public ContactAdapter(Context context, List<ContactBean> list) {
        super(list);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the stored Context rather than parent's. Every field is set below on
            // each call, so a recycled row never keeps another contact's text.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false);
        }
        ContactBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_contact_name)).setText(bean.name);
        ((TextView) convertView.findViewById(R.id.tv_item_contact_job)).setText(bean.job);
        ((TextView) convertView.findViewById(R.id.tv_item_contact_phone)).setText(bean.phone);
        return convertView;
    }
}
