/*
 * Carries code, message and a result holding only count, kept as a String.
 */
package com.obtario.xbullcommunity.jbean;

public class JNoticeRecodeBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String count;
    }
}
