/*
 * Binds SetHeaderActivity's toolbar and header image, and wires the choose and camera areas to
 * turnToAlbum and turnToCamera. unbind nulls the two field references and leaves both listeners on
 * their views.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtario.xbullcommunity.R;

public class SetHeaderActivity$$ViewBinder<T extends SetHeaderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ctb_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.civ_set_header, "field 'civSetHeader'");
    target.civSetHeader = finder.castView(view, R.id.civ_set_header, "field 'civSetHeader'");
    // The two picker areas are looked up only to attach listeners, so they get no fields and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.fl_setheader_choose, "method 'turnToAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.turnToAlbum(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_setheader_camera, "method 'turnToCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.turnToCamera(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.civSetHeader = null;
  }
}
