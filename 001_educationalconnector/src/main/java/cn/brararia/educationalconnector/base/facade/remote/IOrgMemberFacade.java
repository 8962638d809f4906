/*
 * Declares organization membership operations on top of the generic OrgMember CRUD: add overloads
 * create memberships from a User or user id plus an organization id, and two queries group members
 * into insertion-ordered LinkedHashMaps keyed by Organization or ClassPreparation.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.ClassPreparation;
import cn.brararia.educationalconnector.base.entity.OrgMember;
import cn.brararia.educationalconnector.base.entity.Organization;
import cn.brararia.educationalconnector.base.entity.User;

import java.util.LinkedHashMap;
import java.util.List;

public interface IOrgMemberFacade extends IBaseFacade<OrgMember> {
    public OrgMember add(User user, Long orgId, Integer status) throws Exception;

    /**
     * The array form returns nothing, unlike the single-user overloads that return an OrgMember.
     */
    void add(String[] userIds, Long id) throws Exception;

    OrgMember add(String userId, Long orgId) throws Exception;

    OrgMember add(User user, Long orgId) throws Exception;

    LinkedHashMap<Organization, List<OrgMember>> getUsersByDepartment(String schoolCode);

    LinkedHashMap<ClassPreparation, List<OrgMember>> getUsersByClassForCurrentYear(String schoolCode);
}
