/*
 * Callbacks the property presenter uses to report location, background image and weather results,
 * each with a success flag and a message.
 */
package com.obtario.xbullcommunity.ui.property;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.property.bean.WeatherBean;

/**
 *
 * 物业服务的View接口
 */
public interface IPropertyView extends IBaseView {
    void onGetLocationResult(boolean isSucceed,String message,String cityName);
    void onGetLocationImageResult(boolean isSucceed,String message,String imgUrl);
    void onGetWeatherResult(boolean isSucceed,String message,WeatherBean weatherBean);
}
