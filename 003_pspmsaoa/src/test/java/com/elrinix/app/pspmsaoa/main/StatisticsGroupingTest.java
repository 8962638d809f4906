/*
 * Checks how leave and repair statistics are grouped. For leave, it runs the DAO's statistics
 * methods against a mocked EntityManager and inspects the JPQL they build. For repair, it stubs
 * the DAO's raw rows and checks the maps the service builds from them.
 */
package com.elrinix.app.pspmsaoa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.elrinix.app.pspmsaoa.OaTestSupport;
import com.elrinix.app.pspmsaoa.leave.dao.impl.LeaveInfoDaoImpl;
import com.elrinix.app.pspmsaoa.repair.dao.IRepairRecordDao;
import com.elrinix.app.pspmsaoa.repair.service.impl.RepairRecordServiceImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * How the statistics pages group: leave statistics per user or per organisation over a time
 * window, repair statistics as group-to-count maps.
 */
public class StatisticsGroupingTest {

    /**
     * Returns the one JPQL string the DAO passed to createQuery, with runs of whitespace folded to
     * single spaces so the matches do not depend on layout; the empty result list gives the DAO no
     * rows to process.
     */
    private static String leaveStatisticsJpql(boolean byOrg, String start, String end) throws Exception {
        EntityManager em = mock(EntityManager.class);
        Query query = mock(Query.class);
        when(em.createQuery(anyString())).thenReturn(query);
        when(query.getResultList()).thenReturn(Collections.emptyList());
        LeaveInfoDaoImpl dao = new LeaveInfoDaoImpl();
        OaTestSupport.inject(dao, "em", em);
        if (byOrg) {
            dao.statisticsOrg(start, end);
        } else {
            dao.statistics(start, end);
        }
        ArgumentCaptor<String> jpql = ArgumentCaptor.forClass(String.class);
        verify(em).createQuery(jpql.capture());
        return jpql.getValue().replaceAll("\\s+", " ").trim();
    }

    @Test
    public void leaveStatisticsGroupByUserOrByOrganisation() throws Exception {
        // A null start and end mean no time window, so the outer query ends right at the group by.
        String byUser = leaveStatisticsJpql(false, null, null);
        assertTrue(byUser, byUser.endsWith("from LeaveInfo as o group by o.leaveUserId"));
        // Each count is a subquery tied to the outer row by leaveUserId, or by orgId in the
        // per-organisation form.
        assertTrue(byUser, byUser.contains("approvalResult = 0 and leaveUserId = o.leaveUserId"));
        String byOrg = leaveStatisticsJpql(true, null, null);
        assertTrue(byOrg, byOrg.endsWith("from LeaveInfo as o group by o.orgId"));
        assertTrue(byOrg, byOrg.contains("approvalResult = -1 and orgId = o.orgId"));
    }

    @Test
    public void theTimeWindowIsTheSameForEveryCountAndEarlierDateFirst() throws Exception {
        // The later date is passed as start, yet the window is still written earlier date first.
        String q = leaveStatisticsJpql(false, "2015-02-01 08:00", "2015-01-01 08:00");
        String window = "createTime between '2015-01-01 08:00' and '2015-02-01 08:00'";
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts the occurrences: nine.
        assertEquals("eight subqueries and the outer query", 9, q.split(java.util.regex.Pattern.quote(window), -1).length - 1);
        assertTrue(q, q.endsWith("where o." + window + " group by o.leaveUserId"));

        LeaveInfoDaoImpl dao = new LeaveInfoDaoImpl();
        // With only an end bound, the fragment is a single <= condition after the connector; with
        // an empty start and no end, the result is empty and the connector is left out too.
        assertEquals(" and createTime <= '2015-01-01 08:00'", dao.timeHql(null, "2015-01-01 08:00", " and ").replaceAll("\\s+", " "));
        assertEquals("", dao.timeHql("", null, " and "));
    }

    @Test
    public void repairStatisticsMapEachGroupToItsCount() throws Exception {
        RepairRecordServiceImpl service = new RepairRecordServiceImpl();
        IRepairRecordDao dao = mock(IRepairRecordDao.class);
        OaTestSupport.inject(service, "repairRecordDao", dao);
        when(dao.statisticsByApplyUser(1L, null, null)).thenReturn(Arrays.asList(
                new Object[] { "alice", 3L }, new Object[] { null, 5L }, new Object[] { "bob", null }));
        when(dao.statisticsByApplyOrg(1L, null, null)).thenReturn(Arrays.asList(
                new Object[] { 10L, 2L }, new Object[] { 11L, 4L }));

        Map<String, Integer> byUser = service.statisticsByApplyUser(1L, null, null);
        assertEquals(2, byUser.size());
        assertEquals(Integer.valueOf(3), byUser.get("alice"));
        assertEquals("a missing count is 0", Integer.valueOf(0), byUser.get("bob"));

        // Organisation ids stay Long keys, each mapped to its count as an Integer.
        Map<Long, Integer> byOrg = service.statisticsByApplyOrg(1L, null, null);
        assertEquals(Integer.valueOf(2), byOrg.get(10L));
        assertEquals(Integer.valueOf(4), byOrg.get(11L));
    }
}
