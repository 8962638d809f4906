/*
 * Serves application lists, desktop views, deploy status and permission checks to remote and local
 * callers through a stateless session bean. Most methods forward to IApplicationService. Read and
 * write checks go to IAppPermissionService with a fixed action type. getAllAppViews loads the
 * user's applications and sorts each into one of three caller-supplied lists. It fills a
 * caller-supplied active-flag map in the same pass, and asks IPushNotificationService for an
 * unread count for each application. Status-changing methods print and swallow service exceptions,
 * while the CRUD methods let them propagate.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.cache.ApplicationNameCache;
import com.elrinix.platform.common.enums.ActionType;
import com.elrinix.platform.common.enums.ActiveType;
import com.elrinix.platform.common.enums.AppModuleType;
import com.elrinix.platform.common.enums.AppResetStatus;
import com.elrinix.platform.entity.Application;
import com.elrinix.platform.facade.local.IApplicationLocalFacade;
import com.elrinix.platform.facade.remote.IApplicationFacade;
import com.elrinix.platform.service.IAppPermissionService;
import com.elrinix.platform.service.IApplicationService;
import com.elrinix.platform.service.IPushNotificationService;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.AppView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * <p>
 * Title: ApplicationFacadeImpl.java
 * </p>
 * <p>
 * Description: 门户-应用 服务实现类
 * </p>
 */
@Stateless
@Remote(IApplicationFacade.class)
@Local(IApplicationLocalFacade.class)
public class ApplicationFacadeImpl implements IApplicationFacade, IApplicationLocalFacade {

    /**
     * Holds the application lookups and status changes that most methods below delegate to.
     */
    @EJB
    private IApplicationService applicationService;
    
    /**
     * Used only by the read/write permission checks.
     */
    @EJB
    private IAppPermissionService appPermissionService;
    
    /**
     * Used only while converting applications to views, for the unread count.
     */
    @EJB
    private IPushNotificationService pushNotificationService;

    @Override
    public List<Application> getAllApps(String username) {
        return applicationService.getAllApps(username);
    }

    @Override
    public List<Application> getCommonApps() {
        return applicationService.getCommonApps();
    }

    /**
     * Output is written into the three lists and the map passed in, so callers must pass non-null,
     * mutable collections; the setting strings must also be non-null or indexOf throws.
     */
    @Override
    public void getAllAppViews(List<AppView> desktopApps, List<AppView> sidebarApps, List<AppView> otherApps, 
    		String username, Map<Long, Boolean> checkMap, String appSettingStr, String sideBarSettingStr) {
    	List<Application> applications = this.getAllApps(username);
    	for (Application application : applications) {
			// Ids are wrapped in '#' so only whole ids match: with appSettingStr "#3#12#", id 12
			// finds "#12#" and goes to the desktop, while id 1 finds no "#1#" and does not. An id
			// listed in both strings goes to the desktop because that test runs first.
			if (appSettingStr.indexOf("#" + application.getId() + "#") > -1) {
				desktopApps.add(_ConvertApplicationToVO(application, username));
			} else if (sideBarSettingStr.indexOf("#" + application.getId() + "#") > -1) {
				sidebarApps.add(_ConvertApplicationToVO(application, username));
			} else {
				otherApps.add(_ConvertApplicationToVO(application, username));
			}
			// Every application gets an entry whatever list it landed in; the value is true only
			// when its active code equals ON or MUST_ON.
			checkMap.put(application.getId(), ActiveType.ON.getCode().equals(application.getActive()) || ActiveType.MUST_ON.getCode().equals(application.getActive()));
		}
    	
    }

	/**
	 * Makes one unread-count service call per application, so building views for N apps costs N
	 * calls.
	 */
	private AppView _ConvertApplicationToVO(Application app, String username) {
		AppView appView = new AppView();
		appView.setId(app.getId());
		appView.setName(app.getName());
		appView.setUrl(app.getUrl());
		int count = pushNotificationService.getAppUnReadCountByUsername(username, app.getId());
		// A count of zero or less leaves the view's count unset rather than writing 0.
		if (count > 0) {
			appView.setCount(count);
		}
		return appView;
	}

	/**
	 * Any exception is printed and not rethrown, so callers cannot tell whether the status change
	 * happened.
	 */
	@Override
	public void unDoDeployApplication() {
		try {
			applicationService.changeApplicationStatus(AppResetStatus.NOT_TO_DEPLOY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doDeployApplication() {
		try {
			applicationService.changeApplicationStatus(AppResetStatus.NORMAL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Unlike the status methods, the CRUD methods let service exceptions propagate to the caller.
     */
    @Override
    public Application add(Application obj) throws Exception {
        return applicationService.add(obj);
    }

    @Override
    public Application update(Application obj) throws Exception {
        return applicationService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        applicationService.delete(objkey);
    }

    @Override
    public Application get(Object primaryKey) throws Exception {
        return applicationService.get(primaryKey);
    }

    @Override
    public List<Application> getAllApps() {
        return applicationService.getAllApps();
    }

    @Override
    public List<Application> getAllNormalApps() {
        return applicationService.getAllNormalApps();
    }

    @Override
    public List<Application> getAllActiveApps() {
    	return applicationService.getAllActiveApps();
    }

    @Override
    public List<Application> getAllDeployedApps() {
    	return applicationService.getAllDeployedApps();
    }

    @Override
    public boolean hasAppWriteAction(String userName, Long appId) {
    	return appPermissionService.hasAppAction(userName, appId, ActionType.WRITE);
    }

    /**
     * Resolves the user from PlatformUtil.getCurrentUsername() and then runs the same WRITE check
     * as the two-argument form.
     */
    @Override
    public boolean hasAppWriteActionForMe(Long appId) {
    	return hasAppWriteAction(PlatformUtil.getCurrentUsername(), appId);
    }

    @Override
    public boolean hasAppReadAction(String userName, Long appId) {
    	return appPermissionService.hasAppAction(userName, appId, ActionType.READ);
    }

    @Override
    public boolean hasAppReadActionForMe(Long appId) {
    	return hasAppReadAction(PlatformUtil.getCurrentUsername(), appId);
    }

    @Override
    public List<Application> getAllDeployedAppsByKey(String originKey) throws Exception {
    	return applicationService.getAllDeployedAppsByKey(originKey);
    }

    @Override
    public List<Application> getUsePermissionAllDeployedApps() {
    	return applicationService.getUsePermissionAllDeployedApps();
    }

    /**
     * Same swallow-and-print handling as the no-argument status methods, here scoped to one
     * application id.
     */
    @Override
    public void changeApplicationStatus(Long id, AppResetStatus status) {
		try {
			applicationService.changeApplicationStatus(id, status);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void unDoDeployApplication(Long id) {
		try {
			applicationService.changeApplicationStatus(id, AppResetStatus.NOT_TO_DEPLOY);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public boolean isStartOver(Long appId) {
    	return applicationService.isStartOver(appId);
    }

    /**
     * Passes the enum's code, not the enum, to the service; a null moduleType throws a
     * NullPointerException here.
     */
    @Override
    public List<Application> getAllDeployedAppsByModuleType(AppModuleType moduleType) {
    	return applicationService.getAllDeployedAppsByModuleType(moduleType.getCode());
    }

	/**
	 * Reads from ApplicationNameCache instead of the service; a failed cache load is printed and
	 * turned into "".
	 */
	@Override
	public String getAppNameById(Long appId) {
		try {
			return ApplicationNameCache.get(appId);
		} catch (ExecutionException e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	public void changeApplicationShowTopBar(Long appId, Integer isShowTopBar) {
		applicationService.changeApplicationShowTopBar(appId, isShowTopBar);
	}
}
