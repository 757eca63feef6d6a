/*
 * One row of the record list: either a title row that holds only a time, or a normal row that
 * holds a full pass entry.
 */
package com.obtario.xbullcommunity.ui.record.bean;

public class RecordBean {

    /**
     * Values for type, set by the constructor used: the one-argument form gives TYPE_TITLE and the
     * six-argument form gives TYPE_NORMAL.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_NORMAL = 1;

    public int type;
    public String id;
    public String time;
    public String dataTime;
    public String userId;
    public String userName;
    public String deviceName;
    public String openType;

    public RecordBean(String time) {
        type = TYPE_TITLE;
        this.time = time;
    }

    public RecordBean(String id, String time, String userId, String userName, String device, String openType) {
        type = TYPE_NORMAL;
        this.id = id;
        this.time = time;
        this.userId = userId;
        this.userName = userName;
        deviceName = device;
        this.openType = openType;
    }
}
