/*
 * Declares the key-management presenter for a view of type T: load the key list, and change one
 * key's remark by id.
 */
package com.obtario.xbullcommunity.ui.keymanage;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IKeyManagePresenter<T> extends IBasePresenter<T> {
    public IKeyManagePresenter(T t) {
        super(t);
    }

    public abstract void getKeyData();

    public abstract void changeKeyRemark(String id, String remark);
}
