/*
 * Drives the city picker screen. It loads the full and hot city lists from string-array resources,
 * saves a chosen region both remotely and locally, and reports the device's current city. Each
 * method answers the view only from runnables handed to postHandler, never directly from the
 * worker thread or model callback.
 */
package com.obtario.xbullcommunity.ui.city.impl;

import android.content.Context;
import android.content.res.Resources;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.model.CityModel;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.thirdparty.baidu.BaiduLocation;
import com.obtario.xbullcommunity.ui.city.ICityPresenter;
import com.obtario.xbullcommunity.ui.city.ICityView;
import com.obtario.xbullcommunity.ui.city.bean.CityBean;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.LocationUtil;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

public class CityPresenter extends ICityPresenter<ICityView> {

    public CityPresenter(ICityView view) {
        super(view);
    }


    @Override
    public void getCityData(final Resources resources) {
        // Loading is shown before the worker starts and is hidden only in the posted result
        // runnable.
        getView().showLoading();
        ThreadUtil.getInstance().executeNewThread(new TimerTask() {
            @Override
            public void run() {
                final ArrayList<CityBean> mCities = new ArrayList<>();
                // Each array string becomes one CityBean with only its name set, in resource
                // order; duplicate names stay as separate entries.
                List<String> cities = Arrays.asList(resources.getStringArray(R.array.array_city));
                for (String cityName : cities) {
                    CityBean city = new CityBean();
                    city.setName(cityName);
                    mCities.add(city);
                }

                // Hot cities are built the same way into a separate list, so a city listed in both
                // arrays yields two distinct beans.
                final ArrayList<CityBean> mHotCities = new ArrayList<>();
                List<String> hotNames = Arrays.asList(resources.getStringArray(R.array.array_hot_city));
                for (String hotCityName : hotNames) {
                    CityBean hotCity = new CityBean();
                    hotCity.setName(hotCityName);
                    mHotCities.add(hotCity);
                }
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        // The success flag is always true here; the lists are handed over only
                        // after the worker has filled them.
                        getView().onCityDataResult(true, mCities, mHotCities);
                    }
                });
            }
        });
    }

    @Override
    public void setUserRegion(final String regionName) {
        getView().showLoading();
        // The region name is turned into a city ID through LocationUtil before sending, and the
        // same lookup is repeated when saving locally.
        CityModel.getInstance().setUserRegion(LocationUtil.getInstance().getCityId(regionName), new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // Expects at least one stored UserInfo row and updates only the first row
                        // the query returns.
                        UserInfo userInfo = DbUtil.getUserDaoSession().getUserInfoDao().queryBuilder().list().get(0);
                        userInfo.setRegion_name(regionName);
                        userInfo.setRegion_id(LocationUtil.getInstance().getCityId(regionName));
                        DbUtil.getUserDaoSession().getUserInfoDao().update(userInfo);
                        // After the database update, the region name is also stored through SpUtil
                        // as the location city.
                        SpUtil.setLocationCity(regionName);
                        getView().onSetRegionResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // On failure neither the database nor SpUtil is touched; only the error
                        // text reaches the view.
                        getView().onSetRegionResult(false, error);
                    }
                });
            }
        });
    }

    @Override
    public void getLocation(Context context) {
        // The location is always reported as successful, with BaiduLocation's message and city
        // name passed straight through.
        BaiduLocation.getInstance().startLocation(new BaiduLocation.LocationCallBack() {
            @Override
            public void onLocationCallBack(final String message, final String city) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onGetLocationResult(true, message, city);
                    }
                });
            }
        });
    }
}
