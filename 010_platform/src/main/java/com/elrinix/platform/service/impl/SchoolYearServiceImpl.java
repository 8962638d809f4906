/*
 * Stateless service for school-year rows: get and delete go straight to the shared common DAO with
 * the SchoolYear class, the list query returns every year with the highest id first, and the map
 * view is built from that list. Deleting a year first bulk-deletes the term-year rows whose
 * composite id names it, then removes the year itself, all inside the container transaction the
 * bean runs under.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.service.ISchoolYearService;
import com.elrinix.platform.service.ITermyearService;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.Collections;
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
 * SchoolYear interface service implement.
 */
@Stateless(name = "schoolYearService")
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class SchoolYearServiceImpl extends BaseServiceImpl<SchoolYear> implements ISchoolYearService {

	@EJB
	private ICommonDao commonDao;
	@EJB
	private ITermyearService termyearService;

	private static Logger logger = LogManager.getLogger(SchoolYearServiceImpl.class);

	/**
	 * Entity class passed to each common DAO call below, so get and delete look up SchoolYear rows
	 * by primary key.
	 */
	protected Class<SchoolYear> entityClass = SchoolYear.class;

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public SchoolYear get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<SchoolYear> getSchoolYears() {
		try {
			// An empty where clause selects all years, and ordering by id descending puts the
			// highest id first. Any DAO error is logged and an empty list is returned instead of
			// throwing.
			return commonDao.getResultList(entityClass, "", HqlUtils.createOrderBy("id", OrderByType.DESC));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	@Override
	public void delSchoolYearAndYearTerm(String schoolYearId) {
		try {
			// Term-year rows keyed on this school year are deleted before the year itself, so none
			// is left naming a removed year. Any failure is logged and rethrown so the transaction rolls back.
			commonDao.batchDelete(Termyear.class, " where o.id.schoolYearId = ?", schoolYearId);
			this.delete(schoolYearId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public Map<String, SchoolYear> getSchoolYearsMap() {
		// A LinkedHashMap keeps the id-descending order of the list, so iterating the map yields
		// years keyed by id in the same order as getSchoolYears.
		Map<String, SchoolYear> map = new LinkedHashMap<String, SchoolYear>();
		try {
			List<SchoolYear> schools = getSchoolYears();
			for (SchoolYear schoolYear : schools) {
				map.put(schoolYear.getId(), schoolYear);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return map;
	}
}
