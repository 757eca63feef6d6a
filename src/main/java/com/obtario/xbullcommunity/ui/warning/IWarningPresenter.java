/*
 * Presenter contract for loading one page of warnings for an id, given page number and page size.
 */
package com.obtario.xbullcommunity.ui.warning;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IWarningPresenter<T> extends IBasePresenter<T> {
    public IWarningPresenter(T view) {
        super(view);
    }


    public abstract void getWarningData(String cid, int page, int count);
}
