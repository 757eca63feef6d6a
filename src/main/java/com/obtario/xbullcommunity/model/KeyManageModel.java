/*
 * Changes the comment text stored for one key. The key id and the new remark go into the signed
 * default parameters with the sid and are posted. A valid reply gives onSuccess with a null
 * result. A rejected reply gives onFailed with the server message, and a network error gives
 * onFailed with the localized network message.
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

public class KeyManageModel {
    private static KeyManageModel instance = null;

    private KeyManageModel() {

    }

    /**
     * Lazy singleton accessor; the object holds no state beyond this instance.
     */
    public static KeyManageModel getInstance() {
        if (instance == null) {
            instance = new KeyManageModel();
        }
        return instance;
    }
    public void changeKeyRemark(String keyId, String remark, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("id", keyId);
        // The remark is sent under key_comment exactly as passed, including an empty string.
        params.put("key_comment", remark);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // No bean class is given, since only validity and message are read from the reply.
                HttpUtil.JsonResult jsonResult = HttpUtil.getInstance().fromJson(json, null);
                if (jsonResult.isResultValid()) {
                    callBack.onSuccess(jsonResult.getMessage(), null);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community/Home/User/setKeyComment", params, callback);
    }
}
