package com.obtario.xbullcommunity.ui.mymsg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyMessageActivity$1 implements AdapterView.OnItemClickListener {
    final /* synthetic */ MyMessageActivity this$0;

    MyMessageActivity$1(MyMessageActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Every row opens the same MessageActivity. Position and id are not put into the intent, so
     * the opened screen gets no row data.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(this.this$0, MessageActivity.class);
        this.this$0.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
