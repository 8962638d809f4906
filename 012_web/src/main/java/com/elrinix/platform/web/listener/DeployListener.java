/*
 * On servlet context start and on shutdown, calls the application facade's unDoDeployApplication.
 * At start it then seeds a default file-storage record and runs the Jcxx0102 facade's init; init
 * failures are printed to stderr and swallowed, so start-up continues.
 */
package com.elrinix.platform.web.listener;

import com.elrinix.platform.entity.FileStorageInfo;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class DeployListener implements ServletContextListener {

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		EjbInvoke.getApplicationFacade().unDoDeployApplication();
	}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		EjbInvoke.getApplicationFacade().unDoDeployApplication();
		initFileStorageInfo();
		try {
			EjbInvoke.getJcxx0102Facade().init();
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}

	/**
	 * 保存默认文件上传路径
	 */
	private void initFileStorageInfo() {
		// A record is created only when no storage records exist and the platform domain is
		// non-empty. The record is named default and uses the domain as its visit URL; save errors
		// are printed, not rethrown.
		int count = EjbInvoke.getFileStorageInfoFacade().fileStorageCountAll();
		if (count == 0) {
			String domain = EjbInvoke.getCommonFacade().getPlatformDomain();
			if (!StringUtils.isEmpty(domain)) {
				FileStorageInfo fileStorageInfo = new FileStorageInfo();
				fileStorageInfo.setName("default");
				fileStorageInfo.setVisitUrl(domain);
				try {
					EjbInvoke.getFileStorageInfoFacade().saveOrupdateStorageInfo(fileStorageInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
	
}
