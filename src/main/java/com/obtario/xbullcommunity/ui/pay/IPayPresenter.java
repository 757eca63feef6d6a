/*
 * Abstract base presenter for the pay screen; it only passes the view to IBasePresenter.
 */
package com.obtario.xbullcommunity.ui.pay;

import com.obtario.xbullcommunity.base.IBasePresenter;

/**
 *
 * 缴费页Presenter抽象类父类
 */
public abstract class IPayPresenter<T> extends IBasePresenter<T> {
    public IPayPresenter(T view) {
        super(view);
    }
}
