/*
 * Builds platform addresses from the domain the common facade reports, reads the signed-in CAS
 * user's account name, and writes that domain into the CAS filters' settings.
 */
package com.elrinix.platform.utilities;

import javax.servlet.ServletContext;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.jasig.cas.client.util.AssertionHolder;
import org.jasig.cas.client.validation.Assertion;

public class PlatformUtil {
	private static Logger logger = LogManager.getLogger(PlatformUtil.class);

	public static String getCurrentDomain() {
		// 从公用类中调用平台域名
		return EjbInvoke.getCommonFacade().getPlatformDomain();
	}

	public static String getCurrentPlatformUrl() {
		// 返回OA平台的地址
		return new StringBuilder(String.valueOf(EjbInvoke.getCommonFacade().getPlatformDomain())).append("/oa").toString();
	}

	public static String getCurrentUsername() {
		String username = "";
		// 尝试获取CAS客户端已经装载的Assertion对象
		try {
			// AssertionHolder gives the assertion the CAS client stored for the current thread;
			// with no assertion or no principal the name stays empty.
			final Assertion assertion = AssertionHolder.getAssertion();
			// 如果未获取到对象或者未装载Principal（用户详细对象）
			if (assertion == null || assertion.getPrincipal() == null) {
				// 用户名为空
				username = "";
			}
			// 否则，取用户Principal对象的账号名
			else {
				username = assertion.getPrincipal().getName();
			}

		} catch (Exception e) {
			// Any exception is logged and becomes an empty name, so a failed lookup looks like an
			// anonymous user to callers.
			logger.error(e.getMessage(), e);
			username = "";
		}

		return username;
	}

	public static String getUserPictureUrl(String username) {

		// Example: username u01 gives "/oa/userPicture?username=u01"; the name is appended as is,
		// with no URL encoding.
		return new StringBuilder(String.valueOf(getUserPictureUrlPrefix())).append(username).toString();
	}

	public static String getUserPictureUrlPrefix() {

		return "/oa/userPicture?username=";
	}

	public static String getUserPictureForMe() {
		return getUserPictureUrl(getCurrentUsername());
	}

	public static void setCasProperty(ServletContext servletContext) {

		String platform_domain = _GetCasUrl();

		servletContext.getFilterRegistration("CASFilter").setInitParameter("casServerLoginUrl",
				new StringBuilder(String.valueOf(platform_domain)).append("/sso").toString());
		servletContext.getFilterRegistration("CASFilter").setInitParameter("serverName", platform_domain);

		servletContext.getFilterRegistration("CAS Validation Filter").setInitParameter("casServerUrlPrefix",
				new StringBuilder(String.valueOf(platform_domain)).append("/sso").toString());
		servletContext.getFilterRegistration("CAS Validation Filter").setInitParameter("serverName", platform_domain);

	}

	private static String _GetCasUrl() {

		String unitUrl = EjbInvoke.getCommonFacade().getPlatformDomain();

		// A blank or whitespace-only domain falls back to the loopback address.
		if ("".equals(unitUrl.trim()))
			unitUrl = "http://127.0.0.1";

		return unitUrl;

	}
}
