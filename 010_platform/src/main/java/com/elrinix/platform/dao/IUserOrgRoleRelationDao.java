package com.elrinix.platform.dao;

import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;

import java.util.List;

/**
 * Relations between a user, an organization and a role. The overloads taking orgId narrow
 * isTeacher and getTeachSubject to one organization. deleteByUsername removes all of a user's
 * relations, while deleteByUsernamesAndOrgId removes the listed users' relations within one
 * organization only.
 */
public interface IUserOrgRoleRelationDao extends IBaseDao {
    /**
     * 获取用户关系
     *
     * @param username 用户名
     * @return 关系列表
     * @throws Exception 异常
     */
    List<UserOrgRoleRelation> getRelationByUsername(String username) throws Exception;

    /**
     * 根据角色获取用户关系
     *
     * @param roleId 角色ID
     * @return 关系列表
     * @throws Exception 异常
     */
    List<UserOrgRoleRelation> getRelationByRoleId(Long roleId) throws Exception;

    /**
     * 删除用户角色关系
     *
     * @param username 用户名
     * @throws Exception 异常
     */
    void deleteByUsername(String username) throws Exception;

    /**
     * 删除用户角色关系
     *
     * @param username 用户名
     * @param orgId    组织ID
     * @throws Exception 异常
     */
    void deleteByUsernamesAndOrgId(Long orgId, String[] username) throws Exception;

    /**
     * 检查是否是教师
     *
     * @param username 用户名
     * @return 判断结果
     */
    boolean isTeacher(String username) throws Exception;

    /**
     * 根据组织检查教师
     *
     * @param username 用户名
     * @param orgId    组织ID
     * @return 判断结果
     */
    boolean isTeacher(String username, Long orgId) throws Exception;

    /**
     * @param username 用户名
     * @param roleId   角色ID
     * @param orgType  组织类型
     * @throws Exception 异常
     */
    boolean checkRole(String username, long roleId, Integer orgType) throws Exception;

    /**
     * 获取老师教授的学科(逗号分隔)
     *
     * @param username 用户名
     * @return 判断结果
     */
    String getTeachSubject(String username) throws Exception;

    /**
     * 获取老师教授的学科(逗号分隔)
     *
     * @param username 用户名
     * @param orgId    组织ID
     * @return 判断结果
     */
    String getTeachSubject(String username, Long orgId) throws Exception;

    /**
     * 根据条件查询
     *
     * @param criteria 检索条件
     * @return 结果列表
     */
    List<UserOrgRoleRelation> getByCriteria(UserOrgRoleRelationCriteria criteria) throws Exception;

}
