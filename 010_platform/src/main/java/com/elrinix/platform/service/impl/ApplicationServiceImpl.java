/*
 * Keeps application records and works out which applications a user may see. getAllApps(username)
 * gathers app ids from the permission rows that match the user's type, roles, organizations and
 * organization roles. Only the ids from getAllNormalAppIds are considered. It then loads those
 * apps and merges them with the common apps. Most readers delegate to the DAOs and turn failures
 * into logged empty lists, while status changes and the keyed deployed-app lookup let exceptions
 * reach the caller.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.cache.ApplicationNameCache;
import com.elrinix.platform.common.enums.AppResetStatus;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.dao.IApplicationDao;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.AppPermission;
import com.elrinix.platform.entity.Application;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.service.IAppPermissionService;
import com.elrinix.platform.service.IApplicationService;
import com.elrinix.platform.service.IUserService;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 应用服务实现类，负责维护应用数据
 */
@Stateless(name = "applicationService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class ApplicationServiceImpl extends BaseServiceImpl<Application> implements
		IApplicationService {
	
	private static Logger logger = LogManager.getLogger(ApplicationServiceImpl.class);
	
	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IUserService userService;
	
	@EJB
	private IAppPermissionService appPermissionService;
	
	/**
	 * The container injects a reference to this same bean type; getAllApps fetches the normal app
	 * ids through it rather than through this.
	 */
	@EJB
	private IApplicationService applicationService;
	
	@EJB
	private IApplicationDao applicationDao;
	
	protected static final Class<Application> entityClass = Application.class;

	/**
	 * @see IApplicationService#update(Object)
	 */
	@Override
	public Application update(Application obj) throws Exception {
		// The name cache is refreshed for this id before super.update saves the row, so the
		// refresh has already run even if the save fails.
		ApplicationNameCache.refreshCache(obj.getId());
		
		return super.update(obj);
	}
	
	/**
	 * @see IApplicationService#getAllApps(String)
	 */ 
	@Override
	public List<Application> getAllApps(String username) {
		// A blank username, or a user that cannot be loaded, gives an empty list, not even the
		// common apps.
		if(StringUtils.isNull(username)) {
			// 如果用户名为空，则返回空列表
			return Collections.emptyList();
		}
		
		Jctb0201 user = null;
		try {
			user = userService.getUserByUsername(username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		if(user == null) {
			return Collections.emptyList();
		}
		
		// A set, so an app that several permission rows reach is loaded only once; each helper
		// below adds to it.
		Set<Long> appIds = new HashSet<Long>();
		
		// 所有已发布的应用
		List<Long> onAppIds = applicationService.getAllNormalAppIds();
		
		// 通过用户确定字用户拥有的所有应用
		_GetAppsByUser(appIds, user, onAppIds);
		// 通过角色确定用户拥有的所有应用 
		_GetAppsByRole(appIds, user, onAppIds);
		// 通过组织机构和角色确定用户拥有的所有应用
		_GetAppsByOrgAndRole(appIds, user, onAppIds);

		return _GetAllAppsByCommon(appIds);
	}
	
	/**
	 * Adds the appId part of each permission key to appIds and returns the same set.
	 */
	private Set<Long> _GetAppId(Set<Long> appIds, List<AppPermission> permissions) {
		for(AppPermission p : permissions) {
			appIds.add(p.getId().getAppId());
		}
		return appIds;
	}
	
	/**
	 * If UserType.getUserType returns null, getAppPermissionsForUser returns an empty list and
	 * nothing is added.
	 */
	private void _GetAppsByUser(Set<Long> appIds, Jctb0201 user, List<Long> onAppIds) {
		// 通过用户
		_GetAppId(appIds,
				appPermissionService.getAppPermissionsForUser(
						UserType.getUserType(user.getUserType()), onAppIds));
	}
	
	private void _GetAppsByRole(Set<Long> appIds, Jctb0201 user, List<Long> onAppIds) {
		// 通过角色
		Set<Role> roles = user.getRoles();

		// A null role set is skipped; each role adds the apps from its ROLE-kind rows.
		if(roles != null) {
			for(Role role : roles) {
				_GetAppId(appIds, 
						appPermissionService.getAppPermissionsForRole(role.getId(), 
								onAppIds));
			}
		}
	}
	
	private void _GetAppsByOrgAndRole(Set<Long> appIds, Jctb0201 user, List<Long> onAppIds) {
		// 通过组织机构和角色
		Set<UserOrgRoleRelation> userOrgRoles = user.getUserOrgRoles();
		
		if(userOrgRoles != null) {
			for(UserOrgRoleRelation userOrgRole : userOrgRoles) {
				// Each membership adds its organization's apps and, when it names a role, that
				// role's apps; these are the same keys that hasAppAction probes.
				_GetAppId(appIds,
						appPermissionService.getAppPermissionsForOrganization(
								userOrgRole.getOrganization().getId(), 
								onAppIds));
				
				if(userOrgRole.getRole() != null) {
					_GetAppId(appIds,
							appPermissionService.getAppPermissionsForRole(
									userOrgRole.getRole().getId(), onAppIds));
				}
			}
		}
	}
	
	
	private List<Application> _GetAllAppsByCommon(Set<Long> appIds) {
		// 全校应用
		List<Application> appList = new ArrayList<Application>(getCommonApps());
		Application app = null;
		for(Long appId: appIds) {
			try {
				app = this.get(appId);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			if(app != null) {
				appList.add(app);
			}
		}
		
		// 去除重复
		HashSet<Application> uniqueApps = new HashSet<Application>(appList);
		appList.clear();
		appList.addAll(uniqueApps);
		
		return appList;
	}

	/**
	 * @see IApplicationService#getCommonApps()
	 */
	@Override
	public List<Application> getCommonApps() {
		try {
			return applicationDao.getCommonApps();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	/**
	 * @see IApplicationService#changeApplicationStatus(AppResetStatus)
	 */
	@Override
	public void changeApplicationStatus(AppResetStatus status) throws Exception{
		applicationDao.changeApplicationStatus(status.getCode());
	}

	/**
	 * @see IApplicationService#getAllApps()
	 */
	@Override
	public List<Application> getAllApps() {
		try {
			// An empty where clause loads every Application row, whatever its status.
			return commonDao.getResultList(entityClass, "", null);
		} catch(Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * @see IApplicationService#getAllActiveApps()
	 */
	@Override
	public List<Application> getAllActiveApps() {
		try {
			return applicationDao.getAllActiveApps();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}
	
	/**
	 * @see IApplicationService#getAllDeployedApps()
	 */
	@Override
	public List<Application> getAllDeployedApps() {
		try {
			return applicationDao.getAllDeployedApps();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * @see IApplicationService#getAllNormalApps()
	 */
	@Override
	public List<Application> getAllNormalApps() {
		try {
			return applicationDao.getAllNormalApps();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}


	/**
	 * @see IApplicationService#delete(Object)
	 */
	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	/**
	 * @see IApplicationService#get(Object)
	 */
	@Override
	public Application get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * @see IApplicationService#getAllDeployedAppsByKey(String)
	 */
	@Override
	public List<Application> getAllDeployedAppsByKey(String key) throws Exception {
	    return applicationDao.getAllDeployedAppsByKey(key);
	}
	
	/**
	 * @see IApplicationService#getAllNormalAppIds()
	 */
	@Override
	public List<Long> getAllNormalAppIds() {
		try {
			return applicationDao.getAllNormalAppIds();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * @see IApplicationService#getUsePermissionAllDeployedApps()
	 */
	@Override
	public List<Application> getUsePermissionAllDeployedApps() {
		try {
			return applicationDao.getUsePermissionAllDeployedApps();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * @throws Exception 
	 * @see IApplicationService#changeApplicationStatus(Long, AppResetStatus)
	 */
	@Override
	public void changeApplicationStatus(Long id, AppResetStatus status) 
			throws Exception {
		applicationDao.changeApplicationStatus(id, status.getCode());
	}

	/**
	 * @see IApplicationService#isStartOver(Long)
	 */
	@Override
	public boolean isStartOver(Long appId) {
		 // Null or negative ids, and apps that cannot be loaded, give false; otherwise the result
		 // is true only when the app's reset value equals the code of AppResetStatus.NORMAL.
		 if((appId == null) || (appId < 0)){
			 return false;
		 }
		 Application app = null;
		 try {
			 app = this.get(appId);
		 } catch (Exception e) {
			 logger.error(e.getMessage(), e);
		 }
		 if (app == null) {
			 return false;
		 }
		 return AppResetStatus.NORMAL.getCode().equals(app.getReset()); 
	}

	/**
	 * @see IApplicationService#getAllDeployedAppsByModuleType(Integer)
	 */
	@Override
	public List<Application> getAllDeployedAppsByModuleType(Integer moduleType) {
		try {
			return applicationDao.getAllDeployedAppsByModuleType(moduleType);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * 改变应用顶部图标显示位置标志
	 */
	@Override
	public void changeApplicationShowTopBar(Long id, Integer isShow) {
		try {
			// Failures are only logged, so the caller gets no sign that the flag was left
			// unchanged.
			applicationDao.changeApplicationShowTopBar(id, isShow);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

}
