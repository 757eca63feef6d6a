/*
 * Wraps one shared OkHttpClient and one Gson. postAsync sends form-encoded POSTs and
 * downLoadHeader sends plain GETs; both are enqueued, so the given Callback receives the raw
 * response. fromJson turns a response body into a JsonResult whose code and message are always
 * non-null, and isResultValid is the one flag callers check before using the parsed bean.
 */
package com.obtario.xbullcommunity.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obtario.xbullcommunity.R;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络请求工具类：表单POST、下载、后台JSON信封的解析
 * 回调在OkHttp的工作线程上执行
 */
public class HttpUtil {

    /** 后台约定的成功码 */
    public static final String CODE_SUCCESS = "000000";

    /**
     * Created lazily under the class lock by getInstance, so all callers share one client and its
     * connection pool.
     */
    private static HttpUtil instance;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Gson gson = new Gson();

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** 以表单POST请求，params可为null，值为null的参数按空字符串发送 */
    public void postAsync(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /** GET下载头像，原始Response交给回调 */
    public void downLoadHeader(String url, Callback callback) {
        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    public <T> JsonResult<T> fromJson(String json, Class<T> cls) {
        return fromJson(json, cls, true);
    }

    /**
     * 解析后台的JSON信封 {"code","message","result"}；cls为null时只解析信封
     * requireSuccess为false时用于推送消息：推送的事件码不是成功码，结果照样解析
     */
    public <T> JsonResult<T> fromJson(String json, Class<T> cls, boolean requireSuccess) {
        JsonResult<T> jsonResult = new JsonResult<>();
        boolean parseError = false;
        try {
            // Only code and message are parsed first. The bean is parsed from the same whole JSON
            // only when cls is given and, if requireSuccess is true, the code is the success code.
            // Example: code 100001 with requireSuccess true leaves result null but keeps that code
            // and its message.
            Envelope envelope = gson.fromJson(json, Envelope.class);
            if (envelope != null) {
                jsonResult.code = envelope.code;
                jsonResult.message = envelope.message;
                if (cls != null && (!requireSuccess || CODE_SUCCESS.equals(envelope.code))) {
                    jsonResult.result = gson.fromJson(json, cls);
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            jsonResult.result = null;
            parseError = true;
        }
        // Valid needs no parse error, the success code, and a bean whenever cls was given. A
        // success code with no bean is therefore invalid and gets the parsing-error message below.
        jsonResult.valid = !parseError && CODE_SUCCESS.equals(jsonResult.code)
                && (cls == null || jsonResult.result != null);
        if (jsonResult.message == null || (!jsonResult.valid && CODE_SUCCESS.equals(jsonResult.code))
                || parseError) {
            jsonResult.message = ResourceUtils.get().getString(R.string.data_parsing_error);
        }
        // An exception while parsing the bean can follow an envelope whose code was already
        // copied, so the code is blanked on any parse error too, letting callers compare codes
        // without null checks.
        if (jsonResult.code == null || parseError) {
            jsonResult.code = "";
        }
        return jsonResult;
    }

    private static class Envelope {
        String code;
        String message;
    }

    public static class JsonResult<T> {
        private String code;
        private String message;
        private T result;
        private boolean valid;

        /** 成功码且（需要时）结果已解析 */
        public boolean isResultValid() {
            return valid;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        /** 整个解析后的bean */
        public T getResult() {
            return result;
        }
    }
}
