package com.elrinix.platform.facade.remote;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.SubOrganizationCount;

import java.util.List;
import java.util.Map;

/**
 * Organization远程Facade接口
 */
public interface IOrganizationFacade extends IBaseFacade<Organization> {

    /**
     * 获取一个组织结构
     * @return Organization
     */
    Organization getOrganizationById(Long organizationId);

    /**
     * 获取一个组织结构-懒加载按组织Id
     * @return Organization
     */
    Organization getOrganizationByIdLazyZxjx01(Long organizationId);

    /**
     * 获取所有子节点
     * @return List<Organization> 集合
     */
    List<Organization> getOrganizationsByPid(Long parentId);

    /**
     * 获取所有子节点-懒加载组织机构级别
     * @return List<Organization> 集合
     */
    List<Organization> getOrganizationsByPidLazyZxjx01(Long parentId);

    /**
     * 根据教职工名称获取组织机构
     * @param teacherName 教职工名称
     * @return List<Organization> 集合
     */
    List<Organization> getOrganizationsByName(String teacherName);


    /**
     * 根据当前用户名获取组织机构
     * @param username 用户名
     * @return List<Organization> 集合
     */
    List<Organization> getOrganizationsByUsername(String username);

    /**
     * 根据当前用户名获取年级班级机构
     * @param currentUsername 用户名
     * @return List<Organization> 集合
     */
    List<Organization> getClassessByUsername(String currentUsername);

    /**
     * 获取所有存在用户组织机构集合
     * @return List<Organization> 集合
     */
    List<Organization> getOrganizationsHasUser();


    /**
     * 获取组织结构下所子节点数量
     * @param organizations
     * @return Map<Long,SubOrganizationCount>
     */
    Map<Long,SubOrganizationCount> getSubOrganizationCount(List<Organization> organizations);


    /**
     * 获取所有组织机构按树形结构返回枚举
     * @return Map<OrganizationType,List<Organization>>
     */
    Map<OrganizationType,List<Organization>> getOrganizationByTypeMap();

    /**
     * 获取所有组织机构按树结构返回枚举,并根据ID最大值优先
     * @return Map<OrganizationType,List<Organization>>
     */
    Map<OrganizationType, List<Organization>> getOrganizationByTypeMap(String username);

    /**
     * 根据名称查询组织机构
     * @param pageModel 分页请求类
     * @param name 名称
     * @param type 组织类型
     * @return PageModel
     */
    PageModel getOrganizationsByNameAndType(PageModel pageModel, String name, Integer type);


    /**
     * 获取所有组织机构不过滤
     * @return List<Organization>
     */
    List<Organization> getAllOrganizations();

    /**
     * 获取所有组织机构，不排序,操作权限页面(懒加载)
     * @return List<Organization>
     */
    List<Organization> getAllOrganizationsLazyUserOrgRoleRelation();

    /**
     * 根据id批量删除
     * @param ids
     */
    void batchDelete(Long[] ids) throws Exception;

    /**
     * 返回组织结构(homeId,homeName)MAP,查询11 12 13为年级的组织结构
     * @return Map<Long,String>
     */
    Map<Long,String> getOranizationsGradeMap();
    /**
     * 返回组织结构(homeId,homeName)MAP
     * @return Map<Long,String>
     */
    Map<Long,String> getOranizationsMap();

    /**
     * Returns ids only; getOrganizationsByUsername returns whole Organization objects for the same
     * argument.
     */
    List<Long> getOrganizationIdsByUsername(String username);

    /**
     * The map is keyed by a Long, and each key holds a List of Organization.
     */
    Map<Long,List<Organization>> getOrganizationByGradeIdMap();

    /**
     * The second argument is an OrganizationType, so any type can be passed despite the teachgroup
     * parameter name.
     */
    List<Organization> getOrganizationsByPidAndType(Long id, OrganizationType teachgroup);

    /**
     * getGrades, getClasss, getDepartments and getTeachgroups take no arguments and return plain
     * lists, not pages.
     */
    List<Organization> getGrades();

    List<Organization> getClasss();

    List<Organization> getDepartments();

    List<Organization> getTeachgroups();

    /**
     * 根据用户名获取拥有某种角色的组织机构id
     * @param username 用户名
     * @param roleIds 角色id
     * @return 组织机构id
     */
    List<Long> getOrgIdByUsernameAndRoleIds(String username, List<Long> roleIds);

    /**
     * 根据用户名获取拥有某种角色的组织机构
     * @param username 用户名
     * @param roleId
     * @return 组织机构
     */
    List<Organization> getOrganizationByUsernameAndRoleId(String username, Long roleId,OrganizationType type);
}
