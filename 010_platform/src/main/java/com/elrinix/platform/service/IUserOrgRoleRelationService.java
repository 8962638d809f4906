/*
 * Maintains UserOrgRoleRelation links between users, organizations and roles. It adds or removes
 * several usernames at once for one organization, and runs role, teacher and subject checks per
 * user. Queries return raw relations, relations matching a criteria object, or users grouped by
 * Organization for a role.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;

import java.util.List;
import java.util.Map;

public interface IUserOrgRoleRelationService extends IBaseService<UserOrgRoleRelation>{
	
	/**
	 * Argument order is orgId first and then the usernames array, the same as in
	 * addUsersForOrganization.
	 */
	void deleteByUsernamesAndOrgId(Long orgId,String[] usernames) throws Exception;
	
	void addUsersForOrganization(Long orgId,String[] usernames) throws Exception;
	/**
	 * 获取用户关系及用户关系对应的机构组织及角色组
	 * @param userId
	 * @return
	 */
	public List<UserOrgRoleRelation> getUserOrgRoleRelationByUserId(String userId);
	/**
	 * 是否是老师
	 * @return
	 */
	public boolean isTeacher(String userId);
	/**
	 * 是否是指定班级的老师
	 * @param userId
	 * @param organizationId
	 * @return
	 */
	public boolean isTeacher(String userId,Long organizationId);
	/**
	 * 判断是否有某一角色，判断是否有指定角色组，若判断角色组，roleId需设置为rolegroupId
	 * @param userId
	 * @param roleId
	 * @param organizationType
	 * @return
	 */
	public boolean checkRole(String userId, long roleId,OrganizationType organizationType);
	
	public String getTeachSubject(String username);
	
	/**
	 * Per-organization overload of getTeachSubject that returns a String.
	 */
	public String getTeachSubject(String username,Long orgId);
	
	/**
	 * Groups Jctb0201 users under each Organization for the given role id.
	 */
	public Map<Organization, List<Jctb0201>> getRelationByRoleId(Long roleId);
	
	public List<UserOrgRoleRelation> getByCriteria(UserOrgRoleRelationCriteria criteria);
}
