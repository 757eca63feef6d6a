/*
 * Abstract presenter for the notice screen: it keeps a view of type T through the base class and
 * requires one paged notice fetch.
 */
package com.obtario.xbullcommunity.ui.notice;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class INoticePresenter<T> extends IBasePresenter<T> {

    public INoticePresenter(T view) {
        super(view);
    }


    /**
     *  获取指定小区的通知列表
     */
    public abstract void getNotices(String communityId, int offset, int limit);
}
