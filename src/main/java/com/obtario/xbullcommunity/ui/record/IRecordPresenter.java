/*
 * Abstract presenter for the record list; subclasses implement getRecordList, which takes an id
 * and the first and count integers.
 */
package com.obtario.xbullcommunity.ui.record;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IRecordPresenter<T> extends IBasePresenter<T> {

    public IRecordPresenter(T baseView) {
        super(baseView);
    }

    public abstract void getRecordList(String id, int first, int count);
}
