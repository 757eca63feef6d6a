/*
 * ButterKnife binder for PayActivity: bind looks up each view in the source, assigns the toolbar,
 * user name, community text and switch button to the activity's fields, and attaches debounced
 * click listeners that forward to onSwitchClick, onParkPay and onPropertyPay. unbind clears only
 * those four fields; the park and property buttons are never stored, only given listeners.
 */
package com.obtario.xbullcommunity.ui.pay.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

/**
 * 缴费界面的控件绑定：
 * 切换小区、车位费与物业费按钮的点击事件
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every id used here must exist in PayActivity's layout.
        View view;
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_pay_username, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_pay_username, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_pay_community, "field 'tvCommunity'");
        target.tvCommunity = finder.castView(view, R.id.tv_pay_community, "field 'tvCommunity'");
        view = finder.findRequiredView(source, R.id.btn_pay_switch_community, "field 'btnSwitch' and method 'onSwitchClick'");
        target.btnSwitch = finder.castView(view, R.id.btn_pay_switch_community, "field 'btnSwitch'");
        // Debounced listener: rapid repeated taps collapse into one call, and unlike the two pay
        // buttons this handler receives the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_pay_park, "method 'onParkPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onParkPay();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_pay_property, "method 'onPropertyPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPropertyPay();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to their views.
        target.mToolbar = null;
        target.tvUserName = null;
        target.tvCommunity = null;
        target.btnSwitch = null;
    }
}
