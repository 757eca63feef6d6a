/*
 * Opens RomeInfoActivity for the tapped room member, taking the bean from the activity's romeList
 * by the row position. The extras use the same keys as the add path and add userId. The launch
 * sits between NBSEventTraceEngine enter and exit calls for click tracing.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;

class RomeItemClickListener implements AdapterView.OnItemClickListener {
    final RomeManageActivity activity;

    RomeItemClickListener(RomeManageActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes romeList directly, so row n of the list must match romeList.get(n). If the
     * list showed header rows or romeList were shorter than the adapter, get would pick the wrong
     * member or throw.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(this.activity, RomeInfoActivity.class);
        RomeBean rome = this.activity.romeList.get(position);
        intent.putExtra("roomUserId", rome.roomUserId);
        intent.putExtra("type", rome.type);
        intent.putExtra("relationship", rome.relationship);
        intent.putExtra("name", rome.name);
        intent.putExtra("nickname", rome.nickname);
        intent.putExtra("phone", rome.phone);
        // userId is sent only from this path; the add path omits it.
        intent.putExtra("userId", rome.userId);
        this.activity.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
