/*
 * Carries code, message and a result that is itself a list of entries, not an object wrapping one.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JFingerBean {

    public String code;
    public String message;
    public List<ListBean> result;

    public static class ListBean {

        public String serial_number;
        public String name;
        public String phone;
        public String user_id;
    }
}
