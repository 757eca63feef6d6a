/*
 * Carries code, message and a result for one key: value, use counts, expiry fields and a list of
 * location entries.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JSecretDetailBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String id;
        public String community_id;
        public String value;
        public String times_used;
        public String times_available;
        public String expire_at;
        public String expire_in;
        public List<LocationInfoBean> location_info;
    }

    public static class LocationInfoBean {

        public String building_id;
        public String community_name;
        public String building_name;
        public String location;
        /**
         * Each location keeps its own times_used, separate from the one on ResultBean.
         */
        public String times_used;
    }
}
