package com.elrinix.app.pspmsasdsc.service;

import com.elrinix.app.pspmsasdsc.entity.ScStatistics;

import java.util.List;

/**
 * <p>
 * Title: 考试数据统计service
 * </p>
 * 
 */
public interface IScStatisticsService extends IBaseService<ScStatistics> {
	/**
	 * 计算班主任及标准分
	 * 
	 * @param examId
	 *            考试编号
	 * @throws Exception
	 */
	void calcBzf(Long examId) throws Exception;

	/**
	 * 获得考试数据统计清单
	 * 
	 * @param seatchSchoolYear
	 * @param seatchSchoolTerm
	 * @param exams
	 * @return
	 */
	List<Object> getScStatistics(String seatchSchoolYear, String[] seatchSchoolTerm, String[] exams);
	
	
	/**
	 * 
	 * 功能描述：<br>
	 *   获取考试名称
	 * @param uId 考试ID
	 * @return
	 */
	public String[] getScExamName(Long[] uId);
	
	/**
	 * 
	 * 功能描述:  <br>
	 * 导出搜索的大题大题分数详情
	 * @param examId考试ID
	 */
	public void updateDD(Long examId);
	
	
	/**
	 *
	 * 功能描述：<br>
	 * 取教务组 老师ID对应考试编号
	 * @param examIds 考试ID
	 * @param identity 身份
	 * @return 考试编号数组
	 */
	public Long[] getScExamSubjectId(Long[] examIds,String identity);
	
	/**
	 * 
	 * 功能描述:  <br>
	 * 当前登录用户身份是班主任、科任老师、普通用户
	 * @param examId 考试Id
	 * @param subId 科目Id
	 * @param uId 用户Id
	 * @param orgId 年级Id
	 * @return
	 * @throws Exception
	 */
	public List<Object[]> searchScoreByTeacherList(Long examId,Long subId,String uId,String orgId) throws Exception ;
	
	/**
	 * 
	 * 功能描述:  <br>
	 * 班主任查看小题分数
	 * @param examId 考试Id
	 * @param subId 科目Id
	 * @param uId 用户Id
	 * @param orgId 年级Id
	 * @return
	 * @throws Exception
	 */
	public List<Object[]> searchScoreByBZRList(Long examId,Long subId,String uId,String orgId) throws Exception ;
	
	/**
	 * 
	 * 功能描述:  <br>
	 *	班主任查看所有小题总分
	 * @param examId 考试Id
	 * @param orgId 年级Id
	 * @return
	 * @throws Exception
	 */
	public List<Object[]> searchTotalScoreByBZRList(Long examId,Long orgId) throws Exception;
}
