package com.obtario.xbullcommunity.ui.fingermanage;

import com.obtario.xbullcommunity.base.IBasePresenter;

/**
 * Presenter contract for listing fingerprints and requesting a fingerprint for one device user.
 */
public abstract class IFingerManagePresenter<T> extends IBasePresenter<T> {

    public IFingerManagePresenter(T v) {
        super(v);
    }

    /**
     * 请求指纹列表
     */
    public abstract void getFingerList();

    /**
     * 请求指纹
     *
     * @param type         设备类型
     * @param serialNumber 设备ID
     * @param userId       用户ID
     */
    public abstract void requestFinger(String type, String serialNumber, String userId);

}
