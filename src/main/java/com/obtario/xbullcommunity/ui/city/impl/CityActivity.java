/*
 * Lets the user choose a city from an indexed, searchable list whose two headers hold the located
 * city and the hot cities, then sends the choice through CityPresenter as the user's region.
 * onCreate asks the presenter for city data and for the location. The list is drawn only once city
 * data has arrived, and each later location or data result redraws it with the current headers.
 * When the region is set the activity returns RESULT_OK and closes; otherwise it shows the error
 * and stays open.
 */
package com.obtario.xbullcommunity.ui.city.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.city.ICityView;
import com.obtario.xbullcommunity.ui.city.bean.CityBean;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.priviren.indexablelistview.IndexEntity;
import com.priviren.indexablelistview.IndexableStickyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：定位城市、热门城市和按首字母分组的全部城市，可搜索；选中后设置为用户所在地区
 */
public class CityActivity extends BaseActivity implements ICityView {

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.islv_city_city_list)
    public IndexableStickyListView islvCityList;
    @Bind(R.id.sv_city_search)
    public SearchView svSearchView;

    private CityPresenter mPresenter;
    private List<CityBean> mCities;//全部城市
    private List<CityBean> mHotCities;//热门城市
    /**
     * Holds at most one city, and whether it is empty picks the header title, locating or located.
     */
    private final List<CityBean> mLocated = new ArrayList<>();//定位到的城市

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        mPresenter = new CityPresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar button restarts location, which first clears the old result.
                locate();
            }
        });
        islvCityList.setAdapter(new CityAdapter(this));
        islvCityList.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
            @Override
            public void onItemClick(View v, IndexEntity city) {
                mPresenter.setUserRegion(city.getName());
            }
        });
        svSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on every text change below.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                islvCityList.searchTextChange(newText);
                return true;
            }
        });
        mPresenter.getCityData(getResources());
        locate();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    private void locate() {
        // Clearing and redrawing first makes the location header show its locating title while the
        // new request runs.
        mLocated.clear();
        showCities();
        mPresenter.getLocation(this);
    }

    private void showCities() {
        // Until onCityDataResult has run there is nothing to bind; a location found earlier is
        // kept in mLocated and shown once the data arrives.
        if (mCities == null) {
            return;
        }
        islvCityList.bindDatas(mCities,
                new IndexableStickyListView.IndexHeader(getString(R.string.city_index_location),
                        getString(mLocated.isEmpty() ? R.string.city_locating : R.string.city_location), mLocated),
                new IndexableStickyListView.IndexHeader(getString(R.string.city_index_hot),
                        getString(R.string.city_hot), mHotCities));
    }

    @Override
    public void onGetLocationResult(boolean flag, String info, String address) {
        if (flag) {
            CityBean city = new CityBean();
            city.setName(address);
            mLocated.clear();
            mLocated.add(city);
            showCities();
        } else {
            // On failure mLocated stays empty, so the header keeps its locating title.
            InterActionManager.shortT(info);
        }
    }

    @Override
    public void onCityDataResult(boolean flag, List<CityBean> cities, List<CityBean> hotCities) {
        //presenter传入的第二个参数是全部城市，第三个是热门城市
        mCities = cities;
        mHotCities = hotCities;
        showCities();
    }

    @Override
    public void onSetRegionResult(boolean flag, String msg) {
        //presenter的setUserRegion不会关闭加载框
        hideLoading();
        if (flag) {
            // RESULT_OK tells the caller that the region was changed.
            setResult(RESULT_OK);
            finish();
        } else {
            InterActionManager.shortT(msg);
        }
    }
}
