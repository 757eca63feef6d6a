// Stand-in for the call SDK's answer type of DevicesTools.getSimOperator.
package com.welvetec;

public interface SimOperatorCallback {
    void onSimOperator(String operator);
}
