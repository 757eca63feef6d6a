// Stand-in for the call SDK's credential store: the access code sent as header "ac" ("" until one is issued).
package com.lanlevio.auth;

public class Credentials {
    private static volatile String sAc = "";

    public static String getAc() {
        return sAc;
    }
}
