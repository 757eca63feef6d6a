/*
 * Lists and deletes complaints through two server calls. Each call starts from the signed default
 * parameters with the sid. getComplainData pages through a community's complaints and hands back
 * the parsed list from the result wrapper. deleteComplain removes one complaint by id and reports
 * only the message. Both map network failure to the localized network message and a rejected reply
 * to the server message.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JComplainBean;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ComplainModel {

    private static ComplainModel instance = null;

    private ComplainModel() {

    }

    /**
     * Lazy singleton: the first call creates the instance and every later call returns it.
     */
    public static ComplainModel getInstance() {
        if (instance == null) {
            instance = new ComplainModel();
        }
        return instance;
    }

    /**
     * start and count become limit_start and limit_count. For example, start 20 and count 10 send
     * "20" and "10", meaning up to ten items after the first twenty.
     */
    public void getComplainData(String communityId, int start, int count, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("community_id", communityId);
        params.put("limit_start", String.valueOf(start));
        params.put("limit_count", String.valueOf(count));
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JComplainBean> jsonResult = HttpUtil.getInstance().fromJson(json, JComplainBean.class);
                if (jsonResult.isResultValid()) {
                    // The callback receives the inner result field of the parsed JComplainBean,
                    // not the bean itself.
                    callBack.onSuccess(jsonResult.getMessage(), jsonResult.getResult().result);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community/Home/Index/getComplaintsAndInfo", params, callback);
    }

    public void deleteComplain(String complainId, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("id", complainId);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // No bean class is given because a delete reply is only checked for validity and
                // message.
                HttpUtil.JsonResult jsonResult = HttpUtil.getInstance().fromJson(json, null);
                if (jsonResult.isResultValid()) {
                    callBack.onSuccess(jsonResult.getMessage(), null);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community/Home/Index/deleteComplaint", params, callback);
    }
}
