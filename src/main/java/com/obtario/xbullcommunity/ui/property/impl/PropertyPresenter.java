/*
 * Property-screen presenter that turns location, background image and weather lookups into
 * IPropertyView callbacks. Each service reports through a callback, which wraps the view call in a
 * Runnable handed to postHandler, so results reach the view through the base presenter's handler
 * rather than directly from the service callback.
 */
package com.obtario.xbullcommunity.ui.property.impl;

import android.content.Context;

import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.LocationModel;
import com.obtario.xbullcommunity.thirdparty.baidu.BaiduLocation;
import com.obtario.xbullcommunity.thirdparty.weather.Weather;
import com.obtario.xbullcommunity.ui.property.IPropertyPresenter;
import com.obtario.xbullcommunity.ui.property.IPropertyView;
import com.obtario.xbullcommunity.ui.property.bean.WeatherBean;

/**
 *
 * PropertyPresenter
 */
public class PropertyPresenter extends IPropertyPresenter<IPropertyView> {

    public PropertyPresenter(IPropertyView view) {
        super(view);
    }

    @Override
    public void getLocation(final Context context) {
        // The location callback has no failure branch, so isSucceed is always true here; the
        // fragment tells a settings prompt apart by the message "-1".
        BaiduLocation.getInstance().startLocation(new BaiduLocation.LocationCallBack() {
            @Override
            public void onLocationCallBack(final String message, final String cityName) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onGetLocationResult(true,message,cityName);
                    }
                });
            }
        });
    }

    @Override
    public void getLocationImage(final String cityId) {
        LocationModel.getInstance().getLocationImage(cityId, new ICallBack() {
            @Override
            public void onSuccess(final String message, final Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // result must be non-null on success, because its toString() is taken as the
                        // image url.
                        getView().onGetLocationImageResult(true,message,result.toString());
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // A null url is sent on failure; the fragment ignores it because it checks
                        // both the flag and the url.
                        getView().onGetLocationImageResult(false,message,null);
                    }
                });
            }
        });
    }

    @Override
    public void getWeatherBean(final String city) {
        // A null city falls back to a fixed default city name; an empty string is sent to the
        // weather service as is.
        String cityName = city;
        if (city == null) cityName = "广州";
        Weather.getInstance().getWeather(cityName, new Weather.WeatherCallBack() {
            @Override
            public void onSuccess(final Weather.WeatherBean weatherBean) {
                // The temperature gets a "°C" suffix here, so a raw "26" is shown as "26°C"; the
                // other fields are copied unchanged.
                final WeatherBean bean = new WeatherBean(weatherBean.tmp+"°C",
                        weatherBean.iconUrl,
                        weatherBean.condText,
                        weatherBean.pm25,
                        weatherBean.qlty);
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onGetWeatherResult(true,"",bean);
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // A failed lookup sends a null bean, which the fragment does not read on
                        // its failure branch.
                        getView().onGetWeatherResult(false,message,null);
                    }
                });
            }
        });
    }
}
