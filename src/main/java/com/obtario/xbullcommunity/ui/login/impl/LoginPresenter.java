/*
 * Runs login, signin and verification-code requests for the login screen through LoginModel and
 * reports each result back to the view. Every method first shows loading, then passes an ICallBack
 * to the model. In both the success and failure branches, it posts a runnable through postHandler
 * that hides loading and then calls the matching ILoginView result method. View calls after the
 * request all go through postHandler rather than straight from the callback.
 */
package com.obtario.xbullcommunity.ui.login.impl;

import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.LoginModel;
import com.obtario.xbullcommunity.ui.login.ILoginPresenter;
import com.obtario.xbullcommunity.ui.login.ILoginView;

/**
 * 功能：登录界面,登录，注册
 */
public class LoginPresenter extends ILoginPresenter<ILoginView> {

    public LoginPresenter(ILoginView iLoginView) {
        super(iLoginView);
    }

    @Override
    public void login(String number, String password) {
        // Loading is shown before the request and hidden in each callback branch, so every outcome
        // clears it.
        getView().showLoading();
        LoginModel.getInstance().doLogin(number, password, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        // Only the message is passed on; the result object is not used for login.
                        getView().onLoginResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onLoginResult(false, message);
                    }
                });
            }
        });

    }

    @Override
    public void signin(String number, String password, String verify) {
        // Same flow as login, with the verification code sent along to the model.
        getView().showLoading();
        LoginModel.getInstance().doSignIn(number, password, verify, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSigninResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSigninResult(false, message);
                    }
                });
            }
        });
    }

    @Override
    public void getVerify(String phone) {
        getView().showLoading();
        LoginModel.getInstance().doGetVerify(phone, new ICallBack() {
            @Override
            public void onSuccess(final String message, final Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        // The code arrives as the result object and is handed on as its toString
                        // text.
                        getView().onGetVerifyResult(true, message, result.toString());
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        // No code exists on failure, so the view receives null.
                        getView().onGetVerifyResult(false, message, null);
                    }
                });
            }
        });
    }
}
