/*
 * Declares Organization lookups by id, parent id, name, user name and type, plus paged search,
 * sub-organization counts and batch deletion. Several results come grouped in maps keyed by
 * OrganizationType or by Long.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.SubOrganizationCount;

import java.util.List;
import java.util.Map;

public interface IOrganizationFacade extends IBaseFacade<Organization>{
	public abstract Organization getOrganizationById(Long id);
	/**
	 * Variant of getOrganizationById named for lazy loading of Zxjx01.
	 */
	public abstract Organization getOrganizationByIdLazyZxjx01(Long id);
	public abstract List<Organization> getOrganizationsByPid(Long pid);
	public abstract List<Organization> getOrganizationsByName(String name);
	public abstract List<Organization> getOrganizationsByUsername(String username);
	public abstract List<Organization> getClassessByUsername(String username);
	public abstract List<Organization> getOrganizationsHasUser();
	/**
	 * Takes the organizations to count for and returns one SubOrganizationCount per Long key.
	 */
	public abstract Map<Long, SubOrganizationCount> getSubOrganizationCount(List<Organization> orgList);
	public abstract Map<OrganizationType, List<Organization>> getOrganizationByTypeMap() ;
	/**
	 * Overload of getOrganizationByTypeMap with an extra String argument and the same return
	 * shape.
	 */
	public abstract Map<OrganizationType, List<Organization>> getOrganizationByTypeMap(String fakeTest) ;
	/**
	 * Type is passed here as an Integer, while getOrganizationsByPidAndType takes the
	 * OrganizationType enum.
	 */
	public abstract PageModel getOrganizationsByNameAndType(PageModel pageModel,String name,Integer type);
	public abstract List<Organization> getAllOrganizations();
	/**
	 * Deletes several ids in one call and declares Exception like the inherited delete.
	 */
	public abstract void batchDelete(Long[] ids) throws Exception;
	public Map<Long, String> getOranizationsGradeMap();
	public List<Long> getOrganizationIdsByUsername(String username);
	public abstract Map<Long, List<Organization>> getOrganizationByGradeIdMap();
	public abstract List<Organization> getOrganizationsByPidAndType(Long pid, OrganizationType type);
	
	public abstract List<Organization> getGrades();
	public abstract List<Organization> getClasss();
	public abstract List<Organization> getDepartments();
	public abstract List<Organization> getTeachgroups();
}
