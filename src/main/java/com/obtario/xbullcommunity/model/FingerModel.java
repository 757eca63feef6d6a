/*
 * Reads and changes fingerprints for the current community and room, both taken from SpUtil.
 * getFingerList fetches the list. requestFinger asks the server to perform a typed operation for a
 * device and user. Each builds the signed default parameters with the sid and maps the reply to
 * ICallBack.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JFingerBean;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;
import com.obtario.xbullcommunity.utils.SpUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FingerModel {
    private static FingerModel instance = null;

    private FingerModel() {

    }

    /**
     * Lazily builds the single instance and reuses it on later calls.
     */
    public static FingerModel getInstance() {
        if (instance == null) {
            instance = new FingerModel();
        }
        return instance;
    }

    public void getFingerList(final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        // Community and room come from stored preferences, so the list follows whichever room is
        // currently selected.
        String communityId = SpUtil.getCurrentCommunity();
        String roomId = SpUtil.getCurrentRoomId();
        params.put("community_id", communityId);
        params.put("room_id", roomId);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JFingerBean> jsonResult = HttpUtil.getInstance().fromJson(json, JFingerBean.class);
                if (jsonResult.isResultValid()) {
                    // Unlike the other list calls in these models, this hands over the whole
                    // parsed JFingerBean rather than its inner result field.
                    callBack.onSuccess(jsonResult.getMessage(), jsonResult.getResult());
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community//Home/Index/getUserFingerprints", params, callback);
    }

    public void requestFinger(String type, String deviceId, String userId, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("type", type);
        params.put("device_id", deviceId);
        params.put("user_id", userId);
        params.put("room_id", SpUtil.getCurrentRoomId());
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure here reports a fixed literal message rather than the string
                // resource the other methods use.
                callBack.onFailed("网络异常");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult jsonResult = HttpUtil.getInstance().fromJson(json, null);
                if (jsonResult.isResultValid()) {
                    // The server message is passed both as the message and as the result object,
                    // because the reply has no other payload.
                    callBack.onSuccess(jsonResult.getMessage(), jsonResult.getMessage());
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community/Home/Index/requestOperateFingerprintFromApp", params, callback);
    }
}
