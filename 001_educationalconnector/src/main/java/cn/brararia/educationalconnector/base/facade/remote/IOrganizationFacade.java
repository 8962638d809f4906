/*
 * Declares Organization access on top of the generic CRUD, covering save and update, lookups by
 * school code or by user, and taking an organization out of use by id. Class lookups by user come
 * in year-specific and current-year forms, and several lookups have Lazy variants with the same
 * parameters and List return type.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.Organization;

import java.util.List;

public interface IOrganizationFacade extends IBaseFacade<Organization> {
    /**
     * Takes Integer grade and class numbers alongside the Organization and returns an
     * Organization.
     */
    Organization saveOrUpdate(Organization organization, Integer gradeId, Integer classNo) throws Exception;

    List<Organization> getOrganizationExcludeClassLazyOrgMembers(String schoolCode, Long excludeClassId);

    List<Organization> getOrganizationsBySchoolCode(String schoolCode);

    public List<Organization> getDepartmentBySchoolCode(String schoolCode);

    public List<Organization> getDepartmentBySchoolCodeExcludeId(String schoolCode, Long id);

    /**
     * Needs an explicit school year id; getClasssByUserCurrentYear takes only the user id.
     */
    List<Organization> getClasssByUser(String userId, String schoolYearId);

    List<Organization> getClasssByUserCurrentYear(String userId);

    List<Organization> getDepartmentsByUser(String userId);

    List<Organization> getDepartmentsByUserLazy(String userId);

    List<Organization> getClasssByUserLazy(String userId, String schoolYearId);

    List<Organization> getClassesForCurrentYear(String schoolCode);

    Organization saveOrganization(Organization organization, String parentId) throws Exception;

    void notInUseOrg(Long orgId) throws Exception;
}
