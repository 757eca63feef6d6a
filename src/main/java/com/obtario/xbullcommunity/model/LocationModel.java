/*
 * Looks up a head image for a region. The region id goes into the signed default parameters with
 * the sid. The reply is parsed into JCityImageBean, and only its first image is returned.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JCityImageBean;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LocationModel {
    private static LocationModel instance = null;

    private LocationModel() {

    }

    /**
     * Returns the one shared instance, building it on first call.
     */
    public static LocationModel getInstance() {
        if (instance == null) {
            instance = new LocationModel();
        }
        return instance;
    }

    public void getLocationImage(String regionId, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("region_id", regionId);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                HttpUtil.JsonResult<JCityImageBean> jsonResult = HttpUtil.getInstance().fromJson(json, JCityImageBean.class);
                // Success needs a valid reply and at least one image. A valid reply with an empty
                // image list goes to onFailed with the server's message.
                if (jsonResult.isResultValid() && jsonResult.getResult().result.imgs.size() > 0) {
                    // Only element 0 is passed on; any further images in the list are ignored.
                    callBack.onSuccess(jsonResult.getMessage(), jsonResult.getResult().result.imgs.get(0));
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community/Home/Index/getHeadImgsAtUserPropertyPage", params, callback);
    }

}
