/*
 * Keeps Zxxs0101ParentsRelation links between Parents and Zxxs0101 records. It deletes links by
 * the id of either side and finds one side from the other.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.entity.Zxxs0101ParentsRelation;

import java.util.List;

/**
 * 家长与子女的归属关系
 */
public interface IZxxs0101ParentsRelationService extends IBaseService<Zxxs0101ParentsRelation> {

	/**
	 * Both delete methods take String ids and declare Exception, unlike the two lookups.
	 */
	public void deleteByParentsId(String parentsId) throws Exception;

	public void deleteByStudentId(String studentId) throws Exception;
	
	/**
	 * 根据家长ID获取中学生档案对象
	 * @param parentId
	 * @return
	 */
	List<Zxxs0101> getChildrenByParentId(String parentId);
	/**
	 * 根据中学生ID，获取父母对象
	 * @param childId
	 * @return
	 */
	List<Parents> getParentsByChildId(String childId);
}
