/*
 * Carries code, message and a result with a String total and a list of entries, each tying room_id
 * and room_user_id to a person's profile fields.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JRomeBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String total;
        public List<ListBean> list;
    }

    public static class ListBean {

        public String room_id;
        public String room_user_id;
        public String name;
        public String nickname;
        public String phone;
        public String relationship;
        public String type;
        public String avatar;
        public String user_id;
    }
}
