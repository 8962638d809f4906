package com.elrinix.platform.service;

import com.elrinix.platform.common.enums.ActionType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.AppPermission;
import com.elrinix.platform.entity.AppPermissionId;

import java.util.List;
import java.util.Map;

/**
 * Inherits add, update, delete, get and batchDelete from IBaseService. The methods here read or
 * rewrite permission rows for one application, role, organization or user.
 */
public interface IAppPermissionService extends IBaseService<AppPermission>{
	
	/**
	 * 获取指定用户对指定应用的权限
	 * @param userId
	 * @param applicationIds
	 * @return 返回以applicationId,actionType为主键的列表
	 */
	List<AppPermission> getAppPermissionsForUser(UserType userId,List<Long> applicationIds);
	/**
	 * 获取指定角色对指定应用的权限
	 * @param roleId
	 * @param applicationIds
	 * @return 返回以applicationId,actionType为主键的列表
	 */
	List<AppPermission> getAppPermissionsForRole(Long roleId,List<Long> applicationIds);
	/**
	 * 获取指定班级对指定应用的权限
	 * @param orgId
	 * @param applicationIds
	 * @return 返回以applicationId,actionType为主键的列表
	 */
	List<AppPermission> getAppPermissionsForOrganization(Long orgId,List<Long> applicationIds);
	//是否拥有actionType对指定应用的权限
	public boolean hasAppAction(String username,Long applicationId,ActionType actionType);
	/**
	 * 为管理员对所有的应用增加所有权限，同时会修改admin的应用权限值
	 * @throws Exception
	 */
	void addPermissionToAdministratorForAllApps() throws Exception;
	/**
	 * 为管理员对指定的应用增加所有权限，同时会修改admin的应用权限值
	 * @param applicationId
	 * @throws Exception
	 */
	void addPermissionToAdministratorForApp(Long applicationId) throws Exception;
	/**
	 * 获取对指定应用的权限
	 * @param applicationId
	 * @return 以actionType:AppPermission的形式返回
	 */
	public Map<String,AppPermission> getAppPermissionMapByAppId(Long applicationId);
	/**
	 * 更新数据库中的权限，同时删除未传入的权限
	 * @param appPermissions
	 * @param applicationId
	 */
	void updateAndDeleteAppPermission(String[] appPermissions,Long applicationId);
	/**
	 * 获取对指定应用的权限
	 * @param applicationId
	 * @return 返回actionType
	 */
	public List<AppPermissionId> getAppPermissionIdsBy(Long applicationId);
	/**
	 * 更新数据库中的权限，同时删除未传入的权限
	 * @param appPermissions
	 * @param typeId
	 * @param permissionType
	 */
	void updateAndDeletePermission(String[] appPermissions,String typeId,Integer permissionType);
	/**
	 * 获取对指定应用或应用组件类型的权限
	 * @param typeId applicationId or appModuleType
	 * @param permissionType 
	 * @return 以actionType:AppPermission的形式返回
	 */
	public Map<Long,AppPermission> getAppPermissionMapByTypeIdAndPermissiType(Long typeId,Integer permissionType);
	/**
	 * 获取对指定应用或应用组件类型的权限
	 * @param typeId
	 * @param permissionType 
	 * @return 返回权限Id
	 */
	public List<AppPermissionId> getAppPermissionIdsBy(Long typeId,Integer permissionType);
	
	/**
	 * Declares a checked Exception, like the administrator grant methods, so callers must handle
	 * or propagate failures.
	 */
	void addReadPermissionForEveryone(Long appId) throws Exception;
}
