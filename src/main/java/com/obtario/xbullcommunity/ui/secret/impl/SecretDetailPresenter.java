/*
 * Turns a key's detail from SecretModel into a DetailBean for the detail screen.
 * getSecretDetailById builds the bean inside the model callback, then posts a runnable through
 * postHandler that hides the loading indicator and reports the bean. A result of the wrong type,
 * or a model failure, is reported with a null bean. sentSecretByWeChat does no work of its own and
 * only signals the view.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JSecretDetailBean;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.SecretModel;
import com.obtario.xbullcommunity.ui.secret.ISecretDetailPresenter;
import com.obtario.xbullcommunity.ui.secret.ISecretDetailView;
import com.obtario.xbullcommunity.ui.secret.bean.DetailBean;
import com.obtario.xbullcommunity.utils.ResourceUtils;
import com.obtario.xbullcommunity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SecretDetailPresenter extends ISecretDetailPresenter<ISecretDetailView> {
    public SecretDetailPresenter(ISecretDetailView iSecretDetailView) {
        super(iSecretDetailView);
    }

    @Override
    public void getSecretDetailById(String secretId) {
        getView().showLoading();
        SecretModel.getInstance().requestSecretDetail(secretId, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object object) {
                // Anything that is not a JSecretDetailBean.ResultBean, null included, falls to the
                // parsing-error branch, which reports the data_parsing_error string instead of the
                // model's message.
                if (object instanceof JSecretDetailBean.ResultBean) {
                    final JSecretDetailBean.ResultBean resultBean = (JSecretDetailBean.ResultBean) object;

                    // expire_at is scaled by 1000 before going to Utils.getTimeNoSecond; for
                    // example, 60 becomes 60000. A non-numeric value throws NumberFormatException
                    // here, before any runnable is posted, so the loading indicator stays up.
                    long expire = Long.parseLong(resultBean.expire_at) * 1000;

                    List<DetailBean.GateWay> tmpList = new ArrayList<>();

                    for (JSecretDetailBean.LocationInfoBean locationInfoBean : resultBean.location_info) {
                        // Each location's display name joins building_name and location with no
                        // separator; for example, B2 and East Gate give B2East Gate. A null part
                        // appears as the text null.
                        tmpList.add(new DetailBean.GateWay(locationInfoBean.building_name + locationInfoBean.location, locationInfoBean.times_used));
                    }

                    final DetailBean detailBean = new DetailBean();
                    detailBean.code = resultBean.value;
                    // setTime is filled from expire_in, while timeout is derived from expire_at.
                    detailBean.setTime = resultBean.expire_in;
                    detailBean.count = resultBean.times_available;
                    detailBean.timeout = Utils.getTimeNoSecond(expire);
                    detailBean.gatewayList = tmpList;

                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onGetDetailResult(true, message, detailBean);
                        }
                    });

                } else {
                    postHandler(new Runnable() {
                        @Override
                        public void run() {
                            getView().hideLoading();
                            getView().onGetDetailResult(false, ResourceUtils.get().getString(R.string.data_parsing_error), null);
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
                        getView().onGetDetailResult(false, message, null);
                    }
                });
            }
        });
    }

    @Override
    public void sentSecretByWeChat() {
        getView().onSentSecretByWeChatSuccess();
    }
}
