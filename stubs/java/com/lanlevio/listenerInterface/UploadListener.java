// Stand-in for the call SDK's upload progress listener (no member is called yet).
package com.lanlevio.listenerInterface;

public interface UploadListener {
}
