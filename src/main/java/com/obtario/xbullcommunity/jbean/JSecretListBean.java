/*
 * Carries code, message and a result with a String total and a list of keys, each with id,
 * community_id, value, times_used and expire_at.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JSecretListBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String total;
        public List<ListBean> list;
    }

    public static class ListBean {

        public String id;
        public String community_id;
        public String value;
        public String times_used;
        public String expire_at;
    }
}
