package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IUserOrgRoleRelationFacade;

/** 
 * 用户-组织机构-角色关系
 */
public interface IUserOrgRoleRelationLocalFacade  extends IUserOrgRoleRelationFacade{
	
}
