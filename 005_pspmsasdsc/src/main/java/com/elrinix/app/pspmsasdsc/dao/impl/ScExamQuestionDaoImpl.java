/*
 * Stateless EJB registered as scExamQuestionDao that ties BaseDaoImpl to the ScExamQuestion entity
 * through entityClass and adds no methods.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.dao.IScExamQuestionDao;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;

import javax.ejb.Stateless;

/**
 * 考试小题
 * 
 */
@Stateless(name="scExamQuestionDao")
public class ScExamQuestionDaoImpl extends BaseDaoImpl implements IScExamQuestionDao{
    
    protected Class<ScExamQuestion> entityClass = ScExamQuestion.class;
   
    

}
