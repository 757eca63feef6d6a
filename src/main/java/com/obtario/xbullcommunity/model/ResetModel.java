/*
 * Sends the two requests of a phone-based password reset: getVerify asks the server for a
 * verification code and doResetPass submits that code with a new password. Both start from the
 * default parameter map of Common.getDefaultParamsWithSid, post it with HttpUtil.postAsync and
 * report through ICallBack. A transport IOException becomes the localized network_exception text,
 * and a parsed reply goes to onSuccess or onFailed by isResultValid. getVerify also stores the
 * parsed reply with DbUtil before reporting success, so it is meant to run before doResetPass.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JVerifyBean;
import com.obtario.xbullcommunity.utils.CodingUtil;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Lazily created singleton; apart from the instance it has no fields, so calls do not depend on
 * each other.
 */
public class ResetModel {

    private static ResetModel instance;

    private ResetModel() {

    }

    public static ResetModel getInstance() {
        if (instance == null) {
            instance = new ResetModel();
        }
        return instance;
    }

    public void getVerify(String phoneNumber, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("phone", phoneNumber);
        params.put("type", "2");
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string; an OkHttp response body cannot be read a
                // second time.
                String json = response.body().string();
                HttpUtil.JsonResult<JVerifyBean> result = HttpUtil.getInstance().fromJson(json, JVerifyBean.class);
                if (result.isResultValid()) {
                    // Runs before onSuccess, so the stored record already exists when the caller
                    // is notified.
                    DbUtil.insertUserVerifySid(result.getResult());
                    // The caller gets only verify_code from the parsed bean, not the whole reply.
                    callBack.onSuccess(result.getMessage(), result.getResult().result.verify_code);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/User/sendPhoneVerifyCodeNew", params, callback);
    }

    public void doResetPass(String phoneNumber, String verify, String password, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("type", "2");
        params.put("phone", phoneNumber);
        params.put("verify_code", verify);
        // Both password fields carry the same MD5 of the raw password, so they always match and
        // the plain text never goes into the map.
        params.put("new_password", CodingUtil.toMD5(password));
        params.put("new_password2", CodingUtil.toMD5(password));
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // A null type means only the valid flag and the message are read; onSuccess
                // receives null data.
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if (result.isResultValid()) {
                    callBack.onSuccess(result.getMessage(), null);
                } else {
                    callBack.onFailed(result.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.app-server.example/community/Home/User/setUserPassword", params, callback);

    }
}
