/*
 * Fetches Zxxs0206 score rows for one exam matched on o.id.jctb020120, optionally narrowed to one
 * jctb010403 subject code.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.IZxxs0206Dao;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.platform.utilities.StringUtils;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * 学生成绩
 * 
 */
@Stateless(name="zxxs0206Dao")
public class Zxxs0206DaoImpl extends BaseDaoImpl implements IZxxs0206Dao{
	
	protected Class<Zxxs0206> entityClass = Zxxs0206.class;
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Zxxs0206> getStudentScoreList(Long examid, 
											  String jctb010403, 
											  String jctb020120) throws Exception {
		StringBuffer buf = new StringBuffer();
		buf.append("select o from ");
		buf.append(entityClass.getSimpleName());
		buf.append(" as o where o.examSubject.exam.id = ? and o.id.jctb020120 = ?");
		
		if(!StringUtils.isEmpty(jctb010403)){
		    buf.append(" and o.examSubject.jctb010403 = ?");
		}
		final Query query = em.createQuery(buf.toString());
		query.setParameter(1, examid);
		query.setParameter(2, jctb020120);
		
		// Uses the same test as the query-building step, so placeholder 3 exists exactly when a
		// value is bound to it. When StringUtils.isEmpty reports the code as empty, rows from
		// every subject of the exam are returned.
		if(!StringUtils.isEmpty(jctb010403)){
		    query.setParameter(3, jctb010403);
		}
		return (List<Zxxs0206>)query.getResultList();
	}

}
