package com.obtario.xbullcommunity.ui.romemanage;

import com.obtario.xbullcommunity.base.IBasePresenter;

/**
 * Presenter contract: getRomeList and requestRome both take the token first.
 */
public abstract class IRomeManagePresenter<T> extends IBasePresenter<T> {
	public IRomeManagePresenter(T view) {
		super(view);
	}

	public abstract void getRomeList(String token);

	public abstract void requestRome(String token, String roomUserId, String type, String relationship, String name, String nickname, String phone);
}
