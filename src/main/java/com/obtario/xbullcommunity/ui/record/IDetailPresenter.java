/*
 * Abstract presenter for one pass record's details; subclasses implement getRecordDetail to fetch
 * it by id and report to the view.
 */
package com.obtario.xbullcommunity.ui.record;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class IDetailPresenter<T> extends IBasePresenter<T> {
    public IDetailPresenter(T baseView) {
        super(baseView);
    }

    /**
     * 获取通行记录详情
     */
    public abstract void getRecordDetail(String id);
}
