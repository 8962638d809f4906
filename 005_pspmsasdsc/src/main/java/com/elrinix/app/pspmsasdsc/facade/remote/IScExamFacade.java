package com.elrinix.app.pspmsasdsc.facade.remote;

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

public interface IScExamFacade extends IBaseFacade<ScExam> {
	boolean isInputPerson();

	List<ScExam> getInputExamList(String year, String term, String user);

	ScExam getLazyExamSubjects(Long examId);

	/**
	 * The enter methods return a String, while updateTP and updateBQP return nothing and declare
	 * no checked exception, so an update signals failure only through an unchecked exception.
	 */
	String enterTP(Long examId, Map<String, String> scores, String remark,
			String userId);

	void updateTP(Long examId, Map<String, String> scores);

	void updateBQP(Long examId, Map<String, String> scores);

	/**
	 * Here the scores map has one more key level than in enterTP and updateTP.
	 */
	String enterBP(Long examId, Map<String, Map<String, String>> scores,
			String userId);

	String enterSP(Long examId, Map<String, Map<String, String>> scores,
			String userId);

	/**
	 * 获取老师上报成绩考试列表
	 * 
	 * @param year
	 * @param term
	 * @param userId
	 * @return
	 */
	List<ScExam> getTeacherExamList(String year, String term, String userId);

	/**
	 * 获取老师上报成绩考试列表
	 * 
	 * @param year
	 * @param term
	 * @param userId
	 * @param roleId
	 * @return
	 */
	List<ScExam> getTeacherExamList(String year, String term, String userId,
			Long roleId);

	int teacherEnterCount(Long examId, String userId);

	int teacherEnteredCount(Long examId, String userId);

	List<Jctb0201> noEenterStudent(Long examId, String userId, Long role);

	List<Jctb0201> enterStudent(Long examId, String userId, Long role);

	List<UserOrgRoleRelation> teacherEnterList(Long examId, String cj);

	/**
	 * 成绩汇总Sp公式计算设置
	 * 
	 * @param year
	 * @param term
	 * @param userId
	 * @return
	 */
	List<ScExam> examResultBZR(String year, String term, String userId);

	Jctb0201 getRKLS(Long examId, String subjectId);

	/**
	 * 获取考试参加人数
	 * 
	 * @param examId
	 * @param gradeId
	 * @return
	 */
	int[] getExamPeopleNum(Long examId, Long gradeId);

	Map<String, List<String[]>> toQJFDMap();

	Map<String, List<String[]>> toQHBLMap();

	/**
	 * Takes Double bounds, while getQHBLDetail takes Integer bounds plus a type string. Both
	 * bounds are boxed, so null compiles.
	 */
	int getQJFDDetail(Long examId, Long roleId, Double low, Double hehg);

	int getQHBLDetail(Long examId, Long roleId, Integer low, Integer higth,
			String type);

	String getQuestionAvg(Long examId, Long roleId, String questionId);

	/**
	 * 获取考试对应的所有科目
	 * 
	 * @param examIds
	 * 
	 * @return
	 */
	List<Zxjx01> scExamSubjectByexamIdReslut(Long[] examIds);

	/**
	 * 获取学科组长控制考试
	 * 
	 * @param userid
	 * @param year
	 * @param term
	 * @return
	 */
	List<ScExam> scExamByJYZZ(String userid, String year, String term);

	/**
	 * 获取学科组长控制考试
	 * 
	 * @param userid
	 * @param year
	 * @param term
	 * @param subjectId
	 * @return
	 */
	List<ScExam> scExamByJYZZ(String userid, String year, String term,
			Long subjectId);

	/**
	 * Unlike most methods here, this one declares no checked exception.
	 */
	List<Object[]> downloadAnalyseReport(Long examId, String string);

	/**
	 * Takes the same exam, role and Double bounds as getQJFDDetail, but returns a List of strings
	 * instead of an int.
	 */
	List<String> getQJFDAnalyseDetail(Long examId, Long roleId,
			Double interval1, Double interval2);

	/**
	 * Uses the same Integer bounds and type argument as getQHBLDetail.
	 */
	List<String> getQHBLAnalyseDetail(Long examId, Long roleId, Integer from,
			Integer to, String type);

	/**
	 * 根据条件查询班级成绩信息
	 * 
	 * @param examId
	 * @param numberAndRanges
	 * @return
	 * @throws Exception
	 */
	List<ScSearchScoreVO> searchScoreByAnalyse(Long examId, List<String> numberAndRanges) throws Exception;

	/**
	 * 根据学生ID获取考试列表
	 */
	public List<ScExam> getExamListByStudent(String userId, PageModel pm);

	/**
	 * 根据用户ID获取机构信息
	 * 
	 * @param userId
	 * @return
	 */
	public List<Organization> byUsername(String userId);

	/**
	 * 获取班级列表
	 * 
	 * @param userId
	 * @param roleId
	 * @return
	 */
	List<Organization> getOrgClass(Long userId, String roleId);
	/**
	 * 班主任获取班级列表
	 * @param userId
	 * @param roleId
	 * @param examId
	 * @return
	 */
	List<Organization> getOrgClass(Long userId, String roleId, Long examId);
	/**
	 * 获取班级列表
	 * 
	 * @param userId
	 * @param roleId
	 * @param classId
	 * @return
	 */
	List<ScExam> getClassExamList(String userId, String roleId,Long classId);
	
	/**
	 * 根据用户登陆信息获取年级列表
	 * 
	 * @param userid
	 * @return
	 */
	public List<Organization> getGradeByTRGroupUser(String userid);

	/**
	 * 根据学生ID获取考试列表
	 * 
	 * @param examId
	 * @param orgClassId
	 * @param condition
	 * @param value
	 * @return
	 * @throws Exception
	 */
	List<ScExam> getStudentExamList(String examId, String orgClassId,
			String condition, String value) throws Exception;
	
	/**
	 * 学生查询自己的历次考试成绩列表
	 * @param examId
	 * @param classId
	 * @param studentId
	 * @return
	 * @throws Exception 
	 */
	List<Zxxs0206> getStudentScoreList(Long examId, String classId,
			String studentId) throws Exception;

	/**
	 * 根据学生信息查询班级排名
	 * @param examid
	 * @param classId
	 * @param studentId
	 * @param subjectType
	 * @return
	 * @throws Exception
	 */
	public int getStudentClassRank(Long examid, String classId,
			Long studentId, String subjectType) throws Exception; 

	/**
	 * 根据学生信息查询学校排名
	 * @param examid
	 * @param gradeId
	 * @param subjectId
	 * @return
	 * @throws Exception
	 */
	public int getStudentGradeRank(Long examid,
			String gradeId, String subjectId) throws Exception; 

	/**
	 * 根据考试年份和班级id查询班级的科目(zxjx01)列表
	 * @param examid
	 * @param classId
	 * @return
	 * @throws Exception
	 */
	public List<Zxjx01> getClassSubjectByYear(String examid, Long classId)
			throws Exception; 
	/**
	 * 根据条件查询汇总成绩列表
	 * @param examid 年份
	 * @param classId 班级id
	 * @param orgId 年级id
	 * @param subjectType 科目类别
	 * @param exmacondition 考试条件
	 * @return
	 * @throws Exception
	 */
	public List<Object[]> getScoreList(String examid, String classId, String orgId,
			Long subjectType, String exmacondition)
			throws Exception; 
	/**
	 * 根据条件查询汇总成绩JSON
	 * @param examid 年份
	 * @param classId 班级id
	 * @param orgId 年级id
	 * @param subjectType 科目类别
	 * @param exmacondition 考试条件
	 * @return
	 * @throws Exception
	 */
	public String getScoreSummaryJSON(String examid, String classId, String orgId,
			Long subjectType, int exmacondition)
			throws Exception; 
	/**
	 * 根据条件查询汇总成绩列表
	 * @param examid 年份
	 * @param classId 班级id
	 * @param orgId 年级id
	 * @param subjectType 科目类别
	 * @param exmacondition 考试条件
	 * @return
	 * @throws Exception
	 */
	public List<Object[]> getScoreSummaryList(String examid, String classId, String orgId,
			Long subjectType, int exmacondition)
			throws Exception; 

	/**
	 * 根据考试年份和今有组长获取教研组列表
	 * @param year
	 * @return
	 * @throws Exception
	 */
	List<Organization> getTeachGroupsByJYZZ(String year) throws Exception; 

	/**
	 * 根据考试年份和今有组长获取教研组科目列表
	 * @param year
	 * @return
	 */
	List<Zxjx01> getZxjx01ByJYZZ(String year) throws Exception; 
	/**
	 * 根据教研组ID和考试年份获取教研组老师列表
	 * @param groupIds
	 * @param year
	 * @return
	 */
	Map<Long, List<Jctb0201>> getTeachersByGroupId(Set<Long> groupIds,
			String year) throws Exception; 

	/**
	 * 根据科目和考试年份获取老师列表
	 * @param subjects
	 * @param year
	 * @return
	 */
	Map<String, List<Jctb0201>> getTeachersBySubject(Set<Zxjx01> subjects,
			String year) throws Exception; 

	/**
	 * 根据查询条件获取成绩汇总表
	 * @param examid
	 * @param classId
	 * @param orgId
	 * @param subjectType
	 * @return
	 * @throws Exception
	 */
	public Map<String, List<Object[]>> getScoreSummaryMap(String examid, String classId,
			String orgId, Long subjectType)
			throws Exception ;

	/**
	 * 获取考试信息
	 * @param examYear
	 * @param currentTerm
	 * @return
	 * @throws Exception
	 */
	List<ScExam> getExamList(String examYear, String currentTerm)  throws Exception ;
	/**
	 * Unlike getExamList above, this method declares no checked exception, so implementations
	 * cannot throw one.
	 */
	List<ScExam> getExamAllList(String examYear, String currentTerm);
	/**
	 * 获取学生的成绩信息
	 * @param examId
	 * @param studentId
	 * @param examYear
	 * @param currentTerm
	 * @return
	 */
	ScPersonalScoreVO getScoreDetail(Long examId, Long studentId,String examYear, String currentTerm) throws Exception;

	/**
	 * 获取老师上报成绩班级列表
	 * @param exams
	 * @param cj
	 * @param gradeId
	 * @return
	 */
	public List<Organization> getClassByUserAndSubjectAndExams(Long[] exams, String cj,String gradeId ) throws Exception;
	

	/**
	 * 获取考试所有的班级
	 * @param array    考试ids
	 * @return
	 */
	public List<Organization> getClassesByExamIds(Long[] array) throws Exception;
	/**
	 * 根据考试和班级查询成绩信息
	 * @param examId
	 * @param classId
	 * @param orgId
	 * @param dyvale
	 * @return
	 */
	public List<ScSearchScoreVO> searchScoreByTeacher(Long examId, Long classId, String orgId, String dyvale);
	
	/**
	 * The two overloads put subjectId in different positions: (String, Long) here and (Long, Long,
	 * String) below. The argument types keep the calls apart, but the year comes first in one and
	 * last in the other.
	 */
	Double getAverageScore(String year,Long subjectId);
	Double getAverageScore(Long subjectId,Long formid,String year);
	
}
