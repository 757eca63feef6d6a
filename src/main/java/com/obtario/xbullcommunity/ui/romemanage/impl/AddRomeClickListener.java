/*
 * Opens AddRomeInfoActivity for a new entry by sending the same six keys that an existing entry
 * sends, each one set to an empty string. The launch sits between NBSEventTraceEngine enter and
 * exit calls so that the click is traced.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * The activity is kept so that it can serve as the Intent's context and start the next screen.
 */
class AddRomeClickListener implements View.OnClickListener {
    final RomeManageActivity activity;

    AddRomeClickListener(RomeManageActivity activity) {
        this.activity = activity;
    }

    /**
     * The empty-string extras let the receiving screen read every key without null checks. Unlike
     * the item listener, no userId extra is added.
     */
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.activity, AddRomeInfoActivity.class);
        intent.putExtra("roomUserId", "");
        intent.putExtra("type", "");
        intent.putExtra("relationship", "");
        intent.putExtra("name", "");
        intent.putExtra("nickname", "");
        intent.putExtra("phone", "");
        this.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
