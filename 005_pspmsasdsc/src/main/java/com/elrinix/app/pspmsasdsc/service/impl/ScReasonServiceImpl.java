/*
 * Stateless EJB for ScReason records: get and delete go through the common DAO by primary key, and
 * the time-filtered query is passed to the reason DAO. Exceptions are not caught here and reach
 * the caller, and each call runs in a container-managed transaction.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScReasonDao;
import com.elrinix.app.pspmsasdsc.entity.ScReason;
import com.elrinix.app.pspmsasdsc.service.IScReasonService;

import java.sql.Timestamp;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "scReasonService")
public class ScReasonServiceImpl extends BaseServiceImpl<ScReason>
		implements IScReasonService {
	private static Logger logger = LogManager.getLogger(ScReasonServiceImpl.class);

	/**
	 * Entity type handed to commonDao for get and delete.
	 */
	protected static final Class<ScReason> entityClass = ScReason.class;

	@EJB
	private ICommonDao commonDao;
	@EJB
	private IScReasonDao scReasonDao;

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public ScReason get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * Forwards the exam id and the cut-off timestamp unchanged to the reason DAO and returns its
	 * list as is.
	 */
	@Override
	public List<ScReason> getReasonAfterLastTimeByExamId(Long examId, Timestamp lastTime) throws Exception {
		return scReasonDao.getReasonAfterLastTimeByExamId(examId,lastTime);
	}
}
