/*
 * User service for Jctb0201 entities keyed by username, covering password checks and changes,
 * picture bytes, personal settings, an administrator check, and creation with default roles.
 * Search methods find users with or without organizations, by one organization id or several, by
 * keyword or by UserSearchCriteria. They return lists, paged PageModels or int counts.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;
import com.elrinix.platform.vo.UserSetting;

import java.util.List;

public interface IUserService extends IBaseService<Jctb0201>{
	boolean checkUsernameExists(String username);

	/**
	 * Declares no checked exception and gives a boolean verdict for the username and password
	 * pair.
	 */
	boolean validatePassword(String username, String password);
	
	boolean updateUserPassword(String username, String password) throws Exception;
	
	/**
	 * The picture travels as a raw byte array both in and out.
	 */
	boolean updateUserPicture(String username, byte[] photo) throws Exception;
	
	byte[] getUserPicture(String username) throws Exception;
	
	boolean updatePersonalizeSetting(String username,UserSetting whiteBoardSetting) throws Exception;
	
	Jctb0201 updateUser(Jctb0201 user) throws Exception;
	
	Jctb0201 getUserByUsername(String username) throws Exception;
	
	boolean isAdministrator(String username);
	/**
	 * 添加用户，并将默认的角色加入
	 * @param user
	 * @throws Exception
	 */
	void addDefaultUser(Jctb0201 user) throws Exception;
	
	public PageModel getUsersWithoutOrganization(PageModel pageModel);
	/**
	 * Each list query here has a count method with the same arguments; this keyword form pairs
	 * with the method below, as does the organization form after it.
	 */
	public List<Jctb0201> getUsersWithoutOrganizationsNoCurrentUser(String keyword);
	public int getUsersWithoutOrganizationsNoCurrentUserCount(String keyword);
	
	public List<Jctb0201> getUsersOrganizationsNoCurrentUser(String keyword,Long organizationId);
	public int getUsersOrganizationsNoCurrentUserCount(String keyword,Long organizationId);
	
	public PageModel getUsersByOrgId(PageModel pageModel,Long organizationId);
	/**
	 * organizationIds is a single String, unlike the Long taken by getUsersByOrgId.
	 */
	public PageModel getUsersByOrgIds(PageModel pageModel,String organizationIds);
	public List<Jctb0201> getUsersByOrgId(Long organizationId,String keyword);
	
	public PageModel getUsersByCriteria(PageModel pageModel,UserSearchCriteria searchCriteria);
	public List<Jctb0201> getUserByCriteria(UserSearchCriteria searchCriteria);
	public List<Jctb0201> getParentByCriteria(UserSearchCriteria searchCriteria);
	
	/**
	 * Returns user ids as Strings, not entities, for the criteria.
	 */
	public List<String> getUseIdsrByCriteria(UserSearchCriteria searchCriteria);
	
	public void deleteUserOrgRoleRelation(String username) throws Exception;
	
	public List<Jctb0201> getUsersByCriteria(String keyword);
	
	public List<Jctb0201> getUsersByOrgIdAndUserType(Long orgId, UserType userType);
	
	/**
	 * This overload returns an int count for the criteria instead of a page or a list.
	 */
	public int getUsersByCriteria(UserSearchCriteria searchCriteria);
}
