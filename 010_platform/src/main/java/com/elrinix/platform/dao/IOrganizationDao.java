package com.elrinix.platform.dao;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.vo.SubOrganizationCount;

import java.util.List;

/**
 * Organization lookups. Child organizations are found through the parent ID, and new IDs come from
 * generateOrgId.
 */
public interface IOrganizationDao extends IBaseDao {

    /**
     * 获取所有组织明细，不包含班级组织
     *
     * @return 组织列表
     * @throws Exception 异常信息
     */
    List<Organization> getOrganizationsHasUser() throws Exception;

    /**
     * 通过父组织获取组织或班级
     *
     * @param pid 父组织
     * @return 子组织
     * @throws Exception 异常信息
     */
    List<Organization> getOrganizationsByPid(Long pid) throws Exception;

    /**
     * 通过组织名称获取组织列表
     *
     * @param name 组织名称
     * @return 组织列表
     * @throws Exception 异常信息
     */
    List<Organization> getOrganizationsByName(String name) throws Exception;

    /**
     * 获取用户在组织类型中的组织列表
     *
     * @param type     组织类型
     * @param username 用户名
     * @return 组织列表
     * @throws Exception 异常信息
     */
    List<Organization> getOrganizationsByTypeAndUsername(OrganizationType type, String username) throws Exception;

    /**
     * 获取各父组织的子组织数量
     *
     * @param orgIds 父组织ID列表
     * @return 子组织数量列表
     * @throws Exception 异常信息
     */
    List<SubOrganizationCount> getSubOrganizationCount(List<Long> orgIds) throws Exception;

    /**
     * 通过组织名称和类型获取组织列表
     *
     * @param name 组织名称
     * @param type 组织类型
     * @return 组织列表
     */
    List<Organization> getOrganizationsByNameAndType(String name, Integer type, int offset, int pageSize);

    /**
     * Total for getOrganizationsByNameAndType with the same name and type, without paging.
     */
    int getOrganizationCountByNameAndType(String name, Integer type);
    /**
     * 通过父组织获取指定组织类型的组织
     *
     * @param pid 父组织
     * @param orgType 组织类型
     * @return 子组织
     * @throws Exception 异常信息
     */
    List<Organization> getOrganizationsByPidAndType(Long pid,Integer orgType) throws Exception;

    /**
     * 生成组织ID
     * @return  组织ID
     */
    Long generateOrgId();

    /**
     * 根据角色和类型获取用户组织列表
     *
     * @param username 用户名
     * @param roleIds 角色ID列表
     * @return 根据角色和类型获取用户组织列表
     * @throws Exception 异常信息
     */
    List<Long> getOrgIdByUsernameAndRoleIds(String username, List<Long> roleIds) throws Exception;

    /**
     * Lists the user's organizations for one role, limited to the given organization type.
     */
    List<Organization> getOrganizationByUsernameAndRoleId(String username, Long roleId, Integer organizationType) throws Exception;

}
