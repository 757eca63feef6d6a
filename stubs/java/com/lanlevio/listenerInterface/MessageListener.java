// Stand-in for the call SDK's message listener: download progress and SDK reasons.
package com.lanlevio.listenerInterface;

import com.reason.UcsReason;

public interface MessageListener {
    void onDownloadAttachedProgress(String id, String savePath, int totalKb, int doneKb);

    void onReceiveUcsMessage(UcsReason reason, Object message);
}
