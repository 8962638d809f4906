/*
 * Gives remote and local EJB clients exam and score operations through a stateless session bean
 * whose single field is the injected IScExamService. Nearly every method passes its arguments, in
 * the order received, to the service method of the same name and returns the result untouched,
 * with no validation, caching or conversion at this layer. Two methods do more.
 * getStudentScoreList has EjbUtil initialize the "examSubject" property of each returned row, and
 * getLazyExamSubjects loads one exam through get and initializes its "examSubjects" before
 * returning it.
 */
package com.elrinix.app.pspmsasdsc.facade.impl;

import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.facade.local.IScExamLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade;
import com.elrinix.app.pspmsasdsc.service.IScExamService;
import com.elrinix.app.pspmsasdsc.vo.ScPersonalScoreVO;
import com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * As a stateless bean, an instance may serve different callers between calls, so every method
 * works only from its arguments and the injected service.
 */
@Stateless
@Remote({IScExamFacade.class})
@Local({IScExamLocalFacade.class})
public class ScExamFacadeImpl implements IScExamFacade,IScExamLocalFacade {

	// Injected by the container before any business method runs. Every method here, including the
	// two that add initialization, reaches the data only through this reference.
	@EJB
	private IScExamService scExamService;

	// The CRUD methods declare throws Exception, so checked failures from the service reach the
	// caller unchanged. Under EJB rules such a checked exception is an application exception and
	// does not by itself roll back a container transaction.
	@Override
	public ScExam add(ScExam obj) throws Exception {
		return scExamService.add(obj);
	}

	@Override
	public ScExam update(ScExam obj) throws Exception {
		return scExamService.update(obj);
	}

	// objkey is typed Object, so any key type compiles here; only the service decides whether it
	// matches the entity's id.
	@Override
	public void delete(Object objkey) throws Exception {
		scExamService.delete(objkey);
	}

	@Override
	public ScExam get(Object primaryKey) throws Exception {
		return scExamService.get(primaryKey);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#enterTP(java.lang.Long, java.util.Map, java.lang.String, java.lang.String)
	 */
	@Override
	public String enterTP(Long examSubjectId, Map<String,String> map,String loginUser,String lrlx) {
		// The String result is handed back as is; map, loginUser and lrlx go to the service in its
		// parameter order, with no checks for null or empty values.
		return scExamService.enterTP(examSubjectId, map,loginUser,lrlx);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#updateTP(java.lang.Long, java.util.Map)
	 */
	@Override
	public void updateTP(Long examSubjectId, Map<String, String> map) {
		// Void and declaring no checked exception, so failures can surface here only as unchecked
		// exceptions from the service.
		scExamService.updateTP(examSubjectId, map);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#updateBQP(java.lang.Long, java.util.Map)
	 */
	@Override
	public void updateBQP(Long examSubjectId, Map<String, String> map) {
		// Same signature and forwarding as updateTP but calls a different service method, so the
		// two must not be swapped when editing.
		scExamService.updateBQP(examSubjectId, map);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#enterBP(java.lang.Long, java.util.Map, java.lang.String)
	 */
	@Override
	public String enterBP(Long examSubjectId, Map<String,Map<String,String>> map,String loginUser) {
		// Takes a map of maps and forwards it as received; nothing here walks the nested entries.
		return scExamService.enterBP(examSubjectId, map,loginUser);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#enterSP(java.lang.Long, java.util.Map, java.lang.String)
	 */
	@Override
	public String enterSP(Long examSubjectId, Map<String,Map<String,String>> map,String loginUser) {
		return scExamService.enterSP(examSubjectId, map,loginUser);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getTeacherExamList(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<ScExam> getTeacherExamList(String jctb010205, String jctb010206,
			String jctb020120) {
		// The three strings go through in the order received, so a call site that swaps jctb010205
		// and jctb010206 is not caught here.
		return scExamService.getTeacherExamList(jctb010205, jctb010206, jctb020120);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getTeacherExamList(java.lang.String, java.lang.String, java.lang.String, java.lang.Long)
	 */
	@Override
	public List<ScExam> getTeacherExamList(String jctb010205, String jctb010206,
			String jctb020120, Long id) {
		// The three-argument and four-argument overloads map one-to-one onto the service
		// overloads; in this longer one the extra Long id is appended as the last argument.
		return scExamService.getTeacherExamList(jctb010205, jctb010206, jctb020120,id);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#teacherEnterCount(java.lang.Long, java.lang.String)
	 */
	@Override
	public int teacherEnterCount(Long examId, String username) {
		// Returns a primitive int from the service. teacherEnteredCount below takes the same
		// arguments but calls a different service method.
		return scExamService.teacherEnterCount(examId, username);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#teacherEnteredCount(java.lang.Long, java.lang.String)
	 */
	@Override
	public int teacherEnteredCount(Long examId, String username) {
		return scExamService.teacherEnteredCount(examId, username);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#noEenterStudent(java.lang.Long, java.lang.String, java.lang.Long)
	 */
	@Override
	public List<Jctb0201> noEenterStudent(Long examId, String subjectId,
			Long orgId) {
		// noEenterStudent and enterStudent below take identical arguments and return Jctb0201
		// lists from separate service methods; the facade adds no filtering between them.
		return scExamService.noEenterStudent(examId, subjectId, orgId);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#enterStudent(java.lang.Long, java.lang.String, java.lang.Long)
	 */
	@Override
	public List<Jctb0201> enterStudent(Long examId, String subjectId,
			Long orgId) {
		return scExamService.enterStudent(examId, subjectId, orgId);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#teacherEnterList(java.lang.Long, java.lang.String)
	 */
	@Override
	public List<UserOrgRoleRelation> teacherEnterList(Long examId,
			String username) {
		return scExamService.teacherEnterList(examId, username);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#examResultBZR(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<ScExam> examResultBZR(String jctb010205,
			String jctb010206, String username) {
		return scExamService.examResultBZR(jctb010205, jctb010206, username);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getRKLS(java.lang.Long, java.lang.String)
	 */
	@Override
	public Jctb0201 getRKLS(Long orgId, String jctb010403) {
		// Returns a single Jctb0201 from the service; a null result is passed back without a
		// check.
		return scExamService.getRKLS(orgId, jctb010403);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getExamPeopleNum(java.lang.Long, java.lang.Long)
	 */
	@Override
	public int[] getExamPeopleNum(Long orgId, Long examSubjectId) {
		// The int array is returned as the service built it; its length and what each slot holds
		// are set there, not here.
		return scExamService.getExamPeopleNum(orgId,examSubjectId);
	}
/********************************考试分析start******************************************/
	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#toQJFDMap()
	 */
	@Override
	public Map<String, List<String[]>> toQJFDMap() {
		// toQJFDMap and toQHBLMap take no arguments, so their maps depend only on the service;
		// each value is a list of String arrays returned without change.
		return scExamService.toQJFDMap();
	}
	
	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#toQHBLMap()
	 */
	@Override
	public Map<String, List<String[]>> toQHBLMap() {
		return scExamService.toQHBLMap();
	}
	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getQJFDDetail(java.lang.Long, java.lang.Long, java.lang.Double, java.lang.Double)
	 */
	@Override
	public int getQJFDDetail(Long orgId, Long examSubjectId,Double max,
			Double mix) {
		// The bounds are boxed Doubles, so null can reach the service; any unboxing happens there.
		return scExamService.getQJFDDetail(orgId, examSubjectId, max, mix);
	}
	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getQHBLDetail(java.lang.Long, java.lang.Long, java.lang.Integer, java.lang.Integer, java.lang.String)
	 */
	@Override
	public int getQHBLDetail(Long orgId, Long examSubjectId, Integer max,
			Integer mix, String type) {
		// Same pattern with Integer bounds plus a type string, forwarded in the order max, mix,
		// type.
		return scExamService.getQHBLDetail(orgId, examSubjectId, max, mix, type);
	}
	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getQuestionAvg(java.lang.Long, java.lang.Long, java.lang.String)
	 */
	@Override
	public String getQuestionAvg(Long orgId, Long questionId, String inputType) {
		// The average comes back as a String, and the facade does no arithmetic or parsing on it.
		return scExamService.getQuestionAvg(orgId, questionId, inputType);
	}

	@Override
	public List<Zxjx01> scExamSubjectByexamIdReslut(Long[] examIds) {
		// The examIds array goes to the service as received; an empty or null array is not checked
		// here.
		return scExamService.scExamSubjectByexamIdReslut(examIds);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#scExamByJYZZ(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<ScExam> scExamByJYZZ(String jctb010205, String jctb010206,
			String username) {
		return scExamService.scExamByJYZZ(jctb010205, jctb010206, username);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#scExamByJYZZ(java.lang.String, java.lang.String, java.lang.String, java.lang.Long)
	 */
	@Override
	public List<ScExam> scExamByJYZZ(String jctb010205, String jctb010206,
			String username, Long orgId) {
		// Overload of scExamByJYZZ that adds orgId as the last argument; each version calls the
		// matching service overload.
		return scExamService.scExamByJYZZ(jctb010205, jctb010206, username, orgId);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#downloadAnalyseReport(java.lang.Long, java.lang.String)
	 */
	@Override
	public List<Object[]> downloadAnalyseReport(Long examId,
			String analyseType) {
		// Rows come back as Object arrays whose column layout the service decides for the given
		// analyseType.
		return scExamService.downloadAnalyseReport(examId, analyseType);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getQJFDAnalyseDetail(java.lang.Long, java.lang.Long, java.lang.Double, java.lang.Double)
	 */
	@Override
	public List<String> getQJFDAnalyseDetail(Long orgId, Long examSubjectId,
			Double max, Double mix) {
		// List counterpart of getQJFDDetail with the same arguments, returning strings instead of
		// an int.
		return scExamService.getQJFDAnalyseDetail(orgId, examSubjectId, max, mix);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getQHBLAnalyseDetail(java.lang.Long, java.lang.Long, java.lang.Integer, java.lang.Integer, java.lang.String)
	 */
	@Override
	public List<String> getQHBLAnalyseDetail(Long orgId, Long examSubjectId,
			Integer max, Integer min, String type) {
		return scExamService.getQHBLAnalyseDetail(orgId, examSubjectId, max, min, type);
	}
	/********************************考试分析end******************************************/
/********************************综合分析***************************************************/

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#searchScoreByAnalyse(java.lang.Long, java.util.List)
	 */
	@Override
	public List<ScSearchScoreVO> searchScoreByAnalyse(Long examSubjectId,
			List<String> jctb0201s) throws Exception {
		// Declares throws Exception, so the service's checked failures reach the caller; jctb0201s
		// is forwarded as a list of strings.
		return scExamService.searchScoreByAnalyse(examSubjectId, jctb0201s);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getExamListByStudent(java.lang.String, com.elrinix.platform.vo.PageModel)
	 */
	@Override
	public List<ScExam> getExamListByStudent(String jctb020120,	PageModel pageModel) {
		// The PageModel is handed to the service together with jctb020120; the facade neither
		// reads nor sets its fields.
		return scExamService.getExamListByStudent(jctb020120, pageModel);
	}

	@Override
	public List<Organization> byUsername(String username) {
		return scExamService.byUsername(username);
	}

	@Override
	public List<Organization> getOrgClass(Long id,String username) {
		return scExamService.getOrgClass(id, username);
	}
	@Override
	public List<Organization> getOrgClass(Long id,String username,Long roleId) {
		// The second getOrgClass overload adds roleId and calls the matching three-argument
		// service method.
		return scExamService.getOrgClass(id, username,roleId);
	}
	@Override
	public List<ScExam> getClassExamList(String jctb010205, String jctb010206,
			Long clas) {
		return scExamService.getClassExamList(jctb010205, jctb010206, clas);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getStudentExamList(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<ScExam> getStudentExamList(String jctb010205, String jctb010206,
			String examType, String jctb020120) throws Exception {
		// The four strings go through in order, with examType third, before jctb020120.
		return scExamService.getStudentExamList(jctb010205, jctb010206, examType, jctb020120);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade#getStudentScoreList(java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	public List<Zxxs0206> getStudentScoreList(Long examid, String jctb010403,
			String jctb020120) throws Exception {
		// The list is fetched first so that the step below can run on its elements before anything
		// leaves this bean.
		List<Zxxs0206> lists = scExamService.getStudentScoreList(examid, jctb010403, jctb020120);
		// Has EjbUtil initialize the "examSubject" property on each row. If this throws, the
		// method exits with that exception and returns no list.
		EjbUtil.initializeForList(lists, new String[] { "examSubject" });
		return lists;
	}

	@Override
	public int getStudentClassRank(Long examid, String jctb010403, Long cid,
			String jctb020120) throws Exception {
		// Class and grade ranks come from separate service methods, and only the class variant
		// takes cid.
		return scExamService.getStudentClassRank(examid, jctb010403, cid, jctb020120);
	}

	@Override
	public int getStudentGradeRank(Long examid, String jctb010403, String jctb020120)
			throws Exception {
		return scExamService.getStudentGradeRank(examid,jctb010403,jctb020120);
	}

	@Override
	public List<Zxjx01> getClassSubjectByYear(String jctb010205, Long cid) throws Exception {
		return scExamService.getClassSubjectByYear(jctb010205, cid);
	}

	@Override
	public List<Object[]> getScoreList(String jctb010205, String jctb010206a, String jctb010206b, Long cid, String jctb010403) throws Exception {
		return scExamService.getScoreList(jctb010205, jctb010206a, jctb010206b, cid, jctb010403);
	}

	/********************************成绩总览******************************************/
	@Override
	public String getScoreSummaryJSON(String yid, String term1id,
			String term2id, Long cid, int soff) throws Exception{
		// getScoreSummaryJSON and getScoreSummaryList take the same five arguments, including the
		// int soff, and return a String and a row list respectively; getScoreSummaryMap below
		// takes only the first four.
		return scExamService.getScoreSummaryJSON(yid, term1id, term2id, cid, soff);
	}

	@Override
	public List<Object[]> getScoreSummaryList(String yid, String term1id,
			String term2id, Long cid, int soff) throws Exception {
		return scExamService.getScoreSummaryList(yid, term1id, term2id, cid, soff);
	}

	@Override
	public List<Organization> getTeachGroupsByJYZZ(String jctb020120)throws Exception {
		return scExamService.getTeachGroupsByJYZZ(jctb020120);
	}

	@Override
	public List<Zxjx01> getZxjx01ByJYZZ(String jctb020120)throws Exception {
		return scExamService.getZxjx01ByJYZZ(jctb020120);
	}

	@Override
	public Map<Long, List<Jctb0201>> getTeachersByGroupId(Set<Long> ids,String self_uid) throws Exception {
		return scExamService.getTeachersByGroupId(ids, self_uid);
	}

	@Override
	public Map<String, List<Jctb0201>> getTeachersBySubject(Set<Zxjx01> subjects,String self_uid) throws Exception {
		return scExamService.getTeachersBySubject(subjects,self_uid);
	}

	@Override
	public Map<String,List<Object[]>> getScoreSummaryMap(String yid, String term1id,
			String term2id, Long cid) throws Exception {
		return scExamService.getScoreSummaryMap(yid, term1id, term2id, cid);
	}

	/********************************综合分析end******************************************/
	
	@Override
	public List<ScExam> getExamList(String jctb010205, String jctb010206) throws Exception {
		// getExamList declares throws Exception while getExamAllList at the end of the class
		// declares none, so their callers must handle failures differently.
		return scExamService.getExamList(jctb010205, jctb010206);
	}

	@Override
	public ScPersonalScoreVO getScoreDetail(Long examId, Long classId,
			String jctb010403,String jctb020120) throws Exception {
		// Returns the ScPersonalScoreVO the service produces for the four arguments, without
		// changes.
		return scExamService.getScoreDetail(examId, classId, jctb010403,jctb020120);
	}

	@Override
	public List<Organization> getClassByUserAndSubjectAndExams(Long[] examIds,
			String username,String subject) throws Exception {
		return scExamService.getClassByUserAndSubjectAndExams(examIds, username,subject);
	}

	@Override
	public List<Organization> getClassesByExamIds(Long[] examIds)throws Exception {
		// Both class lookups take the examIds array as received; the variant above also passes
		// username and subject.
		return scExamService.getClassesByExamIds(examIds);
	}

	// Unlike get, this returns the exam only after its "examSubjects" path has been initialized,
	// and it turns every exception into an unchecked one.
	@Override
	public ScExam getLazyExamSubjects(Long examId) {
		// The result starts as a blank ScExam, but it is only returned once get and the
		// initialization below have both succeeded.
		ScExam exam = new ScExam();
		try {
			exam = scExamService.get(examId);
			// If this initialization throws, the failure reaches the caller instead of a
			// partly loaded exam.
			EjbUtil.initialize(exam, new String[]{"examSubjects"});
		} catch (Exception e) {
			// Failures are printed and rethrown unchecked, since this method declares no checked
			// exception.
			e.printStackTrace();
			// Under EJB rules an unchecked exception from a business method is a system exception.
			// The container discards this instance and marks the current container-managed
			// transaction for rollback.
			throw new RuntimeException(e);
		}
		return exam;
	}

	@Override
	public List<ScSearchScoreVO> searchScoreByTeacher(Long examId,
			Long classId, String jctb010403, String isRank) {
		// isRank is a String flag forwarded unchanged; the service defines which values it
		// accepts.
		return scExamService.searchScoreByTeacher(examId, classId, jctb010403, isRank);
	}

	@Override
	public Double getAverageScore(String user, Long examSubjectId) {
		// The two getAverageScore overloads take different parameter types. Both return a boxed
		// Double, so a null from the service reaches the caller without being unboxed here.
		return scExamService.getAverageScore(user, examSubjectId);
	}
	
	@Override
	public Double getAverageScore(Long orgPid, Long examId, String jctb010403) {
		return scExamService.getAverageScore(orgPid, examId, jctb010403);
	}

	@Override
	public List<Organization> getGradeByTRGroupUser(String username) {
		return scExamService.getGradeByTRGroupUser(username);
	}

	@Override
	public List<ScExam> getInputExamList(String jctb010205, String jctb010206, String jctb020120) {
		// Takes the same three strings as the short form of getTeacherExamList but calls a
		// separate service method.
		return scExamService.getInputExamList(jctb010205, jctb010206, jctb020120);
	}
	
	@Override
	public boolean isInputPerson() {
		return scExamService.isInputPerson();
	}

	@Override
	public List<ScExam> getExamAllList(String jctb010205, String jctb010206) {
		return scExamService.getExamAllList(jctb010205,jctb010206);
	}
	
	
}
