/*
 * Links OrgMember records to roles: several role ids are assigned to one member id in a single
 * call, and relations are read back by user or deleted by member id.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.Role;
import cn.brararia.educationalconnector.base.entity.RoleMemberRelation;

import java.util.List;

public interface IRoleMemberRelationFacade extends IBaseFacade<RoleMemberRelation> {
    void add(Long orgMemberId,Long[] roleIds) throws Exception;

    List<Role> getRolesByUser(String userId);

    List<RoleMemberRelation> getRoleMemberRelationsByUser(String userId);

    void deleteByMemberId(Long id) throws Exception;
}
