/*
 * Declares role privilege management: granting function ids on a system resource to a role,
 * checking permissions, paged search with PrivilegesSearchCriteria, and building a
 * String-to-Integer function map from a list of roles.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.Role;
import cn.brararia.educationalconnector.base.entity.RolePrivileges;
import cn.brararia.educationalconnector.vo.PageModel;
import cn.brararia.educationalconnector.vo.PrivilegesSearchCriteria;

import java.util.List;
import java.util.Map;

public interface IRolePrivilegesFacade extends IBaseFacade<RolePrivileges> {
    PageModel getResultPageModel(PrivilegesSearchCriteria searchCriteria, PageModel p);

    void privileges(Long roleId, Long systemResourceId, Integer[] functionIds) throws Exception;

    boolean hasPermission(Long organizationId, Long resourceFunctionsId, Integer resourceId);

    List<RolePrivileges> getAllRolePrivileges();

    Map<String, Integer> getfunctionMap(List<Role> role);

    /**
     * Bulk form taking Integer lists keyed by String, instead of the single role and resource
     * arguments of the overload above.
     */
    void privileges(Map<String, List<Integer>> objectObjectHashMap) throws Exception;
}
