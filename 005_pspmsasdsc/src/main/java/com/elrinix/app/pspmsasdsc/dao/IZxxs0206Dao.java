package com.elrinix.app.pspmsasdsc.dao;

import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;

import java.util.List;

/**
 * IZxxs0206Dao接口
 */
public interface IZxxs0206Dao extends IBaseDao {


	/**
	 * 获取学生成绩列表
	 * @param examId
	 * @param subjectCode
	 * @param classCode
	 * @return
	 * @throws Exception
	 */
	public List<Zxxs0206> getStudentScoreList(Long examId,String subjectCode,String classCode) throws Exception;
	
	
}
