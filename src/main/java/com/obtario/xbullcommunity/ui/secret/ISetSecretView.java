/*
 * Callbacks for key creation: a gateway map from device id to address, and the outcome of a
 * request carrying the new key id.
 */
package com.obtario.xbullcommunity.ui.secret;

import com.obtario.xbullcommunity.base.IBaseView;

import java.util.Map;

public interface ISetSecretView extends IBaseView {
    void onGatewayDataResult(boolean isSuccess, Map<String, String> map);
    void onSecretSuccessResult(boolean isSuccess, String message, String secretKeyId);
}
