/*
 * Reads ScClassRelation rows by exam id through the em inherited from BaseDaoImpl. Both queries
 * filter on the embedded key's examId. One binds a single id as positional parameter 1; the other
 * places text built by StringUtils.ArrayLongUtil inside an IN clause.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.IScClassRelationDao;
import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;
import com.elrinix.platform.utilities.StringUtils;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * 考试与班级关联关系的基本操作
 * 
 */
@Stateless(name="scClassRelationDao")
public class ScClassRelationDaoImpl extends BaseDaoImpl implements IScClassRelationDao{
	protected Class<ScClassRelation> entityClass = ScClassRelation.class;
	@SuppressWarnings("unchecked")
	@Override
	public List<ScClassRelation> getClassByExam(Long examId) throws Exception {
		Query query = em.createQuery(new StringBuilder("from ").append(entityClass.getSimpleName()).append(" o where o.id.examId = ?").toString());
		query.setParameter(1, examId);
		
		return (List<ScClassRelation>)query.getResultList();
	}

	@Override
	public List<ScClassRelation> getClassByExams(Long[] examIds)
			throws Exception {
		// This query text has no parameters, so whatever ArrayLongUtil returns for examIds becomes
		// the literal contents of the IN parentheses, and nothing is bound before getResultList.
		Query query = em.createQuery(new StringBuilder("from ").append(entityClass.getSimpleName())
				.append(" o ")
				.append("where o.id.examId in (")
				.append(StringUtils.ArrayLongUtil(examIds))
				.append(")")
				.toString());
		return (List<ScClassRelation>)query.getResultList();
	}
}
