/*
 * Queries Role records: the administrator role, a paged list, all roles, and roles filtered by
 * RoleType, with or without a keyword. Filtered results come back as lists or as maps grouped by
 * RoleType.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

public interface IRoleService extends IBaseService<Role>{
	public Role getAdministrator() throws Exception;
	public PageModel getRolePageModel(PageModel pageModel);
	/**
	 * Saves or updates in a single call, alongside the inherited add and update.
	 */
	public void saveOrUpdateRole(Role role) throws Exception;
	public List<Role> getRolesByType(RoleType roleType);
	public Map<RoleType,List<Role>> getRoleMapByType();
	
	public List<Role> getRolesByType(RoleType roleType,String keyword);
	public Map<RoleType,List<Role>> getRoleMapByType(String keyword);
	
	public List<Role> getRoles();
}
