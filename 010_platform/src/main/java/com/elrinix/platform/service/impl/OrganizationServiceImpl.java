/*
 * A stateless, container-managed service that reads and maintains organizations. It mostly
 * delegates to three DAOs: the organization DAO, the generic common DAO and the user-org-role
 * relation DAO. Most read methods catch any exception, log it and return an empty list or map, so
 * a failure looks the same as an empty result to the caller. The get, getOrganizationById, add,
 * update, delete and generateOrgId paths let exceptions through instead. Delete removes one
 * organization and then walks its children by parent id, and the map builders reuse this class's
 * own type and parent queries, keeping order with LinkedHashMap.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IOrganizationDao;
import com.elrinix.platform.dao.IUserOrgRoleRelationDao;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.service.IOrganizationService;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.SubOrganizationCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 组织管理接口实现类
 */

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "organizationService")
public class OrganizationServiceImpl extends BaseServiceImpl<Organization> implements IOrganizationService {

    private static Logger logger = LogManager.getLogger(OrganizationServiceImpl.class);

    /**
     * Passed to every common DAO call here to select the Organization entity. In
     * getOrganizationIdsByUsername its simple name also becomes part of the query text.
     */
    protected Class<Organization> entityClass = Organization.class;

    @EJB
    private ICommonDao commonDao;
    @EJB
    private IOrganizationDao organizationDao;

    @EJB
    private IUserOrgRoleRelationDao userOrgRoleRelationDao;

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationsByUsername(java.lang.String)
     */
    @Override
    public List<Organization> getOrganizationsByUsername(String username) {
        // When StringUtils.isEmpty reports the username empty, an empty list is returned without
        // any DAO call.
        if (StringUtils.isEmpty(username)) {
            return Collections.emptyList();
        }
        try {
            // Passes null where getClassessByUsername passes OrganizationType.CLASS. That type
            // argument is the only difference between the two calls.
            return organizationDao.getOrganizationsByTypeAndUsername(null, username);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getClassessByUsername(java.lang.String)
     */
    @Override
    public List<Organization> getClassessByUsername(String username) {
        // Unlike getOrganizationsByUsername, there is no empty-username check, so the username
        // goes to the DAO as given.
        try {
            return organizationDao.getOrganizationsByTypeAndUsername(OrganizationType.CLASS, username);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationsHasUser()
     */
    @Override
    public List<Organization> getOrganizationsHasUser() {
        try {
            return organizationDao.getOrganizationsHasUser();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationById(java.lang.Long)
     */
    @Override
    public Organization getOrganizationById(Long orgId) {

        // Same lookup as get but without a try/catch, so a runtime failure from the DAO reaches
        // the caller.
        return commonDao.get(entityClass, orgId);
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IBaseService#delete(java.lang.Object)
     */
    @Override
    public void delete(Object objkey) throws Exception {
        // The row is removed first, then its children are found by the removed id as parent and
        // removed the same way. The key must be a Long, because it is cast for that child walk.
        commonDao.delete(entityClass, objkey);
        _deleteOrgPid((Long) objkey);
    }

    /**
     * 递归删除子项
     * 
     * @param pid
     */
    void _deleteOrgPid(Long pid) throws Exception {
        // The DAO is queried directly, so a failed lookup propagates to the caller. Recursion
        // depth equals the depth of the tree below pid.
        List<Organization> lists = organizationDao.getOrganizationsByPid(pid);
        // Each child goes through delete, which removes it and walks that child's own children
        // before this loop moves on.
        for (Organization organization : lists) {
            delete(organization.getId());
            _deleteOrgPid(organization.getId());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IBaseService#get(java.lang.Object)
     */
    @Override
    public Organization get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#add(com.elrinix.platform.entity.Organization)
     */
    @Override
    public Organization add(Organization obj) throws Exception {

        // An id is generated only when StringUtils.isNull reports none, so an id supplied by the
        // caller is kept. A null obj skips generation and is handed to the base add unchanged.
        if (obj != null && StringUtils.isNull(obj.getId())) {
            obj.setId(generateOrgId());
        }
        return super.add(obj);
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#update(com.elrinix.platform.entity.Organization)
     */
    @Override
    public Organization update(Organization obj) throws Exception {

        // Update also assigns a freshly generated id when none is set, so an entity without an id
        // is saved under a new one by the base update.
        if (obj != null && StringUtils.isNull(obj.getId())) {
            obj.setId(generateOrgId());
        }
        return super.update(obj);
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationsByPid(java.lang.Long)
     */
    @Override
    public List<Organization> getOrganizationsByPid(Long pid) {
        try {
            // A null pid is passed through unchanged. getOrganizationsByName relies on this for
            // its empty-name case.
            return organizationDao.getOrganizationsByPid(pid);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationsByName(java.lang.String)
     */
    @Override
    public List<Organization> getOrganizationsByName(String name) {
        // An empty name falls back to getOrganizationsByPid(null) instead of a name search. That
        // fallback shares the same catch-and-return-empty handling.
        if (StringUtils.isEmpty(name)) {
            return getOrganizationsByPid(null);
        }
        try {
            return organizationDao.getOrganizationsByName(name);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getSubOrganizationCount(java.util.List)
     */
    @Override
    public Map<Long, SubOrganizationCount> getSubOrganizationCount(List<Organization> orgs) {

        // orgIds stays null when orgs is null or empty, and that null is exactly what the DAO
        // receives.
        List<Long> orgIds = null;
        if (orgs != null && !orgs.isEmpty()) {
            orgIds = new ArrayList<Long>();
            for (Organization org : orgs) {
                orgIds.add(org.getId());
            }
        }

        try {
            // Counts are keyed by org id. If the DAO returned two rows with the same id, the later
            // row would replace the earlier one.
            Map<Long, SubOrganizationCount> subOrganizationCountMap = new HashMap<Long, SubOrganizationCount>();
            List<SubOrganizationCount> subOrganizationCounts = organizationDao.getSubOrganizationCount(orgIds);
            for (SubOrganizationCount subOrganizationCount : subOrganizationCounts) {
                subOrganizationCountMap.put(subOrganizationCount.getOrgId(), subOrganizationCount);
            }
            return subOrganizationCountMap;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyMap();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationsInfoByUsername(java.lang.String)
     */
    @Override
    public Map<String, String> getOrganizationsInfoByUsername(String username) {

        try {
            // Builds a map from organization name to its role names joined by single spaces. For
            // example, relations (A, R1) and (A, R2) give A mapped to "R1 R2". Grouping is by
            // name, so two organizations sharing a name end up in one entry.
            List<UserOrgRoleRelation> userOrgRoleRelations = userOrgRoleRelationDao.getRelationByUsername(username);
            if (userOrgRoleRelations != null) {
                Map<String, String> organizationInfos = new HashMap<String, String>();
                for (UserOrgRoleRelation userOrgRole : userOrgRoleRelations) {
                    // A non-empty entry means a role is already recorded, so a later relation
                    // without a role leaves it unchanged. An entry holding "" falls to the else
                    // branch instead: relations (A, no role) then (A, R1) give A mapped to "R1".
                    if (!StringUtils.isEmpty(organizationInfos.get(userOrgRole.getOrganization().getName()))) {
                        String previousInfo = organizationInfos.get(userOrgRole.getOrganization().getName());
                        if (userOrgRole.getRole() != null) {
                            // multiple roles
                            organizationInfos.put(userOrgRole.getOrganization().getName(),
                                    previousInfo + " " + userOrgRole.getRole().getName());
                        }
                    } else {
                        // the first role
                        if (userOrgRole.getRole() != null) {
                            organizationInfos.put(userOrgRole.getOrganization().getName(), userOrgRole.getRole()
                                    .getName());
                        } else {
                            organizationInfos.put(userOrgRole.getOrganization().getName(), "");
                        }
                    }
                }
                // A null relation list skips this block and ends at the empty map below, just as a
                // DAO failure does.
                return organizationInfos;
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        return Collections.emptyMap();
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationByTypeMap()
     */
    @Override
    public Map<OrganizationType, List<Organization>> getOrganizationByTypeMap() {
        // One entry per OrganizationType constant, in enum declaration order. A type with no
        // organizations, or whose query failed, maps to an empty list.
        Map<OrganizationType, List<Organization>> map = new LinkedHashMap<OrganizationType, List<Organization>>();
        for (OrganizationType organizationType : OrganizationType.values()) {
            map.put(organizationType, getOrganizationsByType(organizationType.getCode()));
        }
        return map;
    }

    @Override
    public Map<OrganizationType, List<Organization>> getOrganizationByTypeMap(String key) {
        // Same layout as the method above, but each type's list is further filtered by the name
        // key.
        Map<OrganizationType, List<Organization>> map = new LinkedHashMap<OrganizationType, List<Organization>>();
        for (OrganizationType organizationType : OrganizationType.values()) {
            map.put(organizationType, getOrganizationsByType(organizationType.getCode(), key));
        }
        return map;
    }

    @Override
    public List<Organization> getOrganizationsByType(Integer type, String key) {
        // Results are sorted by id, with an empty string passed as the direction for that column.
        LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
        orderBy.put("id", "");
        try {
            // The key is wrapped in % on both sides for a contains match. A null key is
            // concatenated into the text "%null%".
            return commonDao.getResultList(entityClass,
                    " where o.orgType = ?" + " and o.name like ?", orderBy, type, "%" + key + "%");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationsByType(java.lang.Integer)
     */
    @Override
    public List<Organization> getOrganizationsByType(Integer type) {
        LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
        orderBy.put("id", "");
        try {
            return commonDao.getResultList(entityClass, " where o.orgType = ?", orderBy, type);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationsByNameAndType(com.elrinix.platform.vo.PageModel, java.lang.String, java.lang.Integer)
     */
    @Override
    public PageModel getOrganizationsByNameAndType(PageModel pageModel, String name, Integer type) {
        try {
            // Rows and total come from two separate DAO queries with the same name and type. On
            // any failure the page data becomes an empty list, and the total record is left as
            // this call found it if the failure happened before the count was set.
            pageModel.setPageData(organizationDao.getOrganizationsByNameAndType(name, type, pageModel.getOffset(),
                    pageModel.getPageSize()));
            pageModel.setTotalRecord(organizationDao.getOrganizationCountByNameAndType(name, type));
        } catch (Exception e) {
            pageModel.setPageData(Collections.emptyList());
            logger.error(e.getMessage(), e);
        }

        return pageModel;
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getAllOrganizations()
     */
    @Override
    public List<Organization> getAllOrganizations() {
        try {
            // An empty where-clause selects every organization, ordered by orgType ascending
            // through Utils.createOrderBy.
            return commonDao.getResultList(entityClass, "", Utils.createOrderBy("orgType", OrderByType.ASC));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOranizationsGradeMap()
     */
    @Override
    public Map<Long, String> getOranizationsGradeMap() {
        Map<Long, String> map = new LinkedHashMap<Long, String>();
        // Maps grade ids to names in the id order returned by getOrganizationsByType. A failed
        // query gives an empty map.
        for (Organization org : getOrganizationsByType(OrganizationType.GRADE.getCode())) {
            map.put(org.getId(), org.getName());
        }
        return map;
    }

    @Override
    public Map<Long, String> getOranizationsMap() {
        Map<Long, String> map = new LinkedHashMap<Long, String>();
        // Entries keep the orgType order in which getAllOrganizations returns them.
        for (Organization org : getAllOrganizations()) {
            map.put(org.getId(), org.getName());
        }
        return map;
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationIdsByUsername(java.lang.String)
     */
    @Override
    public List<Long> getOrganizationIdsByUsername(String username) {

        // An empty username returns an empty list before any query is built.
        if (StringUtils.isEmpty(username)) {
            return Collections.emptyList();
        }
        try {
            // The username is the only bound parameter. distinct keeps each id once even when the
            // join yields several role relations for the same organization.
            return commonDao.createQueryReturnObjects("select distinct o.id from "
                    + entityClass.getSimpleName()
                    + " as o "
                    + " inner join o.userOrgRoles as b where b.jctb0201.jctb020120 = ? ",
                    username);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationByGradeIdMap()
     */
    @Override
    public Map<Long, List<Organization>> getOrganizationByGradeIdMap() {
        // Each grade id maps to that grade's CLASS-type children found by parent id. For example,
        // grade 5 with two classes maps 5 to a list of those two.
        Map<Long, List<Organization>> map = new LinkedHashMap<Long, List<Organization>>();
        for (Organization org : getOrganizationsByType(OrganizationType.GRADE.getCode())) {
            map.put(org.getId(), getOrganizationsByPidAndType(org.getId(), OrganizationType.CLASS));
        }
        return map;
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrganizationsByPidAndType(java.lang.Long, com.elrinix.platform.common.enums.OrganizationType)
     */
    @Override
    public List<Organization> getOrganizationsByPidAndType(Long pid, OrganizationType type) {
        try {
            // type is dereferenced inside the try, so a null type causes an exception that is
            // logged and turned into an empty list.
            return organizationDao.getOrganizationsByPidAndType(pid, type.getCode());
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#generateOrgId()
     */
    @Override
    public Long generateOrgId() {
        // There is no catch here, so a DAO failure propagates into add or update and stops the
        // save.
        return organizationDao.generateOrgId();
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IOrganizationService#getOrgIdByUsernameAndRoleIds(java.lang.String, java.util.List)
     */
    @Override
    public List<Long> getOrgIdByUsernameAndRoleIds(String username, List<Long> roleIds) {
        try {
            // Failures are logged and reported as an empty id list, which looks the same as no
            // matching organizations.
            return organizationDao.getOrgIdByUsernameAndRoleIds(username, roleIds);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    @Override
    public List<Organization> getOrganizationByUsernameAndRoleId(String username, Long roleId, Integer organizationType) {
        try {
            // Same catch-and-return-empty handling, here for organizations filtered by username,
            // role id and type code.
            return organizationDao.getOrganizationByUsernameAndRoleId(username, roleId, organizationType);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }
}
