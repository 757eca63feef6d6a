/*
 * Loads and updates reports for a community on the server: getWarningData pages through them,
 * remindWarning posts to remindTroubleReport for one report, and deleteWarning and finishWarning
 * set its status through the shared changeWarningState. Each request extends the default parameter
 * map from Common.getDefaultParamsWithSid, is posted with HttpUtil.postAsync and answers through
 * ICallBack. An IOException is reported as the localized network_exception text, and the parsed
 * reply's isResultValid chooses onSuccess or onFailed with the server's message. Only
 * getWarningData passes data on success.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JWarningBean;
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
public class WarningModel {

    private static WarningModel instance;

    private WarningModel() {

    }

    public static WarningModel getInstance() {
        if (instance == null) {
            instance = new WarningModel();
        }
        return instance;
    }

    /**
     * index and count become decimal strings; for example index 0 and count 20 send limit_start
     * "0" and limit_count "20".
     */
    public void getWarningData(String communityId, int index, int count, final ICallBack callBack) {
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
                // The body is read once into a string; an OkHttp body cannot be read twice.
                String json = response.body().string();
                HttpUtil.JsonResult<JWarningBean> result = HttpUtil.getInstance().fromJson(json, JWarningBean.class);
                if (result.isResultValid()) {
                    // Passes the inner result of the parsed JWarningBean, not its wrapper.
                    callBack.onSuccess(result.getMessage(), result.getResult().result);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/Index/getTroubleReportsAndInfo", params, callback);
    }

    public void remindWarning(String warningId, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("id", warningId);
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
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/Index/remindTroubleReport", params, callback);
    }

    /**
     * Sends status "0" through changeWarningState; nothing is removed on the client side here.
     */
    public void deleteWarning(String warningId, final ICallBack callBack) {
        changeWarningState(warningId, "0", callBack);
    }

    /**
     * Sends status "2" through changeWarningState.
     */
    public void finishWarning(String warningId, final ICallBack callBack) {
        changeWarningState(warningId, "2", callBack);
    }

    /**
     * Private, so it is reached only from deleteWarning and finishWarning, and state is always "0"
     * or "2"; both share one endpoint and one reply handling.
     */
    private void changeWarningState(String warningId, String state, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("id", warningId);
        params.put("status", state);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped; the caller sees only the localized text.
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
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/Index/setTroubleReportStatus", params, callback);
    }
}
