/*
 * Loads a page of keys from SecretModel and hands it to the list screen as ListBean rows. The
 * request shows the loading indicator. Each outcome posts a runnable through postHandler that
 * hides the indicator and calls onGetSecretListResult. Rows are built into the shared secretList
 * inside the model callback, before posting.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JSecretListBean;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.SecretModel;
import com.obtario.xbullcommunity.ui.secret.ISecretListPresenter;
import com.obtario.xbullcommunity.ui.secret.ISecretListView;
import com.obtario.xbullcommunity.ui.secret.bean.ListBean;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class SecretListPresenter extends ISecretListPresenter<ISecretListView> {
    /**
     * One list instance is reused for every load and passed to the view itself, so a later
     * successful load clears and refills the list the view already holds.
     */
    private List<ListBean> secretList = new ArrayList<>();

    public SecretListPresenter(ISecretListView iSecretListView) {
        super(iSecretListView);
    }

    @Override
    public void getSecretList(String start_id, int limit_num, int filter) {
        getView().showLoading();
        SecretModel.getInstance().getSecretList(start_id, limit_num, filter,
                new ICallBack() {
                    @Override
                    public void onSuccess(final String message, final Object object) {
                        // Any other result type, null included, is reported as a failure with
                        // data_parsing_error and a null list, and secretList is left as it was.
                        if (object instanceof JSecretListBean.ResultBean) {
                            // Cleared first so that a load replaces the earlier page rather than
                            // appending to it. For example, a result of 3 entries after one of 10
                            // leaves 3 rows.
                            secretList.clear();
                            JSecretListBean.ResultBean resultBean = (JSecretListBean.ResultBean) object;
                            for (JSecretListBean.ListBean listBean : resultBean.list) {
                                secretList.add(new ListBean(listBean.id, listBean.value, listBean.expire_at, listBean.times_used));
                            }

                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onGetSecretListResult(true, message, secretList);
                                }
                            });

                        } else {
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onGetSecretListResult(false, ResourceUtils.get().getString(R.string.data_parsing_error), null);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(final String message) {
                        postHandler(new Runnable() {
                            @Override
                            public void run() {
                                getView().hideLoading();
                                getView().onGetSecretListResult(false, message, null);
                            }
                        });
                    }
                });
    }
}
