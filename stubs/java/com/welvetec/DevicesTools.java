// Stand-in for the call SDK's device helper: reads the SIM operator (MCC+MNC, "" without a SIM) from TelephonyManager.
package com.welvetec;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DevicesTools {

    public static void getSimOperator(Context context, SimOperatorCallback callback) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        callback.onSimOperator(operator == null ? "" : operator);
    }
}
