/*
 * Declares Role operations: paged listing, save-or-update, and grouping or filtering by RoleType.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

public interface IRoleFacade extends IBaseFacade<Role>{
	PageModel getRolePageModel(PageModel pageModel);

	void saveOrUpdateRole(Role role) throws Exception;

	Map<RoleType, List<Role>> getRoleMapByType();

	/**
	 * Takes a String named fake, as does the getRoleMapByType overload.
	 */
	List<Role> getRolesByType(RoleType roleType,String fake);

	Map<RoleType, List<Role>> getRoleMapByType(String fake);

}
