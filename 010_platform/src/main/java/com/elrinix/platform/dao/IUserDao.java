package com.elrinix.platform.dao;

import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.List;

/**
 * Several names are overloaded by parameter list. getUsersByOrgId and getUsersByCriteria return a
 * page of users when given offset and pageSize. With fewer parameters, the same names return a
 * total count or a different filter instead, so check the signature before calling.
 */
public interface IUserDao extends IBaseDao {

    /**
     * 获取分页没有组织的用户
     *
     * @param offset   偏移
     * @param pageSize 每页数量
     * @return 用户
     * @throws Exception 异常
     */
    List<Jctb0201> getUsersWithoutOrganization(int offset, int pageSize) throws Exception;

    /**
     * 获取没有组织的用户
     *
     * @param currentUsername 当前用户名
     * @return 用户
     * @throws Exception 异常
     */
    List<Jctb0201> getUsersWithoutOrganizationsNoCurrentUser(String currentUsername) throws Exception;

    /**
     * Users of the given organization, excluding the user named by currentUsername.
     */
    List<Jctb0201> getUsersOrganizationsNoCurrentUser(String currentUsername, Long orgId) throws Exception;

    /**
     * Total for getUsersWithoutOrganizationsNoCurrentUser with the same username.
     */
    int getUsersWithoutOrganizationsNoCurrentUserCount(String currentUsername) throws Exception;

    /**
     * Total for getUsersOrganizationsNoCurrentUser with the same username and organization.
     */
    int getUsersOrganizationsNoCurrentUserCount(String currentUsername, Long orgId) throws Exception;

    /**
     * 获取没有组织的用户总数
     *
     * @return 用户总数
     * @throws Exception 异常
     */
    int getUsersWithoutOrganization() throws Exception;

    /**
     * 获取组织下的所有用户
     *
     * @param orgId    组织ID
     * @param offset   偏移
     * @param pageSize 每页数量
     * @return 用户
     * @throws Exception 异常
     */
    List<Jctb0201> getUsersByOrgId(Long orgId, int offset, int pageSize) throws Exception;

    /**
     * 获取组织下的用户总数
     *
     * @param orgId 组织ID
     * @return 用户总数
     * @throws Exception 异常
     */
    int getUsersByOrgId(Long orgId) throws Exception;

    /**
     * 根据检索条件获取用户
     *
     * @param criteria 检索条件
     * @param offset   偏移
     * @param pageSize 每页数量
     * @return 用户
     * @throws Exception 异常
     */
    List<Jctb0201> getUsersByCriteria(UserSearchCriteria criteria, int offset, int pageSize) throws Exception;

    /**
     * 根据检索条件获取用户
     *
     * @param criteria 检索条件
     * @return 用户
     * @throws Exception 异常
     */
    List<Jctb0201> getUserByCriteria(UserSearchCriteria criteria) throws Exception;

    /**
     * 根据检索条件获取用户家长
     *
     * @param criteria 检索条件
     * @return 用户
     * @throws Exception 异常
     */

    List<Jctb0201> getParentByCriteria(UserSearchCriteria criteria) throws Exception;

     /**
      * Returns only the user IDs matching the criteria, not full user rows.
      */
     List<String> getUseIdsrByCriteria(UserSearchCriteria criteria) throws Exception;
    /**
     * 根据检索条件获取用户总数
     *
     * @param criteria 检索条件
     * @return 用户总数
     * @throws Exception 异常
     */
    int getUsersByCriteria(UserSearchCriteria criteria) throws Exception;

    /**
     * 获取组织下指定前缀的所有用户
     *
     * @param orgId    组织ID
     * @param username 前缀用户名
     * @return 用户
     * @throws Exception 异常
     */
    List<Jctb0201> getUsersByOrgId(Long orgId, String username) throws Exception;

    /**
     * 获取指定前缀的用户总数
     *
     * @param username 前缀用户名
     * @return 用户总数
     * @throws Exception 异常
     */
    int getCountByUsername(String username) throws Exception;

    /**
     * 获取前缀的所有用户
     *
     * @param username 前缀用户名
     * @return 用户
     * @throws Exception 异常
     */
    List<Jctb0201> getUsersByCriteria(String username) throws Exception;

    /**
     * 获取组织下指定类型的用户
     *
     * @param orgId    组织ID
     * @param userType 用户类型
     * @return 用户
     * @throws Exception 异常
     */
    List<Jctb0201> getUsersByOrgIdAndUserType(Long orgId, UserType userType) throws Exception;

    /**
     * The organization IDs arrive as one string, not a list.
     */
    List<Jctb0201> getUsersByOrgIds(int offset, int pageSize, String orgIds);

    /**
     * Total for getUsersByOrgIds with the same orgIds string.
     */
    int getUsersByOrgIdsCount(String orgIds);
}
