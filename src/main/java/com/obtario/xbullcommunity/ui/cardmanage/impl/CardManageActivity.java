/*
 * Lists the current room's cards and routes taps: a lost card opens LostCardInfoActivity, any
 * other card opens CardInfoActivity, and the toolbar button opens AddCardActivity. Those screens
 * change the local card data and then finish. onResume asks CardManagePresenter for the room's
 * cards again, so the list shows their changes when the user comes back. The loaded cards arrive
 * in onUserResult.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.Cards;
import com.obtario.xbullcommunity.ui.cardmanage.ICardManageView;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 门卡管理：当前房间的门卡（本地数据），正常卡进门卡信息，挂失卡进挂失信息
 */
public class CardManageActivity extends BaseActivity implements ICardManageView {

    @Bind(R.id.lv_me_card_manage)
    public ListView lvMeCardManage;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    /**
     * Final and shared with the adapter, so updates must change its contents in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private final List<Cards> cards = new ArrayList<>();
    private CardManagePresenter mPresenter;
    private CardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_manage);
        ButterKnife.bind(this);
        mPresenter = new CardManagePresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CardManageActivity.this, AddCardActivity.class));
            }
        });
        mAdapter = new CardAdapter(cards);
        lvMeCardManage.setAdapter(mAdapter);
        lvMeCardManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cards card = cards.get(position);
                // Uses the same status test as CardAdapter to pick the screen, so the row's label
                // and the screen it opens agree.
                boolean lost = CardAdapter.LOST.equals(card.getStatus());
                // These extra keys must match the ones the target screens read;
                // time_last_report_lost is read only by LostCardInfoActivity.
                startActivity(new Intent(CardManageActivity.this, lost ? LostCardInfoActivity.class : CardInfoActivity.class)
                        .putExtra("card_room_user_id", card.getCard_room_user_id())
                        .putExtra("serial_number", card.getSerial_number())
                        .putExtra("name", card.getName())
                        .putExtra("time_last_report_lost", card.getTime_last_report_lost()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getCardData(SpUtil.getCurrentRoomId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onUserResult(List<Cards> result) {
        cards.clear();
        cards.addAll(result);
        mAdapter.notifyDataSetChanged();
        // Turns the empty-state background on when the room has no cards and off otherwise.
        setNoneDataBackground(cards.isEmpty());
    }

    /**
     * This screen only loads cards, so the request callbacks are left empty.
     */
    @Override
    public void onRequestResult(boolean flag, String msg) {
    }

    @Override
    public void onRequestResultLost(String msg, String value) {
    }
}
