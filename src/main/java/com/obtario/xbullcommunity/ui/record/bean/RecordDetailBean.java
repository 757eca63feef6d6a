/*
 * Flat holder for one record's details. Each snake_case constructor argument is copied into a
 * camelCase field, user_name is stored as name, and nothing is validated or converted.
 */
package com.obtario.xbullcommunity.ui.record.bean;

public class RecordDetailBean {
    public String userId;
    public String name;
    public String time;
    public String openType;
    public String secretKey;
    public String deviceName;
    public String photo;

    public RecordDetailBean(String user_id, String user_name, String time, String open_type,
                            String secret_key, String device_name, String photo) {
        this.userId =  user_id;
        this.name = user_name;
        this.time = time;
        this.openType = open_type;
        this.secretKey = secret_key;
        this.deviceName = device_name;
        this.photo = photo;
    }

}
