/*
 * Carries code, message and a result with a String total and a list of entries, each with time,
 * content, status and image fields.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JWarningBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String total;
        public List<ListBean> list;
    }

    public static class ListBean {

        public String id;
        public String time;
        public String content;
        /**
         * imgs and img_oss_ids are single Strings, unlike the imgs list in JCityImageBean.
         */
        public String imgs;
        public String img_oss_ids;
        public String status;
    }
}
