/*
 * Declares the card-management presenter contract: load a room's cards, and send a card request in
 * a two- or three-argument form.
 */
package com.obtario.xbullcommunity.ui.cardmanage;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class ICardManagePresenter<T> extends IBasePresenter<T> {
    public ICardManagePresenter(T view) {
        super(view);
    }

    public abstract void getCardData(String room_id);

    public abstract void requestCard(String type, String cardUserId);

    public abstract void requestCard(String type, String cardNo, String userId);

}
