/*
 * Declares the presenter contract for a complaint detail screen: delete the complaint with the
 * given ID.
 */
package com.obtario.xbullcommunity.ui.complain;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IComplainDetailPresenter<T> extends IBasePresenter<T> {

    public IComplainDetailPresenter(T view) {
        super(view);
    }

    public abstract void deleteComplain(String complainId);
}
