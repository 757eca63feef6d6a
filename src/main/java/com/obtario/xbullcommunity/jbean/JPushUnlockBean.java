/*
 * Carries code, message and a flat result with value, open_type, device_id, time and phone, all
 * Strings.
 */
package com.obtario.xbullcommunity.jbean;

public class JPushUnlockBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String value;
        public String open_type;
        public String device_id;
        public String time;
        public String phone;
    }
}
