/*
 * Binds MyInfoActivity's five profile text views, its toolbar and its round header image to their
 * layout ids. It wires six rows to handlers: the header row to turnToSetHeader, the name, nickname
 * and phone rows to their turnTo methods, and the sex and area rows to setSex and setArea. No row
 * view is kept in a field. unbind clears the seven field references and leaves the listeners in
 * place.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails binding immediately when the id is absent from the layout, and
    // the quoted text names the field or method in the error.
    view = finder.findRequiredView(source, R.id.tv_my_info_name, "field 'tvMyInfoName'");
    // castView converts the found view to the field's declared type, so a layout widget of the
    // wrong type fails here rather than at first use.
    target.tvMyInfoName = finder.castView(view, R.id.tv_my_info_name, "field 'tvMyInfoName'");
    view = finder.findRequiredView(source, R.id.tv_my_info_area, "field 'tvMyInfoArea'");
    target.tvMyInfoArea = finder.castView(view, R.id.tv_my_info_area, "field 'tvMyInfoArea'");
    view = finder.findRequiredView(source, R.id.tv_my_info_sex, "field 'tvMyInfoSex'");
    target.tvMyInfoSex = finder.castView(view, R.id.tv_my_info_sex, "field 'tvMyInfoSex'");
    view = finder.findRequiredView(source, R.id.tv_my_info_nickname, "field 'tvMyInfoNickname'");
    target.tvMyInfoNickname = finder.castView(view, R.id.tv_my_info_nickname, "field 'tvMyInfoNickname'");
    view = finder.findRequiredView(source, R.id.tv_my_info_phone, "field 'tvMyInfoPhone'");
    target.tvMyInfoPhone = finder.castView(view, R.id.tv_my_info_phone, "field 'tvMyInfoPhone'");
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.circle_iv_header, "field 'circleIvHeader'");
    target.circleIvHeader = finder.castView(view, R.id.circle_iv_header, "field 'circleIvHeader'");
    // The view variable is reused for each lookup; every row gets its listener right after it is
    // found, so the row view needs no field.
    view = finder.findRequiredView(source, R.id.rl_my_info_header, "method 'turnToSetHeader'");
    // The debouncing listener ignores further clicks until the main thread has gone round once
    // after the first, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.turnToSetHeader(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_info_name, "method 'turnToSetName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.turnToSetName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_info_nickname, "method 'turnToSetNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.turnToSetNickname(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_info_phone, "method 'turnToSetPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.turnToSetPhone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_info_sex, "method 'setSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setSex(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_info_area, "method 'setArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setArea(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Row views were never stored, so only the seven bound fields need clearing.
    target.tvMyInfoName = null;
    target.tvMyInfoArea = null;
    target.tvMyInfoSex = null;
    target.tvMyInfoNickname = null;
    target.tvMyInfoPhone = null;
    target.toolbar = null;
    target.circleIvHeader = null;
  }
}
