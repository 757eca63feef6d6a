/*
 * Adds a door card: the user types a card number and picks a holder from the current room's
 * members, then the toolbar button sends the request through CardManagePresenter. Picking takes
 * two steps: RomeManagePresenter fetches the room's member list, then
 * RomeManageActivity.pickMember stores the chosen member's userId in ownerId. When
 * onRequestResultLost reports success, the card is saved to the local database under the current
 * room with normal status, and the activity closes.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.dao.user.Cards;
import com.obtario.xbullcommunity.ui.cardmanage.ICardManageView;
import com.obtario.xbullcommunity.ui.romemanage.IRomeManageView;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;
import com.obtario.xbullcommunity.ui.romemanage.impl.RomeManageActivity;
import com.obtario.xbullcommunity.ui.romemanage.impl.RomeManagePresenter;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.List;

/**
 * 添加门卡：卡号 + 从房间成员中选持卡人（type "1"），成功后存入本地
 */
public class AddCardActivity extends BaseActivity implements ICardManageView, IRomeManageView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.et_add_card_num)
    public EditText etAddCardNum;
    @Bind(R.id.tv_add_card_owner)
    public TextView tvAddCardOwner;

    private CardManagePresenter mPresenter;
    private RomeManagePresenter mRomePresenter;
    /**
     * Stays null until a member is picked, and while it is null the request is not sent.
     */
    private String ownerId;
    /**
     * Captured on each button press, so the number saved locally after success is the one that was
     * sent, even if the field was edited in the meantime.
     */
    private String serial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        mPresenter = new CardManagePresenter(this);
        mRomePresenter = new RomeManagePresenter(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serial = etAddCardNum.getText().toString().trim();
                if (ownerId == null) {
                    InterActionManager.shortT(R.string.household_pick_owner);
                } else {
                    // 第三个参数作为 user_id 发送
                    mPresenter.requestCard("1", serial, ownerId);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter was built with this activity as its view, so each is detached here.
        mPresenter.onDetach();
        mRomePresenter.onDetach();
    }

    @OnClick(R.id.ll_add_card_owner)
    public void showCardOwner(View view) {
        mRomePresenter.getRomeList(SpUtil.getCurrentRoomId());
    }

    @Override
    public void onGetRomeResult(boolean success, String info, List<RomeBean> romeList) {
        // On failure only the message is shown and no picker opens.
        if (!success) {
            InterActionManager.shortT(info);
            return;
        }
        RomeManageActivity.pickMember(this, romeList, new RomeManageActivity.OnPickListener<RomeBean>() {
            @Override
            public void onPick(RomeBean member, String name) {
                ownerId = member.userId;
                tvAddCardOwner.setText(name);
            }
        });
    }

    @Override
    public void onRequestResult(boolean flag, String msg) {
        InterActionManager.shortT(msg);
    }

    @Override
    public void onRequestResultLost(String msg, String value) {
        // 添加成功：value 为新门卡的 card_room_user_id
        InterActionManager.shortT(msg);
        // The holder name is read back from the label the picker set together with ownerId, so it
        // matches the member the request was sent for.
        DbUtil.insertCards(value, SpUtil.getCurrentRoomId(), CardAdapter.NORMAL,
                tvAddCardOwner.getText().toString(), serial);
        finish();
    }

    /**
     * Required by ICardManageView but left empty, because this screen never loads the card list.
     */
    @Override
    public void onUserResult(List<Cards> result) {
    }
}
