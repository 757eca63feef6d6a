/*
 * Declares the presenter contract for the help screens, binding a view type through the base
 * presenter and requiring both feedback operations.
 */
package com.obtario.xbullcommunity.ui.help;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IHelpPresenter<T> extends IBasePresenter<T> {

    public IHelpPresenter(T t) {
        super(t);
    }

    /**
     * 请求反馈列表
     */
    public abstract void getFeedbackList();

    /**
     * 请求反馈
     */
    public abstract void requestFeedback(String content);

}
