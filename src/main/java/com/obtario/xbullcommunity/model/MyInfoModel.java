/*
 * Sends the current user's profile edits to the community server and reports each outcome through
 * an ICallBack. Each request starts from Common.getDefaultParamsWithSid() and adds its own fields.
 * It then posts asynchronously through HttpUtil. A valid JSON result goes to onSuccess, and an
 * invalid one or a network failure goes to onFailed. Avatar upload runs in three steps:
 * getALiYunKey fetches temporary OSS credentials, getUploadResultUrlList pushes the local files to
 * the bucket with them, and uploadUrlToService stores the first resulting URL as the avatar.
 */
package com.obtario.xbullcommunity.model;

import com.alibaba.sdk.android.oss.OSS;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JALiYunKeyBean;
import com.obtario.xbullcommunity.thirdparty.aliyun.ALiYunOSS;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

public class MyInfoModel {
    /**
     * Created lazily by getInstance and never reset, so every caller shares one stateless
     * instance.
     */
    private static MyInfoModel instance;

    private MyInfoModel(){

    }

    public static MyInfoModel getInstance(){
        if(instance == null)
            instance = new MyInfoModel();
        return instance;
    }

    /**
     * Chains the credential fetch, the OSS upload and the avatar update. The caller's callback
     * hears only the final server answer or the first failure. The upload call returns its URL
     * list directly and runs inside the credential callback, on whatever thread HttpUtil delivers
     * that callback on.
     */
    public void upLoadPic(List<String> files, final ICallBack callback) {
        getALiYunKey(new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                // The cast relies on getALiYunKey passing the ResultBean inside JALiYunKeyBean as
                // its success result.
                JALiYunKeyBean.ResultBean bean = (JALiYunKeyBean.ResultBean) result;
                List<String> list = getUploadResultUrlList(bean.AccessKeyId,
                        bean.AccessKeySecret, bean.SecurityToken, files);
                // Both branches call the same method. With null, uploadUrlToService both sends and
                // reports an empty string, so onSuccess alone does not show that a picture was
                // stored.
                if(list == null)//图片上传失败直接上传空字符串
                    uploadUrlToService(null, callback);
                else
                    uploadUrlToService(list, callback);
            }

            @Override
            public void onFailed(String error) {
                callback.onFailed(error);
            }
        });
    }

    /**
     * Downloads the picture named by header and hands the raw OkHttp Response to onSuccess, so the
     * caller reads the body itself. No status code is checked here, so any HTTP reply counts as
     * success.
     */
    public void getHeaderPic(String header, final ICallBack callBack){
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) {
                callBack.onSuccess("\u4e0b\u8f7d\u5934\u50cf\u6210\u529f", response);
            }
        };
        HttpUtil.getInstance().downLoadHeader(header, callback);
    }

    /**
     * Asks the server for temporary storage credentials. On a valid result the inner ResultBean
     * with key id, secret and security token is passed on; otherwise the server's message goes to
     * onFailed.
     */
    private void getALiYunKey(final ICallBack callBack){
        Callback mCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp body can be read only once, so it is kept as a string before parsing.
                String json = response.body().string();
                HttpUtil.JsonResult<JALiYunKeyBean> result = HttpUtil.getInstance().fromJson(json, JALiYunKeyBean.class);
                if(result.isResultValid()){
                    callBack.onSuccess(result.getMessage(), result.getResult().result);
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community/Home/Base/getStsAccount", Common.getDefaultParamsWithSid(), mCallback);
    }

    /**
     * Builds an OSS client from the temporary credentials and uploads files to a fixed bucket and
     * folder, keyed by the session id from DbUtil. The returned list of URLs is what upLoadPic
     * passes on, with null handled as a failed upload.
     */
    private List<String> getUploadResultUrlList(String keyId, String keySecret, String token, List<String> files) {
        OSS oss = ALiYunOSS.getInstance().getOss(keyId, keySecret, token);
        String bucketName = "xbullcommunity";
        String path = "sendTroubleReportOrComplaint";
        return ALiYunOSS.getInstance().postFile(oss, bucketName, DbUtil.getSid(), path, files);
    }

    /**
     * Only the first URL is used. For ["a.jpg", "b.jpg"] the request carries avatar=a.jpg and
     * onSuccess receives a.jpg. For null or an empty list, both are the empty string.
     */
    public void uploadUrlToService(final List<String> urlList, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        if(urlList != null && urlList.size() > 0){
            params.put("avatar", urlList.get(0));
        }else{
            params.put("avatar", "");
        }

        Callback mCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if(result.isResultValid()){
                    // urlList is the same captured final list that built the request, so the
                    // reported value always matches what was sent.
                    if(urlList != null && urlList.size() > 0){
                        callBack.onSuccess(result.getMessage(), urlList.get(0));
                    }else{
                        callBack.onSuccess(result.getMessage(), "");
                    }
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community//Home/User/setUserAvatar", params, mCallback);
    }

    /**
     * Sends the new name. Success carries no result object, only the server message.
     */
    public void requestForName(String name, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("name", name);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if(result.isResultValid()){
                    callBack.onSuccess(result.getMessage(), null);
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community//Home/User/setUserName", params, callback);
    }

    /**
     * Same request shape as requestForName, but the field sent is nickname.
     */
    public void requestForNickname(String nick, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("nickname", nick);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if(result.isResultValid()){
                    callBack.onSuccess(result.getMessage(), null);
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community//Home/User/setUserNickname", params, callback);
    }

    /**
     * Sends the phone number together with a verification code, such as one returned by
     * requestForVerifyCode. The server decides whether the pair is accepted.
     */
    public void requestForMyPhone(String phone, String code, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("phone", phone);
        params.put("verify_code", code);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if(result.isResultValid()){
                    callBack.onSuccess(result.getMessage(), null);
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community//Home/User/setUserPhone", params, callback);
    }

    /**
     * Requests a code for phone with a fixed type value of 3. On success it hands the code read
     * from result.verify_code to the caller.
     */
    public void requestForVerifyCode(String phone, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("phone", phone);
        params.put("type", "3");

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if(result.isResultValid()){
                    try {
                        // The code is read from the raw JSON because JsonResult was parsed without
                        // a bean class. If result or verify_code is missing, the JSONException is
                        // only printed and neither callback runs.
                        String code = NBSJSONObjectInstrumentation.init(json).getJSONObject("result").getString("verify_code");
                        callBack.onSuccess(result.getMessage(), code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        if(result.isResultValid()){
                            String code = NBSJSONObjectInstrumentation.init(json).getJSONObject("result").getString("verify_code");
                            callBack.onSuccess(result.getMessage(), code);
                        }else{
                            callBack.onFailed(result.getMessage());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community//Home/User/sendPhoneVerifyCodeAddFmaily", params, callback);
    }

    /**
     * The sex value is forwarded exactly as given; no mapping or validation happens here.
     */
    public void requestForSex(String sex, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("sex", sex);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult result = HttpUtil.getInstance().fromJson(json, null);
                if(result.isResultValid()){
                    callBack.onSuccess(result.getMessage(), null);
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community//Home/User/setUserSex", params, callback);
    }
}
