/*
 * Presenter for the help and feedback screens: each request first shows loading on the view, then
 * calls the shared HelpModel instance with an ICallBack, and in both outcomes posts work through
 * postHandler that hides loading and reports to the view. Fetched feedback is converted from
 * JFeedbackBean.ListBean into FeedbackBean and kept in sourceList, the one list instance handed to
 * the view. Submitting feedback forwards the model's message on success or its error text on
 * failure.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import com.obtario.xbullcommunity.jbean.JFeedbackBean;
import com.obtario.xbullcommunity.model.HelpModel;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.ui.help.IHelpPresenter;
import com.obtario.xbullcommunity.ui.help.IHelpView;
import com.obtario.xbullcommunity.ui.help.impl.bean.FeedbackBean;

import java.util.ArrayList;

/**
 * 帮助与反馈Presenter层
 */
public class HelpPresenter extends IHelpPresenter<IHelpView> {

    /**
     * 反馈列表数据源
     */
    private ArrayList<FeedbackBean> sourceList;

    public HelpPresenter(IHelpView t) {
        super(t);
        // Created once here and reused across fetches, so the view receives the same list object
        // every time and sees it cleared and refilled on each successful load.
        sourceList = new ArrayList<FeedbackBean>();
    }

    @Override
    public void getFeedbackList() {
        getView().showLoading();
        HelpModel.getInstance().getFeedbackList(new ICallBack() {
            @Override
            public void onSuccess(final String message, final Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // Only a JFeedbackBean.ResultBean counts as valid data; a null or any
                        // other result type is reported as a failure with the fixed message 数据异常
                        // instead of the model's message.
                        if (result != null && result instanceof JFeedbackBean.ResultBean) {
                            // Clearing first keeps entries from an earlier load from piling up;
                            // for example, two loads of three items each leave three items, not
                            // six.
                            sourceList.clear();
                            for (JFeedbackBean.ListBean bean : ((JFeedbackBean.ResultBean) result).list) {
                                FeedbackBean feedback = new FeedbackBean(bean.feadback_id, bean.content, bean.time, bean.sendTo, bean.name);
                                sourceList.add(feedback);
                            }
                            // The list is built inside the first posted runnable and the view
                            // update is posted again, so hideLoading and the callback run in a
                            // later handler pass.
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onGetFeedbackList(true, message, sourceList);
                                }
                            });
                        } else {
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onGetFeedbackList(false, "数据异常", null);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onGetFeedbackList(false, error, null);
                    }
                });
            }
        });
    }

    @Override
    public void requestFeedback(String content) {
        getView().showLoading();
        HelpModel.getInstance().requestFeedback(content, new ICallBack() {
            @Override
            public void onSuccess(final String message, final Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike getFeedbackList, the result object is ignored here; success only
                        // hides loading and passes the model's message with true.
                        postHandler(new Runnable() {
                            @Override
                            public void run() {
                                getView().hideLoading();
                                getView().onGetFeedbackResult(true, message);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onGetFeedbackResult(false, error);
                    }
                });
            }
        });

    }
}
