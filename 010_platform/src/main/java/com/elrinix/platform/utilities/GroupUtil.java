/*
 * Works out the peer host, full URL and port for the group controllers. Each method prefers a
 * configured value and falls back to platform settings from the common facade obtained through
 * EjbInvoke.
 */
package com.elrinix.platform.utilities;

import com.elrinix.platform.common.enums.SysRegistryKeys;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/*
 * ******************************************************************
 * @类名称 GroupUtil.java
 * @类功能描述 group(GroupController,GroupMemberController)公用util类
 * *******************************************************************
 */
public class GroupUtil {
    private static Logger logger = LogManager.getLogger(GroupUtil.class);

    /**
     * 获得对方的域名（不含协议与端口）并以字符串的方式返回.<br/>
     * 如：如果不存在父级域名，从Common的PLATFORM_DOMAIN中截取；PLATFORM_DOMAIN为：http://203.0.113.10:8080
     * 		则返回： 203.0.113.10
     * @return
     */
    public static String getRemoteUrlSplit(){
        // Any exception is logged and turns into an empty string, including the
        // NullPointerException from a facade whose lookup failed.
        try {
            String url = EjbInvoke.getCommonFacade()
                    .getParentBodyDomainWithoutHttpAndPort();
            if (!StringUtils.isEmpty(url)) {
                return url;
            }
            // Used only when the parent domain is empty; the host is taken from the full platform
            // domain instead.
            return NetworkUtil.getUrlWithoutHttpAndPort(
                    EjbInvoke.getCommonFacade().getPlatformDomain());
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return "";
    }

    /**
     * @Description: 在系统参数注册表中获取域名
     * @Param:
     * @return: java.lang.String 例如：http://www.baidu.com
     */
    public static String getRemoteUrl() {
        try {
            // HANDSHAKE_DOMAIN from the system registry wins. The platform domain is used only
            // when that value is empty according to StringUtils.isEmpty.
            String url = EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.HANDSHAKE_DOMAIN);
            if (!StringUtils.isEmpty(url)) {
                return url;
            }
            return EjbInvoke.getCommonFacade().getPlatformDomain();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return "";
    }

    /**
     * @Description: 在系统参数注册表中获取端口号
     * @Param:
     * @return: java.lang.String
     */
    public static String getRemotePort() {
        try {
            // HANDSHAKE_PORT takes priority, and the common facade's remote port is the fallback.
            String port = EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.HANDSHAKE_PORT);
            if (!StringUtils.isEmpty(port)) {
                return port;
            }
            return EjbInvoke.getCommonFacade().getPlatformRemotePort();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return "";
    }
}
