/*
 * Stateless EJB giving CRUD over ScClassRelation plus a by-exam lookup, each call joining or
 * starting a container transaction. add, update and batchDelete come from BaseServiceImpl, and
 * batchDelete calls the delete defined here once per non-null key. delete and get use the
 * commonDao field declared in this class, while the inherited add and update use the base class's
 * own injected one.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScClassRelationDao;
import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;
import com.elrinix.app.pspmsasdsc.service.IScClassRelationService;

import java.util.Collections;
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
 * <p>Title: 学生成绩关系service实现</p>
 * <p>Description: 学生成绩关系service实现</p>
 *
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "scClassRelationService")
public class ScClassRelationServiceImpl extends
		BaseServiceImpl<ScClassRelation> implements IScClassRelationService {

	private static Logger logger = LogManager
			.getLogger(ScClassRelationServiceImpl.class);

	/** 设置对应的实体类. */
	protected static final Class<ScClassRelation> entityClass = ScClassRelation.class;

	/** 公用Dao层. */
	@EJB
	private ICommonDao commonDao;

	@EJB
	private IScClassRelationDao scClassRelationDao;

	/**
	 * 删除.
	 * 
	 * @see IBaseService#delete(Object)
	 */
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	/**
	 * 获取.
	 * 
	 * @see IBaseService#get(Object)
	 */
	public ScClassRelation get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}
	
	/**
	 * Errors from the data access call are logged and rethrown as EJBException.
	 */
	@Override
	public List<ScClassRelation> getClassByExam(Long examId) {
		try {
			return scClassRelationDao.getClassByExam(examId);
		} catch (Exception e) {
			logger.error("getClassByExam failed, examId=" + examId, e);
			// EJBException is a system exception, so the container rolls back the surrounding
			// transaction and the caller gets an unchecked failure, not an empty list.
			throw new EJBException(e);
		}
	}
	
	
	
}
