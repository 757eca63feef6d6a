/*
 * Creates and reads secret keys for a community on the server: requestSecret asks for a new key
 * bounded by expiry, use count and devices, requestSecretDetail fetches one key by id, and
 * getSecretList pages through a community's keys. Each method adds its fields to the default
 * parameter map from Common.getDefaultParamsWithSid, posts it through HttpUtil.postAsync and
 * reports through ICallBack. An IOException gives the localized network_exception text, and the
 * parsed reply's isResultValid picks onSuccess with data or onFailed with the server message.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JSecretBean;
import com.obtario.xbullcommunity.jbean.JSecretDetailBean;
import com.obtario.xbullcommunity.jbean.JSecretListBean;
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
public class SecretModel {

    private static SecretModel instance;

    private SecretModel() {

    }

    public static SecretModel getInstance() {
        if (instance == null) {
            instance = new SecretModel();
        }
        return instance;
    }

    /**
     * The arguments are renamed on the way out: timeout is sent as expire, count as
     * times_available and gatewayId as device_ids, all as the caller's strings without parsing.
     */
    public void requestSecret(String communityId, String timeout, String count, String gatewayId, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("community_id", communityId);
        params.put("expire", timeout);
        params.put("times_available", count);
        params.put("device_ids", gatewayId);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here; an OkHttp body cannot be read again.
                String json = response.body().string();
                HttpUtil.JsonResult<JSecretBean> result = HttpUtil.getInstance().fromJson(json, JSecretBean.class);
                if (result.isResultValid()) {
                    // Only secret_key_id of the parsed reply reaches the caller, not the whole
                    // bean.
                    callBack.onSuccess(result.getMessage(), result.getResult().result.secret_key_id);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/Index/generateSecretKey", params, callback);
    }

    public void requestSecretDetail(String id, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("id", id);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JSecretDetailBean> result = HttpUtil.getInstance().fromJson(json, JSecretDetailBean.class);
                if (result.isResultValid()) {
                    // Hands over the inner result object of JSecretDetailBean.
                    callBack.onSuccess(result.getMessage(), result.getResult().result);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/Index/getSecretKeyInfoById", params, callback);
    }

    /**
     * index and count become decimal strings; for example index 20 and count 10 send limit_start
     * "20" and limit_count "10".
     */
    public void getSecretList(String communityId, int index, int count, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("community_id", communityId);
        params.put("limit_start", String.valueOf(index));
        params.put("limit_count", String.valueOf(count));
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JSecretListBean> result = HttpUtil.getInstance().fromJson(json, JSecretListBean.class);
                if (result.isResultValid()) {
                    // The caller receives the inner result of JSecretListBean; on an invalid reply
                    // it gets only the server message.
                    callBack.onSuccess(result.getMessage(), result.getResult().result);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/Index/getSecretKeysByCommunity_id", params, callback);
    }
}
