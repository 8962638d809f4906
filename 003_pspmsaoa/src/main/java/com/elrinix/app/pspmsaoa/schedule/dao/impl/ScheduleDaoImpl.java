/*
 * Builds HQL where-clauses for the Schedule entity and runs them through the inherited
 * getResultList and getResultCount, binding positional parameters from a list whose order must
 * match the placeholders. The date-window queries behind the day, week and month views, and
 * today's count, share one ownership filter. Personal schedules are limited to the current user.
 * Department schedules are limited to rows whose orgId matches one of the user's organization ids
 * from the organization facade. Other type codes get no extra filter. The paged list and its count
 * apply the same user, type and title conditions, so the total agrees with the pages.
 */
package com.elrinix.app.pspmsaoa.schedule.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleType;
import com.elrinix.app.pspmsaoa.schedule.dao.IScheduleDao;
import com.elrinix.app.pspmsaoa.schedule.entity.Schedule;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;

/**
 * 
 * 日程安排Dao实现
 */
@Stateless(name = "scheduleDao")
public class ScheduleDaoImpl extends BaseDaoImpl implements IScheduleDao {

	/**
	 * Passed to each inherited query helper to choose the entity that is queried or counted.
	 */
	protected Class<Schedule> entityClass = Schedule.class;

	@Override
	public List<Schedule> getSchedulesByDateAndType(
			String startDate, String endTime,Integer type) {

		// Parameters follow the placeholder order: window start, window end, type, then the user
		// name for personal schedules.
		List<Object> objs = new ArrayList<Object>();
		objs.add(DateUtils.getDateFromString(startDate));
		objs.add(DateUtils.getDateFromString(endTime));
		objs.add(type);

		StringBuffer hql = new StringBuffer();
		// Personal schedules are restricted to rows whose userId is the current user name.
		if (ScheduleType.PERSONAL.getCode() == type) {
			hql.append(" and o.userId = ? ");
			objs.add(PlatformUtil.getCurrentUsername());
		} else if (ScheduleType.ORG.getCode() == type) {
			// The user's organization ids decide which department schedules are visible; with
			// none, nothing could match, so the method returns an empty list without querying.
			List<Long> orgIdList = EjbInvoke.getOrganizationFacade().getOrganizationIdsByUsername(
					PlatformUtil.getCurrentUsername());
			if ((orgIdList == null) || (orgIdList.isEmpty())) {
				return Collections.emptyList();
			}
			hql.append("and (");
			// Each id becomes a LIKE on orgId for the id framed by commas, followed by or; ids 5
			// and 7 end up as and (  o.orgId like '%,5,%' or  o.orgId like '%,7,%' ).
			for (Long orgId : orgIdList) {
				hql.append((new StringBuilder("  o.orgId like '%,")).append(orgId).append(",%' ").toString());
				hql.append("or");
			}
			// The loop leaves a trailing or after the last term, and since the list is non-empty
			// the last match is always that appended or, not the one inside orgId; deleting at
			// that index twice removes both letters before the closing parenthesis.
			if (-1 != hql.lastIndexOf("or")) {
				Integer last = hql.lastIndexOf("or");
				hql.deleteCharAt(last);
				hql.deleteCharAt(last);
			}
			hql.append(")");
		}

		// Returns schedules of the given type whose start lies in the half-open window [start,
		// end), plus the ownership filter, earliest start first.
		return getResultList(entityClass, (new StringBuilder(" where o.startTime >= ? and o.startTime < ? and o.type = ? "))
				.append(hql).toString(),
				HqlUtils.createOrderBy("startTime", OrderByType.ASC), objs.toArray());
	}

	@Override
	public List<Schedule> getSchedules(int offset, int pageSize, Integer type, String key)
			throws Exception {

		// Always limited to the current user's rows of the given type, even for department or
		// school codes; parameters go user, type, then the title pattern.
		List<Object> params = new ArrayList<Object>();
		params.add(PlatformUtil.getCurrentUsername());
		params.add(type);
		String hql = "";
		// When StringUtils.isEmpty does not report key as empty, a substring match on title is
		// added: key abc binds %abc%.
		if (!StringUtils.isEmpty(key)) {
			hql += " and o.title like ?";
			params.add("%" + key + "%");
		}

		// offset and pageSize go to the inherited paging helper, and the newest start comes first.
		return getResultList(entityClass, " where o.userId = ? and o.type = ?"
				+ hql, offset, pageSize, HqlUtils.createOrderBy("startTime",
				OrderByType.DESC), params.toArray());

	}

	@Override
	public int getScheduleCount(Integer type, String key) throws Exception {
		// Must keep the same where clause and parameters as getSchedules so this count matches the
		// rows that can be paged.
		List<Object> params = new ArrayList<Object>();
		params.add(PlatformUtil.getCurrentUsername());
		params.add(type);
		String hql = "";
		if (!StringUtils.isEmpty(key)) {
			hql += " and o.title like ?";
			params.add("%" + key + "%");
		}
		return getResultCount(entityClass, " where o.userId = ? and o.type = ?"
				+ hql, params.toArray());
	}

	@Override
	public List<Schedule> getDaySchedulesByDateAndType(
			String startDate, String endTime, Integer type, Integer week)
			throws Exception {
		// Parameters follow the placeholder order: start, end, then week only when the weekly
		// clause is added, then type, then the owner value.
		List<Object> objs = new ArrayList<Object>();
		objs.add(DateUtils.getDateFromString(startDate));
		objs.add(DateUtils.getDateFromString(endTime));
		
		String weekStr = "";
		// Unless StringUtils.isNull reports week as null, weekly schedules whose stored startTime
		// text has the same hour as startDate are also included, whatever their date.
		if(!StringUtils.isNull(week)){
			Date date = DateUtils.getDateFromString(startDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// The hour is inlined padded to two digits, as the stored time has it: nine o'clock gives '% 09:%'.
			weekStr += " or ( o.startTime like '% "+String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))+":%' and " +
					" o.weekly = ? )";
			objs.add(week);
		} 

		// Type is added after the optional week so its placeholder lines up in both cases.
		objs.add(type);

		// The same ownership filter as the general date query; an empty organization list returns
		// an empty list before any query runs.
		StringBuffer hql = new StringBuffer();
		if (ScheduleType.PERSONAL.getCode() == type) {
			hql.append(" and o.userId = ? ");
			objs.add(PlatformUtil.getCurrentUsername());
		} else if (ScheduleType.ORG.getCode() == type) {
			List<Long> orgIdList = EjbInvoke.getOrganizationFacade().getOrganizationIdsByUsername(
					PlatformUtil.getCurrentUsername());
			if ((orgIdList == null) || (orgIdList.isEmpty())) {
				return Collections.emptyList();
			}
			hql.append("and (");
			for (Long orgId : orgIdList) {
				hql.append((new StringBuilder("  o.orgId like '%,")).append(orgId).append(",%' ").toString());
				hql.append("or");
			}
			if (-1 != hql.lastIndexOf("or")) {
				Integer last = hql.lastIndexOf("or");
				hql.deleteCharAt(last);
				hql.deleteCharAt(last);
			}
			hql.append(")");
		}

		// The weekly clause is or-ed with the date window inside the outer parentheses, so the
		// type and ownership conditions still apply to both branches.
		return getResultList(entityClass, (new StringBuilder(" where ((o.startTime >= ? and o.startTime < ?) "))
				.append(weekStr).append(" ) and o.").append("type").append(" = ? ").append(hql).toString(),
				HqlUtils.createOrderBy("startTime", OrderByType.ASC), objs.toArray());
	}

	@Override
	public List<Schedule> getWeekSchedulesByDateAndType(
			String startDate, String endTime, Integer type) {
		
		// Parameters: start, end, type, then the user name for personal schedules.
		List<Object> objs = new ArrayList<Object>();
		objs.add(DateUtils.getDateFromString(startDate));
		objs.add(DateUtils.getDateFromString(endTime));
		objs.add(type);

		StringBuffer hql = new StringBuffer();
		if (ScheduleType.PERSONAL.getCode() == type) {
			hql.append(" and o.userId = ? ");
			objs.add(PlatformUtil.getCurrentUsername());
		} else if (ScheduleType.ORG.getCode() == type) {
			List<Long> orgIdList = EjbInvoke.getOrganizationFacade().getOrganizationIdsByUsername(
					PlatformUtil.getCurrentUsername());
			if ((orgIdList == null) || (orgIdList.isEmpty())) {
				return Collections.emptyList();
			}
			hql.append("and (");
			for (Long orgId : orgIdList) {
				hql.append((new StringBuilder("  o.orgId like '%,")).append(orgId).append(",%' ").toString());
				hql.append("or");
			}
			if (-1 != hql.lastIndexOf("or")) {
				Integer last = hql.lastIndexOf("or");
				hql.deleteCharAt(last);
				hql.deleteCharAt(last);
			}
			hql.append(")");
		}

		// Besides schedules starting inside the window, every schedule with a non-null weekly
		// value is returned, whatever its date.
		return getResultList(entityClass, (new StringBuilder(" where ((o.startTime >= ? and o.startTime < ?)  or o.weekly is not null ) and o.type = ? "))
				.append(hql).toString(),
				HqlUtils.createOrderBy("startTime", OrderByType.ASC), objs.toArray());
	}

	@Override
	public List<Schedule> getMonthSchedulesByDateAndType(
			String startDate, String endTime, Integer type) throws Exception {
		
		List<Object> objs = new ArrayList<Object>();
		objs.add(DateUtils.getDateFromString(startDate));
		objs.add(DateUtils.getDateFromString(endTime));
		// The third parameter is the weekday value DateUtils.getDateInWeek derives from startDate;
		// schedules whose weekly equals it are added to those in the window.
		objs.add(DateUtils.getDateInWeek(DateUtils.getDateFromString(startDate)));
		objs.add(type);

		StringBuffer hql = new StringBuffer();
		if (ScheduleType.PERSONAL.getCode() == type) {
			hql.append(" and o.userId = ? ");
			objs.add(PlatformUtil.getCurrentUsername());
		} else if (ScheduleType.ORG.getCode() == type) {
			List<Long> orgIdList = EjbInvoke.getOrganizationFacade().getOrganizationIdsByUsername(
					PlatformUtil.getCurrentUsername());
			if ((orgIdList == null) || (orgIdList.isEmpty())) {
				return Collections.emptyList();
			}
			hql.append("and (");
			for (Long orgId : orgIdList) {
				hql.append((new StringBuilder("  o.orgId like '%,")).append(orgId).append(",%' ").toString());
				hql.append("or");
			}
			if (-1 != hql.lastIndexOf("or")) {
				Integer last = hql.lastIndexOf("or");
				hql.deleteCharAt(last);
				hql.deleteCharAt(last);
			}
			hql.append(")");
		}

		// Unlike the week query, only weekly schedules on that single weekday are included, not
		// every weekly one.
		return getResultList(entityClass, (new StringBuilder(" where ((o.startTime >= ? and o.startTime < ?) or o.weekly = ? ) and o.type = ? ")
				).append(hql).toString(),
				HqlUtils.createOrderBy("startTime", OrderByType.ASC), objs.toArray());
	}

	/**
	 * Counts today's schedules of one type, including weekly ones for today's weekday at any
	 * hour.
	 */
	@Override
	public  int getCurrentDateScheduleByType(Integer type) throws Exception {
		List<Object> objs = new ArrayList<Object>();
		// The window runs from midnight to 23:59:59 of the current date, and the upper bound is
		// compared with less-than.
		String currentDate = DateUtils.getCurrentDateString("yyyy-MM-dd");
		String startDate = currentDate + " 00:00:00";
		objs.add(DateUtils.getDateFromString(startDate));
		objs.add(DateUtils.getDateFromString(currentDate + " 23:59:59"));
		
		String weekStr = "";
		Date date = DateUtils.getDateFromString(startDate);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The weekly clause is always added here, unlike the day query where it depends on a week
		// argument.
		weekStr += " or ( o.weekly = ? )";
		// The weekday comes from the current moment.
		objs.add(DateUtils.getDateInWeek(new Date()));
		

		objs.add(type);

		StringBuffer hql = new StringBuffer();
		// Codes are compared with equals here, and the ownership filter is otherwise the same as
		// in the list queries.
		if (ScheduleType.PERSONAL.getCode().equals(type)) {
			hql.append(" and o.userId = ? ");
			objs.add(PlatformUtil.getCurrentUsername());
		} else if (ScheduleType.ORG.getCode().equals(type)) {
			List<Long> orgIdList = EjbInvoke.getOrganizationFacade().getOrganizationIdsByUsername(
					PlatformUtil.getCurrentUsername());
			if ((orgIdList == null) || (orgIdList.isEmpty())) {
				// With no organizations there is nothing to count, so 0 is returned without
				// querying.
				return 0;
			}
			hql.append("and (");
			for (Long orgId : orgIdList) {
				hql.append((new StringBuilder("  o.orgId like '%,")).append(orgId).append(",%' ").toString());
				hql.append("or");
			}
			if (-1 != hql.lastIndexOf("or")) {
				Integer last = hql.lastIndexOf("or");
				hql.deleteCharAt(last);
				hql.deleteCharAt(last);
			}
			hql.append(")");
		}

		// Same parenthesised shape as the day query, returned as a count with no ordering.
		return getResultCount(entityClass, (new StringBuilder(" where ((o.startTime >= ? and o.startTime < ?) "))
				.append(weekStr).append(" ) and o.").append("type").append(" = ? ").append(hql).toString(),
				objs.toArray());
	}

	@Override
	public  int getScheduleCountByCategoryId(Long categoryId) throws Exception {
		// Counts the schedules in one category across all users and types, with no ownership
		// filter.
		return getResultCount(entityClass, " where o.scheduleCategory.id = ?"
				,categoryId);
	}

	
}
