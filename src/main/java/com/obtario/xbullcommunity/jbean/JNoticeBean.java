/*
 * Carries code, message and a result with a String total and a list of notices, each with status,
 * title, content, image fields and property_name.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JNoticeBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String total;
        public List<ListBean> list;
    }

    public static class ListBean {

        public String id;
        public String type;
        public String status;
        public String title;
        public String content;
        public String imgs;
        public String img_oss_ids;
        public String property_name;
        public String time;
    }
}
