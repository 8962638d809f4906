/*
 * Reads the logged-in user from the single sign-on assertion held for the current thread and
 * builds relative user picture URLs from a user name. setCasProperty points the CAS login and
 * validation filters at the platform domain, which _GetCasUrl reads from the common facade.
 */
package com.elrinix.platform.utilities;

import javax.servlet.ServletContext;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.jasig.cas.client.util.AssertionHolder;
import org.jasig.cas.client.validation.Assertion;

public class PlatformUtil {

	private static Logger logger = LogManager.getLogger(PlatformUtil.class);

	// 当前登录用户
	public static String getCurrentUsername() {
		try {
			Assertion assertion = AssertionHolder.getAssertion();

			// With no assertion or principal, as outside an authenticated request, the name is
			// empty, so getUserPictureForMe then yields the bare prefix.
			if (null != assertion && null != assertion.getPrincipal()) {
				return assertion.getPrincipal().getName();
			} else {
				return "";
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return "";
	}

	public static String getUserPictureUrl(String username) {
		return getUserPictureUrlPrefix() + username;
	}

	public static String getUserPictureUrlPrefix() {
		return "/oa/userPicture?username=";
	}

	public static String getUserPictureForMe() {
		return getUserPictureUrl(getCurrentUsername());
	}

	/**
	 * Filter init parameters can only be set while the servlet context is still initializing. Both
	 * filters get the base URL as serverName and the base URL plus /sso as their CAS server
	 * address.
	 */
	public static void setCasProperty(ServletContext servletContext) {
		String _CAS_URL = _GetCasUrl();
		servletContext.getFilterRegistration("CASFilter").setInitParameter(
				"casServerLoginUrl", _CAS_URL + "/sso");
		servletContext.getFilterRegistration("CASFilter").setInitParameter(
				"serverName", _CAS_URL);

		servletContext.getFilterRegistration("CAS Validation Filter")
				.setInitParameter("casServerUrlPrefix", _CAS_URL + "/sso");
		servletContext.getFilterRegistration("CAS Validation Filter")
				.setInitParameter("serverName", _CAS_URL);

	}

	private static String _GetCasUrl() {
		String _CAS_URL = EjbInvoke.getCommonFacade().getPlatformDomain();
		// A blank domain falls back to a fixed local address.
		if ("".equals(_CAS_URL.trim())) {
			_CAS_URL = "http://127.0.0.1";
		}

		return _CAS_URL;

	}
}
