/*
 * Stateless EJB giving basic CRUD over ScExamQuestionScore rows, each call joining or starting a
 * container transaction. add, update and batchDelete are inherited from BaseServiceImpl, and
 * batchDelete reaches the delete defined here once per non-null key.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScExamQuestionScoreDao;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScore;
import com.elrinix.app.pspmsasdsc.service.IScExamQuestionScoreService;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * <p>Title: 学生大题对应分数service实现</p>
 * <p>Description: 学生大题对应分数service实现</p>
 *
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "scExamQuestionScoreService")
public class ScExamQuestionScoreServiceImpl extends
		BaseServiceImpl<ScExamQuestionScore> implements
		IScExamQuestionScoreService {

	private static Logger logger = LogManager
			.getLogger(ScExamQuestionScoreServiceImpl.class);

	/** 设置对应的实体类. */
	protected static final Class<ScExamQuestionScore> entityClass = ScExamQuestionScore.class;

	/** 公用Dao层. */
	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IScExamQuestionScoreDao scExamQuestionScoreDao;
/**
	 * 删除.
	 * 
	 * @see IBaseService#delete(Object)
	 */
	public void delete(Object objkey) throws Exception {
		// Passes entityClass so the generic commonDao call knows which entity type the key belongs
		// to.
		commonDao.delete(entityClass, objkey);
	}

	/**
	 * 获取.
	 * 
	 * @see IBaseService#get(Object)
	 */
	public ScExamQuestionScore get(Object primaryKey) throws Exception {
		// Needs no cast because commonDao.get is typed by the class argument.
		return commonDao.get(entityClass, primaryKey);
	}
	
	
}
