package com.elrinix.app.pspmsasdsc.dao;

import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;

import java.util.List;

/**
 * IScClassRelationDao接口
 */
public interface IScClassRelationDao extends IBaseDao {

	/**
	 * 获取关联班级
	 * @param examId
	 * @return
	 * @throws Exception 
	 */
	public List<ScClassRelation> getClassByExam(Long examId) throws Exception;

	/**
	 * 获取关联班级数据表.
	 */
	public List<ScClassRelation> getClassByExams(Long[] examIds) throws Exception;
	

}
