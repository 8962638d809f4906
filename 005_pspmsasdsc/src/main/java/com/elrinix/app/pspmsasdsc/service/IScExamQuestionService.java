package com.elrinix.app.pspmsasdsc.service;

import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;

import java.util.List;

/**
 * <p>Title: 考试大题service</p>
 * <p>Description: 考试大题service</p>
 *
 */
public interface IScExamQuestionService extends IBaseService<ScExamQuestion>  {
	
	/**
	 * 
	 * 功能描述: <br>
	 *  根据考试ID,查询年级组已发布的所有大题
	 * 	
	 * @param examId 考试ID
	 * @return 大题号 数组
	 */
	public String[] subjectQuestionArray(Long examId);
	
	/**
	 * 
	 * 功能描述: <br>
	 *  根据考试ID,查询教务组已发布的所有大题
	 * 	
	 * @param examId 考试ID
	 * @return 大题号 数组
	 */
	public String[] subjectSQuestionArray(Long examId);
	
	/**
	 * 
	 * 功能描述:  <br>
	 *   根据考试ID,查询教务组已发布的所有大题
	 * 	
	 * @param examId 考试ID
	 * @return 大题集合
	 */
	public List<ScExamQuestion> examSQuetionList(Long examId);
	
	
	/**
	 * 
	 * 功能描述: <br> 
	 *  根据考试ID,查询年级组已发布的所有大题
	 * @param examId
	 * @return
	 */
	public List<ScExamQuestion> examQuetionList(Long examId);
	
	/**
	 * 
	 * 功能描述: <br> 
	 *  根据考试ID,查询年级组已发布的所有大题
	 * @param examId
	 * @return
	 */
	public List<ScExamQuestion> examQuetionListByqId(Long examId,Long qId);
	
}
