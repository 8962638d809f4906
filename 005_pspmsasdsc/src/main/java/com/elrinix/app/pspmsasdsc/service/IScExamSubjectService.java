package com.elrinix.app.pspmsasdsc.service;

import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.platform.entity.Zxjx01;

import java.util.List;
import java.util.Map;

/**
 * <p>Title: 教师ID对应CMS考试值</p>
 * <p>Description: 教师ID对应CMS考试值</p>
 *
 */

public interface IScExamSubjectService extends IBaseService<ScExamSubject>  {
	
	/**
	 * 
	 * 功能描述：<br>
	 * 	取教务组 老师ID对应考试编号 key：教师ID
	 * @param examId 考试ID
	 * @return Map
	 */
	public Map<Long,ScExamSubject> getExamSubjectByRoleid(Long examId,String typeId);
	
	/**
	 * 
	 * 功能描述：<br>
	 * 获取考试对应的CMS中的大题
	 * @param examIds 考试ID
	 * @param userId 用户ID
	 * @return 大题集合
	 */
	public List<Zxjx01> scExamSubjectByexamIdReslutByJYZZ(Long[] examIds,String userId);
	
	/**
	 * 
	 * 功能描述：<br>
	 * 获取考试对应的CMS中的大题
	 * @param examIds 考试ID
	 * @param userId 用户ID
	 * @return 大题集合
	 */
	public List<Zxjx01> scExamSubjectByexamIdReslutByRKLS(Long[] examIds,String userId);
	
	/**
	 * Handles one exam and one user and returns ScExamSubject rows. The sibling methods take an
	 * array of exam IDs and return Zxjx01 rows.
	 */
	public List<ScExamSubject> getExamSubjectByJyzz(Long examId,String userId);
	
	

}
