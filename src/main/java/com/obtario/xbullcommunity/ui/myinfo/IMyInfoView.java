/*
 * Callbacks for a profile screen: the upload outcome, the outcome of saving a field, and the
 * verify-code outcome with its code.
 */
package com.obtario.xbullcommunity.ui.myinfo;

import com.obtario.xbullcommunity.base.IBaseView;

public interface IMyInfoView extends IBaseView {
    void onUpLoadResult(boolean success, String message);

    void onSetMyInfoResult(boolean success, String message);

    void onGetVerifyResult(boolean success, String message, String code);
}
