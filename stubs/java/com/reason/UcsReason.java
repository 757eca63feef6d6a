// Stand-in for the call SDK's reason: a code with an optional message.
package com.reason;

public class UcsReason {
    private final int reason;
    private String msg = "";

    public UcsReason(int reason) {
        this.reason = reason;
    }

    public UcsReason setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
