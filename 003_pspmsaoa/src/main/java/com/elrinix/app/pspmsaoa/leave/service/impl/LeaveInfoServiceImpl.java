/*
 * Serves leave records through two DAOs: a generic one for get and delete by key, and a leave DAO
 * for lists, counts, statistics and approval roles. Every method runs in a container transaction.
 * The query methods catch any exception, log it and return a fallback instead of throwing: the
 * page model as given, 0, an empty list or false. The approval check matches the current user's
 * roles and organization-role links against the role list the leave DAO returns for a leave.
 */
package com.elrinix.app.pspmsaoa.leave.service.impl;

import com.elrinix.app.pspmsaoa.leave.dao.ILeaveInfoDao;
import com.elrinix.app.pspmsaoa.leave.entity.LeaveInfo;
import com.elrinix.app.pspmsaoa.leave.service.ILeaveInfoService;
import com.elrinix.app.pspmsaoa.leave.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@Stateless(name = "leaveInfoService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class LeaveInfoServiceImpl extends BaseServiceImpl<LeaveInfo> implements ILeaveInfoService {
    private static Logger logger = LogManager.getLogger(LeaveInfoServiceImpl.class);
    /**
     * Tells the generic DAO which entity type delete and get work on.
     */
    protected final static Class<LeaveInfo> entityClass = LeaveInfo.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private ILeaveInfoDao leaveInfoDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public LeaveInfo get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public PageModel getLeaves(String key, String leaveUserId, String approvalUserId, Long orgId, PageModel pageModel) {
        try {
            // Rows are read before the total, so if the rows query throws, the total is never set.
            // Both queries use the same four filters, so the total counts every match, not just
            // this page.
            pageModel.setPageData(leaveInfoDao.getLeaves(key, leaveUserId, approvalUserId, orgId, pageModel.getOffset(), pageModel.getPageSize()));
            pageModel.setTotalRecord(leaveInfoDao.getLeaveCount(key, leaveUserId, approvalUserId, orgId));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    @Override
    public int getLeaveCount() {
        try {
            // Runs the same count query as getLeaves with every filter null. A failure is logged
            // and reported as 0, which looks the same as having no records.
            return leaveInfoDao.getLeaveCount(null, null, null, null);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return 0;
        }
    }

    @Override
    public List<StatisticsVo> statistics(String startTime, String endTime) {
        try {
            return leaveInfoDao.statistics(startTime, endTime);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // The fallback is the immutable shared empty list, so callers must not add to it.
        return Collections.emptyList();
    }

    @Override
    public List<StatisticsVo> statisticsOrg(String startTime, String endTime) {
        try {
            return leaveInfoDao.statisticsOrg(startTime, endTime);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return Collections.emptyList();
    }

    @Override
    public boolean hasApprovalPower(Long leaveId) {
        try {
            // Role ids must be wrapped in commas, e.g. ",3,12,". Role 12 searches for ",12," and
            // matches, while role 2 searches for ",2," and cannot falsely match inside 12. An id
            // without a comma on both sides never matches.
            String roles = leaveInfoDao.hasApprovalPowerRoles(leaveId);
            if (!StringUtils.isEmpty(roles)) {
                //检查用户是否有审批角色(根据角色)
                Set<Role> croles = EjbInvoke.getUserFacade().get(PlatformUtil.getCurrentUsername()).getRoles();
                // A directly held role in the list grants approval regardless of the leave's
                // organization.
                for (Role role : croles) {
                    if (-1 != roles.indexOf("," + role.getId().toString() + ",")) {
                        return true;
                    }
                }
                //检查用户是否有审批角色(根据用户机构对应角色)
                List<UserOrgRoleRelation> userOrgRoleRelations = EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId(PlatformUtil.getCurrentUsername());
                for (UserOrgRoleRelation userOrgRoleRelation : userOrgRoleRelations) {
                    if (null != userOrgRoleRelation.getRole() && null != userOrgRoleRelation.getOrganization()) {
                        // Here a matching role counts only if the link's organization is the
                        // leave's own. get(leaveId) reloads the leave for each such link.
                        if (-1 != roles.indexOf("," + userOrgRoleRelation.getRole().getId().toString() + ",")) {
                            //只审批自己组织的人员假条 (ids compared by value, not as Long references)
                            if (userOrgRoleRelation.getOrganization().getId().equals(get(leaveId).getOrgId())) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup is logged, and the check ends as false, denying
            // approval.
            logger.error(e.getMessage(), e);
        }
        return false;
    }

    @Override
    public PageModel myApprovalLeaves(PageModel pageModel) {
        try {
            // Takes no user or filter argument. Paging order and error handling work as in
            // getLeaves.
            pageModel.setPageData(leaveInfoDao.myApprovalLeaves(pageModel.getOffset(), pageModel.getPageSize()));
            pageModel.setTotalRecord(leaveInfoDao.myApprovalLeaveCount());
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }
}
