/*
 * Stateless EJB service, run in container-managed transactions with REQUIRED on every method, that
 * records exam scores and builds score lists, counts and report tables. Entry paths store
 * per-question scores (enterBP, enterSP, updateBQP), add them up per student and pass the totals
 * to enterTP or updateTP, which write the per-subject Zxxs0206 record. Query methods mostly turn a
 * class id into a student-id string, or a user into a comma-separated class-id list, through
 * platform facades, then hand that to IScExamDao. downloadAnalyseReport assembles header,
 * per-class and grade-total rows from getExamPeopleNum, getScoreDetail, getRKLS, the range maps
 * and the detail counters. The injected DAOs and services are the only state the methods share.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.common.enums.SCExamAnalyseType;
import com.elrinix.app.pspmsasdsc.common.enums.SCScoresRangeType;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXnzp;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXqzp;
import com.elrinix.app.pspmsasdsc.common.enums.ScInputType;
import com.elrinix.app.pspmsasdsc.common.enums.ScSettingOther;
import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScClassRelationDao;
import com.elrinix.app.pspmsasdsc.dao.IScExamDao;
import com.elrinix.app.pspmsasdsc.dao.IZxxs0206Dao;
import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScore;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScoreId;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206Id;
import com.elrinix.app.pspmsasdsc.service.IScExamQuestionScoreService;
import com.elrinix.app.pspmsasdsc.service.IScExamQuestionService;
import com.elrinix.app.pspmsasdsc.service.IScExamService;
import com.elrinix.app.pspmsasdsc.service.IScExamSubjectService;
import com.elrinix.app.pspmsasdsc.service.IZxxs0206Service;
import com.elrinix.app.pspmsasdsc.vo.ScPersonalScoreVO;
import com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO;
import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.common.enums.YesOrNo;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 考试信息Service实现类
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "scExamService")
public class ScExamServiceImpl extends BaseServiceImpl<ScExam> implements IScExamService {
	/** 日志 */
	private static Logger logger = LogManager.getLogger(ScExamServiceImpl.class);

	/** 泛型Entity的Class */
	protected static final Class<ScExam> entityClass = ScExam.class;

	/**
	 * Generic DAO used for keyed get, save, update and delete of any entity, and for the ad hoc
	 * "o"-aliased where clauses built below.
	 */
	@EJB
	private ICommonDao commonDao;

	@EJB
	private IScExamDao scExamDao;

	@EJB
	private IScClassRelationDao scClassRelationDao;

	/**
	 * Used by enterTP to load the ScExamSubject that each new Zxxs0206 record points at.
	 */
	@EJB
	private IScExamSubjectService scExamSubjectService;

	@EJB
	private IScExamQuestionService scExamQuestionService;

	@EJB
	private IZxxs0206Service zxxs0206Service;

	/**
	 * Used by getStudentScoreList.
	 */
	@EJB
	private IZxxs0206Dao zxxs0206Dao;

	@EJB
	private IScExamQuestionScoreService scExamQuestionScoreService;

	/**
	 * Deletes through commonDao with the ScExam class rather than through the base class.
	 */
	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public ScExam get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * Keys of map are student usernames and values are subject totals; each pair becomes a new
	 * Zxxs0206 keyed by (username, examSubjectId), with loginUser in both user fields and the
	 * current date and time as yyyyMMdd and HHmmss text. Each add is counted on its own, so three
	 * entries where one add throws give "成功录入:2,失败:1". A null examSubjectId returns "error" before
	 * anything is written.
	 */
	@Override
	public String enterTP(Long examSubjectId, Map<String, String> map, String loginUser, String lrlx) {
		if (StringUtils.isNull(examSubjectId)) {
			return "error";
		}
		String msg = "成功录入:";
		int success = 0;
		int error = 0;
		for (Entry<String, String> obj : map.entrySet()) {
			Zxxs0206 zxxs0206 = null;
			Zxxs0206Id id = new Zxxs0206Id(obj.getKey(), examSubjectId);
			try {
				// The subject is loaded again for every entry, inside the same try as
				// construction, so a failed lookup or a failed number parse is printed and the
				// loop goes on to the add.
				ScExamSubject scExamSubject = scExamSubjectService.get(examSubjectId);
				// "ddlr" keeps the value as text through the String constructor; any other lrlx,
				// including the "fzlr" passed by enterBP and enterSP, parses it with
				// Double.valueOf, so a non-numeric value throws NumberFormatException here.
				if ("ddlr".equals(lrlx)) {
					zxxs0206 = new Zxxs0206(id, scExamSubject, obj.getValue(), loginUser, loginUser, new SimpleDateFormat("yyyyMMdd").format(new Date()), new SimpleDateFormat(
							"HHmmss").format(new Date()));
				} else {
					zxxs0206 = new Zxxs0206(id, scExamSubject, Double.valueOf(obj.getValue()), loginUser, loginUser, new SimpleDateFormat("yyyyMMdd").format(new Date()),
							new SimpleDateFormat("HHmmss").format(new Date()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A failing add is counted and swallowed, so one duplicate or bad row does not stop
			// the rest of the batch.
			try {
				zxxs0206Service.add(zxxs0206);
				success++;
			} catch (Exception e) {

				error++;
			}
		}
		return msg + success + ",失败:" + error;
	}

	/**
	 * Overwrites totals on existing Zxxs0206 records; entries whose record is not found, or whose
	 * value is empty, are passed to update unchanged. A null examSubjectId returns without doing
	 * anything.
	 */
	@Override
	public void updateTP(Long examSubjectId, Map<String, String> map) {
		if (StringUtils.isNull(examSubjectId)) {
			return;
		}
		for (Entry<String, String> obj : map.entrySet()) {
			Zxxs0206Id id = new Zxxs0206Id(obj.getKey(), examSubjectId);
			Zxxs0206 zxxs0206 = null;
			try {
				zxxs0206 = zxxs0206Service.get(id);
				if (!StringUtils.isEmpty(obj.getValue()) && zxxs0206 != null) {
					// The value goes into whichever field the record already uses: the numeric
					// jcxs020305 when it is set, otherwise the text jcxs020306, so a record first
					// written by enterTP with "ddlr" stays a text record.
					if (zxxs0206.getJcxs020305() != null) {
						zxxs0206.setJcxs020305(Double.parseDouble(obj.getValue()));
					} else {
						zxxs0206.setJcxs020306(obj.getValue());
					}
				}
				// Every exception in this entry, including a non-numeric value for a numeric
				// record, is printed and the loop moves on.
				zxxs0206Service.update(zxxs0206);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void updateBQP(Long examSubjectId, Map<String, String> map) {
		Set<String> set = new HashSet<String>();
		for (Entry<String, String> obj : map.entrySet()) {
			// The -1 limit keeps trailing empty parts, so "s01@#@" splits into ["s01", ""] and is
			// then skipped by the emptiness check below.
			String[] data = obj.getKey().split("@#@", -1);// 学号,examQuestionId
			String username = data[0];
			String sqid = data[1];
			if (StringUtils.isEmpty(username) || StringUtils.isEmpty(sqid)) {
				continue;
			}
			ScExamQuestionScoreId id = new ScExamQuestionScoreId(username, Long.parseLong(sqid));
			ScExamQuestionScore scExamQuestionScore = null;
			try {
				scExamQuestionScore = SCEjbInvoke.getScExamQuestionScoreFacade().get(id);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// An existing row is only changed when a new value is given; an empty value never
			// creates a row either.
			if (scExamQuestionScore != null) {
				if (!StringUtils.isEmpty(obj.getValue())) {
					scExamQuestionScore.setScore(obj.getValue());
					try {
						commonDao.update(scExamQuestionScore);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				if (!StringUtils.isEmpty(obj.getValue())) {
					ScExamQuestionScore nScExamQuestionScore = new ScExamQuestionScore();
					nScExamQuestionScore.setId(id);
					nScExamQuestionScore.setScore(obj.getValue());
					try {
						commonDao.save(nScExamQuestionScore);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The username is recorded even when its value was empty, so that student's total is
			// still recomputed from what is stored.
			set.add(username);
		}
		Map<String, String> tpMap = new HashMap<String, String>();
		// Second pass, one summation query per student collected above.
		for (String string : set) {
			ScExamSubject scExamSubject = null;
			try {
				// The subject's input type decides which questions count toward the total.
				scExamSubject = SCEjbInvoke.getScExamSubjectFacade().get(examSubjectId);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// 计算总分
			String str = "";
			// BQ input sums only questions with no parent question and SQ input only questions
			// that have one, so parent and child scores are not added twice; any other input type
			// sums every question of the subject.
			if (ScInputType.BQ.getCode().equals(scExamSubject.getInputType())) {
				str += "and o.scExamQuestion.scExamQuestion is null";
			} else if (ScInputType.SQ.getCode().equals(scExamSubject.getInputType())) {
				str += "and o.scExamQuestion.scExamQuestion is not null";
			}
			try {
				// The first result is the sum; when a student has no matching rows the sum is
				// null, toString throws, the exception is printed and that student is left out of
				// tpMap, so the stored total is not touched.
				String count = commonDao.createQueryReturnObjects("select sum(o.score) from ScExamQuestionScore as o where o.id.jctb020120 = ? and o.scExamQuestion.examSubject.id = ? " + str, string,
						examSubjectId).get(0).toString();
				tpMap.put(string, count);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// updateTP only changes existing Zxxs0206 records, so a student without one gets no total
		// from this call.
		updateTP(examSubjectId, tpMap);
	}

	/**
	 * Outer keys are student usernames and inner maps go from question id to score; every score is
	 * saved as a new ScExamQuestionScore and each student's saved scores are added up and passed
	 * to enterTP as a numeric total. The returned message joins this method's counts with the one
	 * enterTP returns.
	 */
	@Override
	public String enterBP(Long examSubjectId, Map<String, Map<String, String>> map, String loginUser) {
		if (StringUtils.isNull(examSubjectId)) {
			return "error";
		}
		String msg = "大题成功录入:";
		int success = 0;
		int error = 0;
		Map<String, String> tpMap = new HashMap<String, String>();
		for (Entry<String, Map<String, String>> obj : map.entrySet()) {
			// Reset per student, so a student whose rows all fail still gets a total of "0.0" sent
			// to enterTP.
			Double tp = 0.0;
			for (Entry<String, String> obj1 : obj.getValue().entrySet()) { // 矩阵
				// studentId,examQuestionId,value
				ScExamQuestionScore score = new ScExamQuestionScore();
				ScExamQuestionScoreId id = new ScExamQuestionScoreId();
				id.setJctb020120(obj.getKey());
				id.setScExamQuestionId(Long.parseLong(obj1.getKey()));
				score.setId(id);
				ScExamQuestion scExamQuestion = null;
				try {
					// If the question lookup throws, the score is still saved with only its
					// composite id and a null question reference.
					scExamQuestion = SCEjbInvoke.getScExamQuestionFacade().get(Long.parseLong(obj1.getKey()));
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				score.setScExamQuestion(scExamQuestion);
				score.setScore(obj1.getValue());
				try {
					commonDao.save(score);
					// The parse runs after the save, so a non-numeric value is stored yet counted
					// as a failure and left out of the total; for values "8" and "12" tp becomes
					// 20.0 and "20.0" is sent on.
					tp += Double.parseDouble(obj1.getValue());
					success++;
				} catch (Exception e) {
					e.printStackTrace();
					error++;
				}
			}
			// Double.toString gives text such as "20.0", which enterTP's numeric path parses back
			// with Double.valueOf.
			tpMap.put(obj.getKey(), tp.toString());
		}
		String tpMsg = enterTP(examSubjectId, tpMap, loginUser, "fzlr");
		return msg + success + ",失败:" + error + ";总分" + tpMsg;
	}

	/**
	 * Same per-question save as enterBP, but totals are built lazily in bqs, so a student none of
	 * whose rows were saved gets no entry there and no total record from enterTP.
	 */
	@Override
	public String enterSP(Long examSubjectId, Map<String, Map<String, String>> map, String loginUser) {
		if (StringUtils.isNull(examSubjectId)) {
			return "error";
		}
		String msg = "小题题成功录入:";
		int success = 0;
		int error = 0;
		Map<String, String> bqs = new HashMap<String, String>();
		for (Entry<String, Map<String, String>> obj : map.entrySet()) {
			for (Entry<String, String> obj1 : obj.getValue().entrySet()) { // 矩阵
				// studentId,examQuestionId,value
				ScExamQuestionScore score = new ScExamQuestionScore();
				ScExamQuestionScoreId id = new ScExamQuestionScoreId();
				id.setJctb020120(obj.getKey());
				id.setScExamQuestionId(Long.parseLong(obj1.getKey()));
				score.setId(id);
				ScExamQuestion scExamQuestion = null;
				try {
					scExamQuestion = SCEjbInvoke.getScExamQuestionFacade().get(Long.parseLong(obj1.getKey()));
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				score.setScExamQuestion(scExamQuestion);
				score.setScore(obj1.getValue());
				try {
					commonDao.save(score);
					// The first saved value is stored as given and later ones are added as
					// doubles: "5" then "3" leaves "8.0". A value that does not parse throws here
					// after its save, and the row is counted as a failure.
					String value = bqs.get(obj.getKey());
					if (StringUtils.isEmpty(value)) {
						value = obj1.getValue();
						bqs.put(obj.getKey(), value);
					} else {
						Double tol = Double.parseDouble(value) + Double.parseDouble(obj1.getValue());
						bqs.put(obj.getKey(), tol.toString());
					}

					success++;
				} catch (Exception e) {
					error++;
				}
			}
		}
		String tpMsg = enterTP(examSubjectId, bqs, loginUser, "fzlr");
		return msg + success + ",失败:" + error + ";" + tpMsg;
	}

	/**
	 * Exams for the given jctb010205/jctb010206 that this user can see as a teacher: the classes
	 * where the facade reports the user as teacher are joined into a list such as "12,15", passed
	 * to the DAO together with the subject from getTeachSubject.
	 */
	@Override
	public List<ScExam> getTeacherExamList(String jctb010205, String jctb010206, String jctb020120) {
		StringBuffer orgIds = new StringBuffer();
		for (Organization organization : EjbInvoke.getOrganizationFacade().getClassessByUsername(jctb020120)) {
			if (EjbInvoke.getUserOrgRoleRelationFacade().isTeacher(jctb020120, organization.getId())) {
				orgIds.append(organization.getId());
				orgIds.append(",");
			}
		}
		// Removes only the trailing comma; with no teaching class the list stays empty.
		if (-1 != orgIds.lastIndexOf(",")) {
			orgIds.deleteCharAt(orgIds.lastIndexOf(","));
		}
		String jctb010403 = EjbInvoke.getUserOrgRoleRelationFacade().getTeachSubject(jctb020120);
		return scExamDao.getTeacherExamList(jctb010205, jctb010206, jctb020120, orgIds.toString(), jctb010403);
	}

	/**
	 * Same lookup limited to one class id, with the subject resolved for that class.
	 */
	@Override
	public List<ScExam> getTeacherExamList(String jctb010205, String jctb010206, String jctb020120, Long id) {
		String jctb010403 = EjbInvoke.getUserOrgRoleRelationFacade().getTeachSubject(jctb020120, id);
		return scExamDao.getTeacherExamList(jctb010205, jctb010206, jctb020120, id, jctb010403);
	}

	/**
	 * Number of score entries the user is expected to make for an exam, the counterpart of
	 * teacherEnteredCount.
	 */
	@Override
	public int teacherEnterCount(Long examId, String username) {
		ScExam scExam = null;
		try {
			scExam = SCEjbInvoke.getScExamFacade().get(examId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Integer count = 0;
		// inputPerson is matched as a comma-delimited list with commas on both sides of each name,
		// so "," + username + "," only matches a value stored like ",t01,t02,".
		if ((scExam != null)
				&& (!StringUtils.isEmpty(scExam.getInputPerson()) && scExam.getInputPerson().contains("," + username + ","))) {

			// 考试班级人数（成绩）
			List<ScClassRelation> lists = SCEjbInvoke.getScClassRelationFacade().getClassByExam(examId);
			// Students are summed over every class of the exam and the sum is multiplied by the
			// number of exam subjects: classes of 40 and 38 students with 3 subjects give 234.
			for (ScClassRelation scClassRelation : lists) {
				final UserSearchCriteria criteria = new UserSearchCriteria();
				criteria.setOrgId(scClassRelation.getId().getZxxx03Id());
				criteria.setUserType(UserType.STUDENT);
				count += EjbInvoke.getUserFacade().getUsersByCriteria(criteria);
			}
			if (StringUtils.isEmpty(scExam.getInputPerson())) {
				return count;
			} else {
				return (count * scExam.getExamSubjects().size());
			}
		} else {
			// Otherwise each class-role relation from teacherEnterList adds that class's student
			// count once, so a class is counted again for each matching relation.
			for (UserOrgRoleRelation userOrgRoleRelation : teacherEnterList(examId, username)) {
				Organization organization = userOrgRoleRelation.getOrganization();
				final UserSearchCriteria criteria = new UserSearchCriteria();
				criteria.setOrgId(organization.getId());
				criteria.setUserType(UserType.STUDENT);
				count = count + EjbInvoke.getUserFacade().getUsersByCriteria(criteria);
			}
			return count;
		}
	}

	/**
	 * Passes the same relation list that teacherEnterCount uses, so entered and expected counts
	 * cover the same classes and subjects.
	 */
	@Override
	public int teacherEnteredCount(Long examId, String username) {
		return scExamDao.teacherEnteredCount(examId, username, teacherEnterList(examId, username));
	}

	@Override
	public List<Jctb0201> noEenterStudent(Long examId, String subjectId, Long orgId) {
		return scExamDao.noEenterStudent(examId, subjectId, orgId);
	}

	@Override
	public List<Jctb0201> enterStudent(Long examId, String subjectId, Long orgId) {
		return scExamDao.enterStudent(examId, subjectId, orgId);
	}

	/**
	 * Builds the class-role pairs an exam expects scores for. When the exam has input persons, one
	 * synthetic relation is made for every subject and exam-class pair whatever the user;
	 * otherwise the user's own relations are narrowed to the exam's classes and then to roles that
	 * match one of the exam's subjects.
	 */
	@Override
	public List<UserOrgRoleRelation> teacherEnterList(Long examId, String username) {
		ScExam exam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(examId);
		List<UserOrgRoleRelation> userOrgRoleRelations = new ArrayList<UserOrgRoleRelation>();
		List<ScClassRelation> scClassRelations = SCEjbInvoke.getScClassRelationFacade().getClassByExam(examId);
		// 按科目录入
		if (!StringUtils.isEmpty(exam.getInputPerson())) {
			for (ScExamSubject scExamSubject : exam.getExamSubjects()) {
				for (ScClassRelation scClassRelation : scClassRelations) {
					UserOrgRoleRelation u = new UserOrgRoleRelation();
					try {
						Zxjx01 zxjx01 = EjbInvoke.getZxjx01Facade().get(scExamSubject.getJctb010403());
						Organization org = EjbInvoke.getOrganizationFacade().get(scClassRelation.getId().getZxxx03Id());
						// The role id is the subject's zxjx010001 converted to a number plus 100,
						// the same derivation getRKLS, getTeachersBySubject and
						// getClassByUserAndSubjectAndExams use; pairs whose class or role is not
						// found are left out.
						Role role = EjbInvoke.getRoleFacade().get(ConverterUtils.convertToLong((zxjx01.getZxjx010001())) + 100);
						if (org != null && role != null) {
							u.setRole(role);
							u.setOrganization(org);
							userOrgRoleRelations.add(u);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return userOrgRoleRelations;
		} else { // 按班级录入
			// Relations without a role are dropped first so the role-id comparison further down
			// does not dereference null.
			for (UserOrgRoleRelation userOrgRoleRelation : EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId(username)) {
				if (userOrgRoleRelation.getRole() != null) {
					userOrgRoleRelations.add(userOrgRoleRelation);
				}
			}
			List<UserOrgRoleRelation> userOrgRoleRelations1 = new ArrayList<UserOrgRoleRelation>();
			for (UserOrgRoleRelation userOrgRoleRelation : userOrgRoleRelations) {
				for (ScClassRelation classRelation : scClassRelations) {
					// Keeps a relation once for each exam class entry that has the same
					// organization id.
					if (classRelation.getId().getZxxx03Id().equals(userOrgRoleRelation.getOrganization().getId())) {
						userOrgRoleRelations1.add(userOrgRoleRelation);
					}
				}
			}
			List<UserOrgRoleRelation> userOrgRoleRelations2 = new ArrayList<UserOrgRoleRelation>();
			for (UserOrgRoleRelation userOrgRoleRelation : userOrgRoleRelations1) {
				for (ScExamSubject examSubject : exam.getExamSubjects()) {
					try {
						// A relation is added once for each exam subject whose derived role id
						// equals its role, so two subjects that derive the same id add it twice.
						if (userOrgRoleRelation.getRole().getId().equals(
								ConverterUtils.convertToLong(EjbInvoke.getZxjx01Facade().get(examSubject.getJctb010403()).getZxjx010001()) + 100)) {
							userOrgRoleRelations2.add(userOrgRoleRelation);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return userOrgRoleRelations2;
		}
	}

	/**
	 * Exams of the given jctb010205/jctb010206 for the classes where the user holds the
	 * RoleConstants.BZR role on a CLASS-type organization; the ids are joined by commas, and a DAO
	 * failure gives an empty list.
	 */
	@Override
	public List<ScExam> examResultBZR(String jctb010205, String jctb010206, String username) {
		StringBuffer str = new StringBuffer();
		List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId(username);
		for (UserOrgRoleRelation userOrgRoleRelation : lists) {
			if (userOrgRoleRelation.getRole() != null && userOrgRoleRelation.getOrganization() != null && userOrgRoleRelation.getRole().getId().equals(RoleConstants.BZR)
					&& userOrgRoleRelation.getOrganization().getOrgType().equals(OrganizationType.CLASS.getCode())) {
				str.append(userOrgRoleRelation.getOrganization().getId());
				str.append(",");
			}
		}
		if (-1 != str.lastIndexOf(",")) {
			str.deleteCharAt(str.lastIndexOf(","));
		}
		try {

			return scExamDao.examResultBZR(jctb010205, jctb010206, str.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return Collections.emptyList();
		}

	}

	/**
	 * Finds a user of the class who holds the role derived from the subject (zxjx010001 plus 100);
	 * the first match is returned and an empty or null result gives null.
	 */
	@Override
	public Jctb0201 getRKLS(Long orgId, String jctb010403) {
		// 这里将根据班级id和课程关联的ROLEid去找到对应的台账记录
		Zxjx01 zxjx01 = null;
		try {
			zxjx01 = EjbInvoke.getZxjx01Facade().get(jctb010403);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setOrgId(orgId);
		criteria.setRoleId(Long.parseLong(zxjx01.getZxjx010001()) + 100L);
		List<Jctb0201> result = EjbInvoke.getUserFacade().getUserByCriteria(criteria);
		return ((result == null || result.size() <= 0) ? null : result.get(0));
	}

	/**
	 * Returns {students in the class, those with a Zxxs0206 record for the subject, the
	 * difference}; 40 students with 37 records give {40, 37, 3}. The student-id string from the
	 * facade is placed directly inside the IN clause.
	 */
	@Override
	public int[] getExamPeopleNum(Long orgId, Long examSubjectId) {
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setOrgId(orgId);
		criteria.setUserType(UserType.STUDENT);
		int count = EjbInvoke.getUserFacade().getUsersByCriteria(criteria);
		int examCount = commonDao.getResultCount(Zxxs0206.class, "  where o.examSubject.id = ? and o.id.jctb020120 in (" + EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria) + ")",
				examSubjectId);
		return new int[] { count, examCount, (count - examCount) };
	}

	/**
	 * For each range type, the ScConfigure values of that type in sort order become [value, next
	 * value] pairs, the last paired with "0", stopping at the first value equal to 0. Values 100,
	 * 90, 80, 0 give [100,90], [90,80], [80,0].
	 */
	@Override
	public Map<String, List<String[]>> toQJFDMap() {
		Map<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("sort", "asc");
		for (SCScoresRangeType sCScoresRangeType : SCScoresRangeType.values()) {
			List<ScConfigure> results = null;
			try {
				results = commonDao.getResultList(ScConfigure.class, " where o.type = ? ", orderBy, sCScoresRangeType.getCode());
				List<String[]> lists = new ArrayList<String[]>();
				for (int i = 0; i < results.size(); i++) {
					// Values are parsed as integers; a value that does not parse throws, is
					// printed, and that range type is missing from the map.
					if (Integer.parseInt(results.get(i).getValue()) == 0) {
						break;
					}
					String[] str = { results.get(i).getValue(), ((i + 1) < results.size() ? results.get(i + 1).getValue() : "0") };
					lists.add(str);
				}
				map.put(sCScoresRangeType.getCode(), lists);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * Builds the "qbfb" and "hbfb" pair lists that downloadAnalyseReport uses for its front and
	 * back columns, each in its own try so one failing query leaves only that key missing.
	 */
	@Override
	public Map<String, List<String[]>> toQHBLMap() {
		Map<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		LinkedHashMap<String, String> qorderBy = new LinkedHashMap<String, String>();
		qorderBy.put("sort", "asc");
		try {
			List<ScConfigure> results = commonDao.getResultList(ScConfigure.class, " where o.type = ? ", qorderBy, "qbfb");
			List<String[]> qlists = new ArrayList<String[]>();
			for (int i = 0; i < results.size(); i++) {
				// Ascending values are paired with the previous one, starting from "0": 10, 20, 30
				// give [0,10], [10,20], [20,30].
				String[] str = { (i - 1) < 0 ? "0" : results.get(i - 1).getValue(), results.get(i).getValue() };
				qlists.add(str);
			}
			map.put("qbfb", qlists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LinkedHashMap<String, String> horderBy = new LinkedHashMap<String, String>();
		horderBy.put("sort", "desc");
		try {
			List<ScConfigure> hResults = commonDao.getResultList(ScConfigure.class, " where o.type = ? ", horderBy, "hbfb");
			List<String[]> hlists = new ArrayList<String[]>();
			for (int i = 0; i < hResults.size(); i++) {
				// Descending values are paired with the next one, ending with "0": 30, 20, 10 give
				// [30,20], [20,10], [10,0].
				String[] str = { hResults.get(i).getValue(), ((i + 1) < hResults.size()) ? hResults.get(i + 1).getValue() : "0" };
				hlists.add(str);
			}
			map.put("hbfb", hlists);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Number of the class's students whose subject score falls within max and mix, as the DAO
	 * counts it.
	 */
	@Override
	public int getQJFDDetail(Long orgId, Long examSubjectId, Double max, Double mix) {
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setOrgId(orgId);
		criteria.setUserType(UserType.STUDENT);
		return scExamDao.getQJFDDetail(EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria), examSubjectId, max, mix);
	}

	/**
	 * Same for the percentile pairs, with type "qbfb" or "hbfb" passed through to the DAO.
	 */
	@Override
	public int getQHBLDetail(Long orgId, Long examSubjectId, Integer max, Integer mix, String type) {
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setOrgId(orgId);
		criteria.setUserType(UserType.STUDENT);
		return scExamDao.getQHBLDetail(EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria), examSubjectId, max, mix, type);
	}

	/**
	 * Question average over the class's students as text; downloadAnalyseReport checks it with
	 * isNumeric before parsing.
	 */
	@Override
	public String getQuestionAvg(Long orgId, Long questionId, String inputType) {
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setOrgId(orgId);
		criteria.setUserType(UserType.STUDENT);
		return scExamDao.getQuestionAvg(EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria), questionId, inputType);
	}

	@Override
	public List<Zxjx01> scExamSubjectByexamIdReslut(Long[] examIds) {
		return scExamDao.scExamSubjectByexamIdReslut(examIds);
	}

	/**
	 * Distinct Zxjx01 entries of every teaching group where the user holds RoleConstants.JYZZ are
	 * gathered with equals-based contains, and their exams from the DAO are merged without
	 * duplicates in first-seen order.
	 */
	@Override
	public List<ScExam> scExamByJYZZ(String jctb010205, String jctb010206, String username) {
		final UserOrgRoleRelationCriteria criteria = new UserOrgRoleRelationCriteria();
		criteria.setUserId(username);
		criteria.setOrgType(OrganizationType.TEACHGROUP.getCode());
		criteria.setRoleId(RoleConstants.JYZZ);
		List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getByCriteria(criteria);
		List<ScExam> scExams = new ArrayList<ScExam>();
		List<Zxjx01> zxjx01Lists = new ArrayList<Zxjx01>();
		for (UserOrgRoleRelation userOrgRoleRelation : lists) {
			Organization org = userOrgRoleRelation.getOrganization();
			if (org != null) {
				for (Zxjx01 zxjx01 : org.getZxjx01()) {
					if (!zxjx01Lists.contains(zxjx01)) {
						zxjx01Lists.add(zxjx01);
					}
				}
			}
		}
		for (Zxjx01 zxjx01 : zxjx01Lists) {
			for (ScExam scExam : scExamDao.scExamByJYZZ(jctb010205, jctb010206, zxjx01.getJctb010403())) {
				if (!scExams.contains(scExam)) {
					scExams.add(scExam);
				}
			}
		}
		return scExams;
	}

	/**
	 * Same gathering, keeping only exams that are also in the class exam list for orgId.
	 */
	@Override
	public List<ScExam> scExamByJYZZ(String jctb010205, String jctb010206, String username, Long orgId) {
		final UserOrgRoleRelationCriteria criteria = new UserOrgRoleRelationCriteria();
		criteria.setUserId(username);
		criteria.setOrgType(OrganizationType.TEACHGROUP.getCode());
		criteria.setRoleId(RoleConstants.JYZZ);
		List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getByCriteria(criteria);
		List<ScExam> scExams = new ArrayList<ScExam>();
		List<Zxjx01> zxjx01Lists = new ArrayList<Zxjx01>();
		for (UserOrgRoleRelation userOrgRoleRelation : lists) {
			Organization org = userOrgRoleRelation.getOrganization();
			if (org != null) {
				for (Zxjx01 zxjx01 : org.getZxjx01()) {
					if (!zxjx01Lists.contains(zxjx01)) {
						zxjx01Lists.add(zxjx01);
					}
				}
			}
		}
		List<ScExam> scExamLists = SCEjbInvoke.getScExamFacade().getClassExamList(jctb010205, jctb010206, orgId);
		for (Zxjx01 zxjx01 : zxjx01Lists) {
			for (ScExam scExam : scExamDao.scExamByJYZZ(jctb010205, jctb010206, zxjx01.getJctb010403())) {
				if (!scExams.contains(scExam) && scExamLists.contains(scExam)) {
					scExams.add(scExam);
				}
			}
		}
		return scExams;
	}

	/**
	 * Builds an export table for one exam subject: a header row, one row per exam class (two rows
	 * for DXTLFX) and a grade-total row labelled "全年级". An analyseType matching none of the four
	 * codes returns an empty list.
	 */
	@Override
	public List<Object[]> downloadAnalyseReport(Long examSubjectId, String analyseType) {
		ScExamSubject scExamSubject = null;
		try {
			scExamSubject = SCEjbInvoke.getScExamSubjectFacade().get(examSubjectId);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		Long examId = scExamSubject.getExam().getId();
		List<ScClassRelation> scClassRelations = null;
		try {
			scClassRelations = scClassRelationDao.getClassByExam(examId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		List<Object[]> objs = new ArrayList<Object[]>();
		int zrs = 0;
		int ksrs = 0;
		int qkrs = 0;
		// Overview table: counts, plus average, highest and lowest score per class from
		// getScoreDetail.
		if (SCExamAnalyseType.ZLFX.getCode().equals(analyseType)) {
			Object[] obj1 = { "班级", "任课老师", "总人数", "考试人数", "缺考人数", "平均分", "最高分", "最低分" };
			objs.add(obj1);
			Double avg = 0.0;
			Double zgf = 0.0;
			Double zdf = 0.0;
			for (ScClassRelation scClassRelation : scClassRelations) {
				Long orgId = scClassRelation.getId().getZxxx03Id();
				int[] nums = getExamPeopleNum(orgId, examSubjectId);
				String jctb010403 = scExamSubject.getJctb010403();
				ScPersonalScoreVO vo = null;
				try {
					vo = getScoreDetail(examId, orgId, jctb010403, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Organization org = null;
				try {
					org = EjbInvoke.getOrganizationFacade().get(orgId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The grade average is the plain mean of class averages whatever the class sizes:
				// class averages of 80 and 70 give 75.
				avg += (vo.getAvgScore() / scClassRelations.size());
				if (zgf < vo.getMaxScore()) {
					zgf = vo.getMaxScore();
				}
				// 0.0 stands for "not set yet", so a class minimum of 0 is replaced by the next
				// class's minimum: minima 0 and 55 give 55.
				if (0.0 == zdf || zdf > vo.getMinScore()) {
					zdf = vo.getMinScore();
				}
				Jctb0201 jctb0201 = getRKLS(orgId, jctb010403);
				String rkls = "";
				if (jctb0201 != null) {
					rkls = jctb0201.getJctb020101();
				}
				Object[] obj = { org.getName(), rkls, nums[0], nums[1], nums[2], vo.getAvgScore(), vo.getMaxScore(), vo.getMinScore() };
				objs.add(obj);
				zrs += nums[0];
				ksrs += nums[1];
				qkrs += nums[2];
			}
			Object[] qobj = { "全年级", "", zrs, ksrs, qkrs, avg, zgf, zdf };
			objs.add(qobj);
			return objs;
		} else if (SCExamAnalyseType.FDFX.getCode().equals(analyseType)) {
			// Score-band table: one column per [upper, lower] pair of the subject's interval
			// standard, labelled like "90-80".
			final Map<String, List<String[]>> QJFDmap = toQJFDMap();
			List<String[]> strs = QJFDmap.get(scExamSubject.getIntervalStandard());
			Object[] obj1 = new Object[5 + strs.size()];
			obj1[0] = "班级";
			obj1[1] = "任课老师";
			obj1[2] = "总人数";
			obj1[3] = "考试人数";
			obj1[4] = "缺考人数";
			for (int i = 0; i < strs.size(); i++) {
				obj1[i + 5] = strs.get(i)[0] + "-" + strs.get(i)[1];
			}
			objs.add(obj1);
			Integer[] fd = new Integer[strs.size()];
			for (ScClassRelation scClassRelation : scClassRelations) {
				Long orgId = scClassRelation.getId().getZxxx03Id();
				int[] nums = getExamPeopleNum(orgId, examSubjectId);
				String jctb010403 = scExamSubject.getJctb010403();
				Organization org = null;
				try {
					org = EjbInvoke.getOrganizationFacade().get(orgId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Jctb0201 jctb0201 = getRKLS(orgId, jctb010403);
				String rkls = "";
				if (jctb0201 != null) {
					rkls = jctb0201.getJctb020101();
				}
				Object[] obj = new Object[obj1.length];
				obj[0] = org.getName();
				obj[1] = rkls;
				obj[2] = nums[0];
				obj[3] = nums[1];
				obj[4] = nums[2];
				for (int i = 0; i < strs.size(); i++) {
					// Each band count is added to the same column of fd, which starts as nulls and
					// is set to 0 on first use.
					Integer df = getQJFDDetail(orgId, examSubjectId, Double.parseDouble(strs.get(i)[0]), Double.parseDouble(strs.get(i)[1]));
					obj[i + 5] = df;
					if (fd[i] == null) {
						fd[i] = 0;
					}
					fd[i] += df;
				}
				objs.add(obj);
				zrs += nums[0];
				ksrs += nums[1];
				qkrs += nums[2];
			}
			Object[] qobj = new Object[obj1.length];
			qobj[0] = "全年级";
			qobj[1] = "";
			qobj[2] = zrs;
			qobj[3] = ksrs;
			qobj[4] = qkrs;
			for (int i = 0; i < strs.size(); i++) {
				qobj[i + 5] = fd[i];
			}
			objs.add(qobj);
			return objs;
		} else if (SCExamAnalyseType.QHBLFX.getCode().equals(analyseType)) {
			// Front and back percentile table: front columns are labelled with the upper bound of
			// each qbfb pair and back columns with the first element of each hbfb pair, e.g.
			// "前20%" and "后30%".
			final Map<String, List<String[]>> QHBLmap = toQHBLMap();
			List<String[]> QBFBList = QHBLmap.get("qbfb");
			List<String[]> HBFBList = QHBLmap.get("hbfb");
			Object[] obj1 = new Object[5 + QBFBList.size() + HBFBList.size()];
			obj1[0] = "班级";
			obj1[1] = "任课老师";
			obj1[2] = "总人数";
			obj1[3] = "考试人数";
			obj1[4] = "缺考人数";
			for (int i = 0; i < QBFBList.size(); i++) {
				obj1[5 + i] = "前" + QBFBList.get(i)[1] + "%";
			}
			for (int i = 0; i < HBFBList.size(); i++) {
				obj1[QBFBList.size() + 5 + i] = "后" + HBFBList.get(i)[0] + "%";
			}
			objs.add(obj1);
			// The first QBFBList.size() slots hold front totals and the rest back totals, matching
			// the column offsets in every row.
			Integer[] fd = new Integer[HBFBList.size() + QBFBList.size()];
			for (ScClassRelation scClassRelation : scClassRelations) {
				Long orgId = scClassRelation.getId().getZxxx03Id();
				int[] nums = getExamPeopleNum(orgId, examSubjectId);
				String jctb010403 = scExamSubject.getJctb010403();
				Organization org = null;
				try {
					org = EjbInvoke.getOrganizationFacade().get(orgId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Jctb0201 jctb0201 = getRKLS(orgId, jctb010403);
				String rkls = "";
				if (jctb0201 != null) {
					rkls = jctb0201.getJctb020101();
				}
				Object[] obj = new Object[obj1.length];
				obj[0] = org.getName();
				obj[1] = rkls;
				obj[2] = nums[0];
				obj[3] = nums[1];
				obj[4] = nums[2];
				for (int i = 0; i < QBFBList.size(); i++) {
					// The pair's second element goes in as max and its first as mix, so qbfb
					// [10,20] is queried as (20, 10) and hbfb [30,20] as (20, 30).
					Integer df = getQHBLDetail(orgId, examSubjectId, Integer.parseInt(QBFBList.get(i)[1]), Integer.parseInt(QBFBList.get(i)[0]), "qbfb");
					obj[i + 5] = df;
					if (fd[i] == null) {
						fd[i] = 0;
					}
					fd[i] += df;
				}
				for (int i = 0; i < HBFBList.size(); i++) {
					Integer df = getQHBLDetail(orgId, examSubjectId, Integer.parseInt(HBFBList.get(i)[1]), Integer.parseInt(HBFBList.get(i)[0]), "hbfb");
					obj[QBFBList.size() + i + 5] = df;
					if (fd[QBFBList.size() + i] == null) {
						fd[QBFBList.size() + i] = 0;
					}
					fd[QBFBList.size() + i] += df;
				}
				objs.add(obj);
				zrs += nums[0];
				ksrs += nums[1];
				qkrs += nums[2];
			}
			Object[] qobj = new Object[obj1.length];
			qobj[0] = "全年级";
			qobj[1] = "";
			qobj[2] = zrs;
			qobj[3] = ksrs;
			qobj[4] = qkrs;
			for (int i = 0; i < QBFBList.size(); i++) {
				qobj[i + 5] = fd[i];
			}
			for (int i = 0; i < HBFBList.size(); i++) {
				qobj[QBFBList.size() + 5 + i] = fd[i + QBFBList.size()];
			}
			objs.add(qobj);
			return objs;
		} else if (SCExamAnalyseType.DXTLFX.getCode().equals(analyseType)) {
			List<ScExamQuestion> results = null;
			if (ScInputType.SQ.getCode().equals(scExamSubject.getInputType())) {
				results = scExamQuestionService.examSQuetionList(scExamSubject.getId());
			} else {
				results = scExamQuestionService.examQuetionList(scExamSubject.getId());
			}
			Object[] obj1 = new Object[3 + results.size()];
			obj1[0] = "班级";
			obj1[1] = "任课老师";
			obj1[2] = "题号";
			for (int i = 0; i < results.size(); i++) {
				obj1[3 + i] = results.get(i).getName() + "(" + results.get(i).getTopicScore() + ")";
			}
			objs.add(obj1);
			Double[] countavg = new Double[results.size()];
			Double[] countbfb = new Double[results.size()];
			for (ScClassRelation scClassRelation : scClassRelations) {
				Long orgId = scClassRelation.getId().getZxxx03Id();
				String jctb010403 = scExamSubject.getJctb010403();
				Organization org = null;
				try {
					org = EjbInvoke.getOrganizationFacade().get(orgId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Jctb0201 jctb0201 = getRKLS(orgId, jctb010403);
				String rkls = "";
				if (jctb0201 != null) {
					rkls = jctb0201.getJctb020101();
				}
				Object[] obj = new Object[obj1.length];
				obj[0] = org.getName();
				obj[1] = rkls;
				obj[2] = "均分";
				for (int i = 0; i < results.size(); i++) {
					ScExamQuestion question = results.get(i);
					String avg = getQuestionAvg(orgId, question.getId(), scExamSubject.getInputType());
					if (countavg[i] == null) {
						countavg[i] = 0.0;
					}
					if (!StringUtils.isEmpty(avg) && isNumeric(avg)) {
						// The grade average adds avg divided by the number of classes, so a class
						// without a numeric average still counts in the divisor and lowers the
						// result.
						countavg[i] += (Double.parseDouble(avg) / scClassRelations.size());
						obj[i + 3] = String.format("%.2f", Double.parseDouble(avg));
					}
				}
				objs.add(obj);
				Object[] flobj = new Object[obj1.length];
				flobj[0] = "";
				flobj[1] = "";
				flobj[2] = "得分率";
				for (int i = 0; i < results.size(); i++) {
					ScExamQuestion question = results.get(i);
					// The average is fetched again for the score-rate row; a rate of 6 out of a
					// topic score of 8 prints "75.00%".
					String avg = getQuestionAvg(orgId, question.getId(), scExamSubject.getInputType());
					if (!StringUtils.isEmpty(avg) && isNumeric(avg)) {
						Double bfb = (Double.parseDouble(avg) / Double.parseDouble(question.getTopicScore())) * 100;
						flobj[i + 3] = String.format("%.2f", bfb) + "%";
						if (countbfb[i] == null) {
							countbfb[i] = 0.0;
						}
						countbfb[i] += (bfb / scClassRelations.size());
					}
				}
				objs.add(flobj);
			}
			Object[] obj = new Object[obj1.length];
			obj[0] = "全年级";
			obj[1] = "";
			obj[2] = "均分";
			for (int i = 0; i < results.size(); i++) {
				obj[i + 3] = String.format("%.2f", countavg[i]);
			}
			objs.add(obj);
			Object[] flobj = new Object[obj1.length];
			flobj[0] = "";
			flobj[1] = "";
			flobj[2] = "得分率";
			for (int i = 0; i < results.size(); i++) {
				flobj[i + 3] = String.format("%.2f", countbfb[i]) + "%";
			}
			objs.add(flobj);
		}
		return objs;
	}

	/**
	 * True only for an optional minus sign, digits and an optional fraction with at least one
	 * digit: "12" and "-3.5" match, "3.", ".5", "+2" and "1e3" do not. The pattern is compiled on
	 * every call.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	@Override
	public List<String> getQJFDAnalyseDetail(Long orgId, Long examSubjectId, Double max, Double mix) {
		return scExamDao.getQJFDAnalyseDetail(orgId, examSubjectId, max, mix);
	}

	@Override
	public List<String> getQHBLAnalyseDetail(Long orgId, Long examSubjectId, Integer max, Integer min, String type) {
		return scExamDao.getQHBLAnalyseDetail(orgId, examSubjectId, max, min, type);
	}

	@Override
	public List<ScSearchScoreVO> searchScoreByAnalyse(Long examSubjectId, List<String> jctb0201s) throws Exception {
		return scExamDao.searchScoreByAnalyse(examSubjectId, jctb0201s);
	}

	/**
	 * Child organizations of pid whose threetype is the CLASS code; a query failure is printed and
	 * null is returned.
	 */
	@Override
	public List<Organization> getClass(Long pid) {
		List<Organization> orgList = null;
		try {
			orgList = commonDao.getResultList(Organization.class, " where o.pid = ? and o.threetype = ?", null, pid, OrganizationType.CLASS.getCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orgList;
	}

	/**
	 * Courses whose zxxx02 has the given zxxx020001; returns null when the query throws.
	 */
	@Override
	public List<Zxjx01> getZxjx01(String zxxx020001) {
		List<Zxjx01> courseList = null;
		try {
			courseList = commonDao.getResultList(Zxjx01.class, "where o.zxxx02.zxxx020001 = ?", null, zxxx020001);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return courseList;
	}

	/**
	 * Paging comes from the model's offset and page size.
	 */
	@Override
	public List<ScExam> getExamListByStudent(String jctb020120, PageModel pageModel) {
		return scExamDao.getExamListByStudent(jctb020120, pageModel.getOffset(), pageModel.getPageSize());
	}

	@Override
	public List<Organization> byUsername(String username) {
		return scExamDao.byUsername(username);
	}

	/**
	 * The user's classes whose parent id equals id.
	 */
	@Override
	public List<Organization> getOrgClass(Long id, String username) {
		List<Organization> lists = new ArrayList<Organization>();
		for (Organization organization : EjbInvoke.getOrganizationFacade().getClassessByUsername(username)) {
			if (organization.getPid().equals(id)) {
				lists.add(organization);
			}
		}
		return lists;
	}

	/**
	 * Same filter over the classes where the user holds roleId.
	 */
	@Override
	public List<Organization> getOrgClass(Long id, String username, Long roleId) {
		List<Organization> lists = new ArrayList<Organization>();
		for (Organization organization : EjbInvoke.getOrganizationFacade().getOrganizationByUsernameAndRoleId(username, roleId, OrganizationType.CLASS)) {
			if (organization.getPid().equals(id)) {
				lists.add(organization);
			}
		}
		return lists;
	}

	@Override
	public List<ScExam> getClassExamList(String jctb010205, String jctb010206, Long clas) {
		return scExamDao.getClassExamList(jctb010205, jctb010206, clas);
	}

	/**
	 * Organizations behind the distinct subjects of the user's JYZZ teaching groups, fetched by
	 * each subject's org id; two subjects in the same organization add it twice, and failed
	 * lookups are skipped.
	 */
	@Override
	public List<Organization> getGradeByTRGroupUser(String username) {
		UserOrgRoleRelationCriteria criteria = new UserOrgRoleRelationCriteria();
		criteria.setUserId(username);
		criteria.setOrgType(OrganizationType.TEACHGROUP.getCode());
		criteria.setRoleId(RoleConstants.JYZZ);
		List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getByCriteria(criteria);
		List<Zxjx01> zxjx01Lists = new ArrayList<Zxjx01>();
		for (UserOrgRoleRelation userOrgRoleRelation : lists) {
			Organization org = userOrgRoleRelation.getOrganization();
			if (org != null) {
				for (Zxjx01 zxjx01 : org.getZxjx01()) {
					if (!zxjx01Lists.contains(zxjx01)) {
						zxjx01Lists.add(zxjx01);
					}
				}
			}
		}
		List<Organization> ORGS = new ArrayList<Organization>();
		for (Zxjx01 zxjx01 : zxjx01Lists) {
			try {
				ORGS.add(EjbInvoke.getOrganizationFacade().get(zxjx01.getOrgId()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ORGS;
	}

	@Override
	public List<ScExam> getStudentExamList(String jctb010205, String jctb010206, String examType, String jctb020120) throws Exception {
		return scExamDao.getStudentExamList(jctb010205, jctb010206, examType, jctb020120);
	}

	@Override
	public List<Zxxs0206> getStudentScoreList(Long examid, String jctb010403, String jctb020120) throws Exception {
		return zxxs0206Dao.getStudentScoreList(examid, jctb010403, jctb020120);
	}

	/**
	 * A configured DKBJMC value equal to the NO code turns the class rank off and 0 is returned;
	 * any other value, or none, asks the DAO.
	 */
	@Override
	public int getStudentClassRank(Long examid, String jctb010403, Long cid, String jctb020120) throws Exception {
		if (YesOrNo.NO.getCode().toString().equals(scExamDao.getConfigureValue(ScSettingOther.DKBJMC.getCode()))) {
			return 0;
		}
		return scExamDao.getStudentClassRank(examid, jctb010403, cid, jctb020120);
	}

	/**
	 * Same switch for the grade rank, read from DKNJMC.
	 */
	@Override
	public int getStudentGradeRank(Long examid, String jctb010403, String jctb020120) throws Exception {
		if (YesOrNo.NO.getCode().toString().equals(scExamDao.getConfigureValue(ScSettingOther.DKNJMC.getCode()))) {
			return 0;
		}
		return scExamDao.getStudentGradeRank(examid, jctb010403, jctb020120);
	}

	@Override
	public List<Zxjx01> getClassSubjectByYear(String jctb010205, Long cid) throws Exception {
		return scExamDao.getClassSubjectByYear(jctb010205, cid);
	}

	/**
	 * Score rows for the class's students in one subject across the two terms; getScoreSummaryJSON
	 * and getScoreSummaryList read the columns as student id, then usual, mid and end for term one
	 * and the same for term two.
	 */
	@Override
	public List<Object[]> getScoreList(String jctb010205, String jctb010206a, String jctb010206b, Long cid, String jctb010403) throws Exception {
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setOrgId(cid);
		criteria.setUserType(UserType.STUDENT);
		return scExamDao.getScoreList(jctb010205, jctb010206a, jctb010206b, EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria), jctb010403);
	}

	/**
	 * Builds a JSON object by string concatenation for one subject of the class, chosen by soff
	 * modulo the subject count, so with 5 subjects soff 7 picks index 2. Every field is written as
	 * a quoted string, and score columns are left blank when their term id is empty or the value
	 * is null.
	 */
	@Override
	public String getScoreSummaryJSON(String yid, String term1id, String term2id, Long cid, int soff) throws Exception {
		int subSize = 0;
		String sid = "";
		String subStr = "";
		List<Zxjx01> subList = null;
		subList = getClassSubjectByYear(yid, cid);
		if (subList != null && (subList.size() > 0)) {
			subSize = subList.size();
			sid = subList.get(soff % subSize).getJctb010403(); // 选取当前页的科目
			subStr = subList.get(soff % subSize).getJctb010404(); // 选取当前页的科目名
		}
		List<Object[]> list = null;
		// Scores are only read when a year, a positive class id and a subject were found;
		// otherwise listSize is written as "0".
		if (!StringUtils.isEmpty(yid) && cid > 0 && !StringUtils.isEmpty(sid)) {
			list = getScoreList(yid, term1id, term2id, cid, sid);
		}
		boolean term1Missing = StringUtils.isEmpty(term1id);
		boolean term2Missing = StringUtils.isEmpty(term2id);
		StringBuffer buf = new StringBuffer();
		buf.append("{\"subSize\":\"");
		buf.append(subSize);
		buf.append("\",\"sid\":\"");
		buf.append(sid);
		buf.append("\",\"soff\":\"");
		buf.append(soff);
		buf.append("\",\"subStr\":\"");
		buf.append(subStr);
		buf.append("\"");
		if (list != null && (list.size() > 0)) {
			Jctb0201 jctb0201;
			buf.append(",\"listSize\":\"");
			buf.append(list.size());
			buf.append("\",\"data\":[");
			for (Object[] objs : list) {
				// One user lookup per row for name and gender; gender codes go through the code
				// table's gender map.
				jctb0201 = EjbInvoke.getUserFacade().get(objs[0]);
				buf.append("{\"uid\":\"");
				buf.append(objs[0]);
				buf.append("\",\"unm\":\"");
				buf.append(jctb0201.getJctb020101());
				buf.append("\",\"usex\":\"");
				buf.append(StringUtils.isEmpty(jctb0201.getJctb020105()) ? "" : EjbInvoke.getCodeTableFacade().getGenderMap().get(jctb0201.getJctb020105()));
				buf.append("\",\"usual1\":\"");
				buf.append(term1Missing || objs[1] == null ? "" : StringUtils.fixFloat(Float.parseFloat(String.valueOf(objs[1]))));
				buf.append("\",\"mid1\":\"");
				buf.append(term1Missing || objs[2] == null ? "" : StringUtils.fixFloat(Float.parseFloat(String.valueOf(objs[2]))));
				buf.append("\",\"end1\":\"");
				buf.append(term1Missing || objs[3] == null ? "" : StringUtils.fixFloat(Float.parseFloat(String.valueOf(objs[3]))));
				buf.append("\",\"usual2\":\"");
				buf.append(term2Missing || objs[4] == null ? "" : StringUtils.fixFloat(Float.parseFloat(String.valueOf(objs[4]))));
				buf.append("\",\"mid2\":\"");
				buf.append(term2Missing || objs[5] == null ? "" : StringUtils.fixFloat(Float.parseFloat(String.valueOf(objs[5]))));
				buf.append("\",\"end2\":\"");
				buf.append(term2Missing || objs[6] == null ? "" : StringUtils.fixFloat(Float.parseFloat(String.valueOf(objs[6]))));
				buf.append("\"},");
			}
			// Removes the comma after the last row object before the array is closed.
			buf.deleteCharAt(buf.lastIndexOf(","));
			buf.append("]");
		} else {
			buf.append(",\"listSize\":\"0\"");
		}
		buf.append("}");
		return buf.toString();
	}

	/**
	 * Same subject choice as getScoreSummaryJSON, returned as a header row plus one 12-column row
	 * per student with term and year totals; an empty list comes back when there are no scores.
	 */
	@Override
	public List<Object[]> getScoreSummaryList(String yid, String term1id, String term2id, Long cid, int soff) throws Exception {
		List<Object[]> objects = new ArrayList<Object[]>();
		int subSize = 0;
		String sid = "";
		List<Zxjx01> subList = null;
		subList = getClassSubjectByYear(yid, cid);
		if (subList != null && (subList.size() > 0)) {
			subSize = subList.size();
			sid = subList.get(soff % subSize).getJctb010403(); // 选取当前页的科目
		}
		List<Object[]> list = null;
		if (!StringUtils.isEmpty(yid) && cid > 0 && !StringUtils.isEmpty(sid)) {
			list = getScoreList(yid, term1id, term2id, cid, sid);
		}
		float xq_ps = 0.0f;
		float xq_qz = 0.0f;
		float xq_qm = 0.0f;
		float xq_dy = 0.0f;
		float xq_de = 0.0f;
		List<ScConfigure> xq_confs = null, xn_confs = null;
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("sort", "asc");
		// Term weights are percentages from "zp_xq" entries divided by 100; keys not matched leave
		// their weight at 0.
		xq_confs = commonDao.getResultList(ScConfigure.class, "where o.type = ?", orderBy, "zp_xq");
		if (xq_confs != null) {
			for (ScConfigure xq : xq_confs) {
				if (xq.getKey().equals(SCSettingXqzp.PSBL.getCode())) {
					xq_ps = Float.parseFloat(xq.getValue()) / 100;
				} else if (xq.getKey().equals(SCSettingXqzp.QZBL.getCode())) {
					xq_qz = Float.parseFloat(xq.getValue()) / 100;
				} else if (xq.getKey().equals(SCSettingXqzp.QMBL.getCode())) {
					xq_qm = Float.parseFloat(xq.getValue()) / 100;
				}
			}
		}
		// Year weights come from "zp_xn" entries in the same way.
		xn_confs = commonDao.getResultList(ScConfigure.class, "where o.type = ?", orderBy, "zp_xn");
		if (xn_confs != null) {
			for (ScConfigure xn : xn_confs) {
				if (xn.getKey().equals(SCSettingXnzp.DYXQ.getCode())) {
					xq_dy = Float.parseFloat(xn.getValue()) / 100;
				} else if (xn.getKey().equals(SCSettingXnzp.DEXQ.getCode())) {
					xq_de = Float.parseFloat(xn.getValue()) / 100;
				}
			}
		}
		if (list != null && (list.size() > 0)) {
			boolean term1Missing = StringUtils.isEmpty(term1id);
			boolean term2Missing = StringUtils.isEmpty(term2id);
			// Term names prefix the column headers and stay empty when that term id is missing.
			String term1 = term1Missing ? "" : EjbInvoke.getTermFacade().get(term1id).getName();
			String term2 = term2Missing ? "" : EjbInvoke.getTermFacade().get(term2id).getName();
			objects.add(new Object[] { "学号", "姓名", "性别", term1 + "平时", term1 + "期中", term1 + "期末", term1 + "总评", term2 + "平时", term2 + "期中", term2 + "期末", term2 + "总评", "学年总评" });
			for (Object[] objs : list) {
				Jctb0201 jctb0201 = EjbInvoke.getUserFacade().get(objs[0].toString());
				Object[] temp = new Object[12];
				temp[0] = objs[0];
				temp[1] = jctb0201.getJctb020101();
				temp[2] = StringUtils.isEmpty(jctb0201.getJctb020105()) ? "" : EjbInvoke.getCodeTableFacade().getGenderMap().get(jctb0201.getJctb020105());
				String usual1 = term1Missing || objs[1] == null ? "" : String.valueOf(objs[1]);
				String mid1 = term1Missing || objs[2] == null ? "" : String.valueOf(objs[2]);
				String end1 = term1Missing || objs[3] == null ? "" : String.valueOf(objs[3]);
				float fu1 = StringUtils.isEmpty(usual1) ? 0 : Float.parseFloat(usual1);
				float fm1 = StringUtils.isEmpty(mid1) ? 0 : Float.parseFloat(mid1);
				float fe1 = StringUtils.isEmpty(end1) ? 0 : Float.parseFloat(end1);
				temp[3] = StringUtils.fixFloat(fu1);
				temp[4] = StringUtils.fixFloat(fm1);
				temp[5] = StringUtils.fixFloat(fe1);
				// Term total is usual × ps + mid × qz + end × qm: with weights 30, 30, 40 and
				// scores 80, 70, 90 it is 24 + 21 + 36 = 81.
				float zp1 = fu1 * xq_ps + fm1 * xq_qz + fe1 * xq_qm;
				// Totals under 0.1 are shown blank, so a term with no scores has an empty total
				// while its parts show the formatted 0.
				temp[6] = zp1 < 0.1f ? "" : StringUtils.fixFloat(zp1);
				String usual2 = term2Missing || objs[4] == null ? "" : String.valueOf(objs[4]);
				String mid2 = term2Missing || objs[5] == null ? "" : String.valueOf(objs[5]);
				String end2 = term2Missing || objs[6] == null ? "" : String.valueOf(objs[6]);
				float fu2 = StringUtils.isEmpty(usual2) ? 0 : Float.parseFloat(usual2);
				float fm2 = StringUtils.isEmpty(mid2) ? 0 : Float.parseFloat(mid2);
				float fe2 = StringUtils.isEmpty(end2) ? 0 : Float.parseFloat(end2);
				temp[7] = StringUtils.fixFloat(fu2);
				temp[8] = StringUtils.fixFloat(fm2);
				temp[9] = StringUtils.fixFloat(fe2);
				float zp2 = fu2 * xq_ps + fm2 * xq_qz + fe2 * xq_qm;
				temp[10] = zp2 < 0.1f ? "" : StringUtils.fixFloat(zp2);
				// Year total weighs the two term totals: 81 and 85 with weights 50 and 50 give 83.
				float xnzp = zp1 * xq_dy + zp2 * xq_de;
				temp[11] = xnzp < 0.1f ? "" : StringUtils.fixFloat(xnzp);
				objects.add(temp);
			}
			return objects;
		}
		return objects;
	}

	@Override
	public List<Organization> getTeachGroupsByJYZZ(String jctb020120) throws Exception {
		// Teaching groups where the user holds RoleConstants.JYZZ.
		return EjbInvoke.getOrganizationFacade().getOrganizationByUsernameAndRoleId(jctb020120, RoleConstants.JYZZ, OrganizationType.TEACHGROUP);
	}

	/**
	 * Distinct Zxjx01 entries of those groups, in first-seen order.
	 */
	@Override
	public List<Zxjx01> getZxjx01ByJYZZ(String jctb020120) throws Exception {
		UserOrgRoleRelationCriteria criteria = new UserOrgRoleRelationCriteria();
		criteria.setUserId(jctb020120);
		criteria.setOrgType(OrganizationType.TEACHGROUP.getCode());
		criteria.setRoleId(RoleConstants.JYZZ);
		List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getByCriteria(criteria);
		List<Zxjx01> zxjx01s = new ArrayList<Zxjx01>();
		for (UserOrgRoleRelation userOrgRoleRelation : lists) {
			Organization org = userOrgRoleRelation.getOrganization();
			if (org != null) {
				for (Zxjx01 zxjx01 : org.getZxjx01()) {
					if (!zxjx01s.contains(zxjx01)) {
						zxjx01s.add(zxjx01);
					}
				}
			}
		}
		return zxjx01s;
	}

	/**
	 * One criteria object is reused and only its org id changes per group, so every list leaves
	 * out the caller's username; a null id set gives an empty map.
	 */
	@Override
	public Map<Long, List<Jctb0201>> getTeachersByGroupId(Set<Long> ids, String self_uid) throws Exception {
		Map<Long, List<Jctb0201>> map = new HashMap<Long, List<Jctb0201>>();
		if (ids != null) {
			UserSearchCriteria criteria = new UserSearchCriteria();
			criteria.setExcludeUsernames(quoteLiteral(self_uid));
			for (Long id : ids) {
				criteria.setOrgId(id);
				map.put(id, EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
			return map;
		}
		return map;
	}

	/**
	 * Staff in each subject's organization holding the role derived from the subject, keyed by
	 * subject code, so a later subject with the same code replaces the earlier list.
	 */
	@Override
	public Map<String, List<Jctb0201>> getTeachersBySubject(Set<Zxjx01> subjects, String self_uid) throws Exception {
		Map<String, List<Jctb0201>> map = new HashMap<String, List<Jctb0201>>();
		if (subjects != null) {
			UserSearchCriteria criteria = new UserSearchCriteria();
			criteria.setExcludeUsernames(quoteLiteral(self_uid));
			criteria.setUserType(UserType.STAFF);
			for (Zxjx01 subject : subjects) {
				criteria.setOrgId(subject.getOrgId());
				criteria.setRoleId(ConverterUtils.convertToLong(subject.getZxjx010001()) + 100);
				map.put(subject.getJctb010403(), EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
			return map;
		}
		return map;
	}

	/**
	 * Wraps the value in single quotes and doubles embedded ones, so O'Neil becomes 'O''Neil';
	 * null becomes the quoted text 'null'.
	 */
	private static String quoteLiteral(String value) {
		if (value == null) {
			return "'null'";
		}
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * One summary list per subject of the class, keyed by subject code; index i is passed as soff
	 * so getScoreSummaryList picks the same subject, and the weights and subject list are reloaded
	 * each time. An empty year, a class id of 0 or less, or no subjects return null.
	 */
	@Override
	public Map<String, List<Object[]>> getScoreSummaryMap(String yid, String term1id, String term2id, Long cid) throws Exception {
		Map<String, List<Object[]>> map = null;
		if (!StringUtils.isEmpty(yid) && cid > 0) {
			List<Zxjx01> subList = null;
			subList = getClassSubjectByYear(yid, cid);
			if (subList != null && (subList.size() > 0)) {
				int subSize = subList.size();
				map = new HashMap<String, List<Object[]>>();
				for (int i = 0; i < subSize; i++) {
					String sid = subList.get(i).getJctb010403(); // 选取当前页的科目
					if (!StringUtils.isEmpty(sid)) {
						map.put(sid, getScoreSummaryList(yid, term1id, term2id, cid, i));
					}
				}
				return map;
			}
			return map;
		}
		return map;
	}

	@Override
	public List<ScExam> getExamList(String jctb010205, String jctb010206) throws Exception {
		return scExamDao.getExamList(jctb010205, jctb010206);
	}

	@Override
	public ScPersonalScoreVO getScoreDetail(Long examId, Long classId, String jctb010403, String jctb020120) throws Exception {
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setOrgId(classId);
		criteria.setUserType(UserType.STUDENT);
		// The class's student-id string narrows the DAO's statistics; jctb020120 is passed through
		// as given, and downloadAnalyseReport passes null.
		return scExamDao.getScoreDetail(examId, EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria), jctb010403, jctb020120);
	}

	/**
	 * Classes of the given exams where the user holds the role derived from subject; the HashSet
	 * removes duplicates, so the order of the result is not kept.
	 */
	@Override
	public List<Organization> getClassByUserAndSubjectAndExams(Long[] examIds, String username, String subject) throws Exception {
		List<Organization> orgs = new ArrayList<Organization>();
		List<UserOrgRoleRelation> userOrgRoles = EjbInvoke.getUserOrgRoleRelationFacade().getUserOrgRoleRelationByUserId(username);
		List<ScClassRelation> lists = scClassRelationDao.getClassByExams(examIds);
		Zxjx01 zxjx01 = EjbInvoke.getZxjx01Facade().get(subject);
		for (ScClassRelation scClassRelation : lists) {
			for (UserOrgRoleRelation userOrgRoleRelation : userOrgRoles) {
				if (scClassRelation.getId().getZxxx03Id().equals(userOrgRoleRelation.getOrganization().getId())
						&& userOrgRoleRelation.getRole() != null
						&& userOrgRoleRelation.getRole().getId().equals(ConverterUtils.convertToLong(zxjx01.getZxjx010001()) + 100)) {
					orgs.add(userOrgRoleRelation.getOrganization());
				}
			}
		}
		return new ArrayList<Organization>(new HashSet<Organization>(orgs));
	}

	@Override
	public List<Organization> getClassesByExamIds(Long[] examIds) throws Exception {
		return scExamDao.getClassesByExamIds(examIds);
	}

	@Override
	public List<ScSearchScoreVO> searchScoreByTeacher(Long examId, Long classId, String jctb010403, String isRank) {
		try {
			return scExamDao.searchScoreByTeacher(examId, classId, jctb010403, isRank);
		} catch (Exception e) {
			e.printStackTrace();
			return Collections.emptyList();
		}
	}

	/**
	 * Uses only the first class returned for the user; a user with no class gets 0.
	 */
	@Override
	public Double getAverageScore(String user, Long examSubjectId) {
		List<Organization> orgs = EjbInvoke.getOrganizationFacade().getClassessByUsername(user);
		if (orgs == null || orgs.size() == 0) {
			return 0D;
		} else {
			UserSearchCriteria criteria = new UserSearchCriteria();
			criteria.setOrgId(orgs.get(0).getId());
			criteria.setUserType(UserType.STUDENT);
			return scExamDao.getAverageScore(EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria), examSubjectId);
		}
	}

	/**
	 * Joins the student-id strings of every child organization of orgPid with commas and averages
	 * the exam subject over all of them, printing each organization name to standard output along
	 * the way.
	 */
	@Override
	public Double getAverageScore(Long orgPid, Long examId, String jctb010403) {
		System.out.println(orgPid + "---orgPid");
		List<Organization> lists = EjbInvoke.getOrganizationFacade().getOrganizationsByPid(orgPid);
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setUserType(UserType.STUDENT);
		StringBuffer users = new StringBuffer();
		for (Organization organization : lists) {
			System.out.println(organization.getName() + "-");
			criteria.setOrgId(organization.getId());
			users.append(EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria));
			users.append(",");
		}
		if (-1 != users.lastIndexOf(",")) {
			users.deleteCharAt(users.lastIndexOf(","));
		}
		return scExamDao.getAverageScore(users.toString(), examId, jctb010403);
	}

	/**
	 * Same class-list and subject lookup as getTeacherExamList, but through the DAO's input-exam
	 * query; a DAO failure gives an empty list.
	 */
	@Override
	public List<ScExam> getInputExamList(String jctb010205, String jctb010206, String jctb020120) {
		StringBuffer orgIds = new StringBuffer();
		for (Organization organization : EjbInvoke.getOrganizationFacade().getClassessByUsername(jctb020120)) {
			if (EjbInvoke.getUserOrgRoleRelationFacade().isTeacher(jctb020120, organization.getId())) {
				orgIds.append(organization.getId());
				orgIds.append(",");
			}
		}
		if (-1 != orgIds.lastIndexOf(",")) {
			orgIds.deleteCharAt(orgIds.lastIndexOf(","));
		}
		String jctb010403 = EjbInvoke.getUserOrgRoleRelationFacade().getTeachSubject(jctb020120);
		try {
			return scExamDao.getInputExamList(jctb010205, jctb010206, jctb020120, orgIds.toString(), jctb010403);
		} catch (Exception e) {
			e.printStackTrace();
			return Collections.emptyList();
		}
	}

	@Override
	public boolean isInputPerson() {
		return scExamDao.isInputPerson();
	}

	@Override
	public List<ScExam> getExamAllList(String jctb010205, String jctb010206) {
		return scExamDao.getExamAllList(jctb010205, jctb010206);
	}
}
