/*
 * Contract for the property-service presenter: implementations locate the city, fetch a background
 * image by city id and fetch weather by city name, reporting each result back through the view.
 */
package com.obtario.xbullcommunity.ui.property;

import android.content.Context;

import com.obtario.xbullcommunity.base.IBasePresenter;

/**
 *
 * 物业服务的Presenter抽象父类
 */
public abstract class IPropertyPresenter<T> extends IBasePresenter<T> {

    public IPropertyPresenter(T view) {
        super(view);
    }

    /**
     * 定位城市
     */
    public abstract void getLocation(Context context);

    /**
     * 根据地址获取背景图
     */
    public abstract void getLocationImage(String cityId);

    /**
     * 根据城市获取天气信息
     */
    public abstract void getWeatherBean(String cityName);
}
