/*
 * Callbacks through which a settings screen receives a request's outcome, as a success flag and a
 * message.
 */
package com.obtario.xbullcommunity.ui.setting;

import com.obtario.xbullcommunity.base.IBaseView;

public interface ISettingView extends IBaseView {

    void onRequestResult(boolean isSuccess, String msg);

    void onRequestCallResult(boolean isSuccess, String msg);

}
