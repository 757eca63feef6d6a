/*
 * Loads the fingerprint list and sends fingerprint requests through the finger model singleton,
 * reporting each outcome to the view. Each public method shows loading. Every callback path then
 * hides loading and delivers a result through a runnable posted with postHandler. Fetched entries
 * are copied into the presenter's own list, which is reused across fetches and handed to the view
 * as is.
 */
package com.obtario.xbullcommunity.ui.fingermanage.impl;

import com.obtario.xbullcommunity.jbean.JFingerBean;
import com.obtario.xbullcommunity.model.FingerModel;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.ui.fingermanage.IFingerManagePresenter;
import com.obtario.xbullcommunity.ui.fingermanage.IFingerManageView;
import com.obtario.xbullcommunity.ui.fingermanage.bean.FingerBean;

import java.util.ArrayList;

public class FingerManagePresenter extends IFingerManagePresenter<IFingerManageView> {

    /**
     * Shared between fetches: it is cleared and refilled on every successful fetch. This same
     * instance is what the view receives, so the view's list changes with the next successful
     * load.
     */
    private ArrayList<FingerBean> sourceList = new ArrayList<>();

    public FingerManagePresenter(IFingerManageView fingerManageView) {
        super(fingerManageView);
    }

    @Override
    public void getFingerList() {
        getView().showLoading();
        FingerModel.getInstance().getFingerList(new ICallBack() {
            @Override
            public void onSuccess(final String message, final Object result) {
                // The type check itself runs inside a posted runnable, which then posts a second
                // runnable for the view update, so the view is reached two posts after the model
                // reply.
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // A null reply, or one that is not a JFingerBean, is reported as failure
                        // with the fixed data-error message and a null list.
                        if (result == null || !(result instanceof JFingerBean)) {
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onGetFingerResult(false, "数据异常", null);
                                }
                            });
                        } else {
                            // Clearing first keeps entries from an earlier fetch out of the
                            // result; each server entry becomes one FingerBean, so three entries
                            // give a list of size three.
                            sourceList.clear();
                            for (JFingerBean.ListBean bean : ((JFingerBean) result).result) {
                                FingerBean fingerBean = new FingerBean(bean.user_id,
                                        bean.phone, bean.name, bean.serial_number);
                                sourceList.add(fingerBean);
                            }
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onGetFingerResult(true, message, sourceList);
                                }
                            });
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
                        getView().onGetFingerResult(false, error, null);
                    }
                });
            }
        });
    }

    /**
     * Passes type, serial number and user id to the model unchanged; on success only the model's
     * message reaches the view and the result object is ignored.
     */
    @Override
    public void requestFinger(String type, String serialNumber, String userId) {
        getView().showLoading();
        FingerModel.getInstance().requestFinger(type, serialNumber, userId, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onRequestResult(true, msg);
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
