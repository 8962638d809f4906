/*
 * Stateless EJB registered as scExamQuestionScoreDao that ties BaseDaoImpl to the
 * ScExamQuestionScore entity through entityClass and adds no methods of its own.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.IScExamQuestionScoreDao;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScore;

import javax.ejb.Stateless;

/**
 * 单个小题在某次考试中的得分率
 * 
 */
@Stateless(name="scExamQuestionScoreDao")
public class ScExamQuestionScoreDaoImpl extends BaseDaoImpl implements IScExamQuestionScoreDao{
	protected Class<ScExamQuestionScore> entityClass = ScExamQuestionScore.class;
	
}
