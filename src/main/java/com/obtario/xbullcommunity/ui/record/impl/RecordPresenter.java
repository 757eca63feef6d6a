/*
 * Presenter that fetches a page of pass records through RecordModel, turns each entry into a
 * normal RecordBean and reports the list to the view. getRecordList shows loading. The success
 * callback rebuilds the shared sourceList and posts a Runnable that hides loading and delivers it.
 * Wrong-typed data or a failure posts an unsuccessful result with a null list.
 */
package com.obtario.xbullcommunity.ui.record.impl;

import com.obtario.xbullcommunity.jbean.JRecordListBean;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.RecordModel;
import com.obtario.xbullcommunity.ui.record.IRecordPresenter;
import com.obtario.xbullcommunity.ui.record.IRecordView;
import com.obtario.xbullcommunity.ui.record.bean.RecordBean;

import java.util.ArrayList;

public class RecordPresenter extends IRecordPresenter<IRecordView> {

    /**
     * One list is reused for every load: each successful reply clears and refills it, and the view
     * receives this same instance every time. A later load therefore changes the list that an
     * earlier result handed out.
     */
    private ArrayList<RecordBean> sourceList = new ArrayList<RecordBean>();

    public RecordPresenter(IRecordView recordView) {
        super(recordView);
    }

    @Override
    public void getRecordList(String id, int first, int number) {
        getView().showLoading();
        RecordModel.getInstance().getRecordList(id, first, number, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object data) {
                if (data != null && data instanceof JRecordListBean.ResultBean) {
                    JRecordListBean.ResultBean result = (JRecordListBean.ResultBean) data;
                    // Clearing first means the list holds only the latest page, not an
                    // accumulation; for example, a reply of 10 entries after one of 20 leaves 10.
                    sourceList.clear();
                    for (JRecordListBean.ListBean liBean:result.list) {
                        RecordBean recordBean = new RecordBean(liBean.device_open_log_id,liBean.time,liBean.user_id,liBean.user_name,liBean.device_name,liBean.open_type);
                        sourceList.add(recordBean);
                    }

                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onGetRecordResult(true, msg, sourceList);
                        }
                    });
                } else {
                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onGetRecordResult(false, msg, null);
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
                        getView().onGetRecordResult(false, e, null);
                    }
                });
            }
        });
    }
}
