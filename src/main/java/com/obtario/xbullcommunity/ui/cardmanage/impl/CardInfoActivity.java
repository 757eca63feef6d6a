/*
 * Shows one normal card, taken from the intent extras sent by CardManageActivity, and lets the
 * user report it lost or delete it through CardManagePresenter. onRequestResultLost marks the
 * local row LOST with the returned value. onRequestResult removes the local row only when flag is
 * true. The card number is the key for both local changes.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.Cards;
import com.obtario.xbullcommunity.ui.cardmanage.ICardManageView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.List;

/**
 * 门卡信息：挂失（type "3"）或删除（type "2"），成功后同步本地门卡
 */
public class CardInfoActivity extends BaseActivity implements ICardManageView {

    @Bind(R.id.tv_card_info_owner)
    public TextView tvCardInfoOwner;
    @Bind(R.id.tv_card_info_num)
    public TextView tvCardInfoNum;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;

    private CardManagePresenter mPresenter;
    /**
     * cardUserId is what both requests send, while serial locates the local row.
     */
    private String cardUserId;
    private String serial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info);
        ButterKnife.bind(this);
        mPresenter = new CardManagePresenter(this);
        cardUserId = getIntent().getStringExtra("card_room_user_id");
        serial = getIntent().getStringExtra("serial_number");
        tvCardInfoOwner.setText(getIntent().getStringExtra("name"));
        tvCardInfoNum.setText(serial);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @OnClick(R.id.btn_lostcard)
    public void lostCard(View view) {
        mPresenter.requestCard("3", cardUserId);
    }

    @OnClick(R.id.btn_deletecard)
    public void deleteCard(View view) {
        mPresenter.requestCard("2", cardUserId);
    }

    @Override
    public void onRequestResultLost(String msg, String value) {
        InterActionManager.shortT(msg);
        // The callback's value becomes the row's third field; LostCardInfoActivity clears the same
        // field to an empty string when the loss is lifted.
        DbUtil.updateCards(serial, CardAdapter.LOST, value);
        finish();
    }

    @Override
    public void onRequestResult(boolean flag, String msg) {
        InterActionManager.shortT(msg);
        // On failure the message is shown and the screen stays open, so the user can try again.
        if (flag) {
            DbUtil.deleteCards(serial);
            finish();
        }
    }

    @Override
    public void onUserResult(List<Cards> result) {
    }
}
