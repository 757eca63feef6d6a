/*
 * Declares the two operations a password-reset presenter must provide to its view: requesting a
 * verification code, then submitting the new password.
 */
package com.obtario.xbullcommunity.ui.reset;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IResetPresenter<T> extends IBasePresenter<T> {

	public IResetPresenter(T resetView) {
		super(resetView);
	}

	public abstract void getVerify(String phone);

	public abstract void uploadPassword(String phone, String verifyCode, String password);

}
