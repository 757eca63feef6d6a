/*
 * Sends user setting changes to the server: the gesture switch and password, a gesture reset, the
 * called_forward fields, the called switch, an account password change and the mask_send_message
 * switch. Every method follows one path: extend the default parameter map from
 * Common.getDefaultParamsWithSid, post it with HttpUtil.postAsync, then in the OkHttp callback map
 * an IOException to the localized network_exception string and a parsed reply to onSuccess or
 * onFailed by isResultValid. No method returns payload data; onSuccess always receives null as its
 * second argument. Switch values are sent as strings exactly as the caller gives them.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Lazily created singleton; apart from the instance it keeps no state between calls.
 */
public class SettingModel {

    private static SettingModel instance;

    private SettingModel() {

    }

    public static SettingModel getInstance() {
        if (instance == null) {
            instance = new SettingModel();
        }
        return instance;
    }

    /**
     * Sends the switch together with the new gesture_password; resetGesture posts to the same
     * endpoint but sends password instead.
     */
    public void requestGesture(String gestureSwitch, String gesturePassword, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("gesture_switch", gestureSwitch);
        params.put("gesture_password", gesturePassword);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped; the caller only sees the localized network_exception
                // text.
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string; it cannot be read a second time.
                String json = response.body().string();
                // A null type means only the valid flag and message are read from the reply.
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if (result.isResultValid()) {
                    callBack.onSuccess(result.getMessage(), null);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community//Home/User/setUserGesturePassword", params, callback);
    }

    /**
     * Same setUserGesturePassword endpoint as requestGesture, with password in place of
     * gesture_password; the value is put in the map as passed, with no hashing here.
     */
    public void resetGesture(String gestureSwitch,String password, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("gesture_switch", gestureSwitch);
        params.put("password", password);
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
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community//Home/User/setUserGesturePassword", params, callback);
    }

    /**
     * Both keys are always sent together, whatever the switch value is.
     */
    public void requestDoorCall(String calledForwardSwitch, String calledForwardUserId, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("called_forward_switch", calledForwardSwitch);
        params.put("called_forward_user_id", calledForwardUserId);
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
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community//Home/User/setUserCalledForward", params, callback);
    }


    /**
     * Sends only called_switch; unlike requestDoorCall, no user id goes with it.
     */
    public void requestCallSetting(String calledSwitch, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("called_switch", calledSwitch);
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
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community//Home/User/setUserCalled", params, callback);
    }

    /**
     * All four values go into the map exactly as given; unlike ResetModel.doResetPass nothing is
     * hashed here, and new_password and new_password2 are not compared before sending.
     */
    public void requestNewPassword(String type, String old_password, String new_password, String new_password2, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("type", type);
        params.put("old_password", old_password);
        params.put("new_password", new_password);
        params.put("new_password2", new_password2);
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
        // The same setUserPassword endpoint that ResetModel.doResetPass posts to with type "2";
        // here type comes from the caller and old_password is added.
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/User/setUserPassword", params, callback);
    }

    /**
     * A single switch value is the only field added to the default parameters.
     */
    public void requestPushSetting(String maskSendMessageSwitch, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("mask_send_message_switch", maskSendMessageSwitch);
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
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community//Home/User/setUserMastSendMessage", params, callback);
    }
}
