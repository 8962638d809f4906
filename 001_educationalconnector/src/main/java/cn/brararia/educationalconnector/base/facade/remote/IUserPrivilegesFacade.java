/*
 * Declares privileges granted per UserType rather than per role: granting function ids on a system
 * resource, permission checks, paged search with PrivilegesSearchCriteria, and building a
 * String-to-Integer function map from user types.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.User;
import cn.brararia.educationalconnector.base.entity.UserPrivileges;
import cn.brararia.educationalconnector.common.enums.UserType;
import cn.brararia.educationalconnector.vo.PageModel;
import cn.brararia.educationalconnector.vo.PrivilegesSearchCriteria;

import java.util.List;
import java.util.Map;

public interface IUserPrivilegesFacade extends IBaseFacade<UserPrivileges> {

    void privileges(UserType userType, Long systemResourceId, Integer[] functionIds) throws Exception;

    /**
     * Checks by UserType; the overload below checks for a specific User with the same two id
     * arguments.
     */
    boolean hasPermission(UserType userType, Long userPrivilegesId,Integer resourceFunctionsId);

    /** 判断用户是否有访问某资源的权限*/
    boolean hasPermission(User user, Long userPrivilegesId, Integer resourceFunctionsId);

    PageModel getResultPageModel(PrivilegesSearchCriteria searchCriteria, PageModel p);

    Map<String, Integer> getfunctionMap(List<UserType> role);

    /**
     * Bulk form taking Integer lists keyed by String instead of the single UserType and resource
     * arguments.
     */
    void privileges(Map<String, List<Integer>> objectObjectHashMap) throws Exception;
}
