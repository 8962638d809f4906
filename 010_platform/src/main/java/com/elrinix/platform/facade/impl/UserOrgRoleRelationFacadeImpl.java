/*
 * Stateless bean that exposes user–organization–role relation operations to remote and local
 * callers. Each method forwards to the injected IUserOrgRoleRelationService with no added
 * handling, so service exceptions reach the caller. The current-user checks fetch the caller's
 * name from PlatformUtil.getCurrentUsername before delegating. Membership changes take an array of
 * usernames against a single organization id.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.facade.local.IUserOrgRoleRelationLocalFacade;
import com.elrinix.platform.facade.remote.IUserOrgRoleRelationFacade;
import com.elrinix.platform.service.IUserOrgRoleRelationService;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 用户组织角色关联操作门面实现类
 *
 */
@Stateless
@Remote(IUserOrgRoleRelationFacade.class)
@Local(IUserOrgRoleRelationLocalFacade.class)
public class UserOrgRoleRelationFacadeImpl implements
        IUserOrgRoleRelationFacade, IUserOrgRoleRelationLocalFacade {
    /**
     * Injected by the container and the bean's only field, so instances carry no per-caller state.
     */
    @EJB
    private IUserOrgRoleRelationService userOrgRoleRelationService;


    @Override
    public UserOrgRoleRelation add(UserOrgRoleRelation obj)
            throws Exception {
        return userOrgRoleRelationService.add(obj);
    }


    @Override
    public UserOrgRoleRelation update(UserOrgRoleRelation obj)
            throws Exception {
        return userOrgRoleRelationService.update(obj);
    }


    @Override
    public void delete(Object objkey) throws Exception {
        userOrgRoleRelationService.delete(objkey);
    }


    @Override
    public UserOrgRoleRelation get(Object obj) throws Exception {
        return this.userOrgRoleRelationService.get(obj);
    }


    @Override
    public void deleteByUsernamesAndOrgId(Long orgId, String[] usernames)
            throws Exception {
        // The organization id comes first and the usernames array second, and they reach the
        // service in that order; addUsersForOrganization below uses the same order.
        this.userOrgRoleRelationService.deleteByUsernamesAndOrgId(orgId, usernames);
    }

    @Override
    public void addUsersForOrganization(Long orgId, String[] usernames)
            throws Exception {
        this.userOrgRoleRelationService.addUsersForOrganization(orgId, usernames);
    }

    @Override
    public List<UserOrgRoleRelation> getUserOrgRoleRelationByUserId(String Id) {
        return this.userOrgRoleRelationService.getUserOrgRoleRelationByUserId(Id);
    }

    @Override
    public boolean isCurrentUserTeacher() {
        // Uses the single-argument service isTeacher with only the caller's name, whereas
        // isTeacher(username, orgId) below also passes an organization id.
        return this.userOrgRoleRelationService.isTeacher(PlatformUtil.getCurrentUsername());
    }

    @Override
    public boolean checkCurrentUserRole(long roleConstants, OrganizationType organizationType) {
        // The primitive long roleConstants, the organization type and the caller's name all go
        // straight to checkRole.
        return this.userOrgRoleRelationService.checkRole(PlatformUtil.getCurrentUsername(), roleConstants, organizationType);
    }

    @Override
    public boolean isTeacher(String username, Long orgId){
        return this.userOrgRoleRelationService.isTeacher(username, orgId);
    }

    @Override
    public String getTeachSubject(String username){
        // getTeachSubject has two overloads, with and without an organization id, and each maps to
        // the matching service overload.
        return this.userOrgRoleRelationService.getTeachSubject(username);
    }

    @Override
    public String getTeachSubject(String username, Long orgId){
        return this.userOrgRoleRelationService.getTeachSubject(username, orgId);
    }

    @Override
    public Map<Organization, List<Jctb0201>> getRelationByRoleId(
            Long roleId) {
        // Returns the service's map, keyed by Organization, unchanged.
        return this.userOrgRoleRelationService.getRelationByRoleId(roleId);
    }

    @Override
    public List<UserOrgRoleRelation> getByCriteria(UserOrgRoleRelationCriteria criteria) {
        return this.userOrgRoleRelationService.getByCriteria(criteria);
    }
}
