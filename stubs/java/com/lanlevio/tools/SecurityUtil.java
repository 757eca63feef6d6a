// Stand-in for the call SDK's security helper: the "SecurityFlag" request header, here the request time in seconds.
package com.lanlevio.tools;

public class SecurityUtil {

    public static String getSecurityFlag() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
