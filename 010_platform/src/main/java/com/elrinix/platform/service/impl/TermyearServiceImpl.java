/*
 * Stateless service for term-year rows, whose composite id pairs a school year id with a term id.
 * Writes are an upsert keyed on that pair; reads by school year go through the common DAO sorted
 * by start time, while date lookup and the full list go to a dedicated term-year DAO. Read helpers
 * log failures and return empty results instead of throwing, except the time-range and by-term
 * queries, which propagate exceptions.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.ITermyearDao;
import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.entity.TermyearId;
import com.elrinix.platform.service.ITermyearService;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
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
 * Termyear interface service implement.
 */
@Stateless(name = "termyearService")
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class TermyearServiceImpl extends BaseServiceImpl<Termyear> implements ITermyearService {

	@EJB
	private ICommonDao commonDao;
	@EJB
	private ITermyearDao termyearDao;

	protected Class<Termyear> entityClass = Termyear.class;

	private static Logger logger = LogManager.getLogger(TermyearServiceImpl.class);

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public Termyear get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	@Override
	public void saveOrUpdateTermyear(SchoolYear schoolYear, Term term, Timestamp startTime, Timestamp endTime) throws Exception {
		TermyearId tyId = new TermyearId();
		tyId.setSchoolYearId(schoolYear.getId());
		tyId.setTermId(term.getId());
		// The id built from the two entity ids is the lookup key: a miss inserts a new row, and a
		// hit overwrites its school year and both times.
		Termyear ty = this.get(tyId);

		if (ty == null) {
			ty = new Termyear();
			ty.setId(tyId);
			ty.setSchoolYear(schoolYear);
			ty.setStartTime(startTime);
			ty.setEndTime(endTime);
			this.add(ty);
		} else {
			ty.setSchoolYear(schoolYear);
			ty.setStartTime(startTime);
			ty.setEndTime(endTime);
			this.update(ty);
		}
	}

	@Override
	public List<Termyear> getTermyears(String schoolYearId) {
		try {
			return commonDao.getResultList(entityClass, " where o.id.schoolYearId = ?", Utils.createOrderBy("startTime", OrderByType.ASC),
					schoolYearId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	@Override
	public Timestamp[] getTermyearTimeBySchoolYearId(String schoolYearId) throws Exception {
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("startTime", "asc");
		List<Termyear> lists = commonDao.getResultList(entityClass, " where o.id.schoolYearId = ?", orderBy, schoolYearId);
		// Returns [earliest start, latest end] over the year's term-years in start order. With
		// three rows, index 0 takes the first row's start and the last pass sets index 1 to the
		// third row's end; with one row both slots come from that row; with none both stay null.
		int count = lists.size();
		Timestamp[] time = new Timestamp[2];
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				time[i] = lists.get(i).getStartTime();
			}
			if (1 == count) {
				time[i + 1] = lists.get(i).getEndTime();
			} else if (i == (count - 1)) {
				time[1] = lists.get(i).getEndTime();
			}
		}
		return time;
	}

	@Override
	public List<Termyear> getTermyearListByTermId(String termId) throws Exception {
		// A null order-by, so rows come back in query order.
		return commonDao.getResultList(Termyear.class, " where o.id.termId = ?", null, termId);
	}

	@Override
	public Map<String, Termyear> getTermyearMap(String schoolYearId) {
		Map<String, Termyear> map = new LinkedHashMap<String, Termyear>();
		try {
			List<Termyear> lists = getTermyears(schoolYearId);
			for (Termyear termyear : lists) {
				// Keyed by term id; the LinkedHashMap keeps the start-time order from
				// getTermyears.
				map.put(termyear.getId().getTermId(), termyear);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return map;
	}

	@Override
	public Termyear getTermyearByDate(Date date) {
		// A null date returns null without querying; a DAO error also yields null.
		if (null == date) {
			return null;
		}
		try {
			return termyearDao.getTermyearByDate(date);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}

	@Override
	public List<Termyear> getTermyears() {
		try {
			// Delegates to the term-year DAO; errors are logged and give an empty list.
			return termyearDao.getTermyears();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

}
