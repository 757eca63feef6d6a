/*
 * Carries code, message and a result with AccessKeyId, AccessKeySecret and SecurityToken strings.
 */
package com.obtario.xbullcommunity.jbean;

public class JALiYunKeyBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String AccessKeyId;
        public String AccessKeySecret;
        public String SecurityToken;
    }
}
