/*
 * A multipart form entity that keeps the upload progress wrapper passed in at construction.
 */
package com.lanlevio.http;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 多附件上传的表单实体，带上传进度监听
 */
public class ProgressMultipartEntity extends MultipartEntity {
	final UploadProgressWrapper progress;

	public ProgressMultipartEntity(UploadProgressWrapper progress) {
		this.progress = progress;
	}
}
