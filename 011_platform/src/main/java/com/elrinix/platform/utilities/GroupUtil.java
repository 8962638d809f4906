/*
 * Resolves the remote host and port this platform reports, each time preferring a configured value
 * and falling back to the platform's own settings from the common facade. Every method logs any
 * exception and then returns an empty string.
 */
package com.elrinix.platform.utilities;

import com.elrinix.platform.common.enums.SysRegistryKeys;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class GroupUtil {
	private static Logger logger = LogManager.getLogger(GroupUtil.class);

	public static String getRemoteUrlSplit() {
		try {
			String groupName=EjbInvoke.getCommonFacade().getParentBodyDomainWithoutHttpAndPort();
			if(!StringUtils.isEmpty(groupName)){
				return groupName;
			}else{
				return NetworkUtil.getUrlWithoutHttpAndPort(EjbInvoke.getCommonFacade().getPlatformDomain());
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		

		return "";

	}

	public static String getRemoteUrl() {
		try {
			String handshakeDomain = EjbInvoke.getSysRegistryFacade()
					.getSysRegistryValue(SysRegistryKeys.HANDSHAKE_DOMAIN);
			// The handshake registry entries, when non-empty, override the platform domain here
			// and the platform port below.
			if (!StringUtils.isEmpty(handshakeDomain)) {
				return handshakeDomain;
			} else {
				// 获取Domain
				return EjbInvoke.getCommonFacade().getPlatformDomain();
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		return "";

	}

	public static String getRemotePort() {
		try {
			String handshakePort = EjbInvoke.getSysRegistryFacade()
					.getSysRegistryValue(SysRegistryKeys.HANDSHAKE_PORT);
			if (!StringUtils.isEmpty(handshakePort)) {
				return handshakePort;
			} else {
				// 获取Port
				return EjbInvoke.getCommonFacade().getPlatformRemotePort();
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		return "";

	}

}
