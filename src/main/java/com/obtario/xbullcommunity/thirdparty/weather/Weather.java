/*
 * Fetches current weather and air quality for a city with an HTTP GET that carries an apikey
 * header, enqueued on the shared OkHttp client from HttpUtil. getWeather builds the request
 * together with an anonymous Callback. That callback parses the first element of the response's
 * data array into a WeatherBean and passes it to the caller's WeatherCallBack. Results arrive on
 * OkHttp's callback thread, not on the caller's thread. An empty city is reported through onFailed
 * straight away, without a request.
 */
package com.obtario.xbullcommunity.thirdparty.weather;

import com.obtario.xbullcommunity.utils.HttpUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @desc ： 基于和风天气服务，调用Baidu API获取天气信息
 *
 */

public class Weather {

    public static final String JSON_DATA = "HeWeather data service 3.0";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String WEATHER_SERVICE = "http://apis.baidu.com/heweather/weather/free";
    public static final String IMG_URL = "http://files.heweather.com/cond_icon/";

    private static Weather mInstance;

    /**
     * Creates the shared instance lazily on the first call and returns that same object
     * afterwards.
     */
    public static Weather getInstance(){
        if(mInstance == null)
            mInstance = new Weather();
        return mInstance;
    }

    public void getWeather(String locationCity, final WeatherCallBack wCallBack){
        // An empty city fails synchronously before any network work; a null city throws here
        // instead.
        if(locationCity.equals("")){
            wCallBack.onFailed("城市为空");
        }else {
            Callback callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    wCallBack.onFailed(e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    WeatherBean weatherBean = new WeatherBean();
                    try {
                        String weatherData = response.body().string();
                        JSONTokener jsonTokener = new JSONTokener(weatherData);
                        JSONObject weatherJson = (JSONObject) jsonTokener.nextValue();
                        // JSON_DATA is the key of the top-level array, and only its element 0 is
                        // read.
                        JSONObject totalObject = weatherJson.getJSONArray(JSON_DATA).getJSONObject(0);
                        //------解析实时天气信息-----
                        JSONObject nowObject = totalObject.getJSONObject("now");
                        //获取实时温度
                        weatherBean.tmp = nowObject.getString("tmp");
                        //获取天气代码 拼 Url
                        JSONObject weatherCode = nowObject.getJSONObject("cond");
                        // The condition code becomes an icon file name; for example, code "101"
                        // gives IMG_URL + "101.png".
                        weatherBean.iconUrl = IMG_URL+weatherCode.getString("code")+".png";
                        weatherBean.condText = weatherCode.getString("txt");
                        //------解析空气质量------
                        JSONObject aqiCity = totalObject.getJSONObject("aqi").getJSONObject("city");
                        weatherBean.pm25 = aqiCity.getString("pm25");
                        weatherBean.qlty = aqiCity.getString("qlty");
                        wCallBack.onSuccess(weatherBean);
                    } catch (JSONException | ClassCastException e) {
                        e.printStackTrace();
                        // Fields fill in order, so a failure after the temperature still delivers
                        // a partial bean as success. For example, a missing "aqi" object yields
                        // tmp, iconUrl and condText, while pm25 and qlty stay "-".
                        if(!weatherBean.tmp.equals("-"))
                            wCallBack.onSuccess(weatherBean);
                        else
                            wCallBack.onFailed(e.toString());
                    }
                }
            };
            // The city goes into the query string exactly as given.
            String weatherUrl = WEATHER_SERVICE + "?city=" + locationCity;
            Request request = new Request.Builder().url(weatherUrl)
                    .addHeader("apikey", API_KEY)
                    .build();
            HttpUtil.getInstance().getOkHttpClient().newCall(request).enqueue(callback);
        }
    }

    /**
     * Every field starts as "-", meaning "not parsed"; the error path checks tmp against that
     * marker to tell partial data from none.
     */
    public static class WeatherBean {
        //温度
        public String tmp = "-";
        //天气图标
        public String iconUrl = "-";
        //天气描述
        public String condText = "-";
        //PM 2.5指数
        public String pm25 = "-";
        //空气质量
        public String qlty = "-";
    }

    public interface WeatherCallBack{
        void onSuccess(WeatherBean weatherBean);
        void onFailed(String e);
    }
}
