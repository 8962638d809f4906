/*
 * Adds to the base CRUD contract a query for the ScClassRelation rows tied to one exam.
 */
package com.elrinix.app.pspmsasdsc.service;

import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;

import java.util.List;

/**
 * <p>Title: 考试班级service</p>
 * <p>Description: 考试班级service</p>
 *
 */
public interface IScClassRelationService extends IBaseService<ScClassRelation> {
	
	public List<ScClassRelation> getClassByExam(Long examId);

}
