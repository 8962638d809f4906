/*
 * Stateless EJB that queries repair records. It serves a filtered, paged list with newest first
 * and a matching total, grouped counts for statistics, and a count of handled but unrated requests
 * for one applicant. The list and count share one where builder, so both apply the same filters.
 * The statistics queries are written as HQL with named parameters and run on the injected
 * EntityManager. They share WHERE_HQL, which limits rows to one classification cid and an
 * inclusive applyDtm range.
 */
package com.elrinix.app.pspmsaoa.repair.dao.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.dao.IRepairRecordDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;
import com.elrinix.app.pspmsaoa.repair.entity.RepairPower;
import com.elrinix.app.pspmsaoa.repair.entity.RepairRecord;
import com.elrinix.app.pspmsaoa.repair.vo.RepairCriteria;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless(name = "repairRecordDao")
public class RepairRecordDaoImpl extends BaseDaoImpl implements IRepairRecordDao {

    protected Class<RepairRecord> entityClass = RepairRecord.class;

    /**
     * Each condition begins with " o.", which lets the repairer subqueries switch to the alias o1
     * by plain string replacement.
     */
    private final static String WHERE_HQL = " o.cid = :cid and o.applyDtm >= :startTime and o.applyDtm <= :endTime";

    /**
     * Used only by the statistics queries; the list and count go through base-class helpers.
     */
    @PersistenceContext
    protected EntityManager em;

    @Override
    public List<RepairRecord> getRepairRecordsByCriteria(RepairCriteria criteria, int start, int max) throws Exception {
        // _ForRepairRecords fills args before args.toArray() is evaluated. Results are ordered by
        // applyDtm descending and paged by start and max.
        List<Object> args = new ArrayList<Object>();
        return getResultList(entityClass, _ForRepairRecords(args, criteria), start, max,
                HqlUtils.createOrderBy("applyDtm", OrderByType.DESC), args.toArray());
    }

    @Override
    public int getRepairRecordCountByCriteria(RepairCriteria criteria) throws Exception {
        List<Object> args = new ArrayList<Object>();
        // Uses the same clause as the list, so the total matches the pages the list returns.
        return getResultCount(entityClass, _ForRepairRecords(args, criteria), args.toArray());
    }

    private String _ForRepairRecords(List<Object> args, RepairCriteria criteria) {
        // Null criteria gives an empty clause and adds no arguments.
        if (criteria == null) {
            return "";
        }
        // 1=1 lets each optional condition below begin with and, whichever of them apply.
        StringBuffer queryHql = new StringBuffer(" where 1=1 ");
        // Each filter appends its placeholder and its argument together, keeping both in the same
        // order.
        if (!StringUtils.isEmpty(criteria.getApplyUser())) {
            queryHql.append(" and applyUser = ? ");
            args.add(criteria.getApplyUser());
        }
        if (!StringUtils.isEmpty(criteria.getRepairUser())) {
            queryHql.append(" and repairUser = ? ");
            args.add(criteria.getRepairUser());
        }
        // The criteria's type value filters on the cid column.
        if (!StringUtils.isNull(criteria.getType())) {
            queryHql.append(" and cid = ? ");
            args.add(criteria.getType());
        }
        // One clause binds two arguments. themeId must belong to classifications whose name
        // contains the text and whose type is THEME's code. For "light" the arguments are
        // "%light%" and 1.
        if (!StringUtils.isEmpty(criteria.getThemeName())) {
            queryHql.append(" and themeId in (select id from ").append(RepairClassification.class.getSimpleName()).append(" where ")
                    .append("name").append(" like ? and ").append("type")
                    .append(" = ?) ");
            args.add("%" + criteria.getThemeName() + "%");
            args.add(RepairType.THEME.getCode());
        }
        if (criteria.getPlaceId() != null) {
            queryHql.append(" and placeId = ? ");
            args.add(criteria.getPlaceId());
        }
        // Both date bounds are inclusive, and either one may be given alone.
        if (criteria.getStartDate() != null) {
            queryHql.append(" and applyDtm >= ? ");
            args.add(criteria.getStartDate());
        }
        if (criteria.getEndDate() != null) {
            queryHql.append(" and applyDtm <= ? ");
            args.add(criteria.getEndDate());
        }
        if (criteria.getOrgId() != null) {
            queryHql.append(" and orgId = ? ");
            args.add(criteria.getOrgId());
        }
        // When true, only records whose condId is null are kept.
        if (criteria.getWaitProcess()) {
            queryHql.append(" and condId is null ");
        }
        return queryHql.toString();
    }

    @Override
    public List<Object[]> statisticsByApplyUser(Long cid, Date startDate, Date endDate) throws Exception {
        // Each row is [applyUser, count].
        return statisticsByColumn("applyUser", cid, startDate, endDate);
    }

    @Override
    public List<Object[]> statisticsByApplyOrg(Long cid, Date startDate, Date endDate) throws Exception {
        // Each row is [orgId, count].
        return statisticsByColumn("orgId", cid, startDate, endDate);
    }

    @Override
    public List<Object[]> statisticsByApplyPlace(Long cid, Date startDate, Date endDate) throws Exception {
        // Each row is [placeId, count].
        return statisticsByColumn("placeId", cid, startDate, endDate);
    }

    /**
     * Builds select o.column, count(o) from RepairRecord as o where WHERE_HQL group by o.column.
     * column is written into the text, so it must be a RepairRecord property name. Each result row
     * is an Object[] of the column value and its count.
     */
    @SuppressWarnings("unchecked")
    private List<Object[]> statisticsByColumn(String column, Long cid, Date startDate, Date endDate) {
        StringBuilder sb = new StringBuilder();
        sb.append("select o.").append(column).append(", count(o)");
        sb.append(" from ").append(entityClass.getSimpleName()).append(" as o where ");
        sb.append(WHERE_HQL);
        sb.append(" group by o.").append(column);
        Query query = em.createQuery(sb.toString());
        // Binds the three names that WHERE_HQL declares.
        query.setParameter("startTime", startDate);
        query.setParameter("endTime", endDate);
        query.setParameter("cid", cid);
        return query.getResultList();
    }

    /**
     * Each row is [repairUser, total, excellent count, so-so count, dissatisfied count] for one
     * repairer.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Object[]> statisticsByRepairer(Long cid, Date startDate, Date endDate) throws Exception {
        StringBuilder sb = new StringBuilder();
        StringBuilder totalHql = new StringBuilder();
        // Correlated subquery that counts the outer row's repairer's records within the cid and
        // date range. The alias o1 keeps it apart from the outer o.
        totalHql.append("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1").append(" where o1.")
                .append("repairUser").append(" = o.").append("repairUser").append(" and ");
        totalHql.append(WHERE_HQL.replace(" o.", " o1."));
        totalHql.append(") as c");
        StringBuilder excellentHql = new StringBuilder();
        excellentHql.append("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1").append(" where o1.")
                .append("repairUser").append(" = o.").append("repairUser").append(" and ");
        // Each rating subquery repeats the total subquery with one extra evaluate condition, bound
        // further down to an EvaluateStatus code.
        excellentHql.append("o1.").append("evaluate").append(" = :excellent and ");
        excellentHql.append(WHERE_HQL.replace(" o.", " o1."));
        excellentHql.append(") as c1");
        StringBuilder sosoHql = new StringBuilder();
        sosoHql.append("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1").append(" where o1.")
                .append("repairUser").append(" = o.").append("repairUser").append(" and ");
        sosoHql.append("o1.").append("evaluate").append(" = :soso and ");
        sosoHql.append(WHERE_HQL.replace(" o.", " o1."));
        sosoHql.append(") as c2");
        StringBuilder disatisfyHql = new StringBuilder();
        disatisfyHql.append("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1").append(" where o1.")
                .append("repairUser").append(" = o.").append("repairUser").append(" and ");
        disatisfyHql.append("o1.").append("evaluate").append(" = :disatisfy and ");
        disatisfyHql.append(WHERE_HQL.replace(" o.", " o1."));
        disatisfyHql.append(") as c3");
        sb.append("select o.").append("repairUser").append(",").append(totalHql).append(",").append(excellentHql).append(",")
                .append(sosoHql).append(",").append(disatisfyHql);
        // The outer query filters only on repairers listed in RepairPower for :cid and on a
        // non-null repairUser, not on date. A listed repairer can therefore appear with all four
        // counts at 0.
        sb.append(" from ").append(entityClass.getSimpleName()).append(" as o where ").append("o.").append("repairUser")
                .append(" in(select ").append("id.staffId").append(" from ").append(RepairPower.class.getSimpleName())
                .append(" where ").append("id.cid").append(" = ").append(":cid")
                .append(") and ").append("repairUser").append(" is not null");
        sb.append(" group by o.").append("repairUser");
        Query query = em.createQuery(sb.toString());
        query.setParameter("startTime", startDate);
        query.setParameter("endTime", endDate);
        // One :cid binding serves the permission subquery and every copy of WHERE_HQL.
        query.setParameter("cid", cid);
        query.setParameter("excellent", EvaluateStatus.EXCELLENT.getCode());
        query.setParameter("soso", EvaluateStatus.JUST_SO_SO.getCode());
        query.setParameter("disatisfy", EvaluateStatus.DISATISFY.getCode());
        return query.getResultList();
    }

    @Override
    public int getCountEvoluate(Long cid, String applyUser) throws Exception {
        // Counts the applicant's records in cid that have a condId set but no evaluate yet.
        String hql = " where cid = ? and applyUser = ? and condId is not null and evaluate is null";
        return getResultCount(entityClass, hql, cid, applyUser);
    }

}
