/*
 * Drives key creation for the community read from SpUtil when the presenter is built.
 * getGatewayData queries the local UserKey table for that community on a new thread and posts a
 * map from device id to address to the view. getSecret joins the chosen device ids into one
 * comma-separated string, asks SecretModel for a key, and reports either the key id or a failure.
 * communityId is read only once, so a community change after construction does not reach this
 * presenter.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import com.obtario.xbullcommunity.dao.user.DaoSession;
import com.obtario.xbullcommunity.dao.user.UserKey;
import com.obtario.xbullcommunity.dao.user.UserKeyDao;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.SecretModel;
import com.obtario.xbullcommunity.ui.secret.ISetSecretPresenter;
import com.obtario.xbullcommunity.ui.secret.ISetSecretView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.utils.ThreadUtil;

import de.greenrobot.dao.query.Query;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetSecretPresenter extends ISetSecretPresenter<ISetSecretView> {

    private String communityId;


    public SetSecretPresenter(ISetSecretView iSetSecretView) {
        super(iSetSecretView);
        communityId = SpUtil.getCurrentCommunity();
    }

    @Override
    public void getGatewayData() {
        // The database query runs off the calling thread, and only the finished map is handed to
        // the view, through postHandler.
        ThreadUtil.getInstance().executeNewThread(new Runnable() {
            @Override
            public void run() {
                // Keyed by device id, so two rows with the same device keep only the later address
                // in query order. An empty table still reports success, with an empty map.
                final Map<String, String> gateway = new HashMap<>();
                DaoSession daoSession = DbUtil.getUserDaoSession();
                UserKeyDao userKeyDao = daoSession.getUserKeyDao();
                Query<UserKey> query = userKeyDao.queryBuilder().where(UserKeyDao.Properties.
                        Community_id.eq(communityId)).build();
                List<UserKey> list = query.list();
                for (UserKey userKey : list) {
                    // The address is the building name followed by the location with no separator.
                    String address = userKey.getBuilding_name() + userKey.getLocation();
                    gateway.put(userKey.getDevice_id(), address);
                }

                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onGatewayDataResult(true, gateway);
                    }
                });
            }
        });
    }

    @Override
    public void getSecret(String effective_time, String available_time, List<String> selectDeviceList) {
        // A null or empty selection returns without showing the loading indicator or calling the
        // view, so the screen gets no result at all.
        if (selectDeviceList==null||selectDeviceList.size()==0){
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();

        for (String device_id : selectDeviceList) {
            stringBuilder.append(device_id).append(",");
        }

        // Drops the trailing comma left by the loop; for example, d1 and d2 build "d1,d2," which
        // becomes "d1,d2". The early return above guarantees there is a character to remove.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        getView().showLoading();
        SecretModel.getInstance().requestSecret(communityId, effective_time,
                available_time, stringBuilder.toString(), new ICallBack() {
                    @Override
                    public void onSuccess(final String message, final Object object) {
                        // A non-null object is passed to the view as the new key id via toString. A
                        // null object is reported as a failure but keeps the server message.
                        if (object != null){
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onSecretSuccessResult(true,message,object.toString());
                                }
                            });
                        }else {
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onSecretSuccessResult(false,message,null);
                                }
                            });
                        }
                    }

                    // A failure uses the same callback as a success with a null object, so the
                    // view sees both as flag false with the model's message.
                    @Override
                    public void onFailed(final String message) {

                        postHandler(new Runnable() {
                            @Override
                            public void run() {
                                getView().hideLoading();
                                getView().onSecretSuccessResult(false,message,null);
                            }
                        });
                    }
                });
    }
}
