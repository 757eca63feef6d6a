/*
 * Builds the parameter maps that every model request starts from.
 */
package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.utils.CodingUtil;
import com.obtario.xbullcommunity.utils.DbUtil;

import java.util.HashMap;
import java.util.Map;

public class Common {
    public static Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        String name = "YOUR_APP_NAME";
        params.put("verification[name]", name);
        // Each call gets a fresh 8-character nonce and a millisecond timestamp, so two maps are
        // never signed alike in practice.
        String nonceStr = CodingUtil.getRandomString(8);
        params.put("verification[nonce_str]", nonceStr);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        params.put("verification[time]", timeStamp);
        String signType = "sha1";
        params.put("verification[sign_type]", signType);
        String apiKey = "YOUR_API_KEY";
        // The API key is used only inside this signed string and is never put into params. The
        // server can rebuild the same string from the sent fields to check the SHA-1 sign.
        String toCodeStr = "name=" + name + "&nonce_str=" + nonceStr + "&time=" + timeStamp + "&api_key=" + apiKey;
        String sign = CodingUtil.toSHA1(toCodeStr);
        params.put("verification[sign]", sign);
        return params;
    }

    public static Map<String, String> getDefaultParamsWithSid() {
        Map<String, String> params = getDefaultParams();
        String sid = DbUtil.getSid();
        // An empty sid is left out, so callers without a session still get a valid signed map.
        if (!sid.equals("")) {
            params.put("sid", sid);
        }
        return params;
    }
}
