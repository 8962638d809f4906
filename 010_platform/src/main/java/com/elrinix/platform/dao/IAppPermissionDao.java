package com.elrinix.platform.dao;

import com.elrinix.platform.common.enums.PermissiType;
import com.elrinix.platform.entity.AppPermission;

import java.util.List;

/**
 * Permission rows are looked up by type ID, permission type and a list of application IDs.
 */
public interface IAppPermissionDao extends IBaseDao{
    /**
     * 获取应用的角色或人员或所有用户权限
     * @param typeId 角色，人员，用户ID
     * @param appIds 应用ID列表
     * @param permissiType 权限类型
     * @return 应用的权限
     */
    List<AppPermission> getAppPermissionsByOnApp(Long typeId, List<Long> appIds, PermissiType permissiType)  throws Exception;
}
