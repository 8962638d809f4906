package com.elrinix.app.pspmsasdsc.dao;

import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.vo.ScPersonalScoreVO;
import com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;

import java.util.List;

/**
 * IScExamDao接口
 */
public interface IScExamDao extends IBaseDao {

	/**
	 * 是否按班级成绩录入.
	 * <li>A_而是：按班级成绩录入.
	 * <li>而不是：按分成绩录入.
	 * @return 
	 */
	public boolean isInputPerson();
	
	/**
	 * 查询老师所管理年级的班级的考试
	 * @param schoolYear
	 * @param semester
	 * @param gradeCode
	 * @param classCode
	 * @param lockFlag
	 * @return
	 */
	public List<ScExam> getTeacherExamList(String schoolYear,String semester,String gradeCode, String classCode,String lockFlag);

	/**
	 * 录入时, 获取老师或者BZR录入的考试列表, 即教学组长录入权限在管理模块,而老师录入权限在录入模块.<li>
	 * 因为考试录入时,涉及到未锁定的考试比较多,其他的是否已经锁定待后续再做判断.<li> 有利于加快方法执行速度.
	 * 
	 * @param schoolYear 学年
	 * @param semester 学期
	 * @param gradeCode 年级
	 * @param classCode 班级
	 * @param lockFlag 锁定状态:2 未锁定考试.
	 * @return .
	 * @throws Exception
	 *             .
	 */
	public List<ScExam> getInputExamList(String schoolYear, String semester,
			String gradeCode, String classCode,String lockFlag) throws Exception;

	/**
	 * 查询老师管辖的班级的考试
	 * @param schoolYear
	 * @param semester
	 * @param gradeCode
	 * @param classId
	 * @param lockFlag
	 * @return
	 */
	public List<ScExam> getTeacherExamList(String schoolYear,String semester,String gradeCode, Long classId,String lockFlag);

	/**
	 * 抽取已经录入成绩的老师
	 * @param examId
	 * @param subjectId
	 * @return
	 */
	public int  teacherEnteredCount(Long examId,String subjectId,List<UserOrgRoleRelation> userOrgRoleRelations);
	
	/**
	 * 抽取CLASS中没有登陆学生
	 * @param examId
	 * @param subjectId
	 * @return
	 */
	public List<Jctb0201> noEenterStudent(Long examId,String subjectId, Long classId);
	/**
	 * 显示登录成绩的学生
	 * @param examId
	 * @param subjectId
	 * @return
	 */
	public List<Jctb0201> enterStudent(Long examId, String subjectId, Long classId);
	/**
	 * 锁定考时,把考试得绝对点数加入到成绩中去.
	 */
	public void updateDD(Long examId);
	
	/**
	 *@functional_description 班主任查成绩
	 */
	public List<ScExam> examResultBZR(String schoolYear,String semester,String classCode) throws Exception;
	/**
	 * @param subjectId 科目编号
	 * @param examId 成绩编号
	 * @param value 分数
	 * @param value2 分数
	 * @return .
	 */
	public int getQJFDDetail(String subjectId, Long examId, Double value,
			Double value2);
	/**
	 * 根据方法名获取记录数.
	 * @param subjectId 科目编号.
	 * @param examId 考试编号.
	 * @param methodName 方法名称c:名次, p:pass名次
	 * @param min 最小值
	 * @param max 最大值
	 * @return .
	 */
	public int getQHBLDetail(String subjectId, Long examId,Integer min, Integer max,String methodName);
	/**
	 * 科目平均分
	 * @param subjectId
	 * @param examId
	 * @param questionCode
	 * @return
	 */
	public String getQuestionAvg(String subjectId,Long examId,String questionCode);
	/**
	 * 根据考试ID获取参加的科目ID
	 */
	public List<Zxjx01> scExamSubjectByexamIdReslut(Long[] examIds);
	
	/**
	 * 根据教育阶段和类型验证考试
	 */
	public List<ScExam> scExamByJYZZ(String jydmId,String type, String queryType);
	
	
	/**
	 * 根据系统配置KEY获得Value
	 * @param key
	 * @return
	 */
	public String getConfigureValue(String key);

	/**
	 * 成绩分析 方差计算 审核日志 使用方差算法比较班级数据
	 */
	public List<String> getQJFDAnalyseDetail(Long examId,Long classId,Double low, Double up);

	/**
	 * 成绩分析 方差计算 审核日志 使用方差算法比较班级数据
	 */
	public List<String> getQHBLAnalyseDetail(Long examLowId, Long classTwoId,Integer l, Integer u, String type);

	/**
	 * 根据学号查询成绩 (扫描挂科) 分析 审核日志
	 */
	public List<ScSearchScoreVO> searchScoreByAnalyse(Long examLowId, List<String> hg) throws Exception;
	/**
	 * 获取考试
	 * 
	 * @param studentCode
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public List<ScExam> getExamListByStudent(String studentCode,int pageIndex,int pageSize);

	/**
	 * 根据考试号获取考试科目信息
	 * 
	 */
	public List<ScExam> getScExam(Long[] examIds);

	/**
	 * 获取科目平均成绩
	 * 
	 * @param subjectCode
	 * @param examId
	 * @return
	 */
	public Double getAverageScore(String subjectCode, Long examId);

	/**
	 * 根据用户名获取组织
	 * @param username
	 * @return
	 */
	public List<Organization> byUsername(String username);

	/**
	 * 根据学年和学期获取对应的考试列表
	 * @param schoolYear
	 * @param semester
	 * @param classId
	 * @return
	 */
	public List<ScExam> getClassExamList(String schoolYear,String semester,Long classId);
	
	/**
	 * 获取科目平均成绩
	 * 
	 * @param subjectCode
	 * @param examId
	 * @param classCode
	 * @return
	 */
	public Double getAverageScore(String subjectCode,Long examId,String classCode);

	/**
	 * 根据学生，考试时间范围，考试类别查找符合要求的考试
	 * @param studentCode
	 * @param start
	 * @param end
	 * @param examType
	 * @return
	 * @throws Exception 
	 */
	public List<ScExam> getStudentExamList(final String studentCode, final String start, final String end, final String examType) throws Exception;
	
	/**
	 * 获取班级排名
	 * 
	 * @param examId
	 * @param subjectCode
	 * @param classId
	 * @param studentCode
	 * @return
	 * @throws Exception
	 */
	public int getStudentClassRank(Long examId, String subjectCode,Long classId, String studentCode) throws Exception;
	
	/**
	 * Takes the same arguments as getStudentClassRank minus classId, and also declares Exception.
	 */
	public int getStudentGradeRank(Long examId, String subjectCode,String studentCode) throws Exception;

	/**
	 * 获取班级在某个年份的所有考试中科目考试
	 * 
	 * @param year
	 * @param classId
	 * 
	 * @return
	 */
	public List<Zxjx01> getClassSubjectByYear(String year, Long classId) throws Exception;
	/**
	 * 根据年级 班级 获取所有学生的考试成绩
	 * @param schoolYear 学年
	 * @param semester 学期
	 * @param gradeCode 年级
	 * @param classCode 班级
	 * @return 成绩
	 */
	public List<Object[]> getScoreList(String schoolYear, String semester, String gradeCode, String classCode, String examType) throws Exception;

	/**
	 * 得到学年、学期的补考或重考考试列表
	 * @param schoolYear
	 * @param semester
	 * @throws Exception
	 */
	public List<ScExam> getExamList(String schoolYear, String semester)throws Exception;

    /**
     * Unlike getExamList, declares no checked exception, so callers need no try block.
     */
    public List<ScExam> getExamAllList(String schoolYear,String semester);

    /**
     * schoolYear and semester are Long here, while most methods in this interface take them as
     * String, so callers must convert them.
     */
    public List<ScSearchScoreVO> searchScoreByTeacher(Long schoolYear, Long semester, String gradeCode, String classCode) throws Exception;

    /**
     * Returns a single VO rather than a list; interface methods are implicitly public, so the
     * missing modifier changes nothing.
     */
    ScPersonalScoreVO getScoreDetail(Long examId, String studentCode, String scoreType, String schoolYear) throws Exception;

    /**
     * Returns Organization entities, not the ScClassRelation rows that
     * IScClassRelationDao.getClassByExams returns for the same exam ids.
     */
    public List<Organization> getClassesByExamIds(Long[] examIds) throws Exception;

	/**
	 * Identifies the student by numeric id, unlike getScoreDetail, which takes a student code
	 * string.
	 */
	public List<ScSearchScoreVO> searchTotalScore(Long studentId, Long examId, List<String> subjectId) throws Exception;

	/**
	 * Same input and result type as scExamSubjectByexamIdReslut, with rklsType as an extra
	 * argument.
	 */
	public List<Zxjx01> scExamSubjectByexamIdReslutByRKLS(Long[] examIds, String rklsType);
	

}
