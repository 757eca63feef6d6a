/*
 * ButterKnife view binder for ChangeRomeInfoActivity, covering the same room fields as the add
 * screen except for two differences. The phone is a read-only TextView, and there is no
 * verify-code field or get-code button. Required lookups throw, naming the field, if an id is
 * missing or the view has the wrong type. Two rows, room id and room type, get debounced click
 * listeners that call the activity's handlers.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.view.CustomToolbar;

public class ChangeRomeInfoActivity$$ViewBinder<T extends ChangeRomeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_change_nickname, "field 'etChangeNickname'");
    target.etChangeNickname = (EditText) finder.castView(view, R.id.et_change_nickname, "field 'etChangeNickname'");
    view = finder.findRequiredView(source, R.id.et_change_name, "field 'etChangeName'");
    target.etChangeName = (EditText) finder.castView(view, R.id.et_change_name, "field 'etChangeName'");
    // tvChangePhone is a TextView here rather than an EditText, so this screen shows the phone
    // number but does not let the user edit it.
    view = finder.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone'");
    target.tvChangePhone = (TextView) finder.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'");
    view = finder.findRequiredView(source, R.id.rl_change_rome_id, "field 'rlChangeRomeId' and method 'changeRomeId'");
    target.rlChangeRomeId = (RelativeLayout) finder.castView(view, R.id.rl_change_rome_id, "field 'rlChangeRomeId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRomeId(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_rome_id, "field 'tvChangeRomeId'");
    target.tvChangeRomeId = (TextView) finder.castView(view, R.id.tv_change_rome_id, "field 'tvChangeRomeId'");
    view = finder.findRequiredView(source, R.id.tv_change_rome_type, "field 'tvChangeRomeType'");
    target.tvChangeRomeType = (TextView) finder.castView(view, R.id.tv_change_rome_type, "field 'tvChangeRomeType'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = (CustomToolbar) finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_change_rome_tips, "field 'tvChangeRomeTips'");
    target.tvChangeRomeTips = (TextView) finder.castView(view, R.id.tv_change_rome_tips, "field 'tvChangeRomeTips'");
    // This row is bound only to changeRomeType and has no field, which is why unbind clears eight
    // fields and not nine.
    view = finder.findRequiredView(source, R.id.rl_change_rome_type, "method 'changeRomeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRomeType(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each stored view reference; the listeners stay on the views.
    target.etChangeNickname = null;
    target.etChangeName = null;
    target.tvChangePhone = null;
    target.rlChangeRomeId = null;
    target.tvChangeRomeId = null;
    target.tvChangeRomeType = null;
    target.toolbar = null;
    target.tvChangeRomeTips = null;
  }
}
