/*
 * Carries code, message and a result with a String total and a list of entries, each naming
 * device, open type, user and time.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JRecordListBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String total;
        public List<ListBean> list;
    }

    public static class ListBean {

        public String device_id;
        public String device_name;
        public String open_type;
        public String user_id;
        public String user_name;
        public String time;
        /**
         * Each entry's own id is held under device_open_log_id, since the entry has no id field.
         */
        public String device_open_log_id;
    }
}
