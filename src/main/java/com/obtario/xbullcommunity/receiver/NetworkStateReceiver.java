/*
 * Listens for connectivity broadcasts and, when either Wi-Fi or mobile data reports connected,
 * asks the YunBa push wrapper to resubscribe its topics; with neither connected it only logs.
 */
package com.obtario.xbullcommunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obtario.xbullcommunity.thirdparty.yunba.YunBaPush;
import com.obtario.xbullcommunity.utils.LogUtils;

/**
 * 网络变化监视器
 */

public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Wi-Fi is checked before mobile data, so with both connected only the Wi-Fi branch runs and
     * resubscription is requested once per broadcast. Either NetworkInfo can be null where that
     * network type does not exist, hence the null checks before isConnected.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取ConnectivityManager对象对应的NetworkInfo对象
        //获取移动数据连接的信息
        NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        //获取wifi连接的信息
        NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        //这两个都返回false说明手机处于无网络状态
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            LogUtils.i("Wifi网络可用");
            YunBaPush.getInstance().restartSubscribeTopic();
        } else if (dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
            LogUtils.i("移动网络可用");
            YunBaPush.getInstance().restartSubscribeTopic();
        } else {
            LogUtils.i("网络不可以用");
        }
    }
}
