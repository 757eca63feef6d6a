/*
 * Fetches one page of complaints for a community through ComplainModel. Each raw entry becomes a
 * ComplainBean with split image names and a formatted time. After loading is hidden, a posted
 * runnable delivers the converted list to the view, or null on failure.
 */
package com.obtario.xbullcommunity.ui.complain.impl;

import com.obtario.xbullcommunity.jbean.JComplainBean;
import com.obtario.xbullcommunity.model.ComplainModel;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.ui.complain.IComplainPresenter;
import com.obtario.xbullcommunity.ui.complain.IComplainView;
import com.obtario.xbullcommunity.ui.complain.bean.ComplainBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ComplainPresenter extends IComplainPresenter<IComplainView> {
    public ComplainPresenter(IComplainView view) {
        super(view);
    }

    @Override
    public void getComplainData(String communityId, int start, int count) {
        getView().showLoading();
        ComplainModel.getInstance().getComplainData(communityId, start, count, new ICallBack() {


            @Override
            public void onSuccess(final String message, Object result) {
                // Only a JComplainBean.ResultBean counts as data; a null result or any other type
                // is reported as a failure carrying the model's message.
                if (result != null && result instanceof JComplainBean.ResultBean) {
                    final ArrayList<ComplainBean> list = new ArrayList<>();
                    // The tab in the pattern separates date from time, and the default locale and
                    // time zone are used.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd\tHH:mm", Locale.getDefault());
                    JComplainBean.ResultBean resultBean = (JComplainBean.ResultBean) result;
                    for (int i = 0; i < resultBean.list.size(); ++i) {
                        JComplainBean.ListBean complainBean = resultBean.list.get(i);
                        String[] imgs = null;
                        // Images are split on commas only when the field contains a dot, so
                        // a.jpg,b.jpg gives two entries while a value without a dot gives null.
                        if (complainBean.imgs.contains(".")) {
                            imgs = complainBean.imgs.split(",");
                        }
                        // The time value is taken as seconds and multiplied by 1000 to get
                        // milliseconds, so 90 becomes 90000. A non-numeric value throws before
                        // anything is posted.
                        ComplainBean bean = new ComplainBean(complainBean.id, complainBean.content, format.format((Long.parseLong(complainBean.time) * 1000)), imgs);
                        list.add(bean);
                    }
                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onComplainDataResult(true, message, list);
                        }
                    });
                } else {
                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onComplainDataResult(false, message, null);
                        }
                    });
                }
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onComplainDataResult(false, error, null);
                    }
                });
            }
        });
    }
}
