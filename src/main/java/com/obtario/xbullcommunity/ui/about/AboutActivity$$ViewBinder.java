/*
 * Connects AboutActivity's toolbar, about image and version text fields to views found by resource
 * id in the source, and clears them again on unbind. In bind, findRequiredView fails when an id is
 * absent and castView converts the view to the field's type. The quoted field name labels any
 * resulting error.
 */
package com.obtario.xbullcommunity.ui.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

// ButterKnife looks this class up by the "$$ViewBinder" name suffix
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
        target.toolbar = (CustomToolbar) finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.iv_about, "field 'ivInfo'");
        target.ivInfo = (ImageView) finder.castView(view, R.id.iv_about, "field 'ivInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_about_version_name, "field 'tvVersion'");
        target.tvVersion = (TextView) finder.castView(view, R.id.tv_about_version_name, "field 'tvVersion'");
    }

    /**
     * Nulling the fields stops the activity from keeping references to its views after teardown.
     */
    public void unbind(T target) {
        target.toolbar = null;
        target.ivInfo = null;
        target.tvVersion = null;
    }
}
