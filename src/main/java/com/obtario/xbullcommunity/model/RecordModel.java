/*
 * Fetches device-open log records from the server, as a paged list for a community or as one entry
 * by id, and reports each outcome through ICallBack. Both methods build on
 * Common.getDefaultParamsWithSid() and post through HttpUtil, mapping a valid JSON result to
 * onSuccess and anything else to onFailed.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JRecordDetailBean;
import com.obtario.xbullcommunity.jbean.JRecordListBean;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RecordModel {
    private static RecordModel instance;

    private RecordModel(){

    }

    public static RecordModel getInstance(){
        if(instance == null)
            instance = new RecordModel();
        return instance;
    }

    /**
     * index and count go out unchanged as limit_start and limit_count. onSuccess receives the
     * inner result field of JRecordListBean, not the wrapper.
     */
    public void getRecordList(String communityId, int index, int count, final ICallBack callBack){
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
                HttpUtil.JsonResult<JRecordListBean> result = HttpUtil.getInstance().fromJson(json, JRecordListBean.class);
                if(result.isResultValid()){
                    callBack.onSuccess(result.getMessage(), result.getResult().result);
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community/Home/Index/getDeviceOpenLogsByCommunity_id", params, callback);
    }

    /**
     * Unlike getRecordList, onSuccess receives the whole JRecordDetailBean from getResult(), so
     * callers cast to that type and read its result field themselves.
     */
    public void getRecordDetail(String id, final ICallBack callBack){
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("device_open_log_id", id);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JRecordDetailBean> result = HttpUtil.getInstance().fromJson(json, JRecordDetailBean.class);
                if(result.isResultValid()){
                    callBack.onSuccess(result.getMessage(), result.getResult());
                }else{
                    callBack.onFailed(result.getMessage());
                }
            }
        };

        HttpUtil.getInstance().postAsync("http://www.community.example/community/Home/Index/getDeviceOpenLogInfoById", params, callback);
    }
}
