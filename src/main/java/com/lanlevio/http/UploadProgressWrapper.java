/*
 * Holds an upload listener set once in the constructor; the final field cannot be reassigned
 * afterwards.
 */
package com.lanlevio.http;

import com.lanlevio.listenerInterface.UploadListener;

/**
 * 上传进度监听的包装，交给ProgressMultipartEntity
 */
public class UploadProgressWrapper {
	final UploadListener listener;

	public UploadProgressWrapper(UploadListener listener) {
		this.listener = listener;
	}
}
