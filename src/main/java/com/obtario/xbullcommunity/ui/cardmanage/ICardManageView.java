package com.obtario.xbullcommunity.ui.cardmanage;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.dao.user.Cards;

import java.util.List;

public interface ICardManageView extends IBaseView {
    void onUserResult(List<Cards> result);
    void onRequestResult(boolean flag, String msg);
    /**
     * Success path of the two-argument requestCard when type is "3" (value: time_last_report_lost)
     * and of the three-argument one (value: the new card's card_room_user_id).
     */
    void onRequestResultLost(String msg,String value);
}
