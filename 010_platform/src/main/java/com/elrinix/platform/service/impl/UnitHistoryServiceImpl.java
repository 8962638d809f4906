/*
 * Stateless service for unit history rows: get and delete pass the UnitHistory class and key to
 * the common DAO, and findAll lists every row in ascending id order.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.UnitHistory;
import com.elrinix.platform.service.IUnitHistoryService;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * UnitHistory interface service implement.
 */
@Stateless(name = "unitHistoryService")
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class UnitHistoryServiceImpl extends BaseServiceImpl<UnitHistory> implements IUnitHistoryService {

	private static Logger logger = LogManager.getLogger(UnitHistoryServiceImpl.class);

	/**
	 * Class handed to each DAO call, so lookups and deletes target UnitHistory rows.
	 */
	protected Class<UnitHistory> entityClass = UnitHistory.class;
	@EJB
	private ICommonDao commonDao;

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public UnitHistory get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<UnitHistory> findAll() {
		try {
			// An empty where clause selects all rows, and ordering by id ascending puts the lowest
			// id first. A DAO failure is logged and an empty list returned, so callers cannot tell
			// an error from having no history.
			return commonDao.getResultList(entityClass, "", HqlUtils.createOrderBy("id", OrderByType.ASC));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}
}
