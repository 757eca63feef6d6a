/*
 * Carries code, message and one flat result for a single record: device, open type, photo, secret
 * key, time and user fields, all Strings.
 */
package com.obtario.xbullcommunity.jbean;

public class JRecordDetailBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String id;
        public String device_id;
        public String device_name;
        public String open_type;
        public String photo;
        public String secret_key;
        public String time;
        public String user_id;
        public String user_name;
    }
}
