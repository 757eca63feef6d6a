/*
 * Sends card operations for the current room and turns each reply into an ICallBack outcome. Both
 * requestCard overloads start from the signed default parameters with the stored sid, add the type
 * and the room id from SpUtil, and post to the same card endpoint. They differ only in how the
 * card is identified and which field they read from a valid reply. A network failure reports the
 * localized network message, and a rejected reply reports the server message.
 */
package com.obtario.xbullcommunity.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.utils.HttpUtil;
import com.obtario.xbullcommunity.utils.ResourceUtils;
import com.obtario.xbullcommunity.utils.SpUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

public class CardModel {
    private static CardModel instance = null;

    private CardModel() {

    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static CardModel getInstance() {
        if (instance == null) {
            instance = new CardModel();
        }
        return instance;
    }

    /**
     * Identifies the card by serial number and user id; callBack is final because the anonymous
     * Callback uses it.
     */
    public void requestCard(final String type, String serialNumber, String userId, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("type", type);
        params.put("room_id", SpUtil.getCurrentRoomId());
        params.put("serial_number", serialNumber);
        params.put("user_id", userId);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(ResourceUtils.get().getString(R.string.network_exception));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string so it can be parsed twice: by fromJson for
                // validity and message, and again below for one field.
                String json = response.body().string();
                HttpUtil.JsonResult jsonResult = HttpUtil.getInstance().fromJson(json, null);
                if (jsonResult.isResultValid()) {
                    String cardUserId = "";
                    try {
                        // If result or card_room_user_id is missing, the stack trace is printed
                        // and success is still reported, with an empty string as the result.
                        cardUserId = NBSJSONObjectInstrumentation.init(json).getJSONObject("result").getString("card_room_user_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.onSuccess(jsonResult.getMessage(), cardUserId);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community//Home/User/operateCard", params, callback);
    }

    /**
     * Identifies the card by card_room_user_id instead; type must be final because the callback
     * compares it.
     */
    public void requestCard(final String type, String cardUserId, final ICallBack callBack) {
        Map<String, String> params = Common.getDefaultParamsWithSid();
        params.put("type", type);
        params.put("card_room_user_id", cardUserId);
        params.put("room_id", SpUtil.getCurrentRoomId());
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
                    String lastReportLostTime = "";
                    // Only type "3" reads time_last_report_lost; every other type, and a parse
                    // failure, reports success with an empty string.
                    if (type.equals("3")) {
                        try {
                            lastReportLostTime = NBSJSONObjectInstrumentation.init(json).getJSONObject("result").getString("time_last_report_lost");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    callBack.onSuccess(jsonResult.getMessage(), lastReportLostTime);
                } else {
                    callBack.onFailed(jsonResult.getMessage());
                }
            }
        };
        HttpUtil.getInstance().postAsync("http://www.community-service.example/community//Home/User/operateCard", params, callback);
    }
}
