/*
 * Static HTTP helpers for JSON and XML requests, multipart file upload and background download.
 * downloadFile starts a DownloadThread and returns it so the caller can stop it. Both getJson
 * overloads and postJson(StringBuffer) send a GET through requestJson and parse the body as JSON;
 * postJson(String, String) posts an XML body through postXml. uploadFiles posts every file as a
 * multipart part with a progress listener. Requests carry a SecurityFlag header and, when
 * non-empty, an ac header. uploadFiles and postXml print exceptions and return null, while
 * requestJson throws IOException or JSONException and returns null for a non-200 status.
 */
package com.lanlevio.http;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.lanlevio.auth.Credentials;
import com.lanlevio.listenerInterface.MessageListener;
import com.lanlevio.listenerInterface.UploadListener;
import com.lanlevio.tools.SecurityUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类似HttpUtils,提供xml/json/Header、多附件上传
 */
public final class HttpUtil2 {
	private static TrustManager[] trustManagers = new TrustAllManager[]{new TrustAllManager()};
	static HostnameVerifier hv = new TrustAllHostnameVerifier();

	/**
	 * Holds the total body length of the most recently started upload; it is static, so concurrent
	 * uploads share one value.
	 */
	public static long uploadLength = 0;

	/**
	 * Keep the returned thread to cancel it later with stopDownload.
	 */
	public static DownloadThread downloadFile(String uri, final String path,final String fileId, final MessageListener listener) {
		DownloadThread downThread = new DownloadThread(uri, path, fileId, listener);
		downThread.startDownload();
		return downThread;
	}

	/**
	 * 读取输入流
	 * 
	 * @param inStream
	 * @return 读取到的字符串
	 * @throws IOException
	 */
	private synchronized static String readStream(InputStream inStream) throws IOException {
		// Being static synchronized, calls from different threads run one at a time under the
		// class lock. The whole stream is buffered in memory and closed here, and toString decodes
		// with the platform default charset.
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		outSteam.flush();
		outSteam.close();
		inStream.close();
		return outSteam.toString();
	}

	/**
	 * @param url 上传文件的URL
	 * @param params 上传文件的名称,Key为表单名,Values为ArrayList<File> 
	 * @param listener 上传进度监听
	 * @return 服务端响应内容,失败时为null
	 */
	public static String uploadFiles(String url,HashMap params, final UploadListener listener) {
		// Stays null unless the response body is read; caught exceptions are only printed.
		String result = null;
		HttpClient httpClient = new DefaultHttpClient();
		BasicHttpContext localContext = new BasicHttpContext();
		HttpPost httpPost = new HttpPost(url);
		try{
			httpPost.setHeader("SecurityFlag", SecurityUtil.getSecurityFlag());
			// The ac header is added only when the stored credential is non-empty.
			if (Credentials.getAc().length() > 0) {
				httpPost.setHeader("ac", Credentials.getAc());
			}
			uploadLength = 0;
			ProgressMultipartEntity entity = new ProgressMultipartEntity(new UploadProgressWrapper(listener));
			Iterator keys = params.keySet().iterator();
			while (keys.hasNext()){
				String key = (String)keys.next();
				// Each map value must be an ArrayList of File, and every file becomes its own part
				// under the same form name, so key "file" with three files gives three parts named
				// "file". Any other value type throws ClassCastException, which none of the catch
				// clauses handle.
				for (int i=0;i<((ArrayList<File>)params.get(key)).size();i++){
					entity.addPart(key, new FileBody(((ArrayList<File>)params.get(key)).get(i)));
				}
			}
			// Read after all parts are added, so it covers the whole body.
			uploadLength = entity.getContentLength();
			httpPost.setEntity(entity);
			HttpResponse response = NBSInstrumentation.execute(httpClient, httpPost, localContext);
			result = EntityUtils.toString(response.getEntity());
		} catch (ParseException e){
			e.printStackTrace();
		} catch (ClientProtocolException e){
			e.printStackTrace();
		} catch (IOException e){
			e.printStackTrace();
		} finally {
			// A new client is created per call, and shutting it down here releases its connections
			// whether or not execute succeeded.
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}

	public static JSONObject getJson(String url, String ac) throws IOException, JSONException {
		return requestJson(url, ac);
	}

	public static JSONObject getJson(StringBuffer url) throws IOException, JSONException {
		return requestJson(url.toString(), null);
	}

	public static JSONObject postJson(String url, String xml)
    {
        return postXml(url, xml);
    }

	/**
	 * Sends a GET without an ac header, the same as getJson(StringBuffer).
	 */
	public static JSONObject postJson(StringBuffer url) throws IOException, JSONException {
		return requestJson(url.toString(), null);
	}

	/**
	 * 发送XML
	 * @param url
	 * @return 响应解析出的JSON,失败时为null
	 */
	private static JSONObject postXml(String url, String xml) {
		StringBuffer bufferRes = new StringBuffer();
		JSONObject json = null;
		BufferedReader in = null;
		try {
			URL urlCon = new URL(url);
			URLConnection urlConnection = NBSInstrumentation.openConnection(urlCon.openConnection());
			// Enabling output makes HttpURLConnection send the request as POST.
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.setUseCaches(false);
			urlConnection.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
			// 50-second timeouts, compared with 10 seconds in requestJson.
			urlConnection.setConnectTimeout(50000);
			urlConnection.setReadTimeout(50000);

			urlConnection.connect();// 获得连接
			OutputStream out = urlConnection.getOutputStream();
			OutputStreamWriter outWrite = new OutputStreamWriter(out);
			byte[] xmlDatabyte = xml.getBytes("UTF-8");
			String xmlData = new String(xmlDatabyte);
			outWrite.write(xmlData);
			outWrite.flush();
			outWrite.close();

			InputStream inStream = urlConnection.getInputStream();
			InputStreamReader inStrReader = new InputStreamReader(inStream, "utf-8");
			in = new BufferedReader(inStrReader);
			String line;
			while ((line = in.readLine()) != null) {
				bufferRes.append(line).append("\r\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Parsing runs even after a failed request; empty text fails to parse, the exception is
		// printed, and null is returned.
		try {
			json = NBSJSONObjectInstrumentation.init(bufferRes.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	private static JSONObject requestJson(String url, String ac) throws IOException, JSONException {
		URL urlCon = new URL(url);
		HttpURLConnection conn = null;
		if (urlCon.getProtocol().toLowerCase().equals("https")) {
			conn = (HttpsURLConnection) NBSInstrumentation.openConnection(urlCon.openConnection());
		} else {
			conn = (HttpURLConnection) NBSInstrumentation.openConnection(urlCon.openConnection());
		}
		InputStream is = null;
		String resultString = null;
		// getHeaderField returns null when no Set-Cookie header is present, hence the null check
		// before it is stored.
		String cookie = "";
		conn.setConnectTimeout(10 * 1000);
		conn.setReadTimeout(10 * 1000);
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.setRequestProperty("Accept-Charset", "utf-8");
		conn.setRequestProperty("Connection", "close");
		conn.setRequestProperty("SecurityFlag", SecurityUtil.getSecurityFlag());
		if (ac!=null&&ac.length() > 0) {
			conn.setRequestProperty("ac", ac);
		}


		try {
			// Any other status leaves resultString null, so the method returns null without
			// throwing.
			if (conn.getResponseCode() == 200) {
				// 获取cookie信息
				cookie = conn.getHeaderField("set-cookie");
				is = conn.getInputStream();
				resultString = readStream(is);
			}
		} finally {
			if (is != null) {
				is.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		JSONObject jobj = null;
		if (resultString != null) {
			// Throws JSONException when the body is not a JSON object; the cookie is added to the
			// parsed object under the key "cookie".
			jobj = NBSJSONObjectInstrumentation.init(resultString);
			if (cookie != null && cookie.length() > 0) {
				jobj.put("cookie", cookie);
			}
		}
		return jobj;
	}
}
