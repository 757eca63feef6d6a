/*
 * Binds the nickname screen's views into an activity: bind looks up the edit text and the toolbar
 * by id in the given source, casts each one and stores it on the target's fields, and unbind
 * clears those same fields. The fields are only usable after bind has run.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class SetNickNameActivity$$ViewBinder<T extends SetNickNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_set_nickname, "field 'etSetNickname'");
        target.etSetNickname = finder.castView(view, R.id.et_set_nickname, "field 'etSetNickname'");
        view = finder.findRequiredView(source, R.id.toolbar_set_nickname, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar_set_nickname, "field 'toolbar'");
    }

    @Override public void unbind(T target) {
        target.etSetNickname = null;
        target.toolbar = null;
    }
}
