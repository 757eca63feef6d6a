/*
 * Abstract presenter contract for creating a key: first load the gateways to choose from, then
 * request a key with an effective time, an available time and the chosen device ids.
 */
package com.obtario.xbullcommunity.ui.secret;

import com.obtario.xbullcommunity.base.IBasePresenter;

import java.util.List;

public abstract class ISetSecretPresenter<T> extends IBasePresenter<T>{
    public ISetSecretPresenter(T t) {
        super(t);
    }

    public abstract void getGatewayData();
    public abstract void getSecret(String effective_time, String available_time, List<String> selectDeviceList);
}
