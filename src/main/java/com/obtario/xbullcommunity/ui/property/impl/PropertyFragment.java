/*
 * Property-service tab of the home screen: it shows the resident's community in the toolbar, a
 * city background image and local weather, and opens the pay, notice, contact, complain and
 * warning screens for authenticated users. onViewCreated first creates the presenter and listeners
 * in initFragment, then uses the city and image url cached in SpUtil, asking the presenter only
 * for what is missing. Presenter results arrive through the IPropertyView callbacks, which update
 * views and refresh the cache; showing the tab again, or returning from the city picker, goes
 * through setCityToSpAndGetCityImage to reload all three.
 */
package com.obtario.xbullcommunity.ui.property.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseFragment;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.model.NoticeModel;
import com.obtario.xbullcommunity.ui.city.impl.CityActivity;
import com.obtario.xbullcommunity.ui.complain.impl.ComplainActivity;
import com.obtario.xbullcommunity.ui.contact.impl.ContactActivity;
import com.obtario.xbullcommunity.ui.notice.impl.NoticeActivity;
import com.obtario.xbullcommunity.ui.pay.impl.PayActivity;
import com.obtario.xbullcommunity.ui.property.IPropertyPresenter;
import com.obtario.xbullcommunity.ui.property.IPropertyView;
import com.obtario.xbullcommunity.ui.property.bean.WeatherBean;
import com.obtario.xbullcommunity.ui.warning.impl.WarningActivity;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.LocationUtil;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.util.List;

/**
 *
 * 首页底部的物业服务fragment
 */
public class PropertyFragment extends BaseFragment implements IPropertyView {
    /**
     * Request codes for startActivityForResult: REQUEST_GET_CITY for the city picker,
     * REQUEST_SETTING for the system location settings page.
     */
    public static final int REQUEST_GET_CITY = 1;
    public static final int REQUEST_SETTING = 2;
    @Bind(R.id.sv_property_container)
    public ScrollView svContainer;
    @Bind(R.id.iv_property_head_img)
    public ImageView ivHeadView;
    @Bind(R.id.tv_property_temperature)
    public TextView tvTemperature;
    @Bind(R.id.tv_property_pm)
    public TextView tvPM25;
    @Bind(R.id.tv_property_weather_qlty)
    public TextView tvQlty;
    @Bind(R.id.tv_property_weather_cond_txt)
    public TextView tCondTxt;
    @Bind(R.id.iv_property_weather_icon)
    public ImageView ivWeatherIcon;
    @Bind(R.id.btn_property_pay)
    public Button btnPay;
    @Bind(R.id.btn_property_notify)
    public Button btnNotify;
    @Bind(R.id.v_property_red_point)
    public View redPoint;//公告栏的红点（有新的公告时显示）
    @Bind(R.id.btn_property_property)
    public Button btnProperty;
    @Bind(R.id.btn_property_warning)
    public View btnWarning;
    @Bind(R.id.btn_property_complain)
    public View btnComplain;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;
    @Bind(R.id.ctb_toolbar_bg)
    public View mToolbarBg;

    private IPropertyPresenter mPresenter;//物业服务的控制器

    private NoticeModel.OnNewNoticeStateChangerListener mNoticeStateListener;//通知栏物业发布新通告的回调

    private String city;//物业服务界面保存的城市名称

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // ButterKnife.bind then fills the @Bind fields from it.
        View view = inflater.inflate(R.layout.fragment_property, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initFragment must run first, since it creates mPresenter, which the code below calls.
        initFragment();
        /**
         * SpUtil.getLocationCity得到是数据库查到住户所在的小区地址存到sp保存，首次取值为""
         */
        String sCity = SpUtil.getLocationCity();
        // Empty means no city has been stored yet: the toolbar shows the position prompt and no
        // image is requested.
        if (sCity.equals("")) {
            mToolbar.getCustomDescribe().setText(R.string.position);
        } else {
            mToolbar.getCustomDescribe().setText(sCity);
            /**
             * SpUtil.getLocationImage得到的是存在sp里的背景图url，首次取值为""
             */
            String cityImgUrl = SpUtil.getLocationImage();
            // A cached url is shown directly without a request; only a missing url triggers a
            // lookup by the city id from LocationUtil.
            if (cityImgUrl.equals("")) {
                /**
                 * 如果取出的图片地址为空则根据当前城市/小区查询该地点的代表性图片
                 */
                mPresenter.getLocationImage(LocationUtil.getInstance().getCityId(sCity));
            } else {
                onGetLocationImageResult(true, "", cityImgUrl);
            }
        }
        // Weather is requested even for an empty city; the presenter substitutes its default only
        // for null, so the empty string is passed on unchanged.
        mPresenter.getWeatherBean(sCity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the tab becomes visible again, re-reading the stored city and refreshing
        // toolbar, image and weather for it.
        if (!hidden) {
            String sCity = SpUtil.getLocationCity();
            setCityToSpAndGetCityImage(sCity);
        }
    }

    @Override
    public void onDetach() {
        // Tells the presenter to detach and removes the listener registered in initFragment, so
        // the notice model stops calling into this fragment's views.
        mPresenter.onDetach();
        NoticeModel.getInstance().removeOnNewNoticeStateChangerListener(mNoticeStateListener);
        super.onDetach();
    }

    @Override
    public void onGetLocationResult(boolean isSucceed,String message,String cityName) {
        // Any other message updates the city only when isSucceed is true; the settings page is
        // started with REQUEST_SETTING, which onActivityResult handles through its default branch
        // without action.
        if (message.equals("-1")) {//去到手机设置页面开启定位
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent,REQUEST_SETTING);
        } else {
            if (isSucceed){
                setCityToSpAndGetCityImage(cityName);
            }
        }
    }

    @Override
    public void onGetLocationImageResult(boolean isSucceed,String message,String imgUrl) {
        // Caching the url in SpUtil lets the next onViewCreated show it without a request; a
        // failed or null result leaves the current image. Glide loads a half-size thumbnail first,
        // shows bg_property_head as placeholder and cross-fades to the cropped image.
        if (isSucceed&&imgUrl!=null) {
            SpUtil.setLocationImage(imgUrl);
            Glide.with(this).load(imgUrl).centerCrop().thumbnail(0.5f).placeholder(R.drawable.bg_property_head).crossFade().into(ivHeadView);
        }
    }

    @Override
    public void onGetWeatherResult(boolean isSucceed,String message,WeatherBean weatherBean) {
        // On success the bean's strings are shown as given; the temperature already carries its
        // unit from the presenter.
        if (isSucceed) {
            tvTemperature.setText(weatherBean.tmp);
            tvPM25.setText(weatherBean.pm25);
            tvQlty.setText(weatherBean.qlty);
            tCondTxt.setText(weatherBean.condText);
            Glide.with(this).load(weatherBean.iconUrl).crossFade().into(ivWeatherIcon);
        } else {
            // On failure every text shows "-" and the icon load is given "-" as its source.
            tvTemperature.setText("-");
            tvPM25.setText("-");
            tvQlty.setText("-");
            tCondTxt.setText("-");
            Glide.with(this).load("-").crossFade().into(ivWeatherIcon);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the city picker refreshes; the chosen city is read back
        // from SpUtil rather than from the result Intent.
        switch (requestCode) {
            case REQUEST_GET_CITY:
                if (resultCode== Activity.RESULT_OK){
                    String sCity = SpUtil.getLocationCity();
                    setCityToSpAndGetCityImage(sCity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 对物业页面内联部分其它变量初始化等等
     */
    private void initFragment(){
        // The presenter holds this fragment as its view and calls back into the IPropertyView
        // methods.
        mPresenter = new PropertyPresenter(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The navigation icon opens the city picker for a result, handled under
                // REQUEST_GET_CITY in onActivityResult.
                Intent intent = new Intent(getActivity(), CityActivity.class);
                //发射有回调的intent，获取选中的城市，在onActivityResult中刷新城市
                startActivityForResult(intent,REQUEST_GET_CITY);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        svContainer.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // alpha = 1 - visible/distance reduces to scrollY/distance. With a 600px header
                // and 150px toolbar, distance is 450: scrollY 0 gives alpha 0 (transparent), 225
                // gives 0.5, and 450, where only a toolbar's height of header remains on screen,
                // gives 1.
                float visible = (ivHeadView.getHeight() - svContainer.getScrollY() - mToolbar.getHeight());
                float distance = (ivHeadView.getHeight() - mToolbar.getHeight());
                /**
                 * 华丽丽的toolBar动画效果
                 */
                mToolbarBg.setAlpha(1-(visible/distance));
            }
        });

        // The notice model reports whether an unread notice exists; the red dot is shown for true
        // and set INVISIBLE, keeping its layout space, for false.
        mNoticeStateListener = new NoticeModel.OnNewNoticeStateChangerListener() {
            @Override
            public void onNoticeChanger(boolean isNewNotice) {
                if (isNewNotice){
                    redPoint.setVisibility(View.VISIBLE);
                } else {
                    redPoint.setVisibility(View.INVISIBLE);
                }
            }
        };
        NoticeModel.getInstance().addOnNewNoticeStateChangerListener(mNoticeStateListener);
    }

    private void setCityToSpAndGetCityImage(String city){
        // The first stored user's region is used for SpUtil, the toolbar, the image and the
        // weather; with no stored user (logged out meanwhile) the given city is used.
        List<UserInfo> users = DbUtil.getUserDaoSession().getUserInfoDao().queryBuilder().list();
        String regionName = users.isEmpty() ? city : users.get(0).getRegion_name();
        SpUtil.setLocationCity(regionName);
        mToolbar.getCustomDescribe().setText(regionName);
        // Unlike onViewCreated, this path always requests the image and weather again, overwriting
        // the cached url when the lookup succeeds.
        mPresenter.getLocationImage(LocationUtil.getInstance().getCityId(regionName));
        mPresenter.getWeatherBean(regionName);
    }

    @OnClick(R.id.btn_property_pay)
    public void onPay(View v) {
        // Each menu button opens its screen only when isAuthenticated() returns true; otherwise
        // this method starts nothing.
        if (isAuthenticated()) {
            Intent intent = new Intent(getActivity(), PayActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_property_notify)
    public void onNotify(View v) {
        if (isAuthenticated()) {
            Intent intent = new Intent(getActivity(), NoticeActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_property_property)
    public void onProperty(View v) {
        if (isAuthenticated()) {
            // The property button opens ContactActivity, not a property screen.
            Intent intent = new Intent(getActivity(), ContactActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_property_complain)
    public void onComplain(View v) {
        if (isAuthenticated()) {
            Intent intent = new Intent(getActivity(), ComplainActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_property_warning)
    public void onWarning(View v) {
        if (isAuthenticated()) {
            Intent intent = new Intent(getActivity(), WarningActivity.class);
            startActivity(intent);
        }
    }
}
