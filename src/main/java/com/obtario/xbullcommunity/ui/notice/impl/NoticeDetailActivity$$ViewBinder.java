/*
 * Binds the notice detail screen. bind finds the title, type, message, company and time text
 * views, the image container and the toolbar by id in the source. It casts each one to its field
 * type and stores it on the target. unbind nulls all seven fields so the activity no longer holds
 * the views.
 */
package com.obtario.xbullcommunity.ui.notice.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.ImageLayout;

public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title, type and message ids carry the item_notice prefix, while company, time and
        // image use notice_detail ids; all of them must exist in the layout bound as the source.
        view = finder.findRequiredView(source, R.id.tv_item_notice_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_item_notice_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_item_notice_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_item_notice_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_item_notice_message, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.tv_item_notice_message, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.tv_notice_detail_com, "field 'tvCompany'");
        target.tvCompany = finder.castView(view, R.id.tv_notice_detail_com, "field 'tvCompany'");
        view = finder.findRequiredView(source, R.id.tv_notice_detail_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_notice_detail_time, "field 'tvTime'");
        // The container is cast to the custom ImageLayout type, so the view with this id in the
        // layout must be of that type.
        view = finder.findRequiredView(source, R.id.il_notice_detail_img, "field 'ilImgContainer'");
        target.ilImgContainer = finder.castView(view, R.id.il_notice_detail_img, "field 'ilImgContainer'");
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvType = null;
        target.tvMessage = null;
        target.tvCompany = null;
        target.tvTime = null;
        target.ilImgContainer = null;
        target.mToolbar = null;
    }
}
