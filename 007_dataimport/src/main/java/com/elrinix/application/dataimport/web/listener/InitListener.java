/*
 * At startup, reads the platform domain through the EJB common facade and writes it into the init
 * parameters of the CAS login and validation filters, appending "/sso" for the CAS server
 * endpoints. init fills unitUrl, and getCasUrl reads it straight after. An empty or blank domain
 * falls back to the loopback address.
 */
package com.elrinix.application.dataimport.web.listener;

import com.elrinix.platform.utilities.EjbInvoke;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 读取平台域名并配置CAS过滤器
 */
public class InitListener implements ServletContextListener
{
	// 应用访问的地址
	private String unitUrl = null;
	
	/**
	 * 当Servlet容器销毁Web应用时调用
	 */
	public void contextDestroyed(ServletContextEvent sce) {}
	
	/**
	 * 调用获取DOMAIN的URL，实现了对SSO的定制
	 */
	public void contextInitialized(ServletContextEvent sce) {
        // 当前URL
        String serverName = getCasUrl();

        // 登录界面
        sce.getServletContext().getFilterRegistration("CASFilter").setInitParameter("casServerLoginUrl", serverName + "/sso");
        // Must run during context initialization, because filter registrations can only take new
        // init parameters before the context finishes starting.
        sce.getServletContext().getFilterRegistration("CASFilter").setInitParameter("serverName", serverName);

        // 用以验证
        sce.getServletContext().getFilterRegistration("CAS Validation Filter").setInitParameter("casServerUrlPrefix", serverName + "/sso");
        sce.getServletContext().getFilterRegistration("CAS Validation Filter").setInitParameter("serverName", serverName);
    }
	
	/**
	 * 获取当前访问地址
	 * @return
	 */
	private String getCasUrl(){
		this.init();
		if("".equals(unitUrl.trim())){
			return "http://127.0.0.1";
		}
		return unitUrl;
	}
	
	/**
	 * 初始化获取地址信息
	 */
	private void init() {
		unitUrl = EjbInvoke.getCommonFacade().getPlatformDomain();
    }
}
