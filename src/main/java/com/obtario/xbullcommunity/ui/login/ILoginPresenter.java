/*
 * Declares the login-screen presenter for a view of type T: login with number and password, signin
 * with an added verification code, and requesting a code for a phone.
 */
package com.obtario.xbullcommunity.ui.login;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class ILoginPresenter<T> extends IBasePresenter<T> {
    public ILoginPresenter(T t) {
        super(t);
    }

    public abstract void login(String number, String password);

    public abstract void signin(String number, String password, String verify);

    public abstract void getVerify(String phone);
}
