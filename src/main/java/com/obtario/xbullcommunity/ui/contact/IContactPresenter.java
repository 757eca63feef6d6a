/*
 * Presenter contract for the contact screen: one paged request for a community's contacts, bound
 * to a view.
 */
package com.obtario.xbullcommunity.ui.contact;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IContactPresenter<T> extends IBasePresenter<T> {

    public IContactPresenter(T view) {
        super(view);
    }

    public abstract void getContactData(String community_id, int startIndex, int pageSize);

}
