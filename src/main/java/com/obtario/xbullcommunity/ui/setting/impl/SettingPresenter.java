/*
 * Turns each settings request from a view into a call on the SettingModel singleton and reports
 * the outcome back to the view. Every method first shows the loading indicator and then passes the
 * model an ICallBack. In both onSuccess and onFailed, that callback posts a Runnable through
 * postHandler, and the Runnable hides the indicator and hands the view a success flag with the
 * message or error. requestCallSetting reports through onRequestCallResult; the other five use
 * onRequestResult. So a view that shares one handler must track which request it made.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.SettingModel;
import com.obtario.xbullcommunity.ui.setting.ISettingPresenter;
import com.obtario.xbullcommunity.ui.setting.ISettingView;

public class SettingPresenter extends ISettingPresenter<ISettingView> {

    /**
     * The view is handed to the base presenter, and every later getView call here reads it back
     * from there.
     */
    public SettingPresenter(ISettingView view) {
        super(view);
    }

    @Override
    public void requestGesture(String gesture_switch, String gesture_password) {
        // The indicator goes up before the model call, and hideLoading runs only inside the posted
        // callbacks. So it stays shown until the model calls onSuccess or onFailed.
        getView().showLoading();
        // The data argument the model passes to onSuccess is ignored in every method here; only
        // msg reaches the view.
        SettingModel.getInstance().requestGesture(gesture_switch, gesture_password, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object data) {
                // msg is final so the Runnable can capture it. The view is touched only inside the
                // posted Runnable, never directly in the model's callback.
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // hideLoading comes before onRequestResult, so the view's result handler
                        // runs with the indicator already gone.
                        getView().hideLoading();
                        getView().onRequestResult(true, msg);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                // A failure follows the same path as a success, but with false and the error text
                // in place of the message.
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

    /**
     * Uses the same pattern as requestGesture, but calls the model's resetGesture; the outcome
     * goes to onRequestResult, just like setting the gesture.
     */
    @Override
    public void resetGesture(String gesture_switch, String password) {
        getView().showLoading();

        SettingModel.getInstance().resetGesture(gesture_switch, password, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object data) {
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

    /**
     * Sends the forwarding switch and the target user id to the model in a single request; both
     * outcomes are reported through onRequestResult.
     */
    @Override
    public void requestDoorCall(String called_forward_switch, String called_forward_user_id) {
        getView().showLoading();
        SettingModel.getInstance().requestDoorCall(called_forward_switch, called_forward_user_id, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object data) {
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

    /**
     * This is the only request that reports through onRequestCallResult. A screen that issues both
     * this and requestDoorCall can therefore tell the two replies apart.
     */
    @Override
    public void requestCallSetting(String called_switch) {
        getView().showLoading();
        SettingModel.getInstance().requestCallSetting(called_switch, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object data) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        // Success arrives as onRequestCallResult(true, msg), and failure as
                        // onRequestCallResult(false, error) in the matching onFailed.
                        getView().onRequestCallResult(true, msg);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onRequestCallResult(false, error);
                    }
                });
            }
        });
    }

    /**
     * All four strings are passed to the model unchanged; this presenter does no comparison of the
     * two new passwords.
     */
    @Override
    public void requestNewPassword(String old_or_new, String old_password, String new_password, String new_password2) {
        getView().showLoading();
        SettingModel.getInstance().requestNewPassword(old_or_new, old_password, new_password, new_password2, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object data) {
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

    /**
     * Passes the mask switch to the model and reports either outcome through onRequestResult, with
     * the same loading and hiding order as the other requests.
     */
    @Override
    public void requestPushSetting(String mask_send_message_switch) {
        getView().showLoading();
        SettingModel.getInstance().requestPushSetting(mask_send_message_switch, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object data) {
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
                        // On failure, the view receives false and the model's error string as the
                        // message.
                        getView().onRequestResult(false, error);
                    }
                });
            }
        });
    }
}
