/*
 * Serves organization queries and changes to remote and local EJB clients, passing most calls to
 * the injected IOrganizationService. A few methods add steps of their own. The lazy variants fetch
 * through this bean's own getters, then pass the result with an association name to EjbUtil before
 * returning it. The type-specific getters turn an OrganizationType constant into its code for one
 * by-type query, and the current-user method takes the username from PlatformUtil. Results come
 * back as lists, maps keyed by id or type, or a PageModel, as the service builds them.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.facade.local.IOrganizationLocalFacade;
import com.elrinix.platform.facade.remote.IOrganizationFacade;
import com.elrinix.platform.service.IOrganizationService;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.SubOrganizationCount;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Local(IOrganizationLocalFacade.class)
@Remote(IOrganizationFacade.class)
@Stateless
public class OrganizationFacadeImpl implements IOrganizationFacade,IOrganizationLocalFacade {

	/**
	 * The container injects this, and the delegating and lazy methods alike reach the data through
	 * it.
	 */
	@EJB
	private IOrganizationService organizationService;

	@Override
	public List<Organization> getOrganizationsByUsername(String username) {
		return organizationService.getOrganizationsByUsername(username);
	}

	@Override
	public List<Organization> getClassessByUsername(String username) {
		return organizationService.getClassessByUsername(username);
	}

	@Override
	public List<Organization> getOrganizationsHasUser() {
		return organizationService.getOrganizationsHasUser();
	}

	@Override
	public Organization getOrganizationById(Long orgId) {
		return organizationService.getOrganizationById(orgId);
	}

	@Override
	public Organization add(Organization obj) throws Exception {
		return organizationService.add(obj);
	}

	@Override
	public Organization update(Organization obj) throws Exception {
		return organizationService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		organizationService.delete(objkey);	
	}

	@Override
	public Organization get(Object primaryKey) throws Exception {
		return organizationService.get(primaryKey);
	}

	@Override
	public List<Organization> getOrganizationsByPid(Long pid) {
		return organizationService.getOrganizationsByPid(pid);
	}

	/** 延迟加载机构的 zxjx01 */
	@Override
	public List<Organization> getOrganizationsByPidLazyZxjx01(Long pid) {
		// This reuses the plain lookup, so the list passed to EjbUtil.initializeForList is exactly
		// what getOrganizationsByPid returns for pid.
		List<Organization> organizations = getOrganizationsByPid(pid);
		EjbUtil.initializeForList(organizations, "zxjx01");
		return organizations;
	}

	@Override
	public List<Organization> getOrganizationsByName(String name) {
		return organizationService.getOrganizationsByName(name);
	}

	@Override
	public Map<Long, SubOrganizationCount> getSubOrganizationCount(
			List<Organization> orgs) {
		return organizationService.getSubOrganizationCount(orgs);
	}

	@Override
	public Map<String, String> getMyOrganizationsInfo() {
		// The facade, not the caller, chooses the username, so the result is for whoever
		// PlatformUtil.getCurrentUsername returns during this call.
		return organizationService.getOrganizationsInfoByUsername(PlatformUtil.getCurrentUsername());
	}

	@Override
	public Map<OrganizationType, List<Organization>> getOrganizationByTypeMap() {
		return organizationService.getOrganizationByTypeMap();
	}

	/**
	 * name and type are passed as given; type is an Integer code here, while
	 * getOrganizationsByPidAndType takes the enum itself.
	 */
	@Override
	public PageModel getOrganizationsByNameAndType(PageModel pageModel, String name, Integer type){
		return organizationService.getOrganizationsByNameAndType(pageModel,name,type);
	}

	@Override
	public Map<OrganizationType, List<Organization>> getOrganizationByTypeMap(
		String key) {
		return organizationService.getOrganizationByTypeMap(key);
	}

	@Override
	public List<Organization> getAllOrganizations() {
		return organizationService.getAllOrganizations();
	}

	@Override
	public List<Organization> getAllOrganizationsLazyUserOrgRoleRelation() {
		List<Organization> organizations = getAllOrganizations();
		// This follows the same pattern as the zxjx01 variant, passing the whole list from
		// getAllOrganizations with the name userOrgRoles.
		EjbUtil.initializeForList(organizations, "userOrgRoles");		
		return organizations;
	}

	@Override
	public void batchDelete(Long[] orgIds) throws Exception {
		// The whole id array goes to the service in one call, and any exception it throws reaches
		// the caller.
		organizationService.batchDelete(orgIds);
	}

	@Override 
	public Organization getOrganizationByIdLazyZxjx01(Long orgId) {
		// Whatever getOrganizationById returns, including null, is passed to EjbUtil.initialize
		// and then returned.
		Organization org = getOrganizationById(orgId);
		EjbUtil.initialize(org, "zxjx01");
		return org;
	}

	@Override
	public Map<Long, String> getOranizationsGradeMap() {
		return organizationService.getOranizationsGradeMap();
	}

	@Override
	public Map<Long, String> getOranizationsMap() {
		return organizationService.getOranizationsMap();
	}

	@Override
	public List<Long> getOrganizationIdsByUsername(String userName){
		return organizationService.getOrganizationIdsByUsername(userName);
	}

	@Override
	public Map<Long, List<Organization>> getOrganizationByGradeIdMap() {
		return organizationService.getOrganizationByGradeIdMap();
	}

	@Override
	public List<Organization> getOrganizationsByPidAndType(Long pid, OrganizationType type) {
		return organizationService.getOrganizationsByPidAndType(pid,type);
	}

	@Override
	public List<Organization> getGrades(){
		// The four type getters differ only in their constant: GRADE here, then CLASS, DEPARTMENT
		// and TEACHGROUP. Each constant is turned into its code with getCode before the query.
		return organizationService.getOrganizationsByType(OrganizationType.GRADE.getCode());
	}

	@Override
	public List<Organization> getClasss(){
		return organizationService.getOrganizationsByType(OrganizationType.CLASS.getCode());
	}

	@Override
	public List<Organization> getDepartments(){
		return organizationService.getOrganizationsByType(OrganizationType.DEPARTMENT.getCode());
	}

	@Override
	public List<Organization> getTeachgroups(){
		return organizationService.getOrganizationsByType(OrganizationType.TEACHGROUP.getCode());
	}

	@Override
	public List<Long> getOrgIdByUsernameAndRoleIds(
		String currentUsername, List<Long> roleIds) {
		return organizationService.getOrgIdByUsernameAndRoleIds(currentUsername,roleIds);
	}

	@Override
	public List<Organization> getOrganizationByUsernameAndRoleId(
		String currentUsername, Long roleId, OrganizationType schoolGrade) {
		// The enum is converted with getCode here, so a null schoolGrade throws a
		// NullPointerException before the service is called.
		return organizationService.getOrganizationByUsernameAndRoleId(currentUsername, roleId,
			schoolGrade.getCode());
	}
}
