package com.obtario.xbullcommunity.ui.publish;

import com.obtario.xbullcommunity.base.IBaseView;

/**
 * 现场发布
 */
public interface IPublishView extends IBaseView {

    /**
     * 发布结果
     */
    void onCommitResult(boolean success, String msg);
}
