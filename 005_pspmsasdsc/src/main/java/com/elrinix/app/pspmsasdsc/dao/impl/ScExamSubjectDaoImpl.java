/*
 * Queries ScExamSubject rows by exam and jctb010403 using the inherited em. getExamSubjectByJyzz
 * returns whole entities for one exam and one code. scExamSubjectByexamIdReslutByJYZZ returns only
 * the distinct jctb010403 values that occur among several exams and also appear in a given list.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.IScExamSubjectDao;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * ScExamSubject扩展
 */
@Stateless(name="scExamSubjectDao")
public class ScExamSubjectDaoImpl extends BaseDaoImpl implements IScExamSubjectDao{
	
	protected Class<ScExamSubject> entityClass = ScExamSubject.class;
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ScExamSubject> getExamSubjectByJyzz(Long examId, String jctb010403) throws Exception {
		// Placeholder 1 is the jctb010403 value and placeholder 2 the exam id, the reverse of the
		// argument order, so the bindings below follow the query text rather than the signature.
		String hql = new StringBuilder("select s from ").append(entityClass.getSimpleName())
				.append(" as s where s.jctb010403 = ? and s.exam.id = ?")
				.toString();
		final Query query = em.createQuery(hql);
		query.setParameter(1, jctb010403);
		query.setParameter(2, examId);
		return (List<ScExamSubject>)query.getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<String> scExamSubjectByexamIdReslutByJYZZ(Long[] examIds,List<String> jctb010403s) {
		// A null array returns the shared immutable empty list without querying, so callers must
		// not add to this result.
		if(examIds==null){
			return Collections.emptyList();
		}
		Query q=em.createQuery("select distinct(o.jctb010403) from ScExamSubject as o  where  o.exam.id in (:idsArray)  and o.jctb010403 in (:jctb010403) ");
		
		
		// Named parameters take collections here: the array is wrapped as a List and jctb010403s
		// is passed as it stands. For example, exams {3, 4} with codes ["A", "B"] yield each of A
		// or B that appears in either exam, once.
		q.setParameter("idsArray", Arrays.asList(examIds));
		q.setParameter("jctb010403", jctb010403s);
		return q.getResultList();
	}
	
	
}
