/*
 * Presenter base for the me screen: it keeps its view through the base class and must load user
 * data.
 */
package com.obtario.xbullcommunity.ui.me;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IMePresenter<T> extends IBasePresenter<T> {

    public IMePresenter(T view) {
        super(view);
    }

    public abstract void getUserData();
}
