/*
 * Builds and runs JPA queries over MealInfo requests: a filtered, paged list with its matching
 * count, and three statistics reports over a creation-time window. The list and the count share
 * one private helper that turns a MealCriteria into a where fragment while filling a positional
 * argument list, so both apply the same filters. Each report assembles correlated count subqueries
 * for the WAIT, PASS and REFUSE codes and binds the same named parameters on the injected
 * EntityManager. Report rows come back as Object arrays whose column order is fixed by the select
 * clause.
 */
package com.elrinix.app.pspmsaoa.meal.dao.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.meal.dao.IMealInfoDao;
import com.elrinix.app.pspmsaoa.meal.entity.MealInfo;
import com.elrinix.app.pspmsaoa.meal.vo.MealCriteria;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * 午餐申请单信息实体 DAO 实现类。
 */
@Stateless(name = "mealInfoDao")
public class MealInfoDaoImpl extends BaseDaoImpl implements IMealInfoDao {

	/**
	 * Serves as the entity name inside the HQL strings (through getSimpleName) and as the target
	 * type for the inherited list and count helpers.
	 */
	protected Class<MealInfo> entityClass = MealInfo.class;
	
	/**
	 * Inclusive creation-time window on alias o1. Any query that embeds it must bind both
	 * startTime and endTime.
	 */
	private static final String WHERE_HQL = "o1.createTime >= :startTime and " + "o1.createTime <= :endTime";

	@PersistenceContext
	protected EntityManager em;

	@Override
	public List<MealInfo> getMealInfoByCriteria(MealCriteria criteria, int start, int max)
			throws Exception {
		List<Object> args = new ArrayList<>();
		// Filled by the helper, which appends values to args in the same order as its ?
		// placeholders.
		StringBuffer where = new StringBuffer();
		where.append( _ForgetMealInfoByCriteria(args,criteria));
		// Results are sorted newest first by createTime. start and max are passed straight to the
		// inherited paging call.
		return getResultList(entityClass, where.toString(), start, max,
				HqlUtils.createOrderBy(MealInfo.PROPERTY_MEAL_DATE, OrderByType.DESC),args.toArray());	
	}

	@Override
	public int getMealInfoCountByCriteria(MealCriteria criteria) throws Exception {
		List<Object> args = new ArrayList<>();
		// Uses the same helper as the list query, so the count always agrees with the rows that
		// the list would page through.
		return getResultCount(entityClass, _ForgetMealInfoByCriteria(args,criteria), args.toArray());
	}

	/**
	 * The fragment starts with "where 1=1" so that every condition can begin with " and". With a
	 * null criteria it returns an empty string and adds nothing to args. Example: applyUser "li"
	 * and orgId 5 give "... and (o.applyUser like ? or o.applyUser in ( ids ) ) and o.orgId = ?"
	 * with args ["%li%", 5].
	 */
	private String _ForgetMealInfoByCriteria(List<Object> args, MealCriteria criteria){
		StringBuffer queryHql = new StringBuffer("where 1=1");
		if (criteria == null) {
			args = null;
			return "";
		}
		// 如果申请人不为空
		if (!StringUtils.isEmpty(criteria.getApplyUser())) {
			// Matches either a substring of the stored applyUser or any id that the user facade
			// returns for the text. Those ids are spliced into the query text, not bound.
			queryHql.append(
					" and (o.applyUser like ? or o.applyUser in ( "
						+EjbInvoke.getUserFacade().getUserIds(criteria.getApplyUser())+" ) )")
					.toString();//拼接模糊查询字段
			// Wraps the text in % so the like test matches it anywhere in the value.
			args.add(new StringBuilder("%").append(criteria.getApplyUser()).append("%").toString());
		}
		//拼接日期
		if (criteria.getCreateTime() != null) {
			queryHql.append(" and o.createTime between ? and ?");
			// The two bounds come from DateUtils for the single given date, so the between test
			// covers a range around that date, not one instant.
			args.add(DateUtils.getStartDate(criteria.getCreateTime()));
			args.add(DateUtils.getEndDate(criteria.getCreateTime()));
		}
		// 拼接部门
		if (criteria.getOrgId() != null) {
			queryHql.append(" and o.orgId = ? ");
			args.add(criteria.getOrgId());
		}
		// 拼接申请类型
		if  ( !StringUtils.isEmpty(criteria.getTypeName())) {
			// Filters through the reasonType association by its optionName.
			queryHql.append(" and o.reasonType.optionName = ? ");
			args.add(criteria.getTypeName());
		}
		// 拼接处理结果
		if (criteria.getHandleResult() !=null) {
			queryHql.append(" and o.handleResult = ?");
			args.add(criteria.getHandleResult());
		}
		
		return queryHql.toString();
	}
	
	/**
	 * Row layout is [applyUser, total, wait, pass, refuse]. The outer query has no date filter, so
	 * every applicant with any request gets a row, and the counts are zero if none of their
	 * requests fall in the window.
	 */
	@Override
	public List<Object[]> staticsByApplyUser(Date startDate, Date endDate) throws Exception {
		String totalHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.applyUser = o.applyUser and ").append(WHERE_HQL).append(") as c")
				.toString();
		String waiHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.applyUser = o.applyUser and o1.handleResult = :wait and ").append(WHERE_HQL)
				.append(") as c1").toString();
		String passHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.applyUser = o.applyUser and o1.handleResult = :pass and ").append(WHERE_HQL)
				.append(") as c2").toString();
		String refuseHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.applyUser = o.applyUser and o1.handleResult = :refuse and ").append(WHERE_HQL)
				.append(") as c3").toString();
		String hql = new StringBuilder("select o.applyUser,").append(totalHql).append(",").append(waiHql).append(",")
				.append(passHql).append(",").append(refuseHql).append(" from ").append(entityClass.getSimpleName())
				.append(" as o group by o.").append(MealInfo.PROPERTY_APPLY_USER).toString();

		// All five named parameters must be bound, because each subquery refers to them.
		Query query = em.createQuery(hql);
		query.setParameter("startTime", startDate);
		query.setParameter("endTime", endDate);
		query.setParameter("wait", ApprovalStatus.WAIT.getCode());
		query.setParameter("pass", ApprovalStatus.PASS.getCode());
		query.setParameter("refuse", ApprovalStatus.REFUSE.getCode());
		return query.getResultList();
	}

	/**
	 * Same layout as the per-user report, keyed by orgId. Rows with a null orgId are excluded here
	 * and reported by staticsByNullOrg.
	 */
	@Override
	public List<Object[]> staticsByOrg(Date startDate, Date endDate) throws Exception {
		String totalHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.orgId = o.orgId and ").append(WHERE_HQL).append(") as c").toString();
		String waiHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.orgId = o.orgId and o1.handleResult = :wait and ").append(WHERE_HQL)
				.append(") as c1").toString();
		String passHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.orgId = o.orgId and o1.handleResult = :pass and ").append(WHERE_HQL)
				.append(") as c2").toString();
		String refuseHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.orgId = o.orgId and o1.handleResult = :refuse and ").append(WHERE_HQL)
				.append(") as c3").toString();
		String hql = new StringBuilder("select o.orgId,").append(totalHql).append(",").append(waiHql).append(",")
				.append(passHql).append(",").append(refuseHql).append(" from ").append(entityClass.getSimpleName())
				.append(" as o where o.").append(MealInfo.PROPERTY_ORG_ID).append(" is not null group by o.")
				.append(MealInfo.PROPERTY_ORG_ID).toString();

		Query query = em.createQuery(hql);
		query.setParameter("startTime", startDate);
		query.setParameter("endTime", endDate);
		query.setParameter("wait", ApprovalStatus.WAIT.getCode());
		query.setParameter("pass", ApprovalStatus.PASS.getCode());
		query.setParameter("refuse", ApprovalStatus.REFUSE.getCode());
		return query.getResultList();
	}

	/**
	 * Returns at most one row, [null, total, wait, pass, refuse]. Here the total is a plain
	 * count(o) on the outer query, not a subquery.
	 */
	@Override
	public List<Object[]> staticsByNullOrg(Date startDate, Date endDate) throws Exception {
		// 此处处理没有填写部门的名单
		String waiHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.orgId is null and o1.handleResult = :wait and ").append(WHERE_HQL)
				.append(") as c1").toString();
		String passHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.orgId is null and o1.handleResult = :pass and ").append(WHERE_HQL)
				.append(") as c2").toString();
		String refuseHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName())
				.append(" as o1 where o1.orgId is null and o1.handleResult = :refuse and ").append(WHERE_HQL)
				.append(") as c3").toString();
		// Replacing "o1." with "o." points the window at the outer alias, e.g. "o.createTime >=
		// :startTime and o.createTime <= :endTime".
		String hql = new StringBuilder("select o.orgId,count(o),").append(waiHql).append(",").append(passHql)
				.append(",").append(refuseHql).append(" from ").append(entityClass.getSimpleName())
				.append(" as o where o.orgId is null and ").append(WHERE_HQL.replace("o1.", "o.")).toString();

		String hql1 = new StringBuilder("select o from ").append(entityClass.getSimpleName())
				.append(" as o where o.orgId is null").toString();
		// Probe for any request without an org, ignoring dates. If there is none, the report query
		// is never run.
		Query query1 = em.createQuery(hql1);
		if (query1.getResultList() != null && query1.getResultList().size() > 0) {
			Query query = em.createQuery(hql);
			query.setParameter("startTime", startDate);
			query.setParameter("endTime", endDate);
			query.setParameter("wait", ApprovalStatus.WAIT.getCode());
			query.setParameter("pass", ApprovalStatus.PASS.getCode());
			query.setParameter("refuse", ApprovalStatus.REFUSE.getCode());
			return query.getResultList();
		}
		// Returned when no request at all has a null orgId.
		return Collections.emptyList();

	}

	/**
	 * 获取待处理申请单数量
	 */
	@Override
	public int getWaitApplyCount() throws Exception {
		// The WAIT code is inlined into the HQL as a literal rather than bound as a parameter.
		String hql = new StringBuilder("select count(id) from ").append(entityClass.getSimpleName()).append(" where ")
				.append(MealInfo.PROPERTY_HANDLE_RESULT).append(" = ").append(ApprovalStatus.WAIT.getCode())
				.toString();
		Query query = em.createQuery(hql);
		if (query.getResultList().size() == 0) {
			return 0;
		}
		// The count value is converted through its string form to an int.
		return ConverterUtils.convertToInteger(query.getSingleResult().toString());
	}

}
