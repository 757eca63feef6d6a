// Stand-in for the call SDK's call-forwarding listener.
package com.welvetec;

import com.reason.UcsReason;

public interface ProvidersForwardingListener {
    void onCallForwardingIndicatorChanged(UcsReason reason);
}
