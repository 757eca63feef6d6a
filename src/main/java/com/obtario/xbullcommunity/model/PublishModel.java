/*
 * Publishes a post of a given type to a community, optionally with pictures. commit first fetches
 * temporary storage credentials. Inside that callback it uploads the local files to OSS, then
 * posts the type, community id, text and file URLs to the server. The caller's ICallBack sees only
 * the final server answer or the first failure.
 */
package com.obtario.xbullcommunity.model;

import android.support.annotation.Nullable;

import com.alibaba.sdk.android.oss.OSS;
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

public class PublishModel {
    private static PublishModel instance;

    private PublishModel(){

    }

    public static PublishModel getInstance(){
        if(instance == null) {
            instance = new PublishModel();
        }
        return instance;
    }

    /**
     * The post is sent even when no file URL comes back, so text-only posts and failed uploads
     * take the same path.
     */
    public void commit(final int type, final String communityId, final String content,
                       final List<String> files, final ICallBack callback){
        getALiYunKey(new ICallBack() {
            @Override
            public void onSuccess(String message, @Nullable Object result) {
                JALiYunKeyBean.ResultBean bean = (JALiYunKeyBean.ResultBean) result;
                List<String> list = getUploadResultUrlList(bean.AccessKeyId,
                        bean.AccessKeySecret, bean.SecurityToken, files);
                // An empty list is handled exactly like null here, so uploadUrlToService never
                // receives an empty list from commit.
                if(list == null || list.size() == 0)//图片上传失败直接上传空字符串
                    uploadUrlToService(type, communityId, content, null, callback);
                else
                    uploadUrlToService(type, communityId, content, list, callback);
            }

            @Override
            public void onFailed(String error) {
                callback.onFailed(error);
            }
        });
    }

    private void getALiYunKey(final ICallBack callBack){
        Callback mCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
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
     * Uses the same bucket, folder and session-id key as the avatar upload in MyInfoModel.
     */
    private List<String> getUploadResultUrlList(String keyId, String keySecret, String token, List<String> files) {
        OSS oss = ALiYunOSS.getInstance().getOss(keyId, keySecret, token);
        String bucketName = "xbullcommunity";
        String path = "sendTroubleReportOrComplaint";
        return ALiYunOSS.getInstance().postFile(oss, bucketName, DbUtil.getSid(), path, files);
    }

    /**
     * Files are sent as indexed form fields: two URLs give file[0] and file[1]. With none, a
     * single file[] field with an empty value is sent, so the field is present in every request.
     */
    private void uploadUrlToService(final int type, String communityId, String content, @Nullable final List<String> urlList, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("type", String.valueOf(type));
        params.put("community_id", communityId);
        params.put("content", content);
        if(urlList != null && urlList.size() > 0){
            for (int i = 0; i < urlList.size(); i++) {
                params.put("file[" + i +"]", urlList.get(i));
            }
        }else{
            params.put("file[]", "");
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
                    // Success carries no result object, only the server message.
                    callBack.onSuccess(result.getMessage(), null);
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community/Home/Index/sendTroubleReportOrComplaint", params, mCallback);
    }
}
