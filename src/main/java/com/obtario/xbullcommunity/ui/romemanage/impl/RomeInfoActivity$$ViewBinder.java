/*
 * ButterKnife view binder for RomeInfoActivity that fills the toolbar, five detail labels, the
 * room-id row and the delete button, then wires the delete and change buttons to deleteRome and
 * changeRome. Each lookup is required and throws, naming the field, if the id is missing or the
 * view type does not match. Both listeners are debounced, so a fast double tap triggers only one
 * delete or change.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class RomeInfoActivity$$ViewBinder<T extends RomeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = (CustomToolbar) finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_rome_info_type, "field 'tvRomeInfoType'");
    target.tvRomeInfoType = (TextView) finder.castView(view, R.id.tv_rome_info_type, "field 'tvRomeInfoType'");
    view = finder.findRequiredView(source, R.id.tv_rome_info_id, "field 'tvRomeInfoId'");
    target.tvRomeInfoId = (TextView) finder.castView(view, R.id.tv_rome_info_id, "field 'tvRomeInfoId'");
    view = finder.findRequiredView(source, R.id.tv_rome_info_name, "field 'tvRomeInfoName'");
    target.tvRomeInfoName = (TextView) finder.castView(view, R.id.tv_rome_info_name, "field 'tvRomeInfoName'");
    // The layout id is spelled tv_rome_info_knickname while the field is tvRomeInfoNickname; the
    // id must match the layout exactly.
    view = finder.findRequiredView(source, R.id.tv_rome_info_knickname, "field 'tvRomeInfoNickname'");
    target.tvRomeInfoNickname = (TextView) finder.castView(view, R.id.tv_rome_info_knickname, "field 'tvRomeInfoNickname'");
    view = finder.findRequiredView(source, R.id.tv_rome_info_phone, "field 'tvRomeInfoPhone'");
    target.tvRomeInfoPhone = (TextView) finder.castView(view, R.id.tv_rome_info_phone, "field 'tvRomeInfoPhone'");
    view = finder.findRequiredView(source, R.id.rl_rome_info_id, "field 'rlRomeInfoId'");
    target.rlRomeInfoId = (RelativeLayout) finder.castView(view, R.id.rl_rome_info_id, "field 'rlRomeInfoId'");
    // The delete button is kept in a field as well as wired to deleteRome, unlike the change
    // button, which only gets a listener.
    view = finder.findRequiredView(source, R.id.btn_delete_rome, "field 'btnDeleteRome' and method 'deleteRome'");
    target.btnDeleteRome = (Button) finder.castView(view, R.id.btn_delete_rome, "field 'btnDeleteRome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteRome(p0);
      }
    });
    // Bound only to changeRome, with no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.btn_change_rome, "method 'changeRome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRome(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the eight stored fields; the listeners stay on their views.
    target.toolbar = null;
    target.tvRomeInfoType = null;
    target.tvRomeInfoId = null;
    target.tvRomeInfoName = null;
    target.tvRomeInfoNickname = null;
    target.tvRomeInfoPhone = null;
    target.rlRomeInfoId = null;
    target.btnDeleteRome = null;
  }
}
