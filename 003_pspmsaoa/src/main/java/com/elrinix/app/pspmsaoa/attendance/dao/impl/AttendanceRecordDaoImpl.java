/*
 * Serves attendance records and per-user attendance statistics through JPA queries built as HQL
 * text. The record list and the record count share one where-clause builder, which also fills a
 * positional argument list, so paging and totals always use the same filters. Statistics first
 * load staff users from the user facade, either one page or all of them, then run one query per
 * user. That query counts that user's records in a date window, split by sign-in and sign-out
 * status.
 */
package com.elrinix.app.pspmsaoa.attendance.dao.impl;

import com.elrinix.app.pspmsaoa.attendance.common.enums.SignInStatus;
import com.elrinix.app.pspmsaoa.attendance.common.enums.SignOutStatus;
import com.elrinix.app.pspmsaoa.attendance.dao.IAttendanceRecordDao;
import com.elrinix.app.pspmsaoa.attendance.entity.AttendanceRecord;
import com.elrinix.app.pspmsaoa.attendance.vo.AttendanceRecordCriteria;
import com.elrinix.app.pspmsaoa.attendance.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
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
 * AttendanceRecordDaoImpl.
 * 
 */
@Stateless(name = "attendanceRecordDao")
public class AttendanceRecordDaoImpl extends BaseDaoImpl implements IAttendanceRecordDao {

	/**
	 * Entity type handed to the inherited getResultList/getResultCount helpers and used, by simple
	 * name, as the FROM target of the statistics HQL.
	 */
	protected Class<AttendanceRecord> entityClass = AttendanceRecord.class;

    /**
     * Shared date-window filter for every statistics subquery; both bounds are inclusive and all
     * apply to signInTime, so sign-out counts are also limited by the sign-in date.
     */
    private static final String WHERE_HQL = " o1.signInTime >= :startTime and o1.signInTime <= :endTime";
	
	/**
	 * 根据条件获取分页列表数据.
	 * 
	 * @param criteria
	 *            AttendanceRecordCriteria
	 * @param start
	 *            start
	 * @param max
	 *            max
	 * @return List<AttendanceRecord>
	 */
	@Override
	public List<AttendanceRecord> getAttendanceRecordsByCriteria(AttendanceRecordCriteria criteria, int start, int max) throws Exception {
		// Filled as a side effect of the where-clause builder; Java evaluates arguments left to
		// right, so the builder runs before args.toArray() reads the list.
		List<Object> args = new ArrayList<>();
		return getResultList(entityClass, _ForgetAttendanceRecordsByCriteria(args, criteria), start, max,
				HqlUtils.createOrderBy("id.recordDate", OrderByType.DESC), args.toArray());
	}
	
	/**
	 * 获取查询条件.
	 * 
	 * @param args
	 *            List
	 * @param criteria
	 *            AttendanceRecordCriteria
	 * @return queryHql
	 */
	private String _ForgetAttendanceRecordsByCriteria(List<Object> args, AttendanceRecordCriteria criteria) {
		// Starting with an always-true condition lets each filter below be appended with "and"
		// without tracking whether it is the first.
		StringBuffer queryHql = new StringBuffer("where 1=1");

		// A null criteria gives an empty clause, so the caller queries all records unfiltered and
		// binds no arguments.
		if (criteria == null) {
			return "";
		}
		if (!StringUtils.isEmpty(criteria.getUsername())) {
            // Matches either a partial username or any id the user facade returns for the same
            // text; the id list is inserted as text, while only the LIKE pattern is bound as an
            // argument.
            queryHql.append(new StringBuilder(" and (o.id.username like ? or o.id.username in ( ").append(EjbInvoke.getUserFacade().getUserIds(
                            criteria.getUsername())).append(" ) )").toString());
			// Wraps the input for a substring match, e.g. "li" is bound as "%li%".
			args.add(new StringBuilder("%").append(criteria.getUsername()).append("%").toString());
		}
		if (!StringUtils.isEmpty(criteria.getDetailUsername())) {
			queryHql.append(" and o.id.username = ? ");
			args.add(criteria.getDetailUsername());
		}
		if (!StringUtils.isEmpty(criteria.getAttendanceDate())) {
			queryHql.append("and o.id.recordDate = ? ");
			args.add(criteria.getAttendanceDate());
		}
		// A late-arrival filter needs both conditions: status LATE and a sign-in strictly after
		// the given time, bound in that order to match the two placeholders.
		if (criteria.getDelaySignInTime() != null) {
			queryHql.append("and o.signInStatus = ? ");
            args.add(SignInStatus.LATE.getCode());
			queryHql.append("and o.signInTime > ? ");
			args.add(criteria.getDelaySignInTime());
		}
		// Early-leave filter, mirroring the late one: status EARLY and a sign-out strictly before
		// the given time.
		if (criteria.getLeaveEarlyTime() != null) {
			queryHql.append("and o.signOutStatus = ? ");
            args.add(SignOutStatus.EARLY.getCode());
			queryHql.append("and o.signOutTime < ?");
			args.add(criteria.getLeaveEarlyTime());
		}
		return queryHql.toString();
	}

	/**
	 * 根据条件获取总数.
	 * 
	 * @param criteria
	 *            AttendanceRecordCriteria
	 * @return int
	 */
	@Override
	public int getAttendanceRecordCountByCriteria(AttendanceRecordCriteria criteria) throws Exception {
		List<Object> args = new ArrayList<>();
		// Same builder and argument list as the paged query, so the total matches the filtered
		// list.
		return getResultCount(entityClass, _ForgetAttendanceRecordsByCriteria(args, criteria), args.toArray());
	}

	/**
	 * 获取用户列表.
	 * 
	 * @param start
	 *            start
	 * @param max
	 *            max
	 * @param isAll
	 *            boolean是否查询所有记录
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	private List<Jctb0201> _ForGetUsersPageModelData(int start, int max, boolean isAll) {
		// Only users of STAFF type are counted for statistics.
		UserSearchCriteria userCriteria = new UserSearchCriteria();
		userCriteria.setUserType(UserType.STAFF.getCode());
		List<Jctb0201> users = null;
		try {
			// Paged mode asks the facade for one page starting at offset start with max rows;
			// otherwise every staff user is returned.
			if (!isAll) {
				PageModel pageModel = new PageModel();
				pageModel.setOffset(start);
				pageModel.setPageSize(max);
				pageModel = EjbInvoke.getUserFacade().getUsersByCriteria(pageModel, userCriteria);
				users = (List<Jctb0201>) pageModel.getPageData();
			} else {
				users = EjbInvoke.getUserFacade().getUserByCriteria(userCriteria);
			}
		} catch (Exception e) {
			// Checked exceptions from the facade are wrapped in an unchecked IllegalStateException
			// that keeps the cause.
			throw new IllegalStateException("Failed to load staff users", e);
		}
		return users;
	}

	/**
	 * 获取用户考情统计数据.
	 * 
	 * @param startDate 查询开始时间
	 * @param endDate 查询结束时间
	 * @param start 当前页
	 * @param max 每页记录数
	 * @param isAll 是否查询所有记录true:所有 false:分页
	 * @return List<StatisticsVo> 考情统计实体
	 */
	@Override
	public List<StatisticsVo> toStatisticsAttendance(Date startDate, Date endDate, int start, int max, boolean isAll) throws Exception {
		// Builds one StatisticsVo per user in the page and issues one query per user, so the cost
		// grows with the page size.
		List<Jctb0201> users = _ForGetUsersPageModelData(start, max, isAll);
		List<StatisticsVo> statisVos = new ArrayList<>();
		for (Jctb0201 user : users) {
			statisVos.add(_ForGetStatisticsAttendanceForUser(startDate, endDate, user));
		}
		return statisVos;
	}

	/**
	 * 根据用户获取考情数据.
	 * 
	 * @param startDate 查询开始时间
	 * @param endDate 查询结束时间
	 * @param user 实体
	 * @return StatisticsVo 统计后的数据
	 */
	@SuppressWarnings("unchecked")
    private StatisticsVo _ForGetStatisticsAttendanceForUser(Date startDate, Date endDate, Jctb0201 user) throws Exception {
        // Each subquery correlates on o.id.username, counting only rows of the user selected by
        // the outer query; this one counts every record in the window.
        String totalSignInHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1 where o1.id.username = o.id.username and ")
                                        .append(WHERE_HQL).append(") as c").toString();

        String signInHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1 where o1.id.username = o.id.username and ")
                                    .append(WHERE_HQL).append(" and o1.signInStatus =:signInStatus ")
                                    .append(") as c1").toString();

        String lateSignInHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1 where o1.id.username = o.id.username and ")
                                        .append(WHERE_HQL).append(" and o1.signInStatus =:lateSignInStatus ")
                                        .append(") as c2").toString();

        String totalSignOutHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1 where o1.id.username = o.id.username and ")
                                        .append(WHERE_HQL).append(" and o1.signOutTime is not null ")
                                        .append(") as c3").toString();

        // Sign-out counts require a non-null signOutTime, so records that only have a sign-in are
        // left out of c3, c4 and c5.
        String signOutHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1 where o1.id.username = o.id.username and ")
                                    .append(WHERE_HQL).append(" and o1.signOutTime is not null and o1.signOutStatus =:signOutStatus ")
                                    .append(") as c4").toString();
					
		String earlySignOutHql = new StringBuilder("(select count(o1) from ").append(entityClass.getSimpleName()).append(" as o1 where o1.id.username = o.id.username and ")
		                                .append(WHERE_HQL).append(" and o1.signOutTime is not null and o1.signOutStatus =:earlySignOutStatus ")
		                                .append(") as c5").toString();

        // The constructor expression passes the counts in the order normal sign-in, late, total
        // sign-in, normal sign-out, early, total sign-out, which must match the StatisticsVo
        // constructor's parameters. Every outer row for the same user yields identical counts, so
        // distinct collapses them to one row.
        String hql = new StringBuilder("select distinct new ").append(StatisticsVo.class.getName()).append("( ")
                        .append(signInHql).append(",")
                        .append(lateSignInHql).append(",")
                        .append(totalSignInHql).append(",")
                        .append(signOutHql).append(",")
                        .append(earlySignOutHql).append(",")
						.append(totalSignOutHql).append(") from ").append(entityClass.getSimpleName())
						.append(" as o where o.id.username ").append(" = :username").toString();

		Query query = em.createQuery(hql);
		query.setParameter("startTime", startDate);
		query.setParameter("endTime", endDate);
		// The user's Jctb020120 value is the username matched by the outer query and later stored
		// as the result's userId.
		query.setParameter("username", user.getJctb020120());
        query.setParameter("signInStatus", SignInStatus.NORMAL.getCode());
        query.setParameter("lateSignInStatus", SignInStatus.LATE.getCode());
        query.setParameter("signOutStatus", SignOutStatus.NORMAL.getCode());
        query.setParameter("earlySignOutStatus", SignOutStatus.EARLY.getCode());

		// A user with no records at all makes the outer query return nothing; the default
		// StatisticsVo is then returned with only userId set.
		StatisticsVo statisticsVo = new StatisticsVo();
		if (!query.getResultList().isEmpty()) {
			statisticsVo = (StatisticsVo) query.getResultList().get(0);
		}
		statisticsVo.setUserId(user.getJctb020120());
		return statisticsVo;
	}
	
	/**
	 * 获取员工用户的总数
	 * @return 总数
	 */
    @Override
    public Integer getTotalStatisticsUserCount() throws Exception {
        UserSearchCriteria userCriteria = new UserSearchCriteria();
        userCriteria.setUserType(UserType.STAFF.getCode());
        // Loads every staff user and takes the list size, using the same STAFF filter as the paged
        // statistics so totals and pages agree.
        return EjbInvoke.getUserFacade().getUserByCriteria(userCriteria).size();
    }
}
