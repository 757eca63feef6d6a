/*
 * Handles the account lifecycle: login, logout, requesting a phone verification code, and
 * registering. doLogin uses the signed default parameters without a sid. The other three add the
 * stored sid when one exists. Passwords go through CodingUtil.toMD5 before sending. A successful
 * login or registration clears SharedPreferences and then stores the returned user data in the
 * database, and a successful logout clears both. doGetVerify passes its reply to DbUtil before
 * reporting the code.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JLoginBean;
import com.obtario.xbullcommunity.jbean.JVerifyBean;
import com.obtario.xbullcommunity.utils.CodingUtil;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;
import com.obtario.xbullcommunity.utils.SpUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginModel {

    private static LoginModel instance = null;

    private LoginModel() {

    }

    /**
     * Lazily creates the single instance and returns it on every later call.
     */
    public static LoginModel getInstance() {
        if (instance == null) {
            instance = new LoginModel();
        }
        return instance;
    }
    public void doLogin(String phoneNumber, String password, final ICallBack callBack) {
        // No sid is attached here, so a login sent while an older session is still stored does not
        // carry that session.
        Map<String, String> params = Common.getDefaultParams();
        params.put("phone", phoneNumber);
        // Only the MD5 digest from CodingUtil is put in the request; the plain password is not
        // sent.
        params.put("password", CodingUtil.toMD5(password));
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JLoginBean> jsonResult = HttpUtil.getInstance().fromJson(json, JLoginBean.class);
                if (jsonResult.isResultValid()) {
                    // Preferences are cleared before the new user is stored, so settings such as
                    // the current room or community do not carry over from another account.
                    SpUtil.cleanSharedPreferences();
                    DbUtil.insertUserData(jsonResult.getResult());
                    callBack.onSuccess(jsonResult.getMessage(), null);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community/Home/User/login", params, callback);
    }

    public void doLogout(final ICallBack callBack) {
        // The current sid goes with the request so the server knows which session to end.
        Map<String, String> params = Common.getDefaultParamsWithSid();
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
                    // Local data is cleared only after the server accepts the logout; on a network
                    // error or rejection the database and preferences keep the session.
                    DbUtil.cleanDataBase();
                    SpUtil.cleanSharedPreferences();
                    callBack.onSuccess(jsonResult.getMessage(), null);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community/Home/User/logout", params, callback);
    }

    public void doGetVerify(String phoneNumber, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("phone", phoneNumber);
        // The type is fixed at "1" for every verification request made here.
        params.put("type", "1");
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JVerifyBean> jsonResult = HttpUtil.getInstance().fromJson(json, JVerifyBean.class);
                if (jsonResult.isResultValid()) {
                    // The parsed verification reply goes to DbUtil before onSuccess, so whatever
                    // it stores is in place when the caller sees the code.
                    DbUtil.insertUserVerifySid(jsonResult.getResult());
                    // The verify_code from the reply is handed to the caller as the result object.
                    callBack.onSuccess(jsonResult.getMessage(), jsonResult.getResult().result.verify_code);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community/Home/User/sendPhoneVerifyCodeNew", params, callback);
    }

    public void doSignIn(String phoneNumber, String password, String verify, final ICallBack callBack) {
        // The sid is added when DbUtil has one, so a sid stored earlier, for example after
        // doGetVerify, travels with the registration.
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("phone", phoneNumber);
        params.put("password", CodingUtil.toMD5(password));
        params.put("verify_code", verify);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JLoginBean> jsonResult = HttpUtil.getInstance().fromJson(json, JLoginBean.class);
                if (jsonResult.isResultValid()) {
                    // Same order as doLogin: preferences are cleared first, then the returned user
                    // data is stored, and only then is success reported with a null result.
                    SpUtil.cleanSharedPreferences();
                    DbUtil.insertUserData(jsonResult.getResult());
                    callBack.onSuccess(jsonResult.getMessage(), null);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community/Home/User/register_temp", params, callback);
    }
}
