package com.elrinix.platform.facade.remote;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;

import java.util.List;
import java.util.Map;

/**
 * checkCurrentUserRole takes a primitive long roleId, so it cannot receive null, unlike the Long
 * ids used elsewhere. Both bulk methods take usernames as a String array and declare Exception.
 */
public interface IUserOrgRoleRelationFacade extends IBaseFacade<UserOrgRoleRelation> {
    /**
     * 根据用户名和机构ID删除当前机构下这些用户的关联关系
     * @param organizationId 机构ID
     * @param usernames 用户名列表
     * @throws Exception
     */
    void deleteByUsernamesAndOrgId(Long organizationId, String[] usernames)throws Exception;

    /**
     * 增加用户对应组织机构
     * @param organizationId 机构ID
     * @param usernames 用户名列表
     * @throws Exception
     */
    void addUsersForOrganization(Long organizationId, String[] usernames)throws Exception;

    /**
     * 根据用户名获取关联关系
     * @param expectedUsername 用户名
     * @return List<UserOrgRoleRelation>
     */
    List<UserOrgRoleRelation> getUserOrgRoleRelationByUserId(String expectedUsername);

    /**
     * 判断当前用户是否是教师
     * @return Boolean
     */
    boolean isCurrentUserTeacher();

    /**
     * 判断当前用户是否为传递用户的教师
     * @param currentUsername 用户
     * @return Boolean
     */
    boolean isTeacher(String currentUsername,Long gradeId);

    /**
     *  检查当前用户是否拥有该角色
     * @param roleId 角色id
     * @param type 组织类型
     * @return 是否拥有
     */
    boolean checkCurrentUserRole(long roleId, OrganizationType type);

    /**
     * 获取当前老师教的科目，多个用,分隔
     * @param currentUsername 用户名
     * @return 科目
     */
    String getTeachSubject(String currentUsername);

    /**
     * 获取老师这个年级教的科目，多个用,分割
     * @param currentUsername 用户名
     * @param gradeId 年级id
     * @return 科目
     */
    String getTeachSubject(String currentUsername,Long gradeId);

    /**
     * 根据角色id,班级是否拥有这个角色
     * @param roleId
     */
    Map<Organization,List<Jctb0201>> getRelationByRoleId(Long roleId);

    /**
     * Criteria lookup with no paging; all matches come back in one List.
     */
    List<UserOrgRoleRelation> getByCriteria(UserOrgRoleRelationCriteria userOrgRoleRelationCriteria);
}
