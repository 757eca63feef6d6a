/*
 * Fetches a page of notices for a community through NoticeModel and turns each server record into
 * a NoticeBean for the view. getNotices shows loading first. The model's callback then either
 * converts the ResultBean's list or reports an error. Conversion splits the image paths, parses
 * the numeric type and status, and formats the seconds timestamp as a date. Each callback outcome
 * is delivered through postHandler, which hides loading and calls onNoticesResult with a success
 * flag, a message and a list.
 */
package com.obtario.xbullcommunity.ui.notice.impl;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JNoticeBean;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.NoticeModel;
import com.obtario.xbullcommunity.ui.notice.INoticePresenter;
import com.obtario.xbullcommunity.ui.notice.INoticeView;
import com.obtario.xbullcommunity.ui.notice.bean.NoticeBean;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NoticePresenter extends INoticePresenter<INoticeView> {

    /**
     * One formatter is shared by every record. The pattern keeps only the day, so the time of day
     * is dropped, and the default device zone decides which day is shown.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public NoticePresenter(INoticeView view) {
        super(view);
    }

    /**
     * 获取指定小区的通知列表
     */
    @Override
    public void getNotices(String communityId, int offset, int limit) {
        // showLoading runs on the calling thread; each callback branch below posts hideLoading
        // before it delivers its result.
        getView().showLoading();
        NoticeModel.getInstance().getNoticeList(communityId, offset, limit, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                // Any other result, including null, is reported as a data parsing error with a
                // null list.
                if (result instanceof JNoticeBean.ResultBean) {
                    final List<NoticeBean> list = new ArrayList<>();
                    List<JNoticeBean.ListBean> listBeans = ((JNoticeBean.ResultBean) result).list;
                    String[] images = null;
                    String imgList;
                    for (JNoticeBean.ListBean listBean : listBeans) {
                        imgList = listBean.imgs;
                        // This is reset for each record, so a record without images does not
                        // inherit the previous record's array.
                        images = null;
                        // For example, "a.jpg,b.jpg" splits into two entries, while "a.jpg," gives
                        // one, because split drops trailing empty strings.
                        if (imgList != null && imgList.contains(",")) {
                            images = imgList.split(",");
                        } else if (imgList != null && !imgList.equals("")) {
                            images = new String[]{imgList};
                        }
                        // The server time is in seconds and is multiplied by 1000 to get the
                        // milliseconds that format expects; for example, "60" becomes 60000. A
                        // non-numeric type, status or time throws NumberFormatException here,
                        // before anything is posted.
                        list.add(new NoticeBean(listBean.id,
                                listBean.title, Integer.valueOf(listBean.type),
                                listBean.content, listBean.property_name,
                                format.format(Long.parseLong(listBean.time) * 1000L),
                                images, Integer.valueOf(listBean.status)));
                    }
                    // The conversion above runs on whichever thread invoked onSuccess; only the
                    // view calls go through postHandler.
                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onNoticesResult(true, message, list);
                        }
                    });
                } else {
                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onNoticesResult(false, ResourceUtils.get().getString(R.string.data_parsing_error), null);
                        }
                    });
                }
            }

            @Override
            public void onFailed(final String message) {
                // On failure the model's message is passed on unchanged, with a null list.
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onNoticesResult(false, message, null);
                    }
                });
            }
        });
    }
}
