/*
 * Handles user feedback: getFeedbackList reads the submitted items and requestFeedback sends new
 * text. Both take the community from SpUtil and fall back to "0" when none is stored, so a user
 * without a community can still call them. Each starts from the signed default parameters with the
 * sid. A valid reply goes to onSuccess, and a network failure or rejected reply goes to onFailed.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JFeedbackBean;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;
import com.obtario.xbullcommunity.utils.SpUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HelpModel {
    private static HelpModel instance = null;

    private HelpModel() {

    }

    /**
     * Creates the single instance when first asked and returns it thereafter.
     */
    public static HelpModel getInstance() {
        if (instance == null) {
            instance = new HelpModel();
        }
        return instance;
    }

    public void getFeedbackList(final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        String communityId = SpUtil.getCurrentCommunity();
        // An empty stored community becomes "0" so the community_id parameter is never empty.
        if (communityId.equals("")) communityId = "0";
        params.put("community_id", communityId);
        // The window is fixed at 0 and 1000, so one call fetches up to 1000 items with no paging.
        params.put("limit_start", "0");
        params.put("limit_count", "1000");
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JFeedbackBean> jsonResult = HttpUtil.getInstance().fromJson(json, JFeedbackBean.class);
                if (jsonResult.isResultValid()) {
                    // Hands over the inner result of the parsed JFeedbackBean.
                    callBack.onSuccess(jsonResult.getMessage(), jsonResult.getResult().result);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community//Home/User/getFeadbacks", params, callback);
    }

    public void requestFeedback(String content, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        String communityId = SpUtil.getCurrentCommunity();
        if (communityId.equals("")) communityId = "0";
        params.put("community_id", communityId);
        // The text is sent as given; no length or emptiness check is made here.
        params.put("content", content);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult jsonResult = HttpUtil.getInstance().fromJson(json, null);
                if (jsonResult.isResultValid()) {
                    // Success carries only the server message; the result argument is null.
                    callBack.onSuccess(jsonResult.getMessage(), null);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community//Home/User/sendFeadback", params, callback);
    }
}
