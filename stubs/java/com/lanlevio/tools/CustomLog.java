// Stand-in for the call SDK's logger: writes to logcat.
package com.lanlevio.tools;

import android.util.Log;

public class CustomLog {
    private static final String TAG = "lanlevio";

    public static void v(String message) {
        Log.v(TAG, message);
    }
}
