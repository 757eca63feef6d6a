/*
 * Callbacks a presenter uses to hand feedback results back to the screen; each reports success and
 * a message, and the list callback also carries the loaded entries.
 */
package com.obtario.xbullcommunity.ui.help;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.help.impl.bean.FeedbackBean;

import java.util.List;

public interface IHelpView extends IBaseView {

    /**
     * 获取反馈列表回调
     */
    void onGetFeedbackList(boolean isSuccess, String message, List<FeedbackBean> feedbackList);

    /**
     * 获取提交反馈结果回调
     */
    void onGetFeedbackResult(boolean isSuccess, String message);


}
