// Stand-in for the call SDK's registry of message listeners: hands reasons to each registered listener (none is registered in this app).
package com.lanlevio.tcp.packet;

import com.lanlevio.listenerInterface.MessageListener;
import com.reason.UcsReason;

import java.util.ArrayList;

public class PacketListeners {
    private static final ArrayList<MessageListener> sListeners = new ArrayList<>();

    public static synchronized ArrayList<MessageListener> getListeners() {
        return new ArrayList<>(sListeners);
    }

    public static void dispatchReason(UcsReason reason) {
        for (MessageListener listener : getListeners()) {
            listener.onReceiveUcsMessage(reason, null);
        }
    }
}
