/*
 * Callbacks for the key detail screen: a detail load reported as flag, message and DetailBean, and
 * a WeChat share signal.
 */
package com.obtario.xbullcommunity.ui.secret;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.secret.bean.DetailBean;

public interface ISecretDetailView extends IBaseView {
    void onGetDetailResult(boolean isSuccess, String message, DetailBean detailBean);
    void onSentSecretByWeChatSuccess();
}
