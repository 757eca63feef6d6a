/*
 * Callbacks a warning detail screen receives, one per action, each with a success flag and a
 * message.
 */
package com.obtario.xbullcommunity.ui.warning;

import com.obtario.xbullcommunity.base.IBaseView;

/**
 * <Pre>
 *  警告详情界面视图接口
 * </Pre>
 */

public interface IWarningDetailView extends IBaseView {

	void onFinishResult(boolean success, String msg);

	void onRemindResult(boolean success, String msg);

	void onDeleteResult(boolean success, String msg);
}
