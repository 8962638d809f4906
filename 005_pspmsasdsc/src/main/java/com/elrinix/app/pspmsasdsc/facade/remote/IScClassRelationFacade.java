/*
 * Adds a lookup returning the ScClassRelation list for one exam id.
 */
package com.elrinix.app.pspmsasdsc.facade.remote;

import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;

import java.util.List;

public interface IScClassRelationFacade extends IBaseFacade<ScClassRelation> {
	List<ScClassRelation> getClassByExam(Long examId);
}
