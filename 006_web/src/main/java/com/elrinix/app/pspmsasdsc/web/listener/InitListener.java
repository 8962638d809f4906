/*
 * At web application startup, asks the configure facade to initialize configuration; a failure is
 * printed and swallowed, so deployment still completes.
 */
package com.elrinix.app.pspmsasdsc.web.listener;

import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class InitListener implements ServletContextListener {

	public void contextDestroyed(ServletContextEvent event) {
	}

	public void contextInitialized(ServletContextEvent event) {
		try {
			SCEjbInvoke.getScConfigureFacade().initConfigure();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
