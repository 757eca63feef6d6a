package com.obtario.xbullcommunity.ui.complain;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IComplainPresenter<T> extends IBasePresenter<T> {

    public IComplainPresenter(T view) {
        super(view);
    }

    /**
     * Requests one page of complaints. pageIndex and pageCount pass straight to the model.
     */
    public abstract void getComplainData(String baseCodeId, int pageIndex, int pageCount);
}
