/*
 * Carries code, message and a result pairing a String total with a list of entries, each an id,
 * name, position and phone.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JContactBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public List<ListBean> list;
        public String total;
    }

    public static class ListBean {

        public String id;
        public String name;
        public String position;
        public String phone;
    }
}
