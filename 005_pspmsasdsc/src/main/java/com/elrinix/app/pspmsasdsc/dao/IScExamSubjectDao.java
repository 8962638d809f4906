package com.elrinix.app.pspmsasdsc.dao;

import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;

import java.util.List;

/**
 * IScExamSubjectDao接口
 */
public interface IScExamSubjectDao extends IBaseDao {

	/**
	 * 抽取考试科目
	 * 
	 * @param examId
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public List<ScExamSubject> getExamSubjectByJyzz(Long examId, String type)
			throws Exception;
	
	/**
	 * 根据考试ID获取参加的科目ID
	 * 
	 * @param examIds
	 * @param subjectIds
	 * @return
	 */
	public List<String> scExamSubjectByexamIdReslutByJYZZ(Long[] examIds, List<String> subjectIds);
	
}
