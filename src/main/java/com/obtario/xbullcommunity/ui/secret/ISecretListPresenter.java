/*
 * Abstract presenter contract for the key list screen, taking a start id, a limit count and an
 * integer filter.
 */
package com.obtario.xbullcommunity.ui.secret;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class ISecretListPresenter<T> extends IBasePresenter<T> {
    public ISecretListPresenter(T t) {
        super(t);
    }

    public abstract void getSecretList(String start_id, int limit_num, int filter);
}
