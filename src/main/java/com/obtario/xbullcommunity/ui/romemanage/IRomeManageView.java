/*
 * Callback contract for a room-management screen: one result carrying the outcome, a message and
 * the room list.
 */
package com.obtario.xbullcommunity.ui.romemanage;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.romemanage.bean.RomeBean;

import java.util.List;

public interface IRomeManageView extends IBaseView {

	/**
	 * romeList accompanies the outcome flag; the shown code does not say what it holds when
	 * success is false.
	 */
	void onGetRomeResult(boolean success, String info, List<RomeBean> romeList);
}
