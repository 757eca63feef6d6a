/*
 * Click listener that uploads SetHeaderActivity's current temp image. It wraps the file's absolute
 * path in a one-element list and passes that list to the activity's presenter.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

class UploadClickListener implements View.OnClickListener {
    final SetHeaderActivity activity;

    UploadClickListener(SetHeaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        List<String> list = new ArrayList<>();
        // tempFile must be set before this click, because getAbsolutePath is called on it
        // directly.
        list.add(activity.tempFile.getAbsolutePath());
        activity.mPresenter.upLoadPic(list);
        NBSEventTraceEngine.onClickEventExit();
    }
}
