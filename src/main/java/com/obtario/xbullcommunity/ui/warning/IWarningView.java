/*
 * Receives the outcome of a warning list load: success flag, message and list of warnings.
 */
package com.obtario.xbullcommunity.ui.warning;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.warning.bean.WarningBean;

import java.util.List;

public interface IWarningView extends IBaseView {
	void onWarningDataResult(boolean success, String msg, List<WarningBean> data);
}
