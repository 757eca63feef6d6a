package com.obtario.xbullcommunity.ui.fingermanage;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.fingermanage.bean.FingerBean;

import java.util.List;

/**
 * Both callbacks come after hideLoading; on failure the list is null and msg holds the error.
 */
public interface IFingerManageView extends IBaseView {
    /**
     * 获取指纹列表接口回调
     *
     * @param success 是否成功
     * @param msg     提示消息
     * @param list    数据
     */
    void onGetFingerResult(boolean success, String msg, List<FingerBean> list);

    /**
     * 请求指纹接口回调
     *
     * @param success 是否成功
     * @param msg     提示消息
     */
    void onRequestResult(boolean success, String msg);
}
