package com.elrinix.platform.utilities;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * 远程EJB调用的实用工具类。
 *
 */

public class RemoteEjbUtil {

	static final String appName = "elrinix-platform";
	static final String moduleName = "elrinix-platform-ejb";
	static final String distinctName = "";

	/**
	 * 获得远程EJB服务器的一个实现了该业务接口的EJB实例。
	 *
	 * @param beanName
	 *            EJB的实现类名。
	 * @param viewClassName
	 *            EJB的业务接口类名。
	 * @param url
	 *            远程EJB服务器的主机地址。
	 * @param port
	 *            远程EJB服务器的端口。
	 *
	 * @return 由beanName所指定的实现了viewClassName所代表的业务接口的EJB实例；查找失败时返回null。
	 */
	public static Object getEjb(String beanName, String viewClassName, String url, String port) {

		/** 初始化EJB访问上下文所需的参数Properties。这里如何计算各参数的基本原理说明如下： */
		/**
		 * （1）“remote.connection.default.host”和“remote.connection.default.port”取自调用参数，
		 * “remote.connection.default.username”和“remote.connection.default.password”为远程EJB的访问账号；
		 */
		/**
		 * （2）“java.naming.factory.url.pkgs”参数是JBoss客户端所要求提供的，该参数值固定写为：
		 * "org.jboss.ejb.client.naming"；
		 */
		/**
		 * （3）“org.jboss.ejb.client.scoped.context”参数是JBoss客户端所要求提供的，该参数值固定写为：
		 * "true"；
		 */
		Properties jndiProp = new Properties();
		jndiProp.put("remote.connectionprovider.create.options.org.xnio.Options.SSL_ENABLED", "false");
		jndiProp.put("remote.connections", "default");
		jndiProp.put("remote.connection.default.host", url);
		jndiProp.put("remote.connection.default.port", port);
		jndiProp.put("remote.connection.default.username", "ejb-client-user");
		jndiProp.put("remote.connection.default.password", "CHANGE_ME");
		jndiProp.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");
		// In a scoped context the connection settings above apply to this context alone, so each
		// host and port gets its own connection.
		jndiProp.put("org.jboss.ejb.client.scoped.context", "true");

		/**
		 * 创建请求EJB实例所需的参数jndiName。这里如何计算各参数的基本原理说明如下：
		 */
		/** 这里采用远程目录查找的ejb:模式； */
		/**
		 * appName/moduleName/distinctName和beanName，用于生成目录查找串，
		 * 指定所查找的EJB实例对应的应用程序、模块、特征名、EJB实现类名；
		 */
		/** viewClassName是EJB的业务接口类名，同样是生成目录查找串所需要的关键参数。 */
		InitialContext context = null;
		try {

			context = new InitialContext(jndiProp);

			// With distinctName empty the name gets a double slash, e.g.
			// "ejb:elrinix-platform/elrinix-platform-ejb//UserFacadeImpl!" followed by the full
			// interface name.
			String jndiName = "ejb:" + appName + "/" + moduleName + "/" + distinctName + "/" + beanName + "!"
					+ viewClassName;

			return context.lookup(jndiName);

		} catch (NamingException e) {

			// The returned proxy relies on the scoped context, so it is closed only when the lookup fails.
			if (context != null) {
				try {
					context.close();
				} catch (NamingException ce) {
					ce.printStackTrace();
				}
			}
			// Callers get null on any naming failure and must check for it. RemoteEjbInvoke
			// retries on its next call for that server.
			e.printStackTrace();
		}

		return null;

	}
}
