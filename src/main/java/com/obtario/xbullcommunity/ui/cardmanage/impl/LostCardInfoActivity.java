/*
 * Shows a lost card's holder, number and report time from the intent extras sent by
 * CardManageActivity, and lets the user lift the loss through CardManagePresenter. On success the
 * local row, found by card number, goes back to NORMAL with its third field cleared, and the
 * screen closes.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.Cards;
import com.obtario.xbullcommunity.ui.cardmanage.ICardManageView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.Utils;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.List;

/**
 * 挂失门卡：持卡人、卡号、挂失时间，解除挂失（type "4"）
 */
public class LostCardInfoActivity extends BaseActivity implements ICardManageView {

    @Bind(R.id.tv_lost_card_name)
    public TextView tvLostCardName;
    @Bind(R.id.tv_lost_card_id)
    public TextView tvLostCardId;
    @Bind(R.id.tv_lost_card_time)
    public TextView tvLostCardTime;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    private CardManagePresenter mPresenter;
    /**
     * Kept because the local update after success looks up the row by card number.
     */
    private String serial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_card_info);
        ButterKnife.bind(this);
        mPresenter = new CardManagePresenter(this);
        serial = getIntent().getStringExtra("serial_number");
        String time = getIntent().getStringExtra("time_last_report_lost");
        tvLostCardName.setText(getIntent().getStringExtra("name"));
        tvLostCardId.setText(serial);
        // The time is formatted only when it is all digits; null, an empty string or any text
        // containing another character shows nothing, so Utils.getTimeNoSecond never receives such
        // text.
        tvLostCardTime.setText(time == null || !time.matches("\\d+") ? "" : Utils.getTimeNoSecond(time));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enter and exit calls bracket the click so the trace engine records finish() inside it.
                NBSEventTraceEngine.onClickEventEnter(view, this);

                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @OnClick(R.id.btn_remove_lost)
    public void removeLostCard() {
        // The card id is read from the intent at click time rather than kept in a field.
        mPresenter.requestCard("4", getIntent().getStringExtra("card_room_user_id"));
    }

    @Override
    public void onRequestResult(boolean flag, String msg) {
        InterActionManager.shortT(msg);
        // On failure only the message is shown and the screen stays open.
        if (flag) {
            // An empty string replaces the value CardInfoActivity stored when the card was
            // reported lost.
            DbUtil.updateCards(serial, CardAdapter.NORMAL, "");
            finish();
        }
    }

    @Override
    public void onRequestResultLost(String msg, String value) {
    }

    @Override
    public void onUserResult(List<Cards> result) {
    }
}
