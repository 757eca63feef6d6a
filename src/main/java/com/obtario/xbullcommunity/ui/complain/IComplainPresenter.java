package com.obtario.xbullcommunity.ui.complain;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IComplainPresenter<T> extends IBasePresenter<T> {

    public IComplainPresenter(T view) {
        super(view);
    }

    /**
     * Requests one page of complaints. start (a row offset) and count pass straight to the model.
     */
    public abstract void getComplainData(String communityId, int start, int count);
}
