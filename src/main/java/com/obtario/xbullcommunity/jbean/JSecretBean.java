/*
 * Carries code, message and a result whose secret_key and secret_key_id are int, not String,
 * beside sid.
 */
package com.obtario.xbullcommunity.jbean;

public class JSecretBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public int secret_key;
        public String sid;
        public int secret_key_id;
    }
}
