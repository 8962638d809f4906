/*
 * Declares OrgMemberHistory access that resolves members of an organization for a given year id or
 * the current year, returning User or OrgMember lists, plus creation from an OrgMember and
 * deletion by member id.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.OrgMember;
import cn.brararia.educationalconnector.base.entity.OrgMemberHistory;
import cn.brararia.educationalconnector.base.entity.User;
import cn.brararia.educationalconnector.common.enums.UserType;

import java.util.List;

public interface IOrgMemberHistoryFacade extends IBaseFacade<OrgMemberHistory> {
    List<User> getUserByYearIdAndOrgId(String yearId, Long orgId);

    List<OrgMember> getOrgMemberByYearIdAndOrgId(String yearId, Long orgId);

    List<User> getOrgMemberForCurrentYearByOrgId(Long orgId);

    /**
     * Same lookup as the overload above, narrowed by a UserType argument.
     */
    List<User> getOrgMemberForCurrentYearByOrgId(Long orgId, UserType userType);

    OrgMemberHistory add(OrgMember orgMember) throws Exception;

    void deleteByMemberId(Long id) throws Exception;
}
