/*
 * Adds deletion of Zxxs0101ParentsRelation records by parents id or by student id, each given as a
 * String.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Zxxs0101ParentsRelation;

public interface IZxxs0101ParentsRelationFacade extends IBaseFacade<Zxxs0101ParentsRelation> {

	void deleteByParentsId(String id)throws Exception;

	void deleteByStudentId(String id)throws Exception;
}
