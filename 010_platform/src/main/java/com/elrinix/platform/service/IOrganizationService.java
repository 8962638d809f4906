/*
 * Queries Organization records by id, parent, name, type, user and role. Results come back as
 * lists, id lists, paged PageModels, or maps grouped by OrganizationType or by a Long grade key.
 * It also produces new organization ids through generateOrgId and counts sub-organizations for a
 * given list.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.SubOrganizationCount;

import java.util.List;
import java.util.Map;

public interface IOrganizationService extends IBaseService<Organization>{
	public Organization getOrganizationById(Long id);
	public List<Organization> getOrganizationsByPid(Long pid);
	public List<Organization> getOrganizationsByName(String name);
	public List<Organization> getOrganizationsByUsername(String username);
	/**
	 * Returns only Long ids for the username, while getOrganizationsByUsername returns entities.
	 */
	public List<Long> getOrganizationIdsByUsername(String username);
	public List<Organization> getClassessByUsername(String username);
	public List<Organization> getOrganizationsHasUser();
	/**
	 * Takes a list of organizations and returns SubOrganizationCount values in a map keyed by
	 * Long.
	 */
	public Map<Long, SubOrganizationCount> getSubOrganizationCount(List<Organization> orgs);
	public Map<String,String> getOrganizationsInfoByUsername(String username);
	/**
	 * Groups organizations into lists per OrganizationType; an overload that also takes a username
	 * sits below.
	 */
	public Map<OrganizationType,List<Organization>> getOrganizationByTypeMap();
	public Map<Long,List<Organization>> getOrganizationByGradeIdMap();
	public Map<OrganizationType,List<Organization>> getOrganizationByTypeMap(String username);
	/**
	 * type is a raw Integer here, while getOrganizationsByPidAndType takes the OrganizationType
	 * enum.
	 */
	public List<Organization> getOrganizationsByType(Integer type);
	public List<Organization> getOrganizationsByType(Integer type,String keyword);
	public PageModel getOrganizationsByNameAndType(PageModel pageModel,String searchName,Integer searchType);
	public List<Organization> getAllOrganizations();
	/**
	 * 获取班级年级字段，以orgId:GRADE_ID的形式存放
	 * @return
	 */
	public Map<Long,String> getOranizationsGradeMap();
	
	/**
	 * 获取所有机构的id和名字
	 * @return
	 */
	public Map<Long,String> getOranizationsMap();
	/**
	 * 获取某一租户中某组织的下一级组织
	 * @return
	 */
	public List<Organization> getOrganizationsByPidAndType(Long pid,OrganizationType organizationType);
	
	/**
	 * Returns a Long organization id produced by the service itself.
	 */
	public Long generateOrgId();
	
	/**
	 * Takes a list of role ids and returns the matching organization ids for the username.
	 */
	public List<Long> getOrgIdByUsernameAndRoleIds(String username,List<Long> roleIds);
	
	/**
	 * orgIdType is a raw Integer rather than an OrganizationType value.
	 */
	public List<Organization> getOrganizationByUsernameAndRoleId(String username,Long roleId,Integer orgIdType);
}
