/*
 * Binds the notice list screen: bind looks up the toolbar, the swipy refresh layout and the list
 * view by id in the source, casts each one and stores it on the target, and unbind nulls all three
 * fields.
 */
package com.obtario.xbullcommunity.ui.notice.impl;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.srl_notice_list_swipy, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.srl_notice_list_swipy, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.lv_notice_container, "field 'lvContainer'");
        target.lvContainer = finder.castView(view, R.id.lv_notice_container, "field 'lvContainer'");
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.refreshLayout = null;
        target.lvContainer = null;
    }
}
