package com.elrinix.app.pspmsasdsc.facade.remote;

import com.elrinix.app.pspmsasdsc.entity.ScStatistics;

import java.util.List;

/**
 * Only calcBzf and the three search methods declare checked exceptions; the rest can fail only
 * with unchecked ones.
 */
public interface IScStatisticsFacade extends IBaseFacade<ScStatistics> {
	/**
	 * 计算成绩的班主任评分和教学处评语
	 * 
	 * @throws Exception
	 */
	void calcBzf(Long examId) throws Exception;
	


	/**
	 * @param stuId
	 * @param examIds
	 * @param subjectIds
	 * @return
	 */
	List<Object> getScStatistics(String stuId,String[] examIds,String[] subjectIds);


	/**
	 * @param scExamid
	 * @return
	 */
	String[] getScExamName(Long[] scExamid);


	/**
	 * @param examId
	 */
	void updateDD(Long examId);


	/**
	 * @param scExamid
	 * @param userId
	 * @return
	 */
	Long[] getScExamSubjectId(Long[] scExamid, String userId);



	/**
	 * @param examId
	 * @param classId
	 * @param userId2
	 * @param dyvale
	 * @return
	 */
	List<Object[]> searchScoreByTeacherList(Long examId, Long classId,
			String userId2, String dyvale) throws Exception;



	/**
	 * @param examId
	 * @param classId
	 * @param userId2
	 * @param dyvale
	 * @return
	 */
	List<Object[]> searchScoreByBZRList(Long examId, Long classId,
			String userId2, String dyvale) throws Exception;



	/**
	 * @param examId
	 * @param classId
	 * @return
	 */
	List<Object[]> searchTotalScoreByBZRList(Long examId, Long classId) throws Exception;

}
