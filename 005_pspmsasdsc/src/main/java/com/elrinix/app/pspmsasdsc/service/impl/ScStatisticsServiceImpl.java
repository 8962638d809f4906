/*
 * Computes and stores each student's standard score (z-score) and grade and class ranks for an
 * exam, once per subject and once for all subjects combined, then reads scores and ranks back as
 * rows for teacher and class-teacher views. calcBzf drives the write path: it clears the exam's
 * earlier rows, fetches each subject's scores and hands them to
 * calculateStandardScoreForStatistics, which uses calculateScoreMean and calculateSTD and saves
 * one row per student. The read methods go through scExamDao and commonDao, and the list builders
 * put a header row first and turn grade-level keys into configured labels. As a stateless EJB with
 * REQUIRED container transactions, each calcBzf call runs its delete and saves inside one
 * transaction.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.common.enums.SCLevelType;
import com.elrinix.app.pspmsasdsc.common.enums.ScSettingOther;
import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScExamDao;
import com.elrinix.app.pspmsasdsc.dao.IScStatisticsDao;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.entity.ScStatistics;
import com.elrinix.app.pspmsasdsc.service.IScConfigureService;
import com.elrinix.app.pspmsasdsc.service.IScStatisticsService;
import com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO;
import com.elrinix.app.pspmsasdsc.vo.ScStatisticsVO;
import com.elrinix.platform.common.enums.YesOrNo;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 成绩统计-方差，标准分,排名(ScStatistics)表服务接口实现类
 *          
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "scStatisticsService")
public class ScStatisticsServiceImpl extends BaseServiceImpl<ScStatistics> implements IScStatisticsService {
    
    private static Logger logger = LogManager.getLogger(ScStatisticsServiceImpl.class);
    /**
     * Entity type passed to commonDao by delete and get, so both act only on ScStatistics rows.
     */
    protected static final Class<ScStatistics> entityClass = ScStatistics.class;
    
    @EJB
    private ICommonDao commonDao;
    
    @EJB
    private IScExamDao scExamDao;
    
    @EJB
    private IScConfigureService scConfigureService;
    
    @EJB
    private IScStatisticsDao scStatisticsDao;

    @Override
    public void delete(Object objkey) throws Exception {
    	commonDao.delete(entityClass, objkey);
    }
	
	@Override
	public ScStatistics get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

    /**
     * <p>Description: 计算并保存方差，标准分,排名信息</p>
     *             
     * @param examId
     * @see IScStatisticsService#calcBzf(Long)
     */
    @Override
    public void calcBzf(Long examId) throws Exception {
    	// 获取(参与考试人员(只考虑基点数))配置信息
        ScConfigure jdsConfigure = commonDao.get(ScConfigure.class, ScSettingOther.JDS.getCode());
        // 获取考试信息
        ScExam exam = commonDao.get(ScExam.class, examId);
        // A missing exam makes the call do nothing: no rows are deleted and no timestamp is set.
        if ( exam != null ) {
            // 删除该考试下信息
            commonDao.batchDelete(ScStatistics.class, " where examId = ?", examId);
            Set<ScExamSubject> examSubjects = exam.getExamSubjects();
            if ( examSubjects != null ){
            	List<String> subjectIds = new ArrayList<String>();// 专为计算多科综合考虑
                // 获取是否计算标准分时是否除以(N-1)配置信息
                ScConfigure stdConfigure = commonDao.get(ScConfigure.class, ScSettingOther.FCGS.getCode());
                // Each subject's scores are read with the JDS setting: a value of "1" passes true
                // to the DAO, and any other value passes false.
                for (ScExamSubject scExamSubject : examSubjects) {
                    // 获取考试下每科成绩信息
                    List<ScStatisticsVO> scoreList = scStatisticsDao.getScoreListByExam(examId, scExamSubject.getJctb010403(), "1".equals(jdsConfigure.getValue()));
                    // 计算标准分、排名并保存
                    if(scoreList != null && scoreList.size()>0)
                    	calculateStandardScoreForStatistics(scoreList, examId, scExamSubject.getJctb010403(), "1".equals(stdConfigure.getValue()));
                    	
                    // Added even when the subject had no scores, so the combined key below still
                    // includes it.
                    subjectIds.add(scExamSubject.getJctb010403());
                }
                
                // 考虑取计算综合成绩
                if(1<subjectIds.size()){
                	String subjectIdStr = "";
                	for(String s : subjectIds){
                		// Codes are joined in the Set's iteration order, e.g. subjects 01 and 03
                		// give "01,03" or "03,01"; that exact string is stored as subjectIds,
                		// which getScStatistics matches literally.
                		subjectIdStr = subjectIdStr+(StringUtils.isEmpty(subjectIdStr)?"":",")+s;
                	}
                	
                	// Unlike the per-subject branch, an empty list still reaches the calculation,
                	// which then writes nothing.
                	List<ScStatisticsVO> scoreList = scStatisticsDao.getScoreListByExam(examId,subjectIdStr, "1".equals(jdsConfigure.getValue()));
                	// 计算标准分、排名并保存
                    if(scoreList != null)
                    	calculateStandardScoreForStatistics(scoreList, examId, subjectIdStr, "1".equals(stdConfigure.getValue()));
                }
                
                
            }
            // 设置该考试最后一次计算时间
            exam.setLastestStatisticsTime(new Timestamp(System.currentTimeMillis()));
            // The timestamp is written even when the exam has no subjects.
            commonDao.update(exam);
        }
        
        
    }
	
    /**
     * 为默认存储的统计结果数据计算标准分,考试统计数据入库
     * 
     * @param rawScores            原始分数
     * @param examId            考试ID
     * @param subjectIds            学科ID
     * @param isNminus1            是否N-1
     * @throws Exception 
     */
    protected void calculateStandardScoreForStatistics(List<ScStatisticsVO> rawScores , long examId, String subjectIds, boolean isNminus1) throws Exception {
         if ( rawScores == null ){ 
         	return ;
     	}
         // Mean and deviation are computed once for the whole list, then each student's standard
         // score is (score - mean) / deviation. Example: scores 80, 90 and 100 give mean 90 and
         // population deviation sqrt(200/3) ≈ 8.165, so 100 maps to ≈1.22; with N-1 the deviation
         // is 10 and 100 maps to 1.0.
         double scoreMean = calculateScoreMean(rawScores);
         double standardDeviation = calculateSTD(rawScores, scoreMean, isNminus1);
         for ( ScStatisticsVO score : rawScores ){
        	 // Students with a null score get no row, so this pass also gives them no rank.
        	 if ( score.getScore() != null ){
                  double standardScore = 0;
                  // When all scores are equal the deviation is 0, and everyone gets 0 instead of
                  // the NaN that 0/0 would give.
                  if ( standardDeviation != 0 ){
                      standardScore = (score.getScore() - scoreMean) / standardDeviation;
                  }
                  ScStatistics s = new ScStatistics();
                  s.setBzf(standardScore);
                  s.setExamId(examId);
                  s.setStuId(score.getStudentId());
                  // The same subjectIds key is used for the rank lookups below; the class passed
                  // to the class rank is the first organization returned for the student, or null
                  // when there is none.
                  s.setSubjectIds(subjectIds);
                  // 获取班级
				List<Organization> orgs = EjbInvoke.getOrganizationFacade().getClassessByUsername(score.getStudentId());
                  // 年级排名
                  s.setGradeRank( scExamDao.getStudentGradeRank(examId, subjectIds, score.getStudentId()));
                  // 班级排名
                  s.setClassRank( scExamDao.getStudentClassRank(examId, subjectIds, orgs!=null&&orgs.size()>0?orgs.get(0).getId():null, score.getStudentId()));
                  
                  // Each student costs a class lookup and two rank queries before this save.
                  commonDao.update(s);
              }
        }
     }
     
     /**
      * Returns 0.0 for a null or empty list; the result feeds both calculateSTD and the
      * standard-score formula.
      */
     protected static double calculateScoreMean(List<ScStatisticsVO> rawScores) {
         if ( rawScores == null || rawScores.size() == 0  ){
             return 0.0;
         }
         double ScoreAll = 0;
         int count = 0;
         for ( ScStatisticsVO score : rawScores ){
             if ( score.getScore() != null ){
            	 ScoreAll += score.getScore();
            	 count++;
             }
         }
         // Null scores count neither in the sum nor in the divisor, so [90, null] gives 90 and
         // [null] gives 0.
         return count == 0 ? 0.0 : ScoreAll / count;
     }
     
     /**
      * Returns the deviation around the given mean, dividing by N or by N-1. Example: scores 70
      * and 90 with mean 80 give squares 100 + 100 = 200, so the deviation is sqrt(100) = 10 with N
      * and sqrt(200) ≈ 14.14 with N-1.
      */
     protected static double calculateSTD(List<ScStatisticsVO> rawScores, double scoreMean, boolean isNminus1) {
         if ( rawScores == null  ){
             return 0.0;
         }
         double allSquare = 0.0;
         int count = 0;
         for ( ScStatisticsVO rawScore : rawScores ){
             if ( rawScore.getScore() != null ){
                 allSquare += (rawScore.getScore() - scoreMean) * (rawScore.getScore() - scoreMean);
                 count++;
             }
         }
         // N counts only the non-null scores. A single score with N-1 would divide by zero, so 0
         // is returned instead.
         if ( isNminus1 ){
        	 if ( count - 1 == 0 ){
        		 return 0.0;
        	 }
             return Math.sqrt(allSquare / (count - 1));
         } else {
        	 if ( count == 0 ){
        		 return 0.0;
        	 }
             return Math.sqrt(allSquare / count);
         }
     }

	/**
	 * Plain delegation; the list builders below call the same DAO method directly.
	 */
	public List<ScSearchScoreVO> searchScoreByTeacher(Long examId, Long classId, String jctb010403, String isRank) throws Exception {
		return scExamDao.searchScoreByTeacher(examId, classId, jctb010403, isRank);
	}

	@Override
	public List<Object> getScStatistics(String stuId,String[] examIds,String []subjectIds) {
		// A null or empty exam or subject array returns an immutable empty list without running a
		// query.
		if(examIds==null || examIds.length==0)return Collections.emptyList();
		String str = "";
		if(subjectIds==null || subjectIds.length==0)return Collections.emptyList();
		// Stays the immutable empty list if an exam id fails to parse or the query fails, since
		// the exception is only printed.
		List<Object> list = Collections.emptyList();
		try {
			List<Object> params = new ArrayList<Object>();
			params.add(stuId);
			if(examIds!=null&&examIds.length>0){
				str+=" and o.examId in ("+placeholders(examIds.length)+")";
				// Exam ids are trimmed and parsed to Long, so " 12" binds as 12.
				for(String examId : examIds){
					params.add(Long.valueOf(examId.trim()));
				}
		}
			if(subjectIds!=null&&subjectIds.length>0){
				// Subject ids are compared as whole stored strings, so a combined result matches
				// only with the same comma order. Most callers quote each code for a literal
				// ('03'); the quotes are dropped, since the codes are bound as parameters.
				str+=" and o.subjectIds in ("+placeholders(subjectIds.length)+")";
				for(String subjectId : subjectIds){
					params.add(subjectId.replaceAll("^'(.*)'$", "$1"));
				}
			}
			// Parameters bind in placeholder order: student id first, then exam ids, then subject
			// keys. Rows come back in ascending exam id.
			list = this.commonDao.createQueryReturnObjects(" select o from ScStatistics o where o.stuId = ? "+str+"  order by o.examId asc",params.toArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Builds count comma-separated positional markers, e.g. 3 gives "?,?,?" and 0 gives an empty
	 * string.
	 */
	private static String placeholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(i == 0 ? "?" : ",?");
		}
		return sb.toString();
	}

	@Override
	public String[] getScExamName(Long[] scExamid) {
		// Names are copied in the order the DAO returns them; this method does no reordering.
		List<ScExam> list = scExamDao.getScExam(scExamid);
		String[] names = new String[list.size()];
		int i = 0;
		if(list!=null && list.size()>0){
		for (ScExam scExam : list) {
			names[i] = scExam.getName();
			i++;
		}
		return names;
		}
		return names;
	}

	@Override
	public void updateDD(Long examId) {

		scExamDao.updateDD(examId);
	}

	@Override
	public Long[] getScExamSubjectId(Long[] scExamid,String jctb010403) {
		
		// Sorting by descending exam id means the returned ids run from the highest exam id to the
		// lowest.
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("exam.id", "desc");
		List<ScExamSubject> list = Collections.emptyList();
		try {
			// Keeps exam subjects with the given subject code in the given exams; on any exception
			// the list stays empty and an empty array is returned.
			list = commonDao.getResultList(ScExamSubject.class, " where o.jctb010403 = ? and o.exam.id in ("+StringUtils.ArrayLongUtil(scExamid)+")",orderBy,jctb010403);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Long[] lon = new Long[list.size()];
		int i = 0;
		if(list.size()>0){
		for (ScExamSubject scExamSubject : list) {
			lon[i] = scExamSubject.getId();
			i++;
		}
		return lon;
		}
		return lon;
	}

	@Override
	public List<Object[]> searchScoreByTeacherList(Long examId, Long classId, String jctb010403, String isRank)throws Exception {
		// Returns an empty list, with no header row, when the DAO finds no scores.
		List<Object[]> objects = new ArrayList<Object[]>();
		List<ScSearchScoreVO> volist = scExamDao.searchScoreByTeacher(examId, classId, jctb010403, isRank);
		if(volist!=null && volist.size()>0){
			Object[] temp;
			ScExam exam = scExamDao.get(ScExam.class, examId);
			Map<String, String> ddMap = new HashMap<String, String>();

			// The exam's level type picks the label set: dd_bfb for PERCENT exams and dd_fz
			// otherwise, with each entry mapping its key to a display name.
			if(SCLevelType.PERCENT.getCode().equals(exam.getLevelType())){
				List<ScConfigure> configures = scConfigureService.getConfiguresByType("dd_bfb");
				for(ScConfigure scConfigure : configures){
					ddMap.put(scConfigure.getKey(), scConfigure.getName());
				}
			}else{
				List<ScConfigure> configures = scConfigureService.getConfiguresByType("dd_fz");
				for(ScConfigure scConfigure : configures){
					ddMap.put(scConfigure.getKey(), scConfigure.getName());
				}
			}

			// Header row first, then one six-column row per student. A missing total or rank shows
			// "-", an empty level key shows "-", and a key missing from the map gives null.
			objects.add(new Object[]{"学号","姓名","总分","等第","班级排名","年级排名"});
			for(ScSearchScoreVO vo : volist){
				temp = new Object[6];
				temp[0] = vo.getUsername();
				// The display name is fetched through the user facade, one call per student.
				temp[1] = EjbInvoke.getUserFacade().getUserName(vo.getUsername());
				temp[2] = vo.getTotalScore()==null?"-":vo.getTotalScore();
				temp[3] = StringUtils.isEmpty(vo.getDdScore())?"-":ddMap.get(vo.getDdScore());
				temp[4] = vo.getClassRank()==null?"-":vo.getClassRank();
				temp[5] = vo.getGradeRank()==null?"-":vo.getGradeRank();
				objects.add(temp);
			}
			return objects;
		}
		return objects;
	}
	
	@Override
	public List<Object[]> searchScoreByBZRList(Long examId, Long classId, String jctb010403, String isRank)
			throws Exception {
		List<Object[]> objects = new ArrayList<Object[]>();
		List<ScSearchScoreVO> volist = scExamDao.searchScoreByTeacher(examId, classId, jctb010403, isRank);
		if(volist!=null && volist.size()>0){
			Object[] temp;
			ScExam exam = scExamDao.get(ScExam.class, examId);
			// Maps gender codes from the user record to labels; an empty code shows as an empty
			// string.
			Map<String, String> sexMap = EjbInvoke.getCodeTableFacade().getGenderMap();
			Map<String, String> ddMap = new HashMap<String, String>();
			
			if(SCLevelType.PERCENT.getCode().equals(exam.getLevelType())){
				List<ScConfigure> configures = scConfigureService.getConfiguresByType("dd_bfb");
				for(ScConfigure scConfigure : configures){
					ddMap.put(scConfigure.getKey(), scConfigure.getName());
				}
			}else{
				List<ScConfigure> configures = scConfigureService.getConfiguresByType("dd_fz");
				for(ScConfigure scConfigure : configures){
					ddMap.put(scConfigure.getKey(), scConfigure.getName());
				}
			}
			
			// Same layout as the teacher list with a gender column added, giving seven columns.
			objects.add(new Object[]{"学号","姓名","性别","总分","等第","班级排名","年级排名"});
			for(ScSearchScoreVO vo : volist){
				temp = new Object[7];
				// One user lookup per student supplies both the name and the gender code.
				Jctb0201 jctb0201 = EjbInvoke.getUserFacade().get(vo.getUsername());
				temp[0] = vo.getUsername();
				temp[1] = jctb0201.getJctb020101();
				temp[2] = StringUtils.isEmpty(jctb0201.getJctb020105())?"":sexMap.get(jctb0201.getJctb020105());
				temp[3] = vo.getTotalScore()==null?"-":vo.getTotalScore();
				temp[4] = StringUtils.isEmpty(vo.getDdScore())?"-":ddMap.get(vo.getDdScore());
				temp[5] = vo.getClassRank()==null?"-":vo.getClassRank();
				temp[6] = vo.getGradeRank()==null?"-":vo.getGradeRank();
				objects.add(temp);
			}
			return objects;
		}
		return objects;
	}

	@Override
	public List<Object[]> searchTotalScoreByBZRList(Long examId, Long classId)throws Exception {
		List<Object[]> objects = new ArrayList<Object[]>();
		ScExam exam = scExamDao.get(ScExam.class, examId);
		// 获取考试中所有科目的综合科名称
		List<String> subjects = new ArrayList<String>();
		Set<ScExamSubject> subjectSet = exam.getExamSubjects();
		if(subjectSet!=null) {
			// Collects the exam's subject codes and expands them into every comma-joined ordering,
			// covering any order calcBzf may have used for the combined key; e.g. 01 and 02 give
			// "01,02" and "02,01".
			String[] subjectIdArr = new String[subjectSet.size()];
			int i = 0;
			for(ScExamSubject scExamSubject : subjectSet) {
				subjectIdArr[i] = scExamSubject.getJctb010403();
				i++;
			}
			// 组合成单个考科组
			addPermutations("", subjectIdArr, subjects);			
		}
		// Still called when the exam has no subjects, and then the subject list is empty.
		List<ScSearchScoreVO> volist = scExamDao.searchTotalScore(examId, classId, subjects);
		if(volist!=null && volist.size()>0){
			Object[] temp;
			// Settings that switch the class and grade rank of the total score; a rank shows only
			// when its setting equals the YES code as a string.
			String zfbjmc = scExamDao.getConfigureValue(ScSettingOther.ZFBJMC.getCode());
			String zfnjmc = scExamDao.getConfigureValue(ScSettingOther.ZFNJMC.getCode());
			
			objects.add(new Object[]{"总分","班级排名","年级排名"});
			for(ScSearchScoreVO vo : volist){
				// Each row holds the username, the total score or "-", the class rank and the
				// grade rank.
				temp = new Object[4];
				temp[0] = vo.getUsername();
				temp[1] = vo.getTotalScore()==null?"-":vo.getTotalScore();
				
				//排名
				if(vo.getClassRank()!=null && YesOrNo.YES.getCode().toString().equals(zfbjmc)){
					temp[2] = vo.getClassRank();
				}else{
					temp[2] = "-";
				}
				if(vo.getGradeRank()!=null && YesOrNo.YES.getCode().toString().equals(zfnjmc)){
					temp[3] = vo.getGradeRank();
				}else{
					temp[3] = "-";
				}
				//排名end
				
				objects.add(temp);
			}
			return objects;
		}
		return objects;
	}
	
    /**
     * Adds to list every ordering of a, joined by commas after prefix; an ordering is added when
     * one element remains, and the call on the emptied array adds nothing. Example: [A,B,C] yields
     * A,B,C, A,C,B, B,A,C, B,C,A, C,A,B and C,B,A, so n codes give n! strings (6 codes give 720).
     */
    private static void addPermutations(String prefix, String[] a, List<String> list) {
        if(a.length==1){
        	list.add(prefix+(StringUtils.isEmpty(prefix)?"":",")+a[0]);
        }
        for (int i=0; i<a.length; i++) {
            addPermutations(prefix+(StringUtils.isEmpty(prefix)?"":",")+a[i], copy(a, i), list);
        }
    }
     
    /**
     * 在a中删除一个元素
     * @param a
     * @param index
     * @return 返回删除元素后的数组
     */
    private static String[] copy(String[] a, int index) {
        // Example: a = [A,B,C] with index 1 copies A, then C, giving [A,C].
        String[] b = new String[a.length - 1];
        System.arraycopy(a, 0, b, 0, index);
        System.arraycopy(a, index + 1, b, index, a.length - index - 1);
        return b;
    }

	
	
}
