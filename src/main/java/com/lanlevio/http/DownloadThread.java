/*
 * Downloads a URL to a local file on its own thread, reporting progress in kilobytes to an
 * optional direct listener and to every listener registered with PacketListeners. run opens the
 * connection and copies the body to savePath in 1024-byte chunks. After each chunk it sends
 * (fileId, savePath, total KB, KB so far) to both kinds of listener, then checks the stopped flag
 * that stopDownload sets from another thread. On any exception it reports progress 0/0 and sends
 * error reason 300230 with the exception text. The finally block closes everything and repeats the
 * last report only when the download neither stopped nor failed.
 */
package com.lanlevio.http;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.reason.UcsReason;
import com.lanlevio.listenerInterface.MessageListener;
import com.lanlevio.tcp.packet.PacketListeners;
import com.lanlevio.tools.CustomLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
	private String url;
	private String savePath;
	private MessageListener listener;
	private String fileId;
	/**
	 * Written by stopDownload on the caller's thread and read by the download thread after each
	 * chunk; volatile makes that write visible across threads.
	 */
	private volatile boolean stopped = false;
    public DownloadThread(String url, String savePath, String fileId, MessageListener listener) {
    	stopped = false;
    	this.url = url;
    	this.savePath = savePath;
    	this.fileId = fileId;
    	this.listener = listener;
    }

	    @Override
	    public void run() {
	        HttpURLConnection conn = null;
	        InputStream is = null;
	        OutputStream os = null;
			boolean isError = false;
			int intFileSize = 0, intShortRead = 0;
			int intPercent = 0;
	        try {
	            URL url1 = new URL(url);
				CustomLog.v("DOWN_LOAD_URL:" + url1);
	            conn = (HttpURLConnection) NBSInstrumentation.openConnection(url1.openConnection());
	            conn.connect();
	            // Integer division truncates, so a 2560-byte body gives 2, and an unknown length
	            // of -1 gives 0.
	            intFileSize = conn.getContentLength() / 1024;
	            is = conn.getInputStream();
	            byte[] bs = new byte[1024];
	            // Opened only after getInputStream succeeded, so an HTTP error response throws
	            // before any file at savePath is created or truncated.
	            os = new FileOutputStream(savePath);
	            int temp;
	            while ((temp = is.read(bs)) != -1) {
	                os.write(bs, 0, temp);
	            	intShortRead += temp;
	            	// The reported value is clamped to at least 1, so a first chunk of 600 bytes
	            	// (600 / 1024 = 0) still shows as 1.
	            	intPercent = intShortRead / 1024;
	                if (listener != null) {
						listener.onDownloadAttachedProgress(fileId, savePath,intFileSize, intPercent > 0 ? intPercent : 1);
					}
					// The loop variable shadows the field, so these calls reach the registered
					// listeners; a listener that is both direct and registered gets two calls per
					// chunk.
					for (MessageListener listener : PacketListeners.getListeners()) {
						listener.onDownloadAttachedProgress(fileId, savePath, intFileSize, intPercent > 0 ? intPercent : 1);
					}
					// The check comes after the chunk is written and reported, so a blocked read
					// delays stopping; breaking leaves a partial file and suppresses the final
					// report.
					if (stopped) {
						break;
					}
	            }
	        } catch (Exception e) {
				// Marking the error stops the finally block from sending a final success-style
				// report.
				isError = true;
	            e.printStackTrace();
				intPercent = 0;
	        	if (listener != null) {
					listener.onDownloadAttachedProgress(fileId, savePath, 0, 0);
					// Only the direct listener gets the error message here; registered listeners
					// get 0/0 progress and receive the reason through dispatchReason.
					listener.onReceiveUcsMessage(new UcsReason(300230).setMsg(e.toString()),null);
				}
				for (MessageListener listener : PacketListeners.getListeners()) {
					listener.onDownloadAttachedProgress(fileId, savePath, 0, 0);
				}
				PacketListeners.dispatchReason(new UcsReason(300230).setMsg(e.toString()));
	        } finally {
	            // Each close has its own try, so a failure closing the file does not skip closing
	            // the input or disconnecting.
	            try {
	                if (os != null) {
	                    os.close();
	                }
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	            try {
	                if (is != null) {
	                    is.close();
	                }
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	            if (conn != null) {
	                conn.disconnect();
	            }
				// 未停止且未出错时补发最终进度
				if (!stopped && !isError)
				{
					if (listener != null) {
						// These are the last loop values, so the report matches the final in-loop
						// one; an empty body reports the total and 1.
						listener.onDownloadAttachedProgress(fileId, savePath, intFileSize, intPercent > 0 ? intPercent : 1);
					}
					for (MessageListener listener : PacketListeners.getListeners()) {
						listener.onDownloadAttachedProgress(fileId, savePath, intFileSize, intPercent > 0 ? intPercent : 1);
					}
				}
			}
	    }
	    
		   public void startDownload()
		   {
			   // A Thread can be started only once, so a second call throws
			   // IllegalThreadStateException.
			   start();
		   }
		   public void stopDownload()
		   {
			   // Only sets the flag; a read that is already blocked is not interrupted.
			   stopped = true;
		   }
}
