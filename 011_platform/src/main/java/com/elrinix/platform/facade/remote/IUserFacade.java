/*
 * Declares user operations on Jctb0201 entities. These cover account and password checks;
 * password, picture and setting updates; and lookups by user name or organization. They also cover
 * administrator checks, keyword searches with matching counts, and deletion. Most per-user
 * operations come in pairs, one taking a user name and one acting on the logged-in user.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;
import com.elrinix.platform.vo.UserSetting;

import java.util.List;

public interface IUserFacade extends IBaseFacade<Jctb0201> {
	// 检查用户登录账号是否存在
	public abstract boolean checkUsernameExists(String userName);

	// 验证密码是否输入正确
	public abstract boolean validatePassword(String username, String password);
	// 验证密码是否输入正确
	public abstract boolean validatePasswordForCurrentUser(String password);
	// 更新用户密码
	public abstract boolean updateUserPassword(String username, String newPassword) throws Exception;

	// 当前登录用户更新用户密码
	public abstract boolean updateUserPasswordForCurrentUser(String newPassword) throws Exception;

	// 更新用户的头像
	public abstract boolean updateUserPicture(String username, byte[] picture) throws Exception;

	// 更新当前登录用户的头像
	public abstract boolean updateUserPictureForCurrentUser(byte[] picture) throws Exception;

	// 获取用户的头像图片
	public abstract byte[] getUserPicture(String username);

	/**
	 * Logged-in-user form of getUserPicture; the picture is raw bytes.
	 */
	public abstract byte[] getUserPictureForCurrentUser();

	/**更新个性化设置;*/
	public abstract boolean updatePersonalizeSetting(String username, UserSetting userSetting) throws Exception;
	
	public abstract boolean updatePersonalizeSettingForCurrentUser(UserSetting userSetting) throws Exception;
	
	
	// 获取用户的用户名
	public abstract String getUserName(String username);
	
	public abstract String getCurrentUserName();
	// 根据用户名获取用户
	public abstract Jctb0201 getUserByUsername(String username);
	/**
	 * Variant of getUserByUsername named for lazy loading of roles.
	 */
	public abstract Jctb0201 getUserByUsernameLazyRoles(String username);

	/**
	 * Variant of getUserByUsername named LazyAll.
	 */
	public abstract Jctb0201 getUserByUsernameLazyAll(String username);
	
	// 获取当前登录用户
	public abstract Jctb0201 getCurrentUser();
	public abstract Jctb0201 getCurrentUserLazyRoles();

	
	// 是否是平台管理员
	public abstract boolean isAdministrator(String username);

	
	// 是否是平台管理员
	public abstract boolean isAdministrator();

	// 分页获取所有无机构人员的信息
	public abstract PageModel getUsersWithoutOrganization(PageModel pageModel);

	/**
	 * @param keyword
	 *            匹配：用户登录账号、姓名
	 */
	public abstract List<Jctb0201> getUsersWithoutOrganizationsNoCurrentUser(String keyword);

	/**
	 * 获取指定机构之外的使用者信息
	 * 
	 * @param keyword
	 *            匹配：用户登录账号、姓名
	 */
	public abstract List<Jctb0201> getUsersOrganizationsNoCurrentUser(String keyword, Long orgId);

	/**
	 * Count counterpart of getUsersWithoutOrganizationsNoCurrentUser for the same keyword.
	 */
	public abstract int getUsersWithoutOrganizationsNoCurrentUserCount(String keyword);
	/**
	 * Count counterpart of getUsersOrganizationsNoCurrentUser for the same keyword and orgId.
	 */
	public abstract int getUsersOrganizationsNoCurrentUserCount(String keyword, Long orgId);

	// 根据机构Id获取所有用户
	public abstract PageModel getUsersByOrgId(PageModel pageModel, Long orgId);

	// 根据条件获取用户的信息
	public abstract PageModel getUsersByCriteria(PageModel pageModel, UserSearchCriteria userSearchCriteria);

	/**
	 * Removes organization-role relations for one user name and declares Exception.
	 */
	public abstract void deleteUserOrgRoleRelation(String username) throws Exception;
	
	/**
	 * Deletes by an array of user names, whereas IBaseFacade.delete takes a single untyped id.
	 */
	public abstract void batchDelete(String[] userNames) throws Exception;

	/**
	 * List overload of the paged getUsersByOrgId, narrowed by keyword.
	 */
	public List<Jctb0201> getUsersByOrgId(Long orgId, String keyword);

	/**
	 * List overload of the paged getUsersByCriteria, taking only a keyword string instead of
	 * UserSearchCriteria.
	 */
	public List<Jctb0201> getUsersByCriteria(String keyword);

	/**
	 * This and the next two methods list users of one organization, split by their names into
	 * student, teacher or parent.
	 */
	public List<Jctb0201> getUsersByOrgIdAndStudent(Long orgId);


	public List<Jctb0201> getUsersByOrgIdAndTeacher(Long orgId);

	public List<Jctb0201> getUsersByOrgIdAndParent(Long orgId);

	/**
	 * Several organization ids travel in one String, not an array.
	 */
	public PageModel getUsersByOrgIds(PageModel pageModel, String orgIds);

	/**
	 * Variant of getUsersByOrgIds named for lazy loading of user-organization-role relations.
	 */
	public PageModel getUsersByOrgIdsLazyUserOrgRole(PageModel pageModel, String orgIds);

	
	

}
