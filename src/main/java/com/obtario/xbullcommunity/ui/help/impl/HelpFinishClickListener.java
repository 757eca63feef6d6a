/*
 * Click listener that finishes HelpActivity, wrapping the call in NBSEventTraceEngine enter and
 * exit calls so the click is recorded.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HelpFinishClickListener implements View.OnClickListener {
  final HelpActivity activity;

  HelpFinishClickListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
