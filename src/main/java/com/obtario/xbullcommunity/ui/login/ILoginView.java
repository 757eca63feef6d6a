/*
 * Result callbacks for login, signin and verification-code requests. The code string is null on
 * failure.
 */
package com.obtario.xbullcommunity.ui.login;

import com.obtario.xbullcommunity.base.IBaseView;

public interface ILoginView extends IBaseView {

    void onLoginResult(boolean isSuccess, String msg);

    void onSigninResult(boolean isSuccess, String msg);

    void onGetVerifyResult(boolean isSuccess, String msg, String verify);
}
