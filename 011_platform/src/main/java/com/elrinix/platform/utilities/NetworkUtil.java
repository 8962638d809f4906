package com.elrinix.platform.utilities;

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
			String[] data = getUrlWithoutHttp(url).split(":");
			if (null != data && data.length > 0) {
				return data[0];
			}
		}
		return "";
	}
}
