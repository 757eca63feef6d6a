/*
 * Presenter that loads one record's details through RecordModel and maps the reply for the view.
 * getRecordDetail shows loading, then the callback converts a JRecordDetailBean's result into a
 * RecordDetailBean. It posts a Runnable that hides loading and reports the bean. Any other data,
 * or a failure callback, is posted as an unsuccessful result with a null bean.
 */
package com.obtario.xbullcommunity.ui.record.impl;

import com.obtario.xbullcommunity.jbean.JRecordDetailBean;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.RecordModel;
import com.obtario.xbullcommunity.ui.record.IDetailPresenter;
import com.obtario.xbullcommunity.ui.record.IDetailView;
import com.obtario.xbullcommunity.ui.record.bean.RecordDetailBean;

public class RecordDetailPresenter extends IDetailPresenter<IDetailView> {

    public RecordDetailPresenter(IDetailView detailView) {
        super(detailView);
    }

    @Override
    public void getRecordDetail(String id) {
        getView().showLoading();
        RecordModel.getInstance().getRecordDetail(id, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object data) {
                // A reply whose data is not a JRecordDetailBean, null included, counts as a
                // failure but still passes the server message on.
                if (data instanceof JRecordDetailBean) {
                    final JRecordDetailBean.ResultBean rb = ((JRecordDetailBean) data).result;
                    // The bean is built before posting so the Runnable only captures final locals.
                    // The arguments follow the constructor order: user id, name, time, open type,
                    // secret key, device name, photo.
                    final RecordDetailBean bean = new RecordDetailBean(rb.user_id,rb.user_name
                            ,rb.time,rb.open_type,rb.secret_key,rb.device_name,rb.photo);
                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onDetailResult(true, msg, bean);
                        }
                    });
                } else {
                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onDetailResult(false, msg, null);
                        }
                    });
                }
            }

            @Override
            public void onFailed(final String e) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onDetailResult(false, e, null);
                    }
                });
            }
        });
    }
}
