package com.elrinix.app.pspmsasdsc.service;

import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.vo.ScPersonalScoreVO;
import com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Title: 考试信息service</p>
 * <p>Description: 考试信息service</p>
 *
 */
public interface IScExamService extends IBaseService<ScExam>  {
	
	/**
	 *学生成绩录入： 判断当前用户，是否负责录入学生成绩
	 * @return ture: 负责录入；false：不负责录入
	 */
	public boolean isInputPerson() ;
	
	/**
	 * 根据学年、学期、年级ID 获取当前录入的考试信息
	 * @param schoolYear  学年
	 * @param term 学期号
	 * @param gradeIds 班级ID集合
	 * @return
	 */
	public List<ScExam> getInputExamList(String schoolYear,
			String term, String gradeIds) ;
	
	/**
	 * 教学组：录入学生分数 返回编辑Code
	 * @param examId  考试ID
	 * @param scoreMap 成绩信息 
	 * @param userId 录入老师
	 * @param orderId 学生班级
	 * @return 编辑code
	 */
	public String enterTP(Long examId,Map<String, String> scoreMap,String userId,final String orderId);
	
	/**
	 * 
	 * 功能描述: <br>
	 *  教学组：大题录入学生分数
	 * 
	 * @param examId  考试ID
	 * @param scoreMap 成绩信息 
	 */
	public void updateTP(Long examId,Map<String, String> scoreMap) ;
	
	/**
	 * 
	 * 功能描述: <br>
	 *  班群：修改学生总分
	 * 
	 * @param examId  考试ID
	 * @param scoreMap 成绩信息 
	 */
	public void updateBQP(Long examId,Map<String, String> scoreMap) ;
	
	/**
	 * 班群：录入学生分数
	 * @param examId  考试ID
	 * @param scoreMap 成绩信息 
	 * @param userId 录入老师
	 * @return 编辑code
	 */
	public String enterBP(Long examId,Map<String, Map<String, String>> scoreMap,String userId);
	
	/**
	 * 教务组：录入学生分数
	 * @param examId  考试ID
	 * @param scoreMap 成绩信息 
	 * @param userId 录入老师
	 * @return 编辑code
	 */
	public String enterSP(Long examId,Map<String, Map<String, String>> scoreMap,String userId);
	
	/**
	 * 
	 * 功能描述: <br> 
	 *  教师录入成绩：获取要录入的考试信息
	 * 
	 * @param seatchSchoolYear 学年
	 * @param seatchSchoolTerm 学期
	 * @param userId 当前登陆教师ID
	 * @return
	 */
	public List<ScExam> getTeacherExamList(String seatchSchoolYear,String seatchSchoolTerm, String userId);
	
	/**
	 * 
	 * 功能描述:  教师录入成绩：获取要录入的考试信息
	 * 
	 * @param seatchSchoolYear 学年
	 * @param seatchSchoolTerm 学期
	 * @param userId 当前登陆教师ID
	 * @param examId 考试ID
	 * @return
	 */
	public List<ScExam> getTeacherExamList(String seatchSchoolYear,String seatchSchoolTerm, String userId,Long examId);
	
	/**
	 * 教师录入成绩：录入学生总数
	 * @param examId  考试ID
	 * @param userId 教师ID
	 * @return
	 */
	public int teacherEnterCount(Long examId,String userId) ;
	
	/**
	 * 教师录入成绩：已经录入学生个数
	 * @param examId  考试ID
	 * @param userId 教师ID
	 * @return
	 */
	public int teacherEnteredCount(Long examId,String userId);
	
	/**
	 * 
	 * 功能描述: <br> 
	 * 教师录入成绩：获取未录入学生信息
	 * 
	 * @param examId  考试ID
	 * @param userId 教师ID
	 * @param id 随机数ID
	 * @return
	 */
	public List<Jctb0201> noEenterStudent(Long examId,String userId,Long id);
	
	/**
	 * 
	 * 功能描述: <br> 
	 *  教师录入成绩：已经录入学生信息
	 * 
	 * @param examId  考试ID
	 * @param userId 教师ID
	 * @param id 随机数ID
	 * @return
	 */
	public List<Jctb0201> enterStudent(Long examId,String userId,Long id);
	
	/**
	 * 班主任对应班级的教学组长列表
	 * @param examId  考试ID
	 * @param cid  当前登录用户的
	 * @return
	 */
	public List<UserOrgRoleRelation> teacherEnterList(Long examId,String cid);
	
	/**
	 * 班主任查看成绩：查询所有考试集合
	 * 
	 * @param seatchSchoolYear 学年
	 * @param seatchSchoolTerm 学期
	 * @param cid 年级ID，班级ID，userID,以，分隔
	 * @return
	 */
	public List<ScExam> examResultBZR(String seatchSchoolYear,String seatchSchoolTerm, String cid);
	
	
	/**
	 * 
	 * 功能描述: <br> 
	 * 任课老师成绩录入：获取入口量时、如果所有学生成绩都录入，则显示简单的提示，如果有一个学生成绩没有录入，则显示如下入口量 
	 * @param examId 考试ID
	 * @param userId 任课老师ID
	 * @return
	 */
	public Jctb0201 getRKLS(Long examId,String userId);
	
	/**
	 * 
	 * 功能描述: <br> 
	 *  教学组录入成绩 获取考试人数
	 * @param examId
	 * @return 录入人数，年级总数，班级总数
	 */
	public int[] getExamPeopleNum(Long examId,Long uid);
	
	/**
	 * 
	 * 功能描述: <br> 
	 *  教学组查看成绩页面---获取大题分段
	 * @return 大题分段
	 */
	public Map<String,List<String[]>> toQJFDMap();
	
	/**
	 * 
	 * 功能描述: <br> 
	 *  教学组查看成绩页面---获取大题得分率
	 * @return 大题得分率
	 */
	public Map<String,List<String[]>> toQHBLMap();
	
	/**
	 * 
	 * 功能描述: <br> 
	 *   教学组查看成绩页面---查看大题分段详情
	 * @param examId 考试信息
	 * @param subjectId 大题Id
	 * @param qjfd_min 区间分段，最小
	 * @param qjfd_max 区间分段，最大
	 * @return
	 */
	public int getQJFDDetail(Long examId,Long subjectId,Double qjfd_min,Double qjfd_max);
	
	/**
	 * 
	 * 功能描述： <br>
	 *		教学组查看成绩页面---查看大题得分率详情
	 * @param examId 考试信息
	 * @param subjectId 大题Id
	 * @param per_min 得率最小
	 * @param per_max 得率最大
	 * @param levlelcode 等级
	 * @return
	 */
	public int getQHBLDetail(Long examId,Long subjectId,Integer per_min,Integer per_max,String levlelcode);
	
	
	/**
	 * 
	 * 功能描述：<br>
	 *  获取大题平均分
	 * @param examId 考试ID
	 * @return 平均分
	 */
	public String getQuestionAvg(Long examId,Long subjectId,String type);
	
	/**
	 * 
	 * 功能描述：<br>
	 *  获取考试对应的CMS中的大题
	 * @param examIds 考试ID
	 * @return 大题集合
	 */
	public List<Zxjx01> scExamSubjectByexamIdReslut( Long[] examIds);
	
	/**
	 *
	 * 功能描述：<br>
	 *  教研组长：考试集合
	 * @param schoolYear 学年
	 * @param term 学期
	 * @param teachGroupId 教研组ID，以，分割
	 * @return
	 */
	public List<ScExam> scExamByJYZZ(String schoolYear, String term,String teachGroupId);
	
	/**
	 *
	 * 功能描述：<br>
	 *  教研组长：考试集合
	 * @param schoolYear 学年
	 * @param term 学期
	 * @param teachGroupId 教研组ID，以，分割
	 * @param teachId  教师ID
	 * @return
	 */
	public List<ScExam> scExamByJYZZ(String schoolYear, String term,String teachGroupId,Long teachId);
	
	/**
	 * 
	 * 功能描述：<br>
	 *  导出成绩分析报告
	 * @param examId
	 * @return 单个大题的平均分，大题的得分率，大题的分段情况
	 */
	public List<Object[]> downloadAnalyseReport(Long examId,String identity);
	
	/**
	 * 
	 * 功能描述：<br>
	 * 
	 * 	成绩分析：查看分数区间学生详情（小题信息）
	 * @param examId 考试信息
	 * @param subjectId 大题Id
	 * @param qjfd_min 得率最小
	 * @param per_max 得率最大
	 * @return
	 */
	public List<String> getQJFDAnalyseDetail(Long examId,Long subjectId,Double qjfd_min,Double per_max);
	
	
	/**
	 * 
	 * 功能描述:  <br>
	 * 	成绩分析：查看学生详情（小题信息）
	 * @param examId 考试信息
	 * @param subjectId 大题Id
	 * @param min 得率最小
	 * @param max 得率最大
	 * @return
	 */
	public List<String> getQHBLAnalyseDetail(Long examId,Long subjectId,Integer min,Integer max,String levelcode);
	
	/**
	 * 搜索学生成绩
	 * @param examId 考试信息
	 * @param realnameOrIndentityNumOrTestNoOrSerialNum 学号／身份证号或者管理号
	 * @return
	 * @throws Exception
	 */
	public List<ScSearchScoreVO> searchScoreByAnalyse(Long examId, List<String> realnameOrIndentityNumOrTestNoOrSerialNum)
			throws Exception;
	
	
	/**
	 * 
	 * 功能描述: <br>
	 *  班主任的班级
	 * @param gradeId 年级ID
	 * @return
	 */
	public List<Organization> getClass(Long gradeId);
	
	/**
	 * 
	 * 功能描述: <br>
	 * 获取班级科目
	 * @param classId 班级ID
	 * @return
	 */
	public List<Zxjx01> getZxjx01(String classId);
	
	/**
	 * 
	 * 功能描述: <br>
	 * 	获取学生考试集合
	 * @param userId 学号
	 * @param page 分页
	 * @return
	 */
	public List<ScExam> getExamListByStudent(String userId,PageModel page);

	/**
	 * 根据系统用户获取班级信息
	 * 
	 * @param userId
	 *            系统用户登录名
	 * @return 班级信息
	 */
	public List<Organization> byUsername(String userId);

	/**
	 * 获取班主任班级
	 * 
	 * @param gradeId
	 *            年级ID
	 * @param userId
	 *            系统用户ID
	 * @return
	 */
	List<Organization> getOrgClass(Long gradeId, String userId);
	
	/**
	 * 获取班主任班级
	 * 
	 * @param gradeId
	 *            年级ID
	 * @param userId
	 *            系统用户ID
	 * @param subjectId
	 *            科目ID
	 * @return
	 */
	List<Organization> getOrgClass(Long gradeId, String userId,Long subjectId);

	/**
	 * 根据班级获取考试信息
	 * 
	 * @param seatchSchoolYear
	 *            学年,为空则取当前学年
	 * @param seatchSchoolTerm
	 *            学期,为空则取当前学年
	 * @param classId
	 *            班级ID,为空则取当前登录用户学年
	 * @return 考试列表
	 */
	List<ScExam> getClassExamList(String seatchSchoolYear, String seatchSchoolTerm, Long classId);
	
	/**
	 * 
	 * 功能描述:  <br>
	 * 根据老师组和用户Id获取年级
	 * @param uId 用户Id
	 * @return
	 */
	public List<Organization> getGradeByTRGroupUser(String uId);
	
	/**
	 * 
	 * 功能描述: <br>
	 * 	获取当前学生考试集合
	 * @param seatchSchoolYear 学年
	 * @param seatchSchoolTerm 学期
	 * @param examName 考试名称
	 * @return
	 * @throws Exception
	 */
	public List<ScExam> getStudentExamList(String seatchSchoolYear, String seatchSchoolTerm, String examName,String uId) throws Exception;
	
	/**
	 * 
	 * 功能描述: <br>
	 * 获取考试Id对应的分数
	 * @param examId
	 * @param subId
	 * @return
	 */
	public List<Zxxs0206> getStudentScoreList(Long examId, String subId, String uId) throws Exception;
	
	/**
	 * 
	 * 功能描述: <br>
	 * 获取已录入学生成绩的班级排名
	 * @param examId 考试Id
	 * @param uId 学生Id
	 * @param gradeId 年级Id
	 * @param order 年级Id
	 * @return
	 * @throws Exception
	 */
	public int getStudentClassRank(Long examId, String uId, Long gradeId, String order) throws Exception;
	
	/**
	 * 
	 * 功能描述: <br>
	 * 	获取已录入学生成绩的年级排名
	 * @param examId 考试Id
	 * @param uId 学生Id
	 * @param order
	 * @return
	 */
	public int getStudentGradeRank(Long examId, String uId, String order) throws Exception;

	/**
	 * 
	 * 功能描述: <br>
	 * 获取年级科目
	 * @param subId 年级Id
	 * @param uId 学生Id
	 * @return
	 * @throws Exception
	 */
	public List<Zxjx01> getClassSubjectByYear(String subId, Long uId) throws Exception;
	
	/**
	 * 获取成绩列表
	 * 
	 * @param classId
	 * @param schoolYear
	 * @param term
	 * @param subjectId
	 * @param examName
	 * @return
	 * @throws Exception
	 */
	List<Object[]> getScoreList(String classId,String schoolYear,String term,Long subjectId,String examName) throws Exception;
	
	/**
	 * Takes the same class, year, term and subject filters as getScoreSummaryList, and returns a
	 * String instead of rows. The meaning of mode is left to the implementation.
	 */
	public String getScoreSummaryJSON(String classId,String schoolYear,String term,Long subjectId,int mode)throws Exception;
	
	/**
	 * Row form of getScoreSummaryJSON, with the same five parameters. Each Object[] is one untyped
	 * result row.
	 */
	public List<Object[]> getScoreSummaryList(String classId,String schoolYear,String term,Long subjectId,int mode)throws Exception;
	
	/**
	 * Looks up the teach groups for one user ID, passed as a String. It may throw a checked
	 * Exception, so callers must handle it.
	 */
	List<Organization>getTeachGroupsByJYZZ(String userId)throws Exception;
	
	/**
	 * Companion to getTeachGroupsByJYZZ for the same user. It returns Zxjx01 rows rather than
	 * Organization rows.
	 */
	public List<Zxjx01> getZxjx01ByJYZZ(String userId) throws Exception;
	
	/**
	 * The result is keyed by the same Long IDs as groupIds. Because the argument is a Set,
	 * duplicate group IDs are collapsed before the call. A group with no teachers may have no
	 * entry.
	 */
	public Map<Long,List<Jctb0201>>getTeachersByGroupId(Set<Long> groupIds,String userId) throws Exception;
	
	/**
	 * Set membership of the subjects depends on Zxjx01 equals and hashCode. The returned map is
	 * keyed by String, not by the Zxjx01 objects passed in.
	 */
	Map<String,List<Jctb0201>>getTeachersBySubject(Set<Zxjx01> subjects,String userId) throws Exception;
	
	/**
	 * Same filters as getScoreSummaryList but with no mode, returning several row lists grouped
	 * under String keys.
	 */
	Map<String, List<Object[]>>getScoreSummaryMap(String classId,String schoolYear,String term,Long subjectId) throws Exception;
	/**
	 * 根据配置参数获取指定学年、学期的考试
	 * 
	 * @param schoolYear
	 * @param term
	 * @return
	 * @throws Exception
	 */
	List<ScExam> getExamList(String schoolYear, String term) throws Exception;
	
	/**
	 * 
	 * 功能描述:  <br>
	 * 不按解析设置，获取指定学年、学期的考试信息
	 * @param schoolYear 学年
	 * @param term 学期
	 * @return
	 */
	public List<ScExam> getExamAllList(String schoolYear, String term) ;
	
	/**
	 * userId is a Long here, while most other methods in this interface take user IDs as Strings.
	 * subjectId and scTeacherIdStr are passed as Strings.
	 */
	ScPersonalScoreVO getScoreDetail(Long examId,Long userId,String subjectId,String scTeacherIdStr) throws Exception ;
	
	/**
	 * 根据考试集合和用户登陆名获取班级
	 * 
	 * @param username
	 *            登陆用户
	 * @return 班级列表
	 * @throws Exception
	 */
	List<Organization> getClassByUserAndSubjectAndExams(Long[] examIds, String username,String subjectId) throws Exception;

	/**
	 * 根据考试集合获取班级
	 * 
	 * @param examIds
	 *            考试集合
	 * @return 班级列表
	 * @throws Exception
	 */
	List<Organization> getClassesByExamIds(Long[] examIds) throws Exception ;
	
	/**
	 * 搜索学生成绩
	 * @param examId 考试信息
	 * @return
	 */
	public List<ScSearchScoreVO> searchScoreByTeacher(Long examId, Long studentId, String scTeacherIdStr,String scOrgIdStr);

	/**
	 * 根据实时获取学生班级平均分
	 * 
	 * @param username 用户登陆名（学号）
	 * @param examId 考试编号Id
	 * @return
	 */
	Double getAverageScore(String username, Long examId);

	/**
	 * 根据实时获取学生年级平均分
	 * 
	 * @param classId 班级Id
	 * @param examId 考试编号Id
	 * @param type 班级平均分，年级平均分，默认返回0
	 * @return
	 */
	public Double getAverageScore(Long classId, Long examId, String type);

}
