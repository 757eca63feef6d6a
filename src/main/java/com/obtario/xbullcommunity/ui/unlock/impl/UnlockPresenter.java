/*
 * Loads the unlock screen's data in the background and reports it to IUnlockView. getCommunityData
 * reads communities on a new thread through DbUtil and keeps them in communityMap, which
 * getGateData and getDoorData then use to answer unknown community ids with null. Gate and door
 * lists both come from the community's UserKey rows, split by whether the building id is "0".
 * unlockGateway delegates to UnlockModel and reports success or failure to the view, with loading
 * shown in the meantime. Background results reach the view through postHandler.
 */
package com.obtario.xbullcommunity.ui.unlock.impl;

import android.text.TextUtils;

import com.obtario.xbullcommunity.dao.user.DaoSession;
import com.obtario.xbullcommunity.dao.user.UserKey;
import com.obtario.xbullcommunity.dao.user.UserKeyDao;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.UnlockModel;
import com.obtario.xbullcommunity.ui.unlock.IUnlockPresenter;
import com.obtario.xbullcommunity.ui.unlock.IUnlockView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.ThreadUtil;

import de.greenrobot.dao.query.Query;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnlockPresenter extends IUnlockPresenter<IUnlockView>{

    /**
     * Last community map read by getCommunityData, also handed to the view; it must be set before
     * getGateData or getDoorData runs.
     */
    private Map<String, String> communityMap;

    public UnlockPresenter(IUnlockView view){
        super(view);
    }

    @Override
    public void getCommunityData(){
        ThreadUtil.getInstance().executeNewThread(new Runnable() {
            @Override
            public void run() {
                // The field is written on the worker thread before the posted runnable reads it.
                communityMap = DbUtil.getCommunityData();
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onCommunityResult(communityMap);
                    }
                });
            }
        });
    }
    // 获取大门数据
    @Override
    public void getGateData(final String communityId) {
        // An unknown id is answered at once with null on the caller's thread, which makes the view
        // clear its gate row.
        if(!communityMap.containsKey(communityId)){
            getView().onGateResult(null);
            return;
        }
        ThreadUtil.getInstance().executeNewThread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> gateMap = new HashMap<>();
                DaoSession sessionUser = DbUtil.getUserDaoSession();
                UserKeyDao userKeyDao = sessionUser.getUserKeyDao();
                // All keys of the community are loaded; the loop below picks out the gates.
                Query<UserKey> query = userKeyDao.queryBuilder().where(UserKeyDao.Properties.Community_id.eq(communityId)).build();
                List<UserKey> userKeyList = query.list();
                for(UserKey userKey: userKeyList){
                    // A building id of "0" marks a gate, and a key with an empty comment is named
                    // by its device key. Example: comment "" and device key "K1" give the name
                    // "K1". Keys that share a device id collapse into one entry, and the last one
                    // read wins.
                    if(TextUtils.equals(userKey.getBuilding_id(), "0")){
                        String gateName = userKey.getKey_comment();
                        if(gateName.equals("")){
                            gateName = userKey.getDevice_key();
                        }
                        gateMap.put(userKey.getDevice_id(), gateName);
                    }
                }
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onGateResult(gateMap);
                    }
                });
            }
        });
    }
    // 获取单元门数据
    @Override
    public void getDoorData(final String communityId) {
        if(!communityMap.containsKey(communityId)){
            // 传递空数据
            getView().onDoorResult(null);
            return;
        }
        ThreadUtil.getInstance().executeNewThread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> doorMap = new HashMap<>();
                DaoSession sessionUser = DbUtil.getUserDaoSession();
                UserKeyDao userKeyDao = sessionUser.getUserKeyDao();
                Query<UserKey> query = userKeyDao.queryBuilder().where(UserKeyDao.Properties.Community_id.eq(communityId)).build();
                List<UserKey> userKeyList = query.list();
                for(UserKey userKey: userKeyList){
                    // Every key whose building id is not "0", including a null building id, counts
                    // as a unit door.
                    if(!TextUtils.equals(userKey.getBuilding_id(), "0")){
                        String doorName = userKey.getKey_comment();
                        if(doorName.equals("")){
                            doorName = userKey.getDevice_key();
                        }
                        doorMap.put(userKey.getDevice_id(), doorName);
                    }
                }
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onDoorResult(doorMap);
                    }
                });
            }
        });
    }
    @Override
    public void unlockGateway(String deviceId) {
        // Loading stays shown until one of the callbacks posts hideLoading.
        getView().showLoading();
        UnlockModel.getInstance().unlockGateway(deviceId, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                InterActionManager.shortT(message);
                // On success the toast shows at once, but hiding the loader and reporting to the
                // view wait 2000 ms; a failure reports without delay.
                postHandlerDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onOpenGatewayResult(true, message);
                    }
                },2000);

            }

            @Override
            public void onFailed(final String message) {
                InterActionManager.shortT(message);
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onOpenGatewayResult(false, message);
                    }
                });
            }
        });
    }

}
