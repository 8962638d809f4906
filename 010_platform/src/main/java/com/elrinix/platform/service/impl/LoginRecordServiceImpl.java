package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.LoginRecord;
import com.elrinix.platform.service.ILoginRecordService;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.PageModel;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Login records: one row per login (userId = username, ip, loginTime), closed by logoutRecord.
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "loginRecordService")
public class LoginRecordServiceImpl extends BaseServiceImpl<LoginRecord> implements ILoginRecordService {

	@EJB
	private ICommonDao commonDao;
	protected Class<LoginRecord> entityClass = LoginRecord.class;
	private static Logger logger = LogManager.getLogger(LoginRecordServiceImpl.class);

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public LoginRecord get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * Deletes every login record with one bulk statement. A failure is rethrown (unchecked), so
	 * the transaction rolls back and the caller can report it.
	 */
	@Override
	public void deleteAll() {
		try {
			commonDao.batchDelete(entityClass, "");
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EJBException("Deleting the login records failed", e);
		}
	}

	/**
	 * Pages the records, newest login first. Each filter is optional (null or ""):
	 * searchUsername matches part of the username; startDate and endDate take "yyyy-MM-dd"
	 * (the whole day, both ends inclusive), "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss".
	 *
	 * @throws ParseException if a date is in none of these forms
	 */
	@Override
	public PageModel searchLoginRecordPageModel(String searchUsername, String startDate, String endDate,
			PageModel pageModel) throws Exception {
		if (pageModel == null) {
			pageModel = new PageModel();
		}
		StringBuilder clause = new StringBuilder("where 1 = 1");
		List<Object> args = new ArrayList<Object>();
		if (hasText(searchUsername)) {
			clause.append(" and o.userId like ?");
			args.add("%" + searchUsername.trim() + "%");
		}
		if (hasText(startDate)) {
			clause.append(" and o.loginTime >= ?");
			args.add(new Timestamp(parseDate(startDate.trim(), false).getTime()));
		}
		if (hasText(endDate)) {
			clause.append(" and o.loginTime < ?");
			args.add(new Timestamp(parseDate(endDate.trim(), true).getTime()));
		}
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("loginTime", OrderByType.DESC.getType());
		orderBy.put("id", OrderByType.DESC.getType());

		pageModel.setPageData(commonDao.getResultList(entityClass, clause.toString(), pageModel.getOffset(),
				pageModel.getPageSize(), orderBy, args.toArray()));
		pageModel.setTotalRecord(commonDao.getResultCount(entityClass, clause.toString(), args.toArray()));
		return pageModel;
	}

	/**
	 * Sets the logout time of the current user's latest open record (no logout time yet). No
	 * user or no open record does nothing; errors are logged, as logging out must not fail.
	 */
	@Override
	public void logoutRecord() {
		String username = PlatformUtil.getCurrentUsername();
		if (!hasText(username)) {
			return;
		}
		try {
			LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
			orderBy.put("loginTime", OrderByType.DESC.getType());
			orderBy.put("id", OrderByType.DESC.getType());
			List<LoginRecord> open = commonDao.getResultList(entityClass,
					"where o.userId = ? and o.logoutTime is null", 0, 1, orderBy, username);
			if (open != null && !open.isEmpty()) {
				LoginRecord record = open.get(0);
				record.setLogoutTime(new Timestamp(System.currentTimeMillis()));
				commonDao.update(record);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	private static boolean hasText(String value) {
		return value != null && !value.trim().isEmpty();
	}

	/**
	 * Parses a date filter that must match one pattern completely. An end bound is moved one unit
	 * of its precision later (a day, a minute or a second), so "o.loginTime < end" includes it.
	 */
	private static Date parseDate(String value, boolean endBound) throws ParseException {
		String[] patterns = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };
		int[] endSteps = { Calendar.SECOND, Calendar.MINUTE, Calendar.DAY_OF_MONTH };
		for (int i = 0; i < patterns.length; i++) {
			SimpleDateFormat format = new SimpleDateFormat(patterns[i]);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(value, position);
			if (date == null || position.getIndex() != value.length()) {
				continue;
			}
			if (!endBound) {
				return date;
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(endSteps[i], 1);
			return calendar.getTime();
		}
		throw new ParseException("Unparseable date: " + value, 0);
	}
}
