/*
 * Maintains links between users, organizations and roles as a stateless EJB whose methods run in a
 * container-managed transaction, joining the caller's transaction if one exists. Bulk linking
 * looks up the organization and each user through their services and saves one new relation per
 * user found. Reads pass through to the relation DAO or the common DAO and swallow failures. On
 * failure they print the stack trace and return false, an empty string, an empty list, or the map
 * gathered so far.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IUserOrgRoleRelationDao;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.service.IOrganizationService;
import com.elrinix.platform.service.IUserOrgRoleRelationService;
import com.elrinix.platform.service.IUserService;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * 用户组织角色关系维护类。
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "userOrgRoleRelationService")
public class UserOrgRoleRelationServiceImpl extends BaseServiceImpl<UserOrgRoleRelation> implements
        IUserOrgRoleRelationService {
    /**
     * Class token handed to the relation DAO so that get and delete address UserOrgRoleRelation
     * rows by primary key.
     */
    protected Class<UserOrgRoleRelation> entityClass = UserOrgRoleRelation.class;
    @EJB
    private IUserOrgRoleRelationDao userOrgRoleRelationDao;
    @EJB
    private IUserService userService;
    @EJB
    private IOrganizationService organizationService;
    @EJB
    private ICommonDao commonDao;

    @Override
    public void delete(Object objkey) throws Exception {
        this.userOrgRoleRelationDao.delete(entityClass, objkey);
    }

    @Override
    public UserOrgRoleRelation get(Object primaryKey) throws Exception {
        return this.userOrgRoleRelationDao.get(entityClass, primaryKey);
    }

    @Override
    public void deleteByUsernamesAndOrgId(Long orgId, String[] usernames) throws Exception {
        userOrgRoleRelationDao.deleteByUsernamesAndOrgId(orgId, usernames);
    }

    @Override
    public void addUsersForOrganization(Long orgId, String[] usernames) throws Exception {
        // A null organization id, or a null or empty username array, is rejected with a checked
        // Exception before anything is read or written.
        if (orgId == null || usernames == null || usernames.length < 1) {
            throw new Exception("参数为空！");
        }
        Organization organization = organizationService.getOrganizationById(orgId);
        // An unknown organization aborts the call with an Exception, and no relation is saved.
        if (organization == null) {
            throw new Exception("没有获取到组织信息");
        }
        UserOrgRoleRelation relation = null;
        Jctb0201 user = null;
        // Usernames with no matching user are skipped silently: for [a, ghost, b] with only a and
        // b present, two relations are saved. Each one is a fresh object holding just the user and
        // the organization, persisted through the inherited update.
        for (String username : usernames) {
            user = userService.getUserByUsername(username);
            if (user != null) {
                relation = new UserOrgRoleRelation();
                relation.setJctb0201(user);
                relation.setOrganization(organization);
                this.update(relation);
            }
        }
    }

    /**
     * 获取某个用户的在不同组织里的关系。
     * 
     * @param userId
     *            用户ID
     * @return 不同组织用户关系。
     */
    @Override
    public List<UserOrgRoleRelation> getUserOrgRoleRelationByUserId(String userId) {
        try {
            // Selects relations whose user's jctb020120 equals userId, bound as a positional
            // parameter on alias o; any failure yields an empty immutable list.
            return this.commonDao.getResultList(this.entityClass, " where o.jctb0201.jctb020120 = ?", null, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    @Override
    public boolean isTeacher(String username) {
        try {
            return this.userOrgRoleRelationDao.isTeacher(username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean checkRole(String username, long roleConstants, OrganizationType organizationType) {
        try {
            // A null organizationType throws NullPointerException at getCode inside the try, so it
            // is caught and answered false, like a DAO failure.
            return this.userOrgRoleRelationDao.checkRole(username, roleConstants, organizationType.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isTeacher(String username, Long orgId) {
        try {
            return this.userOrgRoleRelationDao.isTeacher(username, orgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getTeachSubject(String username, Long orgId) {
        try {
            return this.userOrgRoleRelationDao.getTeachSubject(username, orgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getTeachSubject(String username) {
        try {
            return this.userOrgRoleRelationDao.getTeachSubject(username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Map<Organization, List<Jctb0201>> getRelationByRoleId(Long roleId) {
        Map<Organization, List<Jctb0201>> map = new LinkedHashMap<Organization, List<Jctb0201>>();
        try {
            List<UserOrgRoleRelation> LISTS = userOrgRoleRelationDao.getRelationByRoleId(roleId);
            for (UserOrgRoleRelation userOrgRoleRelation : LISTS) {
                Organization org = userOrgRoleRelation.getOrganization();
                Jctb0201 jctb0201 = userOrgRoleRelation.getJctb0201();
                List<Jctb0201> lists = null;
                // Groups users under their organization: relations (A,u1), (B,u2), (A,u3) give
                // {A=[u1,u3], B=[u2]}, in first-seen order because of the LinkedHashMap. Finding
                // an existing list relies on Organization's equals and hashCode, and re-putting a
                // key keeps its original position.
                if (map.get(org) == null) {
                    lists = new ArrayList<Jctb0201>();
                    lists.add(jctb0201);
                } else {
                    lists = map.get(org);
                    lists.add(jctb0201);
                }
                map.put(org, lists);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; the map then holds whatever groups were built before it
        // was thrown.
        return map;
    }

    @Override
    public List<UserOrgRoleRelation> getByCriteria(UserOrgRoleRelationCriteria criteria) {
        try{
            // Criteria go to the DAO unchanged; errors give an empty immutable list.
            return this.userOrgRoleRelationDao.getByCriteria(criteria);
        }catch(Exception e){
            e.printStackTrace();
        }
        return Collections.emptyList();
    }
}
