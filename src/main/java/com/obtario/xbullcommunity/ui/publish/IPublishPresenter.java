/*
 * Abstract presenter for publishing: it wraps a view and leaves commit, which sends a type,
 * community id, text and image list, to its subclasses.
 */
package com.obtario.xbullcommunity.ui.publish;

import com.obtario.xbullcommunity.base.IBasePresenter;

import java.util.List;

/**
 * 现场发布
 **/
public abstract class IPublishPresenter<T> extends IBasePresenter<T> {

    public IPublishPresenter(T view) {
        super(view);
    }

    /**
     * 发布请求
     */
    public abstract void commit(int type, String communityId, String content, List<String> imgs);
}
