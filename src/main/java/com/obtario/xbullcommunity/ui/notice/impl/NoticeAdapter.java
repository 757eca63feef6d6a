/*
 * Binds NoticeBean items to item_notice rows: type text, title, message, time and a red dot that
 * is shown for every state except 2. Views are looked up once per inflated row and kept in a
 * ViewHolder stored as the row's tag, so recycled rows reuse them. typeName is also used by
 * NoticeDetailActivity, so both screens label types the same way.
 */
package com.obtario.xbullcommunity.ui.notice.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseListAdapter;
import com.obtario.xbullcommunity.ui.notice.bean.NoticeBean;

import java.util.List;

/**
 * 公告列表：类型、标题、未读红点、内容摘要、时间
 */
public class NoticeAdapter extends BaseListAdapter<NoticeBean> {

    private final Context mContext;

    public NoticeAdapter(Context context, List<NoticeBean> list) {
        super(list);
        mContext = context;
    }

    /** 公告类型的文字：1 通知、2 活动，其它为公告 */
    public static String typeName(Context context, int type) {
        String[] names = context.getResources().getStringArray(R.array.array_notice_type);
        // Any type outside 1 to length-1 falls back to index 0. Example: with three names, type 2
        // gives names[2], while 0, -1 or 5 all give names[0].
        return names[type > 0 && type < names.length ? type : 0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeBean bean = getItem(position);
        holder.tvType.setText(typeName(mContext, bean.type));
        holder.tvTitle.setText(bean.title);
        holder.tvMessage.setText(bean.message);
        holder.tvTime.setText(bean.time);
        //状态2为已读
        holder.vRedPoint.setVisibility(bean.state == 2 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        final TextView tvType, tvTitle, tvMessage, tvTime;
        final View vRedPoint;

        ViewHolder(View view) {
            tvType = view.findViewById(R.id.tv_item_notice_type);
            tvTitle = view.findViewById(R.id.tv_item_notice_title);
            tvMessage = view.findViewById(R.id.tv_item_notice_message);
            tvTime = view.findViewById(R.id.tv_item_notice_time);
            vRedPoint = view.findViewById(R.id.v_item_notice_red_point);
        }
    }
}
