/*
 * Checks LeaveInfoServiceImpl.hasApprovalPower and the JPQL that LeaveInfoDaoImpl uses to pick the
 * rule. Each test signs in "approver", plugs mocked DAOs into private fields by reflection, and
 * stubs the shared facade mocks that EjbInvoke returns. The rule for leave 7 is the role string
 * ",3,12,". Direct roles come from the user facade and organisation roles from the relation
 * facade, so each test varies one input and asks about leave 7.
 */
package com.elrinix.app.pspmsaoa.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.elrinix.app.pspmsaoa.OaTestSupport;
import com.elrinix.app.pspmsaoa.leave.dao.ILeaveInfoDao;
import com.elrinix.app.pspmsaoa.leave.dao.impl.LeaveInfoDaoImpl;
import com.elrinix.app.pspmsaoa.leave.entity.LeaveInfo;
import com.elrinix.app.pspmsaoa.leave.service.impl.LeaveInfoServiceImpl;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.EjbInvoke;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * Who may approve a leave: the leave-set rule whose hour range holds the leave names the approving
 * roles, held by the user directly or through an organisation the leave belongs to.
 */
public class LeaveApprovalRulesTest {

    private LeaveInfoServiceImpl service;
    private ILeaveInfoDao leaveInfoDao;
    private ICommonDao commonDao;
    private Jctb0201 approver;

    @Before
    public void setUp() throws Exception {
        // Resets the shared facade mocks first, so stubs left by an earlier test cannot answer
        // here.
        OaTestSupport.init();
        OaTestSupport.signIn("approver");
        service = new LeaveInfoServiceImpl();
        leaveInfoDao = mock(ILeaveInfoDao.class);
        commonDao = mock(ICommonDao.class);
        OaTestSupport.inject(service, "leaveInfoDao", leaveInfoDao);
        OaTestSupport.inject(service, "commonDao", commonDao);
        approver = new Jctb0201();
        approver.setRoles(new HashSet<Role>());
        when(EjbInvoke.getUserFacade().get("approver")).thenReturn(approver);
        // By default there are no organisation relations, so only directly held roles count unless
        // roleInOrg replaces this stub.
        when(EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId("approver"))
                .thenReturn(Collections.<UserOrgRoleRelation>emptyList());
        when(leaveInfoDao.hasApprovalPowerRoles(7L)).thenReturn(",3,12,");
    }

    private static Role role(long id) {
        Role role = new Role();
        role.setId(id);
        return role;
    }

    private void leaveOfOrg(long orgId) {
        LeaveInfo leave = new LeaveInfo();
        leave.setOrgId(orgId);
        when(commonDao.get(LeaveInfo.class, 7L)).thenReturn(leave);
    }

    private void roleInOrg(long roleId, long orgId) {
        UserOrgRoleRelation relation = new UserOrgRoleRelation();
        relation.setRole(role(roleId));
        Organization org = new Organization();
        org.setId(orgId);
        relation.setOrganization(org);
        when(EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId("approver"))
                .thenReturn(Arrays.asList(relation));
    }

    @Test
    public void aRoleHeldDirectlyApprovesWhateverTheOrganisation() {
        // No leave is stubbed, so commonDao.get answers null; role 12 matches ",12," and must be
        // enough without the leave's organisation.
        approver.getRoles().add(role(12));
        assertTrue(service.hasApprovalPower(7L));
    }

    @Test
    public void roleIdsMatchWholeBetweenCommas() {
        // 1 and 2 occur as digits of 12, but neither ",1," nor ",2," occurs in ",3,12,", so no
        // role matches.
        approver.getRoles().add(role(1));
        approver.getRoles().add(role(2));
        assertFalse(service.hasApprovalPower(7L));
    }

    @Test
    public void aRoleHeldThroughAnOrganisationApprovesOnlyThatOrganisationsLeaves() {
        // 1000 lies outside the -128..127 range that Long.valueOf caches, so the two org ids are
        // distinct objects and only a value comparison matches them.
        roleInOrg(3, 1000);
        leaveOfOrg(1000);
        assertTrue("org ids are compared by value, also above the Long cache", service.hasApprovalPower(7L));
        leaveOfOrg(2000);
        assertFalse(service.hasApprovalPower(7L));
    }

    @Test
    public void nobodyApprovesALeaveNoRuleCovers() throws Exception {
        approver.getRoles().add(role(12));
        when(leaveInfoDao.hasApprovalPowerRoles(7L)).thenReturn("");
        assertFalse(service.hasApprovalPower(7L));
    }

    @Test
    public void theRuleIsTheOneWhoseRangeHoldsTheHoursStartExclusiveEndInclusive() throws Exception {
        EntityManager em = mock(EntityManager.class);
        Query query = mock(Query.class);
        when(em.createQuery(anyString())).thenReturn(query);
        when(query.setMaxResults(anyInt())).thenReturn(query);
        // Both result methods are stubbed, so the first lookup passes whichever one the DAO reads;
        // the later empty-list check expects "" rather than null.
        when(query.getResultList()).thenReturn(Collections.singletonList(",3,"));
        when(query.getSingleResult()).thenReturn(",3,");
        LeaveInfoDaoImpl dao = new LeaveInfoDaoImpl();
        OaTestSupport.inject(dao, "em", em);

        assertEquals(",3,", dao.hasApprovalPowerRoles(7L));

        ArgumentCaptor<String> jpql = ArgumentCaptor.forClass(String.class);
        verify(em).createQuery(jpql.capture());
        String q = jpql.getValue().replaceAll("\\s+", " ");
        // Example: for a 16-hour leave, a rule from 8 to 16 matches because 8 < 16 and 16 >= 16,
        // while a rule from 16 to 24 fails because 16 < 16 is false.
        assertTrue(q, q.contains("(o.endLeaveHours) >= (select leaveHours from LeaveInfo where id = ?)"));
        assertTrue(q, q.contains("(o.startLeaveHours) < (select leaveHours from LeaveInfo where id = ?)"));
        assertTrue("the narrowest matching rule first", q.endsWith("order by o.endLeaveHours asc"));
        // The leave id fills both positional parameters, one for each subquery.
        verify(query).setParameter(1, 7L);
        verify(query).setParameter(2, 7L);
        // With endLeaveHours ascending and one result, the covering rule with the smallest end
        // wins.
        verify(query).setMaxResults(1);

        when(query.getResultList()).thenReturn(Collections.emptyList());
        assertEquals("", dao.hasApprovalPowerRoles(7L));
    }
}
