/*
 * Declares the city-screen presenter contract: find the device location, load city data from app
 * resources, and save the user's chosen region.
 */
package com.obtario.xbullcommunity.ui.city;

import android.content.Context;
import android.content.res.Resources;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class ICityPresenter<T> extends IBasePresenter<T> {
    public ICityPresenter(T view) {
        super(view);
    }

    public abstract void getLocation(Context context);

    public abstract void getCityData(Resources resources);

    public abstract void setUserRegion(String region);
}
