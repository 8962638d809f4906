/*
 * Loads the ScReason rows of one exam, newest first, optionally only those created after a given
 * time. The exam is reached by joining each reason's examSubjectId to ScExamSubject.id and
 * matching that subject's exam id.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.IScReasonDao;
import com.elrinix.app.pspmsasdsc.entity.ScReason;

import java.sql.Timestamp;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * 分析原因的保存
 * 
 */
@Stateless(name="scReasonDao")
public class ScReasonDaoImpl extends BaseDaoImpl implements IScReasonDao{
	
    protected Class<ScReason> entityClass = ScReason.class;
    
	
    /**
     * 查询指定时间后的分析原因，按创建时间倒序
     * 
     * @param examId 考试ID
     * @param lastTime  为空时不按时间过滤
     */
    @SuppressWarnings("unchecked")
	@Override
    public List<ScReason> getReasonAfterLastTimeByExamId(Long examId, Timestamp lastTime) throws Exception{
        // The time condition is appended only when lastTime is non-null, so the query has one or
        // two positional placeholders. For example, a null lastTime leaves just "s.exam.id = ?"
        // before the ordering.
        Query query = em.createQuery(new StringBuilder("select o from ").append(entityClass.getSimpleName()).append(" as o")
                .append(", ScExamSubject as s where o.examSubjectId = s.id and s.exam.id = ? ")
                .append((lastTime != null ? " and o.createDtm > ? " : ""))
                .append(" order by o.createDtm desc")
                .toString());
        query.setParameter(1, examId);
        // This test must mirror the one in the query text, so that the placeholders and the bound
        // values always match in number.
        if(lastTime != null){
            query.setParameter(2, lastTime);
        }
        
        return (List<ScReason>)query.getResultList();
    }
}
