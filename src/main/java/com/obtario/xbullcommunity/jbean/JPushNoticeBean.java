/*
 * Carries code, message and a result that wraps one sendMessage object with a title and content.
 */
package com.obtario.xbullcommunity.jbean;

public class JPushNoticeBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public SendMessageBean sendMessage;
    }

    public static class SendMessageBean {

        public String title;
        public String content;
    }
}
