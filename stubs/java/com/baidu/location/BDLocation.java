// Stand-in for the Baidu location SDK's fix: a location type and a city name.
package com.baidu.location;

public class BDLocation {
    static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final String city;

    BDLocation(int locType, String city) {
        this.locType = locType;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }
}
