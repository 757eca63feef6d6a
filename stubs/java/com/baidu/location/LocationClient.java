// Stand-in for the Baidu location SDK's client (a device): each start()/requestLocation() reports, on a
// background thread, one network fix (type 161) for the city in system property location.city (default 深圳市);
// an empty setting gives a fix without address data (no city).
package com.baidu.location;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void requestLocation() {
        if (!started) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String city = System.getProperty("location.city", "深圳市");
                BDLocation location = new BDLocation(BDLocation.TypeNetWorkLocation, city.isEmpty() ? null : city);
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        }, "LocationClient").start();
    }

    public void stop() {
        started = false;
    }
}
