/*
 * Looks a city name up linearly in one string-array resource and returns the entry at the same
 * position in a parallel array. Both arrays are read through ResourceUtils on every call, so
 * ResourceUtils must be initialised first.
 */
package com.obtario.xbullcommunity.utils;

import com.obtario.xbullcommunity.R;

/**
 * 城市名 → 后台的地区id（res/values/arrays.xml 中 array_city 与 array_city_id 一一对应）
 */
public class LocationUtil {

    private static LocationUtil instance;

    public static synchronized LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    /** 未知城市返回空字符串，从不返回null */
    public String getCityId(String cityName) {
        if (cityName == null) {
            return "";
        }
        // One trailing 市 is dropped, so the full and the short form of a city name match the same
        // entry.
        String name = cityName.endsWith("市") ? cityName.substring(0, cityName.length() - 1) : cityName;
        String[] cities = ResourceUtils.get().getStringArray(R.array.array_city);
        String[] ids = ResourceUtils.get().getStringArray(R.array.array_city_id);
        for (int i = 0; i < cities.length; i++) {
            if (cities[i].equals(name)) {
                return ids[i];
            }
        }
        return "";
    }
}
