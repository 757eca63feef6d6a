/*
 * During bind, looks up the message list view by id in the source and stores it on the target's
 * lv_mymsg field; unbind sets that field back to null.
 */
package com.obtario.xbullcommunity.ui.mymsg;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;

public class MyMessageActivity$$ViewBinder<T extends MyMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_mymsg, "field 'lv_mymsg'");
        target.lv_mymsg = finder.castView(view, R.id.lv_mymsg, "field 'lv_mymsg'");
    }

    @Override public void unbind(T target) {
        target.lv_mymsg = null;
    }
}
