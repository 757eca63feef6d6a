/*
 * Declares the detail-screen presenter contract: finish, remind and delete actions, each keyed by
 * a warning id string.
 */
package com.obtario.xbullcommunity.ui.warning;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IWarningDetailPresenter<T> extends IBasePresenter<T> {
    public IWarningDetailPresenter(T view) {
        super(view);
    }

    public abstract void finishWarning(String wid);

    public abstract void remindWarning(String wid);

    public abstract void deleteWarning(String wid);
}
