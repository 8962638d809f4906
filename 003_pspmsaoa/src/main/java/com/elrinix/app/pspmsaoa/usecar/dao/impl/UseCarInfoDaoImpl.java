/*
 * Reads car-use request records through the entity manager and builds counts for reports. Record
 * search turns a UseCarCriteria into a where clause with positional parameters and passes it to
 * the inherited getResultCount and getResultList. Each statistics method first fetches staff users
 * or organizations from the platform facades. It then runs one HQL query per user or organization,
 * whose four subqueries count waiting, passed, refused and all requests created in the range.
 * Every statistics query shares WHERE_HQL, so each must bind startTime and endTime.
 */
package com.elrinix.app.pspmsaoa.usecar.dao.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.usecar.dao.IUseCarInfoDao;
import com.elrinix.app.pspmsaoa.usecar.entity.UseCarInfo;
import com.elrinix.app.pspmsaoa.usecar.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.usecar.vo.UseCarCriteria;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Keeps no per-call state; every method builds its own query text and argument list.
 */
@Stateless(name = "useCarInfoDao")
public class UseCarInfoDaoImpl extends BaseDaoImpl implements IUseCarInfoDao {

	/**
	 * Entity that every query here targets; its simple name serves as the HQL entity name.
	 */
	protected Class<UseCarInfo> entityClass = UseCarInfo.class;

	/**
	 * Inclusive createTime bounds on alias o1, shared by all statistics subqueries; each caller
	 * binds startTime and endTime.
	 */
	private final static String WHERE_HQL = " o1.createTime >= :startTime and o1.createTime <= :endTime";

	@Override
	public int getUseCarRecordCountByCriteria(final UseCarCriteria criteria) {
		// Java evaluates the call's arguments left to right, so the clause builder fills args
		// before args.toArray() runs, and the values line up with the ? marks.
		final List<Object> args = new ArrayList<Object>();
		return this.getResultCount(this.entityClass,
				_ForGetUseCarRecordsByCriteria(args, criteria), args.toArray());
	}

	@Override
	public List<UseCarInfo> getUseCarRecordsByCriteria(
			final UseCarCriteria criteria, final int start, final int max) {
		final List<Object> args = new ArrayList<Object>();
		// Newest records first by id; start and max select the page.
		return this.getResultList(this.entityClass,
				_ForGetUseCarRecordsByCriteria(args, criteria), start, max,
				HqlUtils.createOrderBy("id", OrderByType.DESC), args.toArray());
	}

	/**
	 * Builds the where clause on alias o with positional ? marks and appends each value to args in
	 * the same order. A null criteria gives an empty string and adds no arguments. For example,
	 * the name Li matching users a and b gives " and (o.applyUser like ? or o.applyUser in ( ?,? )
	 * )" with args "%Li%", a, b.
	 */
	private String _ForGetUseCarRecordsByCriteria(List<Object> args,
			final UseCarCriteria criteria) {
		StringBuffer queryHql = new StringBuffer("where 1=1");

		if (criteria == null) {
			return "";
		}
		if (!StringUtils.isEmpty(criteria.getUsecarName())) {
			UserSearchCriteria userCriteria = new UserSearchCriteria();
			userCriteria.setName(criteria.getUsecarName());
			// Looks up users by the typed name, so that applyUser can match either the text itself
			// or those users' Jctb020120 values.
			List<Jctb0201> users = EjbInvoke.getUserFacade().getUserByCriteria(
					userCriteria);
			// 匹配到的用户以占位参数传入 in 条件
			StringBuffer userNameArrayStrBuffer = new StringBuffer();
			List<Object> userNames = new ArrayList<Object>();
			for (Jctb0201 user : users) {
				userNameArrayStrBuffer.append("?,");
				userNames.add(user.getJctb020120());
			}
			String likeName = new StringBuilder("%")
					.append(criteria.getUsecarName()).append("%").toString();
			// When no user matches, only the like test is added, with one argument.
			if (userNames.isEmpty()) {
				queryHql.append(" and o.").append("applyUser").append(" like ?");
				args.add(likeName);
			} else {
				// Cuts off the trailing comma left by the loop, so three matched users give ?,?,?.
				String userNameArrayStr = userNameArrayStrBuffer.substring(0,
						userNameArrayStrBuffer.lastIndexOf(","));

				queryHql.append(
						new StringBuilder(" and (o.").append("applyUser")
								.append(" like ? or o.").append("applyUser")
								.append(" in ( ").append(userNameArrayStr)
								.append(" ) )").toString()).toString();
				args.add(likeName);
				args.addAll(userNames);
			}
		}
		if (!StringUtils.isEmpty(criteria.getUsecarDate())) {

			queryHql.append(" and o.").append("useDtmStart")
					.append(" between ? and ?").toString();
			// The day string is parsed as yyyy-MM-dd. The between bounds come from
			// DateUtils.getStartDate and getEndDate of that same date, and both ends are
			// inclusive.
			Date startDate = DateUtils.getStartDate(DateUtils
					.getDateFromString(criteria.getUsecarDate(), "yyyy-MM-dd"));
			Date endDate = DateUtils.getEndDate(DateUtils.getDateFromString(
					criteria.getUsecarDate(), "yyyy-MM-dd"));
			args.add(startDate);
			args.add(endDate);

		}
		// A null handleResult adds no test on the result.
		if (criteria.getHandleResult() != null) {

			queryHql.append(" and o.").append("handleResult").append(" = ?")
					.toString();
			args.add(criteria.getHandleResult());

		}

		return queryHql.toString();
	}

	/**
	 * Returns staff users, either one page at offset start with size max, or all of them when
	 * isAll is true, in which case start and max are not used. Any exception from the facade
	 * yields an empty list, so the statistics built from it come back empty rather than failing.
	 */
	private List<Jctb0201> _ForGetUsersPageModelData(int start, int max,
			boolean isAll) {
		UserSearchCriteria userCriteria = new UserSearchCriteria();
		userCriteria.setUserType(UserType.STAFF.getCode());
		List<Jctb0201> users = null;
		try {
			if (isAll == false) {
				PageModel pageModel = new PageModel();
				pageModel.setOffset(start);
				pageModel.setPageSize(max);
				pageModel = EjbInvoke.getUserFacade().getUsersByCriteria(
						pageModel, userCriteria);
				users = (List<Jctb0201>) pageModel.getPageData();
			} else {
				users = EjbInvoke.getUserFacade().getUserByCriteria(
						userCriteria);
			}
		} catch (Exception e) {
			users = Collections.emptyList();
		}
		return users;
	}

	/**
	 * Returns organizations, paged or all, plus a placeholder organization with a null id.
	 * toStatisticsForApplyOrg turns that placeholder into counts for requests whose orgId is null.
	 * Any exception yields an empty list.
	 */
	private List<Organization> _ForGetOrgsPageModelData(int start, int max,
			boolean isAll) {
		List<Organization> orgs = null;
		// 无所属机构的申请以 id 为空的机构统计
		Organization noNameOrg = new Organization();
		noNameOrg.setId(null);
		try {
			if (isAll == false) {
				PageModel pageModel = new PageModel();
				pageModel.setOffset(start);
				pageModel.setPageSize(max);
				orgs = (List<Organization>) EjbInvoke.getOrganizationFacade()
						.getOrganizationsByNameAndType(pageModel, "", null)
						.getPageData();
				// The placeholder is added only when start + max + 1 exceeds the organization
				// count. With 20 organizations, start 10 and max 10 give 21 > 20, so it is added;
				// start 0 gives 11, so it is not.
				if (start + max + 1 > EjbInvoke.getOrganizationFacade()
						.getAllOrganizations().size()) {
					orgs.add(noNameOrg);
				}
			} else {
				orgs = EjbInvoke.getOrganizationFacade().getAllOrganizations();
				orgs.add(noNameOrg);
			}
		} catch (Exception e) {
			orgs = Collections.emptyList();
		}
		return orgs;
	}

	/**
	 * Sums, over all staff users, the requests created in the range whose executionUser contains
	 * that user. A request listing u1 and u2 is counted once for each, so it adds 2. The long
	 * total is narrowed to int on return.
	 */
	@Override
	public int getStaticsCountForOutUser(Date beginDate, Date endDate)
			throws Exception {
		// isAll is true, so the 0 and 10 are not used.
		List<Jctb0201> users = _ForGetUsersPageModelData(0, 10, true);
		// The user id is wrapped as "%" + "," + id + "," + "%" and executionUser is prefixed with a
		// comma. For id u1 this gives "%,u1,%", so it matches only the whole id between commas.
		final String username = "%";
		long sum = 0;
		for (Jctb0201 user : users) {

			String hql = (new StringBuilder("select count(o1.")
					.append("id")
					.append(") from ")
					.append(this.entityClass.getSimpleName())
					.append(" as o1 where concat(',', o1.")
					.append("executionUser")
					.append(") like :username  and ")
					.append(WHERE_HQL)
					.toString());
			final Query query = this.em.createQuery(hql);
			query.setParameter("startTime", beginDate);
			query.setParameter("endTime", endDate);
			query.setParameter("username", new StringBuilder(username)
					.append(",").append(user.getJctb020120()).append(",").append(username)
					.toString());

			// An HQL count yields a Long, which the cast relies on.
			sum += (Long) query.getSingleResult();
		}
		return (int) sum;
	}

	/**
	 * For each user on the requested page, counts in-range requests whose executionUser contains
	 * that user, split into waiting (c1), passed (c2), refused (c3) and all (c9). Each result is
	 * tagged with the user's Jctb020120.
	 */
	@Override
	public List<StatisticsVo> toStatisticsForOutUser(Date beginDate,
			Date endDate, int start, int max, boolean isAll) {
		List<Jctb0201> users = _ForGetUsersPageModelData(start, max, isAll);
		// Same comma-wrapped like pattern as in getStaticsCountForOutUser.
		final String username = "%";
		List<StatisticsVo> statisVos = new ArrayList<StatisticsVo>();
		for (Jctb0201 user : users) {
			// No subquery depends on the outer row, so every outer row yields the same tuple and
			// distinct leaves one. The outer query has no filter, so it returns no row only when
			// the table is empty.
			String hql = (new StringBuilder("select distinct new ")
					.append(StatisticsVo.class.getName())
					.append("(")

					.append("(select count(o1.")
					.append("id")
					.append(") from ")
					.append(this.entityClass.getSimpleName())
					.append(" as o1 where concat(',', o1.")
					.append("executionUser")
					.append(") like :username  and ")
					.append("handleResult")
					.append(" = ")
					.append(ApprovalStatus.WAIT.getCode())
					.append(" and ")
					.append(WHERE_HQL)
					.append(") as c1,")

					.append("(select count(o1.")
					.append("id")
					.append(") from ")
					.append(this.entityClass.getSimpleName())
					.append(" as o1 where concat(',', o1.")
					.append("executionUser")
					.append(") like :username  and ")
					.append("handleResult")
					.append(" = ")
					.append(ApprovalStatus.PASS.getCode())
					.append(" and ")
					.append(WHERE_HQL)
					.append(") as c2,")

					.append("(select count(o1.")
					.append("id")
					.append(") from ")
					.append(this.entityClass.getSimpleName())
					.append(" as o1 where concat(',', o1.")
					.append("executionUser")
					.append(") like :username  and ")
					.append("handleResult")
					.append(" = ")
					.append(ApprovalStatus.REFUSE.getCode())
					.append(" and ")
					.append(WHERE_HQL)
					.append(") as c3,")

					.append("(select count(o1.")
					.append("id")
					.append(") from ")
					.append(this.entityClass.getSimpleName())
					.append(" as o1 where concat(',', o1.")
					.append("executionUser")
					.append(") like :username  and ")
					.append(WHERE_HQL)
					.append(") as c9) from ")

					.append(this.entityClass.getSimpleName())
					.append(" as o").toString()

			);
			final Query query = this.em.createQuery(hql);
			query.setParameter("startTime", beginDate);
			query.setParameter("endTime", endDate);
			query.setParameter("username", new StringBuilder(username)
					.append(",").append(user.getJctb020120()).append(",").append(username)
					.toString());
			// With no row, a new StatisticsVo is used, so its counts are whatever its no-argument
			// constructor leaves.
			StatisticsVo statisticsVo = new StatisticsVo();
			if (!query.getResultList().isEmpty()) {
				statisticsVo = (StatisticsVo) query.getResultList().get(0);
			}
			statisticsVo.setUserId(user.getJctb020120());
			statisVos.add(statisticsVo);
		}
		return statisVos;
	}

	/**
	 * For each user on the page, the outer query selects that user's own requests, and every
	 * subquery is tied to o.applyUser, so distinct collapses the rows to one tuple. A user with no
	 * request at any date gets no row and keeps a new StatisticsVo.
	 */
	@Override
	public List<StatisticsVo> toStatisticsForApplyUser(Date beginDate,
			Date endDate, int start, int max, boolean isAll) {
		List<Jctb0201> users = _ForGetUsersPageModelData(start, max, isAll);
		List<StatisticsVo> statisVos = new ArrayList<StatisticsVo>();
		for (Jctb0201 user : users) {

			String hql = (new StringBuilder("select distinct new ")
					.append(StatisticsVo.class.getName())
					.append("(")

					.append("(select count(o1.")
					.append("id")
					.append(") from ")
					.append(this.entityClass.getSimpleName())
					.append(" as o1 where o1.")
					.append("applyUser")
					.append(" = o.")
					.append("applyUser")
					.append(" and ")
					.append("handleResult")
					.append(" = ")
					.append(ApprovalStatus.WAIT.getCode())
					.append(" and ")
					.append(WHERE_HQL)
					.append(") as c1,")

					.append("(select count(o1.")
					.append("id")
					.append(") from ")
					.append(this.entityClass.getSimpleName())
					.append(" as o1 where o1.")
					.append("applyUser")
					.append(" = o.")
					.append("applyUser")
					.append(" and ")
					.append("handleResult")
					.append(" = ")
					.append(ApprovalStatus.PASS.getCode())
					.append(" and ")
					.append(WHERE_HQL)
					.append(") as c2,")

					.append("(select count(o1.")
					.append("id")
					.append(") from ")
					.append(this.entityClass.getSimpleName())
					.append(" as o1 where o1.")
					.append("applyUser")
					.append(" = o.")
					.append("applyUser")
					.append(" and ")
					.append("handleResult")
					.append(" = ")
					.append(ApprovalStatus.REFUSE.getCode())
					.append(" and ")
					.append(WHERE_HQL)
					.append(") as c3,")

					.append("(select count(o1.")
					.append("id")
					.append(") from ")
					.append(this.entityClass.getSimpleName())
					.append(" as o1 where o1.")
					.append("applyUser")
					.append(" = o.")
					.append("applyUser")
					.append(" and ")
					.append(WHERE_HQL)
					.append(") as c9) from ")

					.append(this.entityClass.getSimpleName())
					.append(" as o where o.")
					.append("applyUser")
					.append(" = :username").toString()

			);
			final Query query = this.em.createQuery(hql);
			query.setParameter("startTime", beginDate);
			query.setParameter("endTime", endDate);
			// applyUser is matched exactly on Jctb020120 here, unlike the comma-wrapped match on
			// executionUser.
			query.setParameter("username", user.getJctb020120());
			StatisticsVo statisticsVo = new StatisticsVo();
			if (!query.getResultList().isEmpty()) {
				statisticsVo = (StatisticsVo) query.getResultList().get(0);
			}
			statisticsVo.setUserId(user.getJctb020120());
			statisVos.add(statisticsVo);
		}
		return statisVos;
	}

	/**
	 * Same four counts for requests whose orgId is null; the returned object has no orgId set
	 * here.
	 */
	private StatisticsVo _ForGetNoNameOrgStatic(Date beginDate, Date endDate) {
		String hql = (new StringBuilder("select distinct new ")
				.append(StatisticsVo.class.getName())
				.append("(")

				.append("(select count(o1.")
				.append("id")
				.append(") from ")
				.append(this.entityClass.getSimpleName())
				.append(" as o1 where o1.")
				.append("orgId")
				.append(" is null and ")
				.append("handleResult")
				.append(" = ")
				.append(ApprovalStatus.WAIT.getCode())
				.append(" and ")
				.append(WHERE_HQL)
				.append(") as c1,")

				.append("(select count(o1.")
				.append("id")
				.append(") from ")
				.append(this.entityClass.getSimpleName())
				.append(" as o1 where o1.")
				.append("orgId")
				.append(" is null and ")
				.append("handleResult")
				.append(" = ")
				.append(ApprovalStatus.PASS.getCode())
				.append(" and ")
				.append(WHERE_HQL)
				.append(") as c2,")

				.append("(select count(o1.")
				.append("id")
				.append(") from ")
				.append(this.entityClass.getSimpleName())
				.append(" as o1 where o1.")
				.append("orgId")
				.append(" is null and ")
				.append("handleResult")
				.append(" = ")
				.append(ApprovalStatus.REFUSE.getCode())
				.append(" and ")
				.append(WHERE_HQL)
				.append(") as c3,")

				.append("(select count(o1.")
				.append("id")
				.append(") from ")
				.append(this.entityClass.getSimpleName())
				.append(" as o1 where o1.")
				.append("orgId")
				.append(" is null and ")
				.append(WHERE_HQL)
				.append(") as c9) from ")

				.append(this.entityClass.getSimpleName())
				.append(" as o where o.")
				.append("orgId")
				.append(" is null")

				.toString()

		);
		final Query query = this.em.createQuery(hql);
		query.setParameter("startTime", beginDate);
		query.setParameter("endTime", endDate);
		StatisticsVo statisticsVo = new StatisticsVo();
		if (!query.getResultList().isEmpty()) {
			statisticsVo = (StatisticsVo) query.getResultList().get(0);
		}
		return statisticsVo;
	}

	/**
	 * Walks the organization list in order. Each real organization gets counts tied to its orgId
	 * and is tagged with it. The null-id placeholder from _ForGetOrgsPageModelData is handed to
	 * _ForGetNoNameOrgStatic.
	 */
	@Override
	public List<StatisticsVo> toStatisticsForApplyOrg(Date beginDate,
			Date endDate, int start, int max, boolean isAll) {
		List<Organization> organizations = _ForGetOrgsPageModelData(start, max,
				isAll);
		List<StatisticsVo> statisVos = new ArrayList<StatisticsVo>();
		for (Organization org : organizations) {
			if (org.getId() != null) {
				String hql = (new StringBuilder("select distinct new ")
						.append(StatisticsVo.class.getName())
						.append("(")

						.append("(select count(o1.")
						.append("id")
						.append(") from ")
						.append(this.entityClass.getSimpleName())
						.append(" as o1 where o1.")
						.append("orgId")
						.append(" = o.")
						.append("orgId")
						.append(" and ")
						.append("handleResult")
						.append(" = ")
						.append(ApprovalStatus.WAIT.getCode())
						.append(" and ")
						.append(WHERE_HQL)
						.append(") as c1,")

						.append("(select count(o1.")
						.append("id")
						.append(") from ")
						.append(this.entityClass.getSimpleName())
						.append(" as o1 where o1.")
						.append("orgId")
						.append(" = o.")
						.append("orgId")
						.append(" and ")
						.append("handleResult")
						.append(" = ")
						.append(ApprovalStatus.PASS.getCode())
						.append(" and ")
						.append(WHERE_HQL)
						.append(") as c2,")

						.append("(select count(o1.")
						.append("id")
						.append(") from ")
						.append(this.entityClass.getSimpleName())
						.append(" as o1 where o1.")
						.append("orgId")
						.append(" = o.")
						.append("orgId")
						.append(" and ")
						.append("handleResult")
						.append(" = ")
						.append(ApprovalStatus.REFUSE.getCode())
						.append(" and ")
						.append(WHERE_HQL)
						.append(") as c3,")

						.append("(select count(o1.")
						.append("id")
						.append(") from ")
						.append(this.entityClass.getSimpleName())
						.append(" as o1 where o1.")
						.append("orgId")
						.append(" = o.")
						.append("orgId")
						.append(" and ")
						.append(WHERE_HQL)
						.append(") as c9) from ")

						.append(this.entityClass.getSimpleName())
						.append(" as o where o.")
						.append("orgId")
						.append(" = :orgId")

						.toString()

				);
				final Query query = this.em.createQuery(hql);
				query.setParameter("startTime", beginDate);
				query.setParameter("endTime", endDate);
				query.setParameter("orgId", org.getId());
				StatisticsVo statisticsVo = new StatisticsVo();
				if (!query.getResultList().isEmpty()) {
					statisticsVo = (StatisticsVo) query.getResultList().get(0);
				}
				statisticsVo.setOrgId(org.getId());
				statisVos.add(statisticsVo);
			} else {
				statisVos.add(_ForGetNoNameOrgStatic(beginDate, endDate));
			}
		}
		return statisVos;
	}

	@Override
	public int getApplyUserCount() {
		UserSearchCriteria userCriteria = new UserSearchCriteria();
		userCriteria.setUserType(UserType.STAFF.getCode());
		return EjbInvoke.getUserFacade().getUserByCriteria(userCriteria).size();
	}

	@Override
	public int getTotalApplyCountByDate(Date beginDate, Date endDate) {
		final List<Object> args = new ArrayList<Object>();
		return this.getResultCount(this.entityClass,
				_ForGetWhereSqlByDate(args, beginDate, endDate), args.toArray());
	}

	/**
	 * Adds the lower createTime bound and then the upper one as ? marks, appending each date to
	 * args in that order. Once beginDate is set, endDate is optional.
	 */
	private String _ForGetWhereSqlByDate(List<Object> args, Date beginDate,
			Date endDate) {
		StringBuffer queryHql = new StringBuffer("where 1=1");

		if (beginDate == null) {
			return "";
		}
		if (beginDate != null) {
			queryHql.append("and o.").append("createTime").append(" >= ?")
					.toString();
			args.add(beginDate);
		}
		if (endDate != null) {
			queryHql.append("and o.").append("createTime").append(" <= ?")
					.toString();
			args.add(endDate);
		}

		return queryHql.toString();
	}

	@Override
	public int getWaitApplyCount() throws Exception {
		String hql = (new StringBuilder("select count(").append("id")
				.append(") from ").append(this.entityClass.getSimpleName())
				.append(" where ").append("handleResult").append(" = ")
				.append(ApprovalStatus.WAIT.getCode())
				.toString());
		final Query query = this.em.createQuery(hql);
		// An empty result returns 0; otherwise the single count is converted to int through its
		// string form.
		if (query.getResultList().size() == 0) {
			return 0;
		}
		return ConverterUtils.convertToInteger(query.getSingleResult()
				.toString());
	}
}
