/*
 * Abstract presenter contract for the unlock screen: load communities, load gate and door lists
 * for a community id, and remote-open a device by id, all reported to view T.
 */
package com.obtario.xbullcommunity.ui.unlock;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IUnlockPresenter<T> extends IBasePresenter<T>{

    public IUnlockPresenter(T view){
        super(view);
    }

    // 获取小区数据
    public abstract void getCommunityData();
    // 获取大门数据
    public abstract void getGateData(String communityId);
    // 获取单元门数据
    public abstract void getDoorData(String communityId);
    // 远程开门接口
    public abstract void unlockGateway(String deviceId);


}
