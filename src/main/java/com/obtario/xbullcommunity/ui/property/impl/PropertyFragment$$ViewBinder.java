/*
 * ButterKnife binder for PropertyFragment: bind finds every view the fragment uses in the inflated
 * layout, stores each in the matching public field and wires debounced click listeners on five
 * buttons to the fragment's on* handlers. The fragment's ButterKnife.bind call in onCreateView
 * runs it, so the fields are set before onViewCreated reads them; unbind clears all fifteen
 * fields.
 */
package com.obtario.xbullcommunity.ui.property.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class PropertyFragment$$ViewBinder<T extends PropertyFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup uses findRequiredView, which fails with the quoted field description when
        // the id is missing from the layout, then castView converts the view to the field's
        // declared type.
        View view;
        view = finder.findRequiredView(source, R.id.sv_property_container, "field 'svContainer'");
        target.svContainer = finder.castView(view, R.id.sv_property_container, "field 'svContainer'");
        view = finder.findRequiredView(source, R.id.iv_property_head_img, "field 'ivHeadView'");
        target.ivHeadView = finder.castView(view, R.id.iv_property_head_img, "field 'ivHeadView'");
        view = finder.findRequiredView(source, R.id.tv_property_temperature, "field 'tvTemperature'");
        target.tvTemperature = finder.castView(view, R.id.tv_property_temperature, "field 'tvTemperature'");
        view = finder.findRequiredView(source, R.id.tv_property_pm, "field 'tvPM25'");
        target.tvPM25 = finder.castView(view, R.id.tv_property_pm, "field 'tvPM25'");
        view = finder.findRequiredView(source, R.id.tv_property_weather_qlty, "field 'tvQlty'");
        target.tvQlty = finder.castView(view, R.id.tv_property_weather_qlty, "field 'tvQlty'");
        view = finder.findRequiredView(source, R.id.tv_property_weather_cond_txt, "field 'tCondTxt'");
        target.tCondTxt = finder.castView(view, R.id.tv_property_weather_cond_txt, "field 'tCondTxt'");
        view = finder.findRequiredView(source, R.id.iv_property_weather_icon, "field 'ivWeatherIcon'");
        target.ivWeatherIcon = finder.castView(view, R.id.iv_property_weather_icon, "field 'ivWeatherIcon'");
        view = finder.findRequiredView(source, R.id.btn_property_pay, "field 'btnPay' and method 'onPay'");
        target.btnPay = finder.castView(view, R.id.btn_property_pay, "field 'btnPay'");
        // Debounced listener: rapid repeated taps collapse into one onPay call, and the tapped
        // view is passed through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPay(p0);
            }
        });
        // The notice button gets the same debounced forwarding, to onNotify.
        view = finder.findRequiredView(source, R.id.btn_property_notify, "field 'btnNotify' and method 'onNotify'");
        target.btnNotify = finder.castView(view, R.id.btn_property_notify, "field 'btnNotify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotify(p0);
            }
        });
        // redPoint is declared as a plain View, so it is assigned without a cast; the same holds
        // for btnWarning, btnComplain and mToolbarBg below.
        view = finder.findRequiredView(source, R.id.v_property_red_point, "field 'redPoint'");
        target.redPoint = view;
        view = finder.findRequiredView(source, R.id.btn_property_property, "field 'btnProperty' and method 'onProperty'");
        target.btnProperty = finder.castView(view, R.id.btn_property_property, "field 'btnProperty'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProperty(p0);
            }
        });
        // Although named as a button, btnWarning is typed as View, so any element type in the
        // layout satisfies this binding.
        view = finder.findRequiredView(source, R.id.btn_property_warning, "field 'btnWarning' and method 'onWarning'");
        target.btnWarning = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWarning(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_property_complain, "field 'btnComplain' and method 'onComplain'");
        target.btnComplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComplain(p0);
            }
        });
        // The toolbar and its separate background view are bound last; the fragment fades that
        // background by scroll position.
        view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.ctb_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.ctb_toolbar_bg, "field 'mToolbarBg'");
        target.mToolbarBg = view;
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here; the click listeners stay on their views.
        target.svContainer = null;
        target.ivHeadView = null;
        target.tvTemperature = null;
        target.tvPM25 = null;
        target.tvQlty = null;
        target.tCondTxt = null;
        target.ivWeatherIcon = null;
        target.btnPay = null;
        target.btnNotify = null;
        target.redPoint = null;
        target.btnProperty = null;
        target.btnWarning = null;
        target.btnComplain = null;
        target.mToolbar = null;
        target.mToolbarBg = null;
    }
}
