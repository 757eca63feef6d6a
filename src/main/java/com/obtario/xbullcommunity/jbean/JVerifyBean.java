/*
 * Carries code, message and a result holding verify_code and sid as Strings.
 */
package com.obtario.xbullcommunity.jbean;

public class JVerifyBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String verify_code;
        public String sid;
    }
}
