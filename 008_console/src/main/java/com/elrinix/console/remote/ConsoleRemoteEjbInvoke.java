/*
 * Looks up the remote register facade bean through a JBoss EJB client JNDI context and caches one
 * proxy per host and port. getRegisterFacade checks the static cache keyed by host:port. On a miss
 * it calls getEjb, which builds connection properties for a single default remote connection and
 * resolves an ejb: name from the application, module, distinct and bean names. Later calls with
 * the same host and port reuse the cached proxy without a new lookup.
 */
package com.elrinix.console.remote;

import com.elrinix.console.facade.remote.IRegisterFacade;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * 控制台远程调用
 */
public class ConsoleRemoteEjbInvoke {
	// 应用名称
	static final String appName = "elrinix-console";
	// 模块名称
	static final String moduleName = "elrinix-console-ejb";
	// 应用程序中部署名称
	static final String distinctName = "";
	// 是否启用ssl
	public static final String SSL_ENABLED = "remote.connectionprovider.create.options.org.xnio.Options.SSL_ENABLED";
	// 默认远程链接
	public static final String REMOTE_DEFAULT = "default";
	// 远程连接
	public static final String REMOTE_CONNECTIONS = "remote.connections";
	// 远程链接里面的主机选项
	public static final String REMOTE_HOST = "remote.connection.default.host";
	// 端口号
	public static final String REMOTE_POST = "remote.connection.default.port";
	// 远程连接用户名
	public static final String REMOTE_USERNAME = "remote.connection.default.username";
	// 用户名对应的密码
	public static final String REMOTE_PASSWORD = "remote.connection.default.password";
	// JNDi 的域名
	public static final String CLIENT_NAMING = "org.jboss.ejb.client.naming";
	// 开启scope
	public static final String SCOPED_CONTEXT = "org.jboss.ejb.client.scoped.context";

	public static final String REMOTE_TRUE = "true";

	public static final String REMOTE_FALSE = "false";

	//注册服务缓存
	public static Map<String, IRegisterFacade> registerFacadeMap = new LinkedHashMap<>();
	/**
	 * 单一工作域获取远程bean
	 * 
	 * @param host 主机
	 * @param port 端口
	 * @return
	 */
	public static IRegisterFacade getRegisterFacade(String host, String port)
			throws Exception {
		// The key joins host and port with a colon, so license.example and 4447 give
		// license.example:4447.
		String key = host+":"+port;
		// If the lookup in getEjb throws, put is never reached and nothing is cached, so the next
		// call for the same key tries the lookup again.
		if(null == registerFacadeMap.get(key)){
			registerFacadeMap.put(key, (IRegisterFacade) getEjb("RegisterFacadeImpl",
					IRegisterFacade.class.getName(), host, port));
		}
		return registerFacadeMap.get(key);
	}

	private static Object getEjb(String beanName, String interfaceName,
			String host, String port) throws Exception {
		Properties properties = new Properties();
		properties.put(SSL_ENABLED, REMOTE_FALSE);
		properties.put(REMOTE_CONNECTIONS, REMOTE_DEFAULT);
		properties.put(REMOTE_HOST, host);
		properties.put(REMOTE_POST, port);
		properties.put(REMOTE_USERNAME, "<remote-username>");
		properties.put(REMOTE_PASSWORD, "<remote-password>");
		properties.put(Context.URL_PKG_PREFIXES, CLIENT_NAMING);
		// A scoped context makes these connection settings apply only to this InitialContext
		// rather than to a client-wide configuration.
		properties.put(SCOPED_CONTEXT, REMOTE_TRUE);
		InitialContext context = new InitialContext(properties);
		return context.lookup("ejb:" + appName + "/" + moduleName + "/"
				+ distinctName + "/" + beanName + "!" + interfaceName);
	}
}
