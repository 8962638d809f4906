/*
 * Reduces URLs to a bare host and sends form-encoded HTTP POST requests. getUrlWithoutHttpAndPort
 * builds on getUrlWithoutHttp. postRequest encodes its parameters, writes them, checks the status
 * and reads the reply as UTF-8.
 */
package com.elrinix.platform.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class NetworkUtil {

	public static String getUrlWithoutHttp(String url) {

		if (!StringUtils.isEmpty(url)) {
			return url.toLowerCase().replace("http://", "");
		}
		return "";
	}

	/**
	 * 获取去掉http前缀和端口的url
	 *
	 * @param url
	 * @return url
	 */
	public static String getUrlWithoutHttpAndPort(String url) {
		if (!StringUtils.isEmpty(url)) {
			String[] data = getUrlWithoutHttp(url).replace("https://", "").split(":");
			if (null != data && data.length > 0) {
				return data[0];
			}
		}
		return "";
	}

	/**
	 * 以POST方式请求url，params为表单参数（可为null），返回响应内容
	 *
	 * @param url
	 * @param params
	 * @return 响应内容
	 * @throws IOException
	 */
	public static String postRequest(String url, Map<String, String> params) throws IOException {
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (body.length() > 0) {
					body.append("&");
				}
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		}
		// With null params an empty body is still posted.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		// The body has to be written before getResponseCode, since that call sends the request; a
		// status of 400 or more throws with the URL and the code.
		if (connection.getResponseCode() >= 400) {
			throw new IOException(url + " : " + connection.getResponseCode());
		}
		try (InputStream in = connection.getInputStream()) {
			return new String(FileUtil.inputStream2Byte(in), "UTF-8");
		}
	}
}
