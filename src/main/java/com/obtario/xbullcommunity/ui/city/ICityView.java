package com.obtario.xbullcommunity.ui.city;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.city.bean.CityBean;

import java.util.List;

public interface ICityView extends IBaseView {
    void onGetLocationResult(boolean flag, String info, String address);

    /**
     * All cities and hot cities arrive as two lists in one callback, together with a success
     * flag.
     */
    void onCityDataResult(boolean flag, List<CityBean> cities, List<CityBean> hotCities);

    void onSetRegionResult(boolean flag, String msg);
}
