/*
 * Abstract presenter contract for the key detail screen: load one key by id, and trigger sharing
 * it through WeChat.
 */
package com.obtario.xbullcommunity.ui.secret;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class ISecretDetailPresenter<T> extends IBasePresenter<T> {
    public ISecretDetailPresenter(T t) {
        super(t);
    }

    public abstract void getSecretDetailById(String id);
    public abstract void sentSecretByWeChat();
}
