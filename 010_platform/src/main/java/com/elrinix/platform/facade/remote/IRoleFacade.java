/*
 * Role facade covering paged listing, save-or-update, and role lookups grouped by RoleType, with
 * overloads scoped to a username.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

/**
 * Role远程Facade接口
 */
public interface IRoleFacade extends IBaseFacade<Role> {

    public PageModel getRolePageModel(PageModel pageModel);

    /**
     * One entry point handles both create and update; callers must handle the declared checked
     * Exception.
     */
    public void saveOrUpdateRole(Role role)throws Exception;


    Map<RoleType,List<Role>> getRoleMapByType();

    /**
     * Filters by a single RoleType within a username's scope, whereas getRoleMapByType groups
     * roles across all types.
     */
    List<Role> getRolesByType(RoleType type,String username);
    Map<RoleType,List<Role>> getRoleMapByType(String username);

    /**
     * 获取角色
     * @return 角色
     */
    List<Role> getRoles();

    /**
     * 获取角色-懒加载关联用户
     * @param roleId 指定角色ID
     * @return role
     */
    Role getRoleLazyJctb0201(Long roleId);
}
