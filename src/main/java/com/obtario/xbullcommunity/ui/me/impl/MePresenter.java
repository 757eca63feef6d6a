/*
 * Reads the current user's profile and addresses from the local user database for the "me" view,
 * and downloads the avatar image to a file. getUserData fills a shared field map from the first
 * stored user and one community's user type. getAddressList builds one entry per user type across
 * all of that user's communities. getHeaderPic writes the fetched image to storage. Each result
 * reaches the view only through a Runnable passed to postHandler.
 */
package com.obtario.xbullcommunity.ui.me.impl;

import android.os.Environment;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.dao.user.CommunityInfo;
import com.obtario.xbullcommunity.dao.user.CommunityInfoDao;
import com.obtario.xbullcommunity.dao.user.DaoSession;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.dao.user.UserInfoDao;
import com.obtario.xbullcommunity.dao.user.UserType;
import com.obtario.xbullcommunity.dao.user.UserTypeDao;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.MyInfoModel;
import com.obtario.xbullcommunity.ui.me.IMePresenter;
import com.obtario.xbullcommunity.ui.me.IMeView;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;
import com.obtario.xbullcommunity.utils.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class MePresenter extends IMePresenter<IMeView> {

    /**
     * Reused by every getUserData call: it is cleared and refilled each time, and the view is
     * handed this same instance rather than a copy.
     */
    private Map<String, String> userInfoMap = new HashMap<>();

    public MePresenter(IMeView meView) {
        super(meView);
    }

    @Override
    public void getUserData() {
        // Clearing first drops the previous call's values, though all eight keys are written again
        // below on both branches.
        userInfoMap.clear();
        DaoSession daoSession = DbUtil.getUserDaoSession();
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        List<UserInfo> list = userInfoDao.queryBuilder().list();
        // The first stored user row is taken as the current user; an empty user table makes get(0)
        // throw IndexOutOfBoundsException.
        UserInfo userInfo = list.get(0);
        userInfoMap.put("name", userInfo.getName());
        userInfoMap.put("id", userInfo.getId());
        userInfoMap.put("phone", userInfo.getPhone());
        userInfoMap.put("nickname", userInfo.getNickname());
        userInfoMap.put("sex", userInfo.getSex());
        userInfoMap.put("avatar", userInfo.getAvatar());
        String communityId = SpUtil.getCurrentCommunity();
        // With no saved current community, the first community row owned by this user is used
        // instead; if the user owns none, the type query below runs with the empty id.
        if (communityId.equals("")) {
            List<CommunityInfo> listCommunity = daoSession.getCommunityInfoDao().queryBuilder().where(
                    CommunityInfoDao.Properties.User_id.eq(userInfo.getId())).list();
            if (listCommunity.size() > 0) {
                CommunityInfo communityInfo = listCommunity.get(0);
                communityId = communityInfo.getId();
            }
        }
        //拼接用户地址
        List<UserType> listType = daoSession.getUserTypeDao().queryBuilder().where(
                UserTypeDao.Properties.Community_id.eq(communityId)).list();
        // Only the first matching type row is used. Example: community "Garden", building "B3" and
        // room "1202" join to "GardenB31202", with no separators.
        if (listType.size() > 0) {
            UserType userType = listType.get(0);
            userInfoMap.put("type", userType.getType());
            String strAddress = DbUtil.getCommunityNameById(communityId)
                    + userType.getBuilding_name() + userType.getRoom_name();
            userInfoMap.put("str_address", strAddress);
        } else {
            // No type row for the community: the map gets the fixed type "5" and a string resource
            // as its address.
            userInfoMap.put("type", "5");
            userInfoMap.put("str_address", ResourceUtils.get().getString(R.string.little_obtario_community));
        }
        // The view is called inside the posted Runnable; because the map is the shared field, a
        // later getUserData call changes what the view was given.
        postHandler(new Runnable() {
            @Override
            public void run() {
                getView().onUserResult(userInfoMap);
            }
        });

    }

    /**
     * For each community row owned by the first stored user, each user-type row in that community
     * becomes one map with address, type, communityId and roomId. Unlike getUserData, the address
     * starts with the community row's own name rather than a DbUtil lookup, and the saved current
     * community is not consulted.
     */
    public void getAddressList() {
        // Declared final so the posted Runnable can capture it; an empty list is still delivered
        // when the user has no communities or no type rows.
        final List<Map<String, String>> list = new ArrayList<>();
        DaoSession daoSession = DbUtil.getUserDaoSession();
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        UserInfo userInfo = userInfoDao.queryBuilder().list().get(0);
        List<CommunityInfo> listCommunity = daoSession.getCommunityInfoDao().queryBuilder().where(
                CommunityInfoDao.Properties.User_id.eq(userInfo.getId())).list();
        for (CommunityInfo communityInfo : listCommunity) {
            String communityId = communityInfo.getId();
            List<UserType> listType = daoSession.getUserTypeDao().queryBuilder().where(
                    UserTypeDao.Properties.Community_id.eq(communityId)).list();
            for (UserType userType : listType) {
                //拼接用户地址
                String strAddress = "";
                strAddress += communityInfo.getName();
                strAddress += userType.getBuilding_name();
                strAddress += userType.getRoom_name();
                Map<String, String> map = new HashMap<>();
                map.put("address", strAddress);
                map.put("type", userType.getType());
                // The id comes from the type row, which equals the community id used in the filter
                // above.
                map.put("communityId", userType.getCommunity_id());
                map.put("roomId", userType.getRoom_id());
                list.add(map);
            }
        }
        postHandler(new Runnable() {
            @Override
            public void run() {
                getView().onDialogShow(list);
            }
        });
    }

    /**
     * Fetches the avatar through MyInfoModel. On success it copies the response body into
     * header.jpg at the root of external storage, overwriting any earlier file, then reports to
     * the view.
     */
    public void getHeaderPic(String avatar) {
        MyInfoModel.getInstance().getHeaderPic(avatar, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                InputStream is;
                FileOutputStream fos;
                try {
                    if (result != null && result instanceof Response) {
                        Response okhttpResponse = (Response) result;
                        is = okhttpResponse.body().byteStream();
                        fos = new FileOutputStream(new File(Environment
                                .getExternalStorageDirectory(), "header.jpg"));
                        try {
                            // Copies in 1024-byte chunks until read returns -1. For example, a
                            // 2500-byte body gives writes of at most 1024, 1024 and 452 bytes,
                            // though read may return fewer bytes per call.
                            byte[] buffer = new byte[1024];
                            int len = is.read(buffer);
                            while (len != -1) {
                                fos.write(buffer, 0, len);
                                len = is.read(buffer);
                            }
                        } finally {
                            // Closing both streams in finally releases the file and the body even
                            // when a read or write throws; that exception still reaches the catch
                            // below.
                            fos.close();
                            is.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The body is closed here too when the file could not be opened, and the
                    // view hears of the failure.
                    ((Response) result).close();
                    // Reuses this callback's own failure path so the view gets a false result, and
                    // the return keeps the success post below from also running.
                    onFailed(e.toString());
                    return;
                }
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onHeaderPicResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onHeaderPicResult(false, error);
                    }
                });
            }
        });
    }

}
