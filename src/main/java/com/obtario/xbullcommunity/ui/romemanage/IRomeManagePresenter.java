package com.obtario.xbullcommunity.ui.romemanage;

import com.obtario.xbullcommunity.base.IBasePresenter;

/**
 * Presenter contract: getRomeList takes the room id, requestRome the room member id first.
 */
public abstract class IRomeManagePresenter<T> extends IBasePresenter<T> {
	public IRomeManagePresenter(T view) {
		super(view);
	}

	public abstract void getRomeList(String roomId);

	public abstract void requestRome(String roomUserId, String roomId, String type, String relationship, String name, String nickname, String phone);
}
