/*
 * Reads and edits the user list of a room on the server: getRomeList fetches a room's users and
 * info, requestRome adds or edits one room user, and deleteRome removes one. Each call adds its
 * fields to the default parameter map from Common.getDefaultParamsWithSid, posts it with
 * HttpUtil.postAsync and answers through ICallBack. A network IOException becomes the localized
 * network_exception string; otherwise isResultValid on the parsed JSON chooses between onSuccess
 * and onFailed, both with the server message. Only getRomeList hands a payload to the caller.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JRomeBean;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Lazily created singleton with no fields besides the instance.
 */
public class RomeModel {

    private static RomeModel instance;

    private RomeModel() {

    }

    public static RomeModel getInstance() {
        if (instance == null) {
            instance = new RomeModel();
        }
        return instance;
    }

    public void getRomeList(String roomId, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("room_id", roomId);
        // Fixed window of offset 0 and count 1000, so the list is fetched in one request rather
        // than paged by the caller.
        params.put("limit_start", "0");
        params.put("limit_count", "1000");
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException itself is dropped; the caller sees only the localized text.
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JRomeBean> result = HttpUtil.getInstance().fromJson(json, JRomeBean.class);
                if (result.isResultValid()) {
                    // Passes the inner result of the parsed JRomeBean, not its wrapper.
                    callBack.onSuccess(result.getMessage(), result.getResult().result);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community//Home/User/getRoomUsersAndInfo", params, callback);
    }

    /**
     * All seven values go into the map unchanged, with no check here for null or empty values;
     * adding and editing share the one addOrEditRoomUser endpoint.
     */
    public void requestRome(String roomUserId, String roomId, String type, String relationship,
                            String name, String nickname, String phone, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("room_user_id", roomUserId);
        params.put("room_id", roomId);
        params.put("type", type);
        params.put("relationship", relationship);
        params.put("name", name);
        params.put("nickname", nickname);
        params.put("phone", phone);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // A null type means only the valid flag and message are used; onSuccess gets null
                // data.
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if (result.isResultValid()) {
                    callBack.onSuccess(result.getMessage(), null);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community//Home/User/addOrEditRoomUser", params, callback);
    }

    public void deleteRome(String room_user_id, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        // Only the room user id is sent to pick the entry; no room id goes with it.
        params.put("room_user_id", room_user_id);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if (result.isResultValid()) {
                    callBack.onSuccess(result.getMessage(), null);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community//Home/User/delRoomUser", params, callback);
    }
}
