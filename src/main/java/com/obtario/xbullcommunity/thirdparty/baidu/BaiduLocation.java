/*
 * Wraps the Baidu location SDK as a singleton. init creates the LocationClient, applies the
 * options and registers the listener, and it must run before startLocation or stopLocation.
 * startLocation stores the caller's callback and either starts the client or requests a fresh fix.
 * Each fix reaches MyLocationListener, which sorts it by type code into success or failure and
 * passes it to returnResult. A success reports a resource message and the city to the stored
 * callback, then stops the client.
 */
package com.obtario.xbullcommunity.thirdparty.baidu;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.utils.LogUtils;
import com.obtario.xbullcommunity.utils.ResourceUtils;

/**
 * 百度定位SDK封装类
 */
public class BaiduLocation {

    private static BaiduLocation mInstance;
    private LocationClient mLocationClient;
    private BDLocationListener myListener;
    /**
     * Replaced on every startLocation call, so only the most recent caller receives the result.
     */
    private LocationCallBack callBack;

    public static BaiduLocation getInstance() {
        if (mInstance == null) {
            mInstance = new BaiduLocation();
        }
        return mInstance;
    }

    /**
     * 初始化百度定位Client
     *
     * @param appContext ApplicationContext实例
     */
    public void init(Context appContext) {
        myListener = new MyLocationListener();
        mLocationClient = new LocationClient(appContext.getApplicationContext());
        initLocation();
        mLocationClient.registerLocationListener(myListener);
    }

    /**
     * 定位开始
     */
    public void startLocation(LocationCallBack callBack) {
        this.callBack = callBack;
        // If the client is already running, requestLocation asks for an immediate fix instead of
        // starting it a second time.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        } else {
            mLocationClient.requestLocation();
        }
    }

    /**
     * 定位停止
     */
    public void stopLocation() {
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    public interface LocationCallBack {
        void onLocationCallBack(String resultMessage, String city);
    }

    /**
     * 定位监听器
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取定位类型、定位错误返回码，具体信息可以查看百度定位SDK的开发指南
            LogUtils.i("BaiduLocation MyLocationListener onReceiveLocation " + location.getLocType());

            /**
             * 以下只列出部分常用返回码
             * 开发时建议针对不同结果码增加不同的后续处理，包括但不限于：潜在问题的解决方法和错误引导等
             */

            //61：GPS定位结果，GPS定位成功
            if (location.getLocType() == 61) {
                // Type codes 61 (GPS), 161 (network) and 66 (offline) count as success. Every
                // other code goes to the failure branch.
                returnResult(true, location);
                return;
            }
            //161：网络定位结果，网络定位成功
            if (location.getLocType() == 161) {
                returnResult(true, location);
                return;
            }
            //66：离线定位结果，离线定位成功
            if (location.getLocType() == 66) {
                returnResult(true, location);
                return;
            }
            returnResult(false, location);
        }
    }

    /**
     * Location配置
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式
        //默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02，gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        int span = 1000;
        // A 1000 ms span makes the client keep reporting instead of locating once. returnResult
        // stops it after a success, so scanning does not continue indefinitely.
        option.setScanSpan(span);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);
        //可选，设置是否忽略缓存异常
        option.SetIgnoreCacheException(false);
        //可选，设置是否允许模拟GPS结果
        option.setEnableSimulateGps(false);
        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);
        //可选，设置是否需要位置语义化结果
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要周边POI信息
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * On success the client is stopped even when no callback is set. The city has every "市"
     * removed, so "深圳市" is reported as "深圳".
     */
    private void returnResult(boolean isSuccess, BDLocation location) {
        if (isSuccess) {
            if (callBack != null) {
                //只显示城市
                // A fix without address data carries no city; it is reported as an empty city.
                String city = location.getCity() == null ? "" : location.getCity().replace("市", "");
                String result = ResourceUtils.get().getString(R.string.positioning_success);
                callBack.onLocationCallBack(result, city);
            }
            stopLocation();
        } else {
            // A failed fix that carries no city leaves the client running, so the next one-second
            // scan can retry. A failure that still has a city is logged and stops the client
            // without notifying the callback.
            if (location.getCity() != null) {
                LogUtils.i("BaiduLocation returnResult LocType = " + location.getLocType());
                LogUtils.i("BaiduLocation returnResult city = " + location.getCity());
                stopLocation();
            }
        }
    }
}
