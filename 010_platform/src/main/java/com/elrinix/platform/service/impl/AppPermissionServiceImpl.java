/*
 * Stores and checks per-application permission levels, each row keyed by an AppPermissionId of
 * typeId, appId and permissiType, where the type tells whether typeId is a user type code, a role
 * id or an organization id. The three getAppPermissionsFor readers feed the app listing in
 * ApplicationServiceImpl. hasAppAction answers single access checks by probing every key that can
 * apply to one user. The two updateAndDelete methods make the stored rows match submitted entry
 * strings: they save the rows that are named and delete the rest.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.ActionType;
import com.elrinix.platform.common.enums.PermissiType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.dao.IAppPermissionDao;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.AppPermission;
import com.elrinix.platform.entity.AppPermissionId;
import com.elrinix.platform.entity.Application;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.facade.remote.IUserFacade;
import com.elrinix.platform.service.IAppPermissionService;
import com.elrinix.platform.service.IApplicationService;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 应用操作权限级别实现类，维护应用的操作权限级别设置，<br/>
 * 和获取操作权限级别实体对象
 */
@Stateless(name = "appPermissionService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class AppPermissionServiceImpl extends BaseServiceImpl<AppPermission> implements
		IAppPermissionService {
	
	private static Logger logger = LogManager.getLogger(AppPermissionServiceImpl.class);
	protected Class<AppPermission> entityClass = AppPermission.class;
	
	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IApplicationService applicationService;
	
	@EJB
	private IAppPermissionDao appPermissionDao;
	
	@EJB
	private IUserFacade userFacade;
	
	
	
	/**
	 * @see IAppPermissionService#getAppPermissionsForUser(UserType, List)
	 */
	@Override
	public List<AppPermission> getAppPermissionsForUser(UserType userType, List<Long> onAppIds)  {
		// A null type gives an empty list without a query; ApplicationServiceImpl passes the
		// result of UserType.getUserType here, so a null from it ends in this branch.
		if(userType == null) {
			return Collections.emptyList();
		}
		
		try {
			
			// The user type code is the typeId of USER-kind rows, so a code of 2 asks for rows
			// with typeId 2 and kind USER for the apps in onAppIds; any failure is logged and
			// gives an empty list, and that includes a code that is not numeric.
			return appPermissionDao.getAppPermissionsByOnApp(
					Long.parseLong(userType.getCode().toString()), onAppIds, 
					PermissiType.USER);
			
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		return Collections.emptyList();
	}

	/**
	 * @see IAppPermissionService#getAppPermissionsForRole(Long, List)
	 */
	@Override
	public List<AppPermission> getAppPermissionsForRole(Long roleId, List<Long> onAppIds) {
		if(roleId == null) {
			return Collections.emptyList();
		}
		
		try {
			
			// Same lookup as for user types, but the role id is the typeId and the rows must be
			// ROLE-kind; errors are logged and fall through to the empty list.
			return appPermissionDao.getAppPermissionsByOnApp(
					roleId, onAppIds, PermissiType.ROLE);
			
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		
		return Collections.emptyList();
	}

	/**
	 * @see IAppPermissionService#getAppPermissionsForOrganization(Long, List)
	 */
	@Override
	public List<AppPermission> getAppPermissionsForOrganization(Long orgId, List<Long> onAppIds) {
		if(orgId == null) {
			return Collections.emptyList();
		}
		
		try {
			
			return appPermissionDao.getAppPermissionsByOnApp(
					orgId, onAppIds, PermissiType.ORGANIZATION);
			
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		return Collections.emptyList();
	}

	/**
	 * @see IAppPermissionService#hasAppAction(String, Long, ActionType)
	 */
	@Override
	public boolean hasAppAction(String username, Long appId, ActionType actionType) {
		
		// A missing username, app id or action type is a plain denial, not an error.
		if(StringUtils.isNull(username) || 
				StringUtils.isNull(appId) || 
					actionType == null) {
			return false;
		}
		
		
		// 是全校应用吗？
		List<Application> appList = applicationService.getCommonApps();
		// Apps from getCommonApps are granted to everyone for any action type, so no permission
		// rows are read for them.
		for(Application app : appList) {
			if(appId.equals(app.getId())) {
				return true;
			}
		}
		
		
		/* 获得用户所属的组织机构和群组信息 */
		List<AppPermissionId> roleIds = new ArrayList<AppPermissionId>();
		Jctb0201 user = null;
		try {
			// A failed lookup is logged and treated like an unknown user, which denies access.
			user = userFacade.getUserByUsernameLazyAll(username);
		} catch(Exception e) {
			logger.error(e.getMessage(), e);
		}
		if(user == null) {
			return false;
		}
		// Collects every key that could grant this app to the user, starting with the user-type
		// key, whose typeId is the parsed user type code.
		roleIds.add(new AppPermissionId(Long.parseLong(user.getUserType().toString()), 
				appId, PermissiType.USER.getCode()));
		
		for(Role role: user.getRoles()) {
			roleIds.add(new AppPermissionId(role.getId(), appId, PermissiType.ROLE.getCode()));
		}
		
		// Each organization membership adds an ORGANIZATION key and, when the membership names a
		// role, a ROLE key; the same role can thus appear twice, which only costs one more lookup.
		for(UserOrgRoleRelation userOrgRole : user.getUserOrgRoles()) {
			roleIds.add(new AppPermissionId(userOrgRole.
					getOrganization().getId(), appId, PermissiType.ORGANIZATION.getCode()));
			if(userOrgRole.getRole() != null) {
				roleIds.add(new AppPermissionId(userOrgRole.
						getRole().getId(), appId, PermissiType.ROLE.getCode()));
			}
		}

		AppPermission ap = null;
		for(AppPermissionId id : roleIds) {
			try {
				ap = this.get(id);
			} catch(Exception e) {
				logger.error(e.getMessage(), e);
			}
			if(ap != null) {
				// 判断权限
				if(actionType.getCode().equals(ap.getAction())) {
					return true;
				} else {
					// 需要判断权限
					if(ap.getAction() > actionType.getCode()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @see IAppPermissionService#addPermissionToAdministratorForAllApps()
	 */
	@Override
	public void addPermissionToAdministratorForAllApps() throws Exception {
		//取得所有应用
		List<Application> apps = applicationService.getAllApps();
		
		AppPermission appPermission = null;
		AppPermissionId id = null;
		
		for(Application application: apps){
			
			// Every application gets an administrator ROLE key with WRITE; no existing row is read
			// first, the new entity goes straight to commonDao.update.
			id = new AppPermissionId(new Long(RoleConstants.ADMINISTRATOR), application.getId(), PermissiType.ROLE.getCode());
			
			appPermission = new AppPermission(id);
			appPermission.setAction(ActionType.WRITE);
			commonDao.update(appPermission);
			
		}
		
	}
	

	

	/**
	 * @see IAppPermissionService#delete(Object)
	 */
	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	/**
	 * @see IAppPermissionService#get(Object)
	 */
	@Override
	public AppPermission get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * @see IAppPermissionService#getAppPermissionMapByAppId(Long)
	 */
	@Override
	public Map<String, AppPermission> getAppPermissionMapByAppId(Long appId) {
		Map<String, AppPermission> appPermissionMap = new HashMap<String, AppPermission>();
		List<AppPermission> appPermissions = Collections.emptyList();
		try {
			appPermissions = commonDao.getResultList(entityClass, " where o.id.appId = ?", 
					null, appId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		for(AppPermission appPermission : appPermissions) {
			AppPermissionId id = appPermission.getId();
			// The map key joins typeId and permissiType with an underscore, so typeId 12 of kind 2
			// becomes "12_2", the same prefix that updateAndDeleteAppPermission entries carry
			// before their action.
			appPermissionMap.put(id.getTypeId() + "_" + id.getPermissiType(), appPermission);
		}
		
		return appPermissionMap;
	}

	/**
	 * @see IAppPermissionService#updateAndDeleteAppPermission(String[], Long)
	 */
	@Override
	public void updateAndDeleteAppPermission(String[] permissionEntries, Long appId) {
		// 根据应用Id取得所拥有的用户、角色、组织机构数据
		List<AppPermissionId> oldId = this.getAppPermissionIdsBy(appId);
		
		// oldId holds every key stored for the app before any change. Each key that is saved is
		// taken out of it, and whatever remains is deleted at the end, so a null or empty entries
		// array deletes all of the app's rows.
		AppPermissionId id;
		AppPermission appPermission = null;
		
		// 更新应用操作权限级别信息
		if(permissionEntries != null) {
			for(String entry : permissionEntries) {
				// Each entry is typeId_kind_action, so "12_2_1" sets action 1 for typeId 12 of
				// kind 2 on this app; a short or non-numeric entry throws inside the try, is
				// logged and is skipped.
				String[] parts = entry.split("_");
				id = new AppPermissionId();
				
				// 准备数据
				try {
					Long typeId = Long.parseLong(parts[0]);
					String permissType = parts[1];
					Integer action = Integer.parseInt(parts[2]);
					
					id.setAppId(appId);
					id.setTypeId(typeId);
					id.setPermissiType(Integer.parseInt(permissType));
					
					// An existing row is reused and only its action changes; if there is none, a
					// new entity with this key is built before update saves it.
					appPermission = this.get(id);
					// 不存在权限信息？
					if(appPermission == null) {
						appPermission = new AppPermission();
						appPermission.setId(id);
					}
					appPermission.setAction(action);
					// The key is dropped from oldId only after a successful save; List.remove
					// matches it by AppPermissionId equality.
					this.update(appPermission);
					
					// 删除已经更新的权限信息
					oldId.remove(id);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
		
		// 删除剩余的权限信息
		for(AppPermissionId appPermissionId : oldId) {
			try {
				this.delete(appPermissionId);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * @see IAppPermissionService#getAppPermissionIdsBy(Long)
	 */
	@Override
	public List<AppPermissionId> getAppPermissionIdsBy(Long appId) {
		try {
			// Builds a query that selects the distinct ids of AppPermission rows whose id.appId
			// equals the one bound parameter, using the entity's simple name.
			StringBuilder query = new StringBuilder("select distinct(o.id) from ");
			query.append(AppPermission.class.getSimpleName());
			query.append(" as o where  o.");
			query.append("id.appId");
			query.append(" = ?");
			
			return commonDao.createQueryReturnObjects(query.toString(), appId);
			
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Unlike the list readers, this rethrows unchecked, so updateAndDeleteAppPermission
			// stops before it writes anything.
			throw new RuntimeException(e);
		}
	}

	/**
	 * @see IAppPermissionService#updateAndDeletePermission(String[], String, Integer)
	 */
	@Override
	public void updateAndDeletePermission(String[] permissionEntries, String id, Integer type) {
		// 根据用户、组织机构、群组Id，以及权限类型取得所拥有的用户、角色、组织机构数据
		List<AppPermissionId> oldId = this.getAppPermissionIdsBy(Long.parseLong(id), type);
		
		// Mirrors updateAndDeleteAppPermission from the side of one holder: id and type fix typeId
		// and permissiType, and entries name apps. id is parsed before any try, so a non-numeric
		// id throws out of the method.
		AppPermissionId appPermissionId;
		
		// 更新应用操作权限级别信息
		if(permissionEntries != null) {
			for(String entry : permissionEntries) {
				appPermissionId = new AppPermissionId();
				AppPermission appPermission = null;
				// Each entry is appId_action, so "5_2" sets action 2 on app 5 for this holder;
				// malformed entries are logged and skipped.
				String[] parts = entry.split("_");
				
				// 准备数据
				try {
					Long appId = Long.parseLong(parts[0]);
					Integer action = Integer.parseInt(parts[1]);
					Long typeId = Long.parseLong(id);
					
					appPermissionId.setAppId(appId);
					appPermissionId.setPermissiType(type);
					appPermissionId.setTypeId(typeId);
					
					// 不存在权限信息？
					if(appPermission == null) {
						appPermission = new AppPermission();
						appPermission.setId(appPermissionId);
					}
					appPermission.setAction(action);
					// No existing row is read here; a fresh entity with the key goes to update,
					// and then the key leaves oldId.
					this.update(appPermission);
					
					// 删除已经更新的权限信息
					oldId.remove(appPermissionId);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
		
		// 删除剩余的权限信息
		for(AppPermissionId apid : oldId) {
			try {
				this.delete(apid);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * @see IAppPermissionService#getAppPermissionMapByTypeIdAndPermissiType(Long, Integer)
	 */
	@Override
	public Map<Long, AppPermission> getAppPermissionMapByTypeIdAndPermissiType(Long typeId, 
			Integer permissiType) {
		Map<Long, AppPermission> appPermissionMap = new HashMap<Long, AppPermission>();
		List<AppPermission> appPermissions = Collections.emptyList();
		try {
			// Loads every row of one holder and keys it by appId; a failure leaves an empty map.
			appPermissions = commonDao.getResultList(entityClass,
					" where o.id.typeId = ? and o.id.permissiType = ?", 
						null, typeId, permissiType);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		for(AppPermission appPermission : appPermissions) {
			AppPermissionId id = appPermission.getId();
			appPermissionMap.put(id.getAppId(), appPermission);
		}
		
		return appPermissionMap;
	}

	/**
	 * @see IAppPermissionService#getAppPermissionIdsBy(Long, Integer)
	 */
	@Override
	public List<AppPermissionId> getAppPermissionIdsBy(Long typeId, Integer permissiType) {
		try {
			// Same query shape as the one-argument overload, but filtered on typeId and
			// permissiType; errors are rethrown unchecked.
			StringBuilder query = new StringBuilder("select distinct(o.id) from ");
			query.append(AppPermission.class.getSimpleName());
			query.append(" as o where o.");
			query.append("id.typeId");
			query.append(" = ? and o.");
			query.append("id.permissiType");
			query.append(" = ?");
			
			return commonDao.createQueryReturnObjects(query.toString(), typeId, permissiType);
			
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes one USER-kind row for this app for each of STAFF, STUDENT and PARENT, in that order;
	 * if one fails, the exception propagates and the later types are skipped.
	 */
	@Override
	public void addReadPermissionForEveryone(Long appId) throws Exception {
		// 为所有教师增加读权限
		addReadPermissionForUserType(appId, UserType.STAFF);
		// 为所有学生增加读权限
		addReadPermissionForUserType(appId, UserType.STUDENT);
		// 为所有家长增加读权限
		addReadPermissionForUserType(appId, UserType.PARENT);
	}
	
	/**
	 * 为指定用户类型增加读权限（private方法）
	 * @param userType
	 * @throws Exception 
	 */
	private void addReadPermissionForUserType(Long appId, UserType userType) throws Exception {
		// The key is the user type code, appId and USER; no action is set here, so the stored
		// level is whatever a new AppPermission(id) holds.
		AppPermissionId id = new AppPermissionId();
		id.setAppId(appId);
		id.setTypeId((long)userType.getCode());
		id.setPermissiType(PermissiType.USER);
		AppPermission permission = new AppPermission(id);
		update(permission);
	}

	@Override
	public void addPermissionToAdministratorForApp(Long appId) throws Exception {
		// If the administrator's row for this app is at READ, it is deleted first; a WRITE entity
		// with the same key is then passed to update in every case.
		AppPermissionId apid = new AppPermissionId(new Long(RoleConstants.ADMINISTRATOR), appId, PermissiType.ROLE.getCode());
		if (this.get(apid)!=null && this.get(apid).getAction() == ActionType.READ.getCode()) {
			this.delete(apid);
		}
		AppPermission appPermission = new AppPermission(apid);
		appPermission.setAction(ActionType.WRITE);
		update(appPermission);		
	}
	
	
}
