/*
 * Declares UserOrgRoleRelation operations: adding or removing a set of user names in one
 * organization, and lookup by a String id.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.UserOrgRoleRelation;

import java.util.List;

public interface IUserOrgRoleRelationFacade extends IBaseFacade<UserOrgRoleRelation>{


	public void deleteByUsernamesAndOrgId(Long orgId, String[] userNames) throws Exception;
	public void addUsersForOrganization(Long orgId, String[] userNames) throws Exception;

	List<UserOrgRoleRelation> getUserOrgRoleRelationByUserId(String id);

}
