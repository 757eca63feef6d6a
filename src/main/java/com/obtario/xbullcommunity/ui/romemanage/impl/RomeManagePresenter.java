/*
 * Connects the room member screen to RomeModel. Each public call shows the loading indicator,
 * forwards its arguments to the model singleton, and reports the outcome through the view's single
 * onGetRomeResult callback as a success flag, a message and an optional list. Model callbacks
 * never call the view directly: each result is wrapped in a Runnable passed to postHandler, and
 * that runnable hides the loading indicator before reporting. Only getRomeList carries data back,
 * by rebuilding the shared sourceList from the model's result. The add and delete calls report a
 * null list.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import com.obtario.xbullcommunity.jbean.JRomeBean;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.RomeModel;
import com.obtario.xbullcommunity.ui.romemanage.IRomeManagePresenter;
import com.obtario.xbullcommunity.ui.romemanage.IRomeManageView;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;

import java.util.ArrayList;

public class RomeManagePresenter extends IRomeManagePresenter<IRomeManageView> {
    /**
     * One list is reused across getRomeList calls. It is cleared and refilled on each successful
     * load, and the same instance is handed to the view, so a later reload changes the list the
     * view already holds.
     */
    private ArrayList<RomeBean> sourceList = new ArrayList<>();

    public RomeManagePresenter(IRomeManageView iRomeManageView) {
        super(iRomeManageView);
    }


    /**
     * Submits a member record for room_id. Success and failure both reach onGetRomeResult with a
     * null list, so the view tells them apart only by the flag and the model's message.
     */
    @Override
    public void requestRome(final String room_user_id, final String room_id, String type,
                            String relationship, String name, String nickname, String phone) {
        getView().showLoading();
        RomeModel.getInstance().requestRome(room_user_id, room_id, type, relationship, name, nickname, phone,
                new ICallBack() {
                    @Override
                    public void onSuccess(final String message, Object object) {
                        postHandler(new Runnable() {
                            @Override
                            public void run() {
                                getView().hideLoading();
                                getView().onGetRomeResult(true, message, null);
                            }
                        });

                    }

                    @Override
                    public void onFailed(final String message) {
                        postHandler(new Runnable() {
                            @Override
                            public void run() {
                                getView().hideLoading();
                                getView().onGetRomeResult(false, message, null);
                            }
                        });
                    }
                });
    }

    /**
     * Loads the members of room_id and converts each JRomeBean.ListBean into a RomeBean. For
     * example, a result with two entries ends as a sourceList of two RomeBeans, passed with flag
     * true.
     */
    @Override
    public void getRomeList(String room_id) {
        getView().showLoading();
        RomeModel.getInstance().getRomeList(room_id, new ICallBack() {
            @Override
            public void onSuccess(final String message, final Object object) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // Any other object, null included, is reported as a failure with the fixed
                        // text 数据异常 instead of the model's message, and sourceList is left
                        // unchanged.
                        if (object != null && object instanceof JRomeBean.ResultBean) {
                            // Cleared before refilling so that a reload replaces the earlier rows
                            // rather than appending to them. An empty result list leaves
                            // sourceList empty and still reports success.
                            sourceList.clear();

                            JRomeBean.ResultBean resultBean = (JRomeBean.ResultBean) object;
                            for (JRomeBean.ListBean listBean : resultBean.list) {
                                // Arguments follow the RomeBean constructor's order, where phone
                                // comes before name, avatar and nickname, so the order must change
                                // if that constructor changes.
                                sourceList.add(new RomeBean(listBean.room_user_id, listBean.user_id, listBean.room_id,
                                        listBean.type, listBean.relationship, listBean.phone, listBean.name, listBean.avatar,
                                        listBean.nickname));
                            }
                            // The conversion already runs inside a runnable given to postHandler;
                            // the view update is wrapped in a second one, so it runs only after
                            // the list is fully rebuilt.
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onGetRomeResult(true, message, sourceList);
                                }
                            });
                        } else {
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onGetRomeResult(false, "数据异常", null);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onGetRomeResult(false, message, null);
                    }
                });
            }
        });
    }

    /**
     * Removes the member identified by room_user_id. It shares onGetRomeResult with requestRome
     * and getRomeList, so the view must know which request is pending to interpret a result.
     */
    public void deleteRome(String room_user_id) {
        getView().showLoading();
        RomeModel.getInstance().deleteRome(room_user_id, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object object) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onGetRomeResult(true, message, null);
                    }
                });


            }

            @Override
            public void onFailed(final String message) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onGetRomeResult(false, message, null);
                    }
                });
            }
        });
    }
}
