/*
 * Declares Role access on top of the generic CRUD: listing, counting and searching with
 * SetupSearchCriteria, saving, and looking up roles by user and organization id.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.Role;
import cn.brararia.educationalconnector.vo.SetupSearchCriteria;

import java.util.List;
import java.util.Map;

public interface IRoleFacade extends IBaseFacade<Role> {
    List<Role> getAllRole();

    int getRoleCount(SetupSearchCriteria searchCriteria);

    void saveRoleInfo(Role role) throws Exception;

    Boolean isOrganizationRole(Long id);

    List<Role> getRolesByUser(String userId, Long orgId);

    /**
     * Keys roles by Long for the same user and organization arguments that getRolesByUser takes.
     */
    Map<Long, Role> getRoleMapByUser(String userId, Long orgId);

    List<Role> getOrganizationRoles();

    List<Role> getGeneralRoles();

    List<Role> getRolesByCriteria(SetupSearchCriteria searchCriteria) throws Exception;
}
