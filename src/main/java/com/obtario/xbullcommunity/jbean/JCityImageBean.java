/*
 * Carries code, message and a result whose imgs is a list of strings.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JCityImageBean {

    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public List<String> imgs;
    }
}
