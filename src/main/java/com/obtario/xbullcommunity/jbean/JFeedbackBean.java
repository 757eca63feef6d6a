/*
 * Carries code, message and a result with a String total and a list of entries keyed by
 * feadback_id, each with time, content, sendTo and name.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JFeedbackBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public List<ListBean> list;
        public String total;
    }

    public static class ListBean {

        public String feadback_id;
        public String time;
        public String content;
        public String sendTo;
        public String name;
    }
}
