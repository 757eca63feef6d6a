/*
 * Lists the strings passed in the "messages" extra, one row each, through an ArrayAdapter with the
 * item_mymsg layout, and opens MessageActivity when a row is tapped. A missing extra becomes an
 * empty list, so the adapter always gets a list and the no-data background shows whenever there
 * are no messages. The toolbar's back arrow finishes the screen.
 */
package com.obtario.xbullcommunity.ui.mymsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;

/**
 * 我的消息：列出启动时给的消息（extra "messages"），点击打开消息页
 */
public class MyMessageActivity extends BaseActivity {

    /**
     * Callers put an ArrayList<String> under this key; a value of another type read through
     * getStringArrayListExtra gives null and so an empty list.
     */
    public static final String EXTRA_MESSAGES = "messages";

    @Bind(R.id.lv_mymsg)
    ListView lv_mymsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        ((CustomToolbar) findViewById(R.id.ctb_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<String> messages = getIntent().getStringArrayListExtra(EXTRA_MESSAGES);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // ArrayAdapter with only a resource id needs the item_mymsg layout's root to be a
        // TextView, or it throws when a row is built.
        lv_mymsg.setAdapter(new ArrayAdapter<>(this, R.layout.item_mymsg, messages));
        lv_mymsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             * Every row opens the same MessageActivity. Position and id are not put into the intent, so
             * the opened screen gets no row data.
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent(MyMessageActivity.this, MessageActivity.class);
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // Decided once here; the list is not changed afterwards, so the background is not updated
        // later.
        setNoneDataBackground(messages.isEmpty());
    }
}
