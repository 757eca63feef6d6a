/*
 * Wires the unlock fragment to its inflated layout. bind looks up each view by id in the source,
 * casts it to the type of the matching fragment field and stores it there, and attaches click
 * handlers that forward to the fragment's onSecretList and onGetSecret. unbind clears those fields
 * afterward, so bind must run before any field is used and unbind only once the views are no
 * longer needed.
 */
package com.obtario.xbullcommunity.ui.unlock.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.HorizontalScrollView;

public class UnlockFragment$$ViewBinder<T extends UnlockFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        View view1;

        View view2;

        View view3;

        View view4;

        View view5;

        View view6;

        View view7;

        View view8;

        // Each required lookup throws an exception naming the field when the layout lacks the id,
        // so a view id and its field must be renamed together.
        view = (View) finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");

        target.mToolbar = (CustomToolbar) finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");

        view1 = (View) finder.findRequiredView(source, R.id.rg_unlock_state_switch, "field 'rgSwitcher'");

        target.rgSwitcher = (RadioGroup) finder.castView(view1, R.id.rg_unlock_state_switch, "field 'rgSwitcher'");

        view2 = (View) finder.findRequiredView(source, R.id.ll_unlock_container, "field 'llContainer'");

        target.llContainer = (LinearLayout) finder.castView(view2, R.id.ll_unlock_container, "field 'llContainer'");

        view3 = (View) finder.findRequiredView(source, R.id.hsv_unlock_gate_container, "field 'hsvGateContainer'");

        target.hsvGateContainer = (HorizontalScrollView) finder.castView(view3, R.id.hsv_unlock_gate_container, "field 'hsvGateContainer'");

        view4 = (View) finder.findRequiredView(source, R.id.hsv_unlock_door_container, "field 'hsvDoorContainer'");

        target.hsvDoorContainer = (HorizontalScrollView) finder.castView(view4, R.id.hsv_unlock_door_container, "field 'hsvDoorContainer'");

        view5 = (View) finder.findRequiredView(source, R.id.fl_unlock_get_secret_container, "field 'flSecretContainer'");

        target.flSecretContainer = (FrameLayout) finder.castView(view5, R.id.fl_unlock_get_secret_container, "field 'flSecretContainer'");

        view6 = (View) finder.findRequiredView(source, R.id.btn_unlock_secret_list, "field 'btnSecretList' and method 'onSecretList'");

        target.btnSecretList = (Button) finder.castView(view6, R.id.btn_unlock_secret_list, "field 'btnSecretList'");

        // The debouncing listener ignores further clicks until a reset posted to the view's queue
        // runs, so a double tap within one frame calls onSecretList once; the fragment adds its
        // own fast-click check on top.
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecretList(p0);
            }
        });

        // The red point is kept as a plain View, so its lookup needs no cast.
        view7 = (View) finder.findRequiredView(source, R.id.v_unlock_red_point, "field 'vUnlockRedPoint'");

        target.vUnlockRedPoint = view7;

        // This button gets a click handler but no field, so unbind has nothing to clear for it.
        view8 = (View) finder.findRequiredView(source, R.id.btn_unlock_get_secret, "method 'onGetSecret'");

        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetSecret(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {

        // Only the fields are cleared; the click listeners stay on the views and still reference
        // the target until those views are released.
        target.mToolbar = null;

        target.rgSwitcher = null;

        target.llContainer = null;

        target.hsvGateContainer = null;

        target.hsvDoorContainer = null;

        target.flSecretContainer = null;

        target.btnSecretList = null;

        target.vUnlockRedPoint = null;

    }

}
