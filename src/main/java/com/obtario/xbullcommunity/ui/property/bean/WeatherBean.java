/*
 * Plain holder of display-ready weather strings that the presenter builds and the fragment writes
 * straight into its text and image views.
 */
package com.obtario.xbullcommunity.ui.property.bean;

/**
 *
 * 本地天气预报的Bean类
 */
public class WeatherBean {
    public String tmp;
    public String iconUrl;
    public String condText;
    public String pm25;
    public String qlty;

    public WeatherBean(String tmp,String iconUrl,String condText,String pm25,String qlty){
        this.tmp = tmp;
        this.iconUrl = iconUrl;
        this.condText = condText;
        this.pm25 = pm25;
        this.qlty = qlty;
    }
}
