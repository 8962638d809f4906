/*
 * Runs once at web-app startup and resumes from the progress step stored in the system registry:
 * each guarded block runs only while the stored step is below its number, so a restart after a
 * failure skips finished stages. The app.xml application list is reloaded on every start, whatever
 * the step. Any failure is wrapped in IllegalStateException and thrown out of contextInitialized.
 */
package com.elrinix.platform.web.listener;

import com.elrinix.platform.common.constants.SystemConstants;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.utilities.AppXmlUtil;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.web.init.CodeTablesInit;
import com.elrinix.platform.web.init.RoleInit;
import com.elrinix.platform.web.init.SysRegInit;

import java.io.InputStream;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 平台初始化：按初始化进度（SysRegistry INIT_STEP）依次导入码表、角色与系统注册信息、平台应用，
 * 最后创建默认管理员（admin）。每次启动都重新登记平台应用（DeployListener 启动时先撤销全部应用）。
 */
public class InitListener implements ServletContextListener {
	private static final String APP_XML_PATH = "/config/app.xml";
	private static final String ADMINISTRATOR = "admin";

	@Override
	public void contextInitialized(ServletContextEvent event) {
		try {
			Integer step = ConverterUtils.convertToInteger(EjbInvoke.getCommonFacade().getInitStep());
			// A null step counts as 0, so a fresh installation runs every stage.
			int done = step == null ? 0 : step;
			// Example: stored step 2 skips the first two blocks, reloads app.xml, then runs the
			// step-3 call and the administrator block.
			if (done < 1) {
				CodeTablesInit.doCodeInit();
				// Progress 1 is recorded only after the code tables load, so a failure in
				// doCodeInit reruns it next start.
				EjbInvoke.getSysRegistryFacade().initToFirst();
			}
			if (done < 2) {
				RoleInit.doRoleInit();
				SysRegInit.doSysRegInit();// 进度 -> 2
			}
			// The path is absolute on the classpath; try-with-resources closes the stream once the
			// update returns or throws.
			try (InputStream appXml = InitListener.class.getResourceAsStream(APP_XML_PATH)) {
				AppXmlUtil.updateApplication(appXml);
			}
			// Placed after the app.xml reload, so step 3 is recorded only once applications are
			// registered.
			if (done < 3)
				EjbInvoke.getSysRegistryFacade().initToThird();
			if (done < 4) {
				Jctb0201 administrator = new Jctb0201();
				administrator.setJctb020120(ADMINISTRATOR);
				administrator.setPassword(SystemConstants.DEFAULT_PASSWORD);
				// 先读一次用户名称（建立 UserNameCache），保存用户时的缓存刷新才不会落在空缓存上
				EjbInvoke.getUserFacade().getUserName(ADMINISTRATOR);
				EjbInvoke.getCommonFacade().createDefaultAdministrator(administrator);
				// Called only after the administrator is created, so an exception above skips it.
				EjbInvoke.getSysRegistryFacade().initComplete();
			}
		} catch (Exception e) {
			// Checked and unchecked failures alike become one unchecked exception, as
			// contextInitialized declares none.
			throw new IllegalStateException("平台初始化失败", e);
		}
	}

	/**
	 * Nothing to release on shutdown.
	 */
	@Override
	public void contextDestroyed(ServletContextEvent event) {
	}
}
