/*
 * Shows a room's cards and passes card requests on to CardModel. getCardData reads the room's
 * Cards rows from the local user database and posts them to the view. Each requestCard overload
 * shows a loading state and calls CardModel. On success or failure it posts a runnable that hides
 * loading and reports through one of the view's result callbacks. listCards is the only state the
 * presenter keeps, and each load resets it.
 */
package com.obtario.xbullcommunity.ui.cardmanage.impl;

import com.obtario.xbullcommunity.dao.user.Cards;
import com.obtario.xbullcommunity.dao.user.CardsDao;
import com.obtario.xbullcommunity.dao.user.DaoSession;
import com.obtario.xbullcommunity.model.CardModel;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.ui.cardmanage.ICardManagePresenter;
import com.obtario.xbullcommunity.ui.cardmanage.ICardManageView;
import com.obtario.xbullcommunity.utils.DbUtil;

import java.util.ArrayList;
import java.util.List;

public class CardManagePresenter extends ICardManagePresenter<ICardManageView> {
    private List<Cards> listCards = new ArrayList<>();

    public CardManagePresenter(ICardManageView cardManageView) {
        super(cardManageView);
    }

    @Override
    public void getCardData(String room_id) {
        // The list is emptied first so that a room with no cards reports an empty list, not the
        // previous room's cards. The query's own list replaces it only when that list is
        // non-empty.
        listCards.clear();
        DaoSession daoSession = DbUtil.getUserDaoSession();
        List<Cards> cards = daoSession.getCardsDao().queryBuilder().where(CardsDao.Properties.Room_id.eq(room_id)).list();
        if (cards.size() > 0) {
            listCards = cards;
        }
        // The query runs on the calling thread; only the view callback goes through postHandler.
        postHandler(new Runnable() {
            @Override
            public void run() {
                getView().onUserResult(listCards);
            }
        });
    }

    @Override
    public void requestCard(String type, final String cardNo, final String userId) {
        getView().showLoading();
        CardModel.getInstance().requestCard(type, cardNo, userId, new ICallBack() {
            @Override
            public void onSuccess(String message, Object object) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {

                        getView().hideLoading();
                        // The success payload is the new card's card_room_user_id
                        getView().onRequestResultLost(message, (String) object);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();

                        // Failures report only through onRequestResult, with false and the error
                        // text. This overload never calls onRequestResult with true; its success
                        // goes to onRequestResultLost.
                        getView().onRequestResult(false, error);
                    }
                });
            }
        });
    }

    @Override
    public void requestCard(String type, final String cardUserId) {
        getView().showLoading();
        CardModel.getInstance().requestCard(type, cardUserId, new ICallBack() {
            @Override
            public void onSuccess(String message, final Object object) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        // Type "3" reports through onRequestResultLost, with the payload cast to
                        // String; any other type gets onRequestResult(true, message). A null type
                        // throws here, after loading has already been hidden.
                        if (type.equals("3")) {
                            getView().onRequestResultLost(message,(String)object);
                        } else {
                            getView().onRequestResult(true, message);
                        }

                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onRequestResult(false, error);
                    }
                });
            }
        });
    }
}
