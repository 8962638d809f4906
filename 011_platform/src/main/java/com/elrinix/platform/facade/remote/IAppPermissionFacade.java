/*
 * Declares permission operations for applications on top of the generic AppPermission CRUD
 * contract. It offers map lookups by application id, keyed by String, and by type id plus
 * permission type, keyed by Long. It also replaces permissions from a String array and sets
 * default grants for a new application id.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.AppPermission;

import java.util.Map;

public interface IAppPermissionFacade extends IBaseFacade<AppPermission>{
    
	//根据APPid进行查询
	public abstract Map<String,AppPermission> getAppPermissionMapByAppId(Long appId);	
	//根据权限更新, 删除不存在的权限Id
	public abstract void updateAndDeleteAppPermission(String[] appPermissions,Long appId)throws Exception;
	//修改权限
	public abstract void updateAndDeletePermission(String[] appPermissions,String typeId,Integer permissionType);
	//根据类型Id和权限类型查询应用权限
	public abstract Map<Long,AppPermission> getAppPermissionMapByTypeIdAndPermissiType(Long typeId,Integer permissionType);	
    //添加对所有人的查看权限
    public abstract void addReadPermissionForEveryone(Long newAppId)throws Exception;
    //为应用管理员添加权限
    public abstract void addPermissionToAdministratorForApp(Long newAppId) throws Exception;
}
