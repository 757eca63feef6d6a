/*
 * Fetches the latest version and update address from the server and pairs them with the installed
 * version name. getInstance returns one lazily created shared object. init must run before
 * getNewVersionInfo, otherwise currentVersion is reported as an empty string. The result arrives
 * through CallBack, and it is null both on network failure and on any parse error.
 */
package com.obtario.xbullcommunity.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 *  关于版本更新的工具类
 */

public class VersionUtils {
    public static class VersionInfo{
        //当前apk版本
        public String currentVersion;
        //服务器端版本
        public String serviceVersion;
        //服务器端更新路径
        public String updateUrl;
    }

    public interface CallBack{
        void onNewVersionInfoReturn(@Nullable VersionInfo info);
    }

    private static VersionUtils mInstance;
    private String appVersion;

    private VersionUtils(){
        appVersion = "";
    }

    public static VersionUtils getInstance(){
        // Double-checked creation: the inner check stops two threads that both saw null from each
        // building an instance.
        if (mInstance == null){
            synchronized (VersionUtils.class){
                if (mInstance == null){
                    mInstance = new VersionUtils();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context){
        try {
            // If the package lookup fails, appVersion keeps its empty default.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取服务器上的版本信息
     * @param callBack 回调
     */
    public void getNewVersionInfo(final CallBack callBack) {
        // Posts with a null body, and the reply is handled by the OkHttp Callback below.
        HttpUtil.getInstance().postAsync("https://www.community-app.example/community//Home/App/index", null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callBack.onNewVersionInfoReturn(null);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                VersionInfo versionInfo = new VersionInfo();
                try{
                    String json = response.body().string();
                    LogUtils.e("json = " + json);

                    JSONTokener jsonTokener = new JSONTokener(json);
                    LogUtils.e("jsonTokener = " + jsonTokener.toString());
                    // A reply whose top level is not a JSON object fails this cast. That, a
                    // missing version or appurl key, or an unreadable body all land in the catch
                    // and give the callback null.
                    JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                    versionInfo.currentVersion = appVersion;
                    versionInfo.serviceVersion = jsonObject.getString("version");
                    versionInfo.updateUrl = jsonObject.getString("appurl");
                }catch (Exception e){
                    e.printStackTrace();
                    versionInfo = null;
                }
                callBack.onNewVersionInfoReturn(versionInfo);
            }
        });
    }
}
