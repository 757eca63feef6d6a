/*
 * Wires the phone settings screen. bind stores the phone text view and the toolbar on the target.
 * It also attaches a debouncing click listener to the change-phone button, which forwards the
 * clicked view to the target's changePhone. unbind clears the two fields.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class SetPhoneActivity$$ViewBinder<T extends SetPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_set_phone_phone, "field 'tvSetPhonePhone'");
        target.tvSetPhonePhone = finder.castView(view, R.id.tv_set_phone_phone, "field 'tvSetPhonePhone'");
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.btn_change_phone, "method 'changePhone'");
        // The listener captures the final target, and unbind leaves it attached to the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changePhone(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvSetPhonePhone = null;
        target.toolbar = null;
    }
}
