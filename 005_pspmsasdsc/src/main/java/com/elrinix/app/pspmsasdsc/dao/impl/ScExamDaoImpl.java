/*
 * Reads and updates exam data through JPQL on the injected EntityManager. This covers exams
 * (ScExam), their subjects, per-student score rows (Zxxs0206), exam-to-class links and
 * ScStatistics ranks. User, organization and Zxjx01 records come from platform facades reached
 * through EjbInvoke. Many methods splice caller-supplied comma-separated id strings straight into
 * "in (...)" clauses, so those strings must already be in JPQL literal form and non-empty.
 * updateDD combines getStudentGradeRank with updataDD to rewrite the jcxs020306 code of every
 * major-subject score row of one exam. The persistence context is the only state shared between
 * calls.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import com.elrinix.app.pspmsasdsc.common.enums.SCExamType;
import com.elrinix.app.pspmsasdsc.common.enums.SCLevelType;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingBfbdd;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingFzdd;
import com.elrinix.app.pspmsasdsc.common.enums.SCSubjectType;
import com.elrinix.app.pspmsasdsc.common.enums.ScInputType;
import com.elrinix.app.pspmsasdsc.common.enums.ScSettingOther;
import com.elrinix.app.pspmsasdsc.dao.IScExamDao;
import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206Id;
import com.elrinix.app.pspmsasdsc.vo.ScPersonalScoreVO;
import com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.common.enums.YesOrNo;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Registered under the name "scExamDao". Unchecked warnings are suppressed because
 * Query.getResultList returns a raw List that each method hands back as a typed list.
 */
@Stateless(name = "scExamDao")
@SuppressWarnings("unchecked")
public class ScExamDaoImpl extends BaseDaoImpl implements IScExamDao {

    /**
     * Names ScExam as this DAO's entity, but the methods shown pass entity classes to the
     * inherited get explicitly.
     */
    protected Class<ScExam> entityClass = ScExam.class;

    /**
     * Container-injected, and every query in this class is created from it. Updates issued here
     * join the caller's transaction.
     */
    @PersistenceContext
    private EntityManager em;

    /**
     * Finds complete exams for year/term values jxnd and gkslx that user jxzz may enter. An exam
     * qualifies if it has no input person and matches the subject and class filters, or if jxzz is
     * listed in inputPerson. An empty jxnd or gkslx returns an empty list without querying.
     */
    @Override
    public List<ScExam> getInputExamList(String jxnd, String gkslx, String jxzz, String orgIds, String kmdh) {
        if (StringUtils.isEmpty(jxnd)) {
            return Collections.emptyList();
        }
        if (StringUtils.isEmpty(gkslx)) {
            return Collections.emptyList();
        }
        // When a filter is empty it becomes an "is null" test instead of an empty in-list, which
        // the database would reject.
        String classCond = "";
        if (!StringUtils.isEmpty(kmdh)) {
            classCond += " and e.jctb010403 in (" + kmdh + ")";
        } else {
            classCond += " and e.jctb010403 is null";
        }
        if (!StringUtils.isEmpty(orgIds)) {
            classCond += " and s.id.zxxx03Id in (" + orgIds + ")";
        } else {
            classCond += " and s.id.zxxx03Id is null";
        }
        // The left join to subjects and the cross join to class relations repeat each exam once
        // per matching pair, so distinct is needed. Newest exams come first.
        Query query = em.createQuery("select distinct(o) from ScExam as o left join o.examSubjects as e,ScClassRelation as s where o.id = s.id.examId  and o.jctb010205 = ? "
                + "and o.jctb010206 = ? "
                + "and o.isPerfect = ? "
                + "and (( (o.inputPerson is null or o.inputPerson = '')" + classCond + " ) or (LOCATE(?,o.inputPerson) "
                + " > 0)) order by o.id desc");
        query.setParameter(1, jxnd);
        query.setParameter(2, gkslx);
        query.setParameter(3, true);
        // Wrapping the name in commas makes LOCATE match only whole entries. For example,
        // inputPerson ",t01,t02," contains ",t02," but not ",t0,", so user t0 is not treated as
        // listed.
        query.setParameter(4, "," + jxzz + ",");
        return query.getResultList();
    }

    /**
     * Returns complete exams of jxnd/gkslx that have a subject in kmdh and are linked to a class
     * in orgIds. Both lists are spliced into in-clauses, so either being empty ends the call early
     * with an empty list.
     */
    @Override
    public List<ScExam> getTeacherExamList(String jxnd, String gkslx, String jxzz, String orgIds, String kmdh) {
        if (StringUtils.isEmpty(jxnd)) {
            return Collections.emptyList();
        }
        if (StringUtils.isEmpty(gkslx)) {
            return Collections.emptyList();
        }
        if (StringUtils.isEmpty(orgIds) || StringUtils.isEmpty(kmdh)) {
            return Collections.emptyList();
        }
        Query query = em.createQuery("select distinct(o) from ScExam as o left join o.examSubjects as e,"
                + "ScClassRelation as s where o.id = s.id.examId  and o.jctb010205 = ? and o.jctb010206 = ? and e.jctb010403 in ("
                + kmdh + ")" + " and o.isPerfect = ? and s.id.zxxx03Id in (" + orgIds + ")  order by o.id desc");
        query.setParameter(1, jxnd);
        query.setParameter(2, gkslx);
        query.setParameter(3, true);
        return query.getResultList();
    }

    /**
     * Same search as the overload above, but for a single class whose id is bound as a parameter
     * rather than spliced. Only kmdh still needs the early empty check.
     */
    @Override
    public List<ScExam> getTeacherExamList(String jxnd, String gkslx, String jxzz, Long id, String kmdh) {
        if (StringUtils.isEmpty(jxnd)) {
            return Collections.emptyList();
        }
        if (StringUtils.isEmpty(gkslx)) {
            return Collections.emptyList();
        }
        if (StringUtils.isEmpty(kmdh)) {
            return Collections.emptyList();
        }
        Query query = em.createQuery("select distinct(o) from ScExam as o left join o.examSubjects as e,"
                + "ScClassRelation as s where o.id = s.id.examId and o.jctb010205 = ? and o.jctb010206 = ? and e.jctb010403 in ("
                + kmdh + ")" + " and o.isPerfect = ? and s.id.zxxx03Id = ? order by o.id desc");
        query.setParameter(1, jxnd);
        query.setParameter(2, gkslx);
        query.setParameter(3, true);
        query.setParameter(4, id);
        return query.getResultList();

    }

    /**
     * Returns complete exams of jxnd/gkslx linked to any class listed in orgIds. No subject filter
     * is applied, and the list is ordered newest first.
     */
    @Override
    public List<ScExam> examResultBZR(String jxnd, String gkslx, String orgIds) {
        if (StringUtils.isEmpty(jxnd)) {
            return Collections.emptyList();
        }
        if (StringUtils.isEmpty(gkslx)) {
            return Collections.emptyList();
        }
        String selectSql = "select distinct(o) from ScExam as o,ScClassRelation as s where o.id = s.id.examId and " + "s.id.zxxx03Id in ("
                + orgIds + ") and o.jctb010205 = ? and o.jctb010206 = ?";
        String whereSql = " and o.isPerfect = ? ";
        String orderSql = "order by o.id desc";
        Query query = em.createQuery(selectSql + whereSql + orderSql);
        query.setParameter(1, jxnd);
        query.setParameter(2, gkslx);
        query.setParameter(3, true);
        return query.getResultList();

    }

    /**
     * Sums, over each user-organization-role relation, the number of score rows in the exam for
     * that relation's derived subject. Only rows belonging to students of the relation's
     * organization are counted. Any facade or query exception is rethrown as a RuntimeException,
     * so one bad relation aborts the whole count.
     */
    @Override
    public int teacherEnteredCount(Long examId, String username, List<UserOrgRoleRelation> results) {
        // Running total across all relations; it stays 0 when results is empty.
        Integer result = 0;
        for (UserOrgRoleRelation userOrgRoleRelation : results) {
            Organization organization = userOrgRoleRelation.getOrganization();
            try {
                Organization porg = EjbInvoke.getOrganizationFacade().get(organization.getPid());
                Role role = userOrgRoleRelation.getRole();
                Long roleid = role.getId();
                // The subject code is the role id minus 100 followed by the parent organization
                // id, both as text. For example, role 103 under parent organization 7 gives "3" +
                // "7" = "37".
                String subjectId = String.valueOf(roleid - 100) + String.valueOf(porg.getId());
                Query query = em.createQuery("select count(o) from Zxxs0206 as o " + " where o.examSubject.jctb010403 = '" + subjectId
                        + "' and o.examSubject.exam.id = " + examId + " and " + " o.id.jctb020120 in (:user)");
                UserSearchCriteria criteria = new UserSearchCriteria();
                criteria.setOrgId(organization.getId());
                criteria.setUserType(UserType.STUDENT);
                // Student ids of the relation's own organization, not of its parent. They are
                // bound below as the :user list parameter.
                List<String> users = EjbInvoke.getUserFacade().getUseIdsrByCriteria(criteria);
                // A class without students has entered none, and the database rejects an empty in-list.
                if (users.isEmpty()) {
                    continue;
                }
                query.setParameter("user", users);
                // The count arrives as a Long object, so it is converted through its string form.
                result += Integer.parseInt(query.getSingleResult().toString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }

    /**
     * Lists the students of orgId who have no score row for subjectId in the exam. Ids of everyone
     * with a row are collected and passed to the user facade as a quoted exclusion list.
     */
    @Override
    public List<Jctb0201> noEenterStudent(Long examId, String subjectId, Long orgId) {
        Query query = em.createQuery("select z.id.jctb020120 from Zxxs0206 as z where z.examSubject.jctb010403 = ?  and z.examSubject.exam.id = ?");
        query.setParameter(1, subjectId);
        query.setParameter(2, examId);
        List<String> userIds = query.getResultList();
        StringBuffer str = new StringBuffer();
        // Each id is quoted and followed by a comma. For example, s1 and s2 build "'s1','s2',".
        for (String userId : userIds) {
            str.append("'" + userId + "'");
            str.append(",");
        }
        // Drops the trailing comma, turning "'s1','s2'," into "'s1','s2'". With no entered
        // students lastIndexOf is -1, so nothing is removed and an empty exclusion string is
        // passed.
        if (-1 != str.lastIndexOf(",")) {
            str.deleteCharAt(str.lastIndexOf(","));
        }
        UserSearchCriteria criteria = new UserSearchCriteria();
        criteria.setOrgId(orgId);
        criteria.setUserType(UserType.STUDENT);
        criteria.setExcludeUsernames(str.toString());
        return EjbInvoke.getUserFacade().getUserByCriteria(criteria);
    }

    /**
     * Returns the students of orgId who have at least one score row for subjectId in the exam.
     * Each distinct student id is resolved to a Jctb0201 through the user facade.
     */
    @Override
    public List<Jctb0201> enterStudent(Long examId, String subjectId, Long orgId) {
        UserSearchCriteria criteria = new UserSearchCriteria();
        criteria.setOrgId(orgId);
        criteria.setUserType(UserType.STUDENT);
        // The facade's id string for the class is spliced in as the in-list, and distinct keeps
        // one id per student.
        Query query = em
                .createQuery("select distinct z.id.jctb020120 from Zxxs0206 as z where z.examSubject.jctb010403 = ?  and z.examSubject.exam.id = ? and "
                        + "z.id.jctb020120 in (" + EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria) + ")");
        query.setParameter(1, subjectId);
        query.setParameter(2, examId);
        List<String> lists = query.getResultList();
        List<Jctb0201> jctb0201s = new ArrayList<>();
        for (String userId : lists) {
            // A failed lookup is printed and skipped, so the result can be shorter than the id
            // list.
            try {
                Jctb0201 jctb = EjbInvoke.getUserFacade().get(userId);
                jctb0201s.add(jctb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jctb0201s;
    }

    /**
     * Recomputes the jcxs020306 code of every score row in the exam's major subjects. Which value
     * is banded depends on the exam's level type: percent exams use a rank fraction, others use
     * the raw score jcxs020305. A null examId returns without doing anything.
     */
    @Override
    public void updateDD(Long examId) {
        if (StringUtils.isNull(examId)) {
            return;
        }
        ScExam scExam = this.get(ScExam.class, examId);
        // Loads the rows of all major subjects together, so the rows later counted for one subject
        // must be filtered out of this list.
        Query query = em.createQuery("select o from Zxxs0206 as o where o.examSubject.exam.id = ? and o.examSubject.subjectType = ?");
        query.setParameter(1, examId);
        query.setParameter(2, SCSubjectType.MAJOR.getCode());
        List<Zxxs0206> result = query.getResultList();
        if (result == null) {
            return;
        }
        for (Zxxs0206 zxxs0206 : result) {
            Zxxs0206Id id = zxxs0206.getId();
            String student = id.getJctb020120();
            ScExamSubject scExamSubject = zxxs0206.getExamSubject();
            // In percent mode the value banded is the student's grade rank divided by the number
            // of takers of the same subject. For example, rank 3 among 40 rows gives 0.075.
            if (SCLevelType.PERCENT.getCode().equals(scExam.getLevelType())) {
                int rank = 0;
                String jctb010403 = scExamSubject.getJctb010403();
                try {
                    // The rank is 1 plus the number of students with a higher score sum in this
                    // subject across the whole exam, so ties share a rank.
                    rank = this.getStudentGradeRank(examId, jctb010403, student);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // The grade rank is among this subject's takers, so it is divided by their number
                // (result holds the rows of every major subject of the exam).
                double percent = (double) rank / result.stream().filter(z -> id.getExamSubjectId().equals(z.getId().getExamSubjectId())).count();
                updataDD(percent, scExamSubject.getMaximumScore(), id.getExamSubjectId(), student, scExam.getLevelType());
            } else {
                // In score mode the raw score is passed as is and compared against absolute
                // thresholds.
                double percent = zxxs0206.getJcxs020305();
                updataDD(percent, scExamSubject.getMaximumScore(), id.getExamSubjectId(), student, scExam.getLevelType());
            }

        }
    }

    /**
     * Writes one band code into jcxs020306 for a single student's score row. In percent mode it
     * walks SCSettingBfbdd and in score mode SCSettingFzdd, each in declaration order. The bulk
     * updates go straight to the database, so Zxxs0206 instances already loaded in this
     * persistence context keep their old value.
     */
    public void updataDD(double percent, double maximumScore, Long examSubjectId, String student, String levelType) {
        if (SCLevelType.PERCENT.getCode().equals(levelType)) {
            // Constant values are percentages compared as fractions, and the bands assume
            // ascending order. For example, if the first two values were 10 and 30, then 0.25
            // would match the second constant because 0.10 < 0.25 <= 0.30.
            SCSettingBfbdd[] sCSettingBfbdds = SCSettingBfbdd.values();
            double prev = 0d;
            for (int i = 0; i < sCSettingBfbdds.length; i++) {
                SCSettingBfbdd sCSettingBfbdd = sCSettingBfbdds[i];
                // The lower bound is exclusive and the upper bound inclusive, so a value sitting
                // exactly on a threshold gets the lower band's code.
                if (prev < percent && percent <= (Double.parseDouble(sCSettingBfbdd.getValue()) / 100)) {
                    Query query = em
                            .createQuery("update Zxxs0206 z set z.jcxs020306 = ? where z.id.examSubjectId = ? and z.id" + ".jctb020120 = ?");
                    query.setParameter(1, sCSettingBfbdd.getCode());
                    query.setParameter(2, examSubjectId);
                    query.setParameter(3, student);
                    query.executeUpdate();
                }
                prev = Double.parseDouble(sCSettingBfbdd.getValue()) / 100;
                // This check runs after the band update in every pass, so when percent equals
                // maximumScore the last write is always A1's code.
                if (percent == maximumScore) {
                    Query query = em
                            .createQuery("update Zxxs0206 z set z.jcxs020306 = ? " + "where z.id.examSubjectId = ? and z.id.jctb020120 = ?");
                    query.setParameter(1, SCSettingBfbdd.A1.getCode());
                    query.setParameter(2, examSubjectId);
                    query.setParameter(3, student);
                    query.executeUpdate();
                }
            }
        } else {// fzdd
            // Score thresholds are absolute values walked from the top down, with prev starting at
            // maximumScore. For example, with maximumScore 100 and values 90 then 80, a score of
            // 85 fails the first band (85 < 90) and matches the second (90 > 85 >= 80).
            SCSettingFzdd[] sCSettingFzdds = SCSettingFzdd.values();
            double prev = maximumScore;
            for (int i = 0; i < sCSettingFzdds.length; i++) {
                SCSettingFzdd sCSettingFzdd = sCSettingFzdds[i];
                // The upper bound is exclusive and the lower bound inclusive, the mirror image of
                // the percent branch.
                if (prev > percent && percent >= Double.parseDouble(sCSettingFzdd.getValue())) {
                    Query query = em
                            .createQuery("update Zxxs0206 z set z.jcxs020306 = ? where z.id.examSubjectId = ? and z.id" + ".jctb020120 = ?");
                    query.setParameter(1, sCSettingFzdd.getCode());
                    query.setParameter(2, examSubjectId);
                    query.setParameter(3, student);
                    query.executeUpdate();
                }
                // A full score gets A1's code, written after any band update in the same pass, so
                // it is the final value.
                if (percent == maximumScore) {
                    Query query = em
                            .createQuery("update Zxxs0206 z set z.jcxs020306 = ? " + "where z.id.examSubjectId = ? and z.id.jctb020120 = ?");
                    query.setParameter(1, SCSettingFzdd.A1.getCode());
                    query.setParameter(2, examSubjectId);
                    query.setParameter(3, student);
                    query.executeUpdate();
                }
                prev = Double.parseDouble(sCSettingFzdd.getValue());
            }
        }
    }

    /**
     * Counts score rows of the given users in one exam subject whose score lies in the band from
     * mix up to max. The users string is spliced into the in-list. The result is parsed from the
     * Long count.
     */
    @Override
    public int getQJFDDetail(String users, Long examSubjectId, Double max, Double mix) {
        ScExamSubject scExamSubject = this.get(ScExamSubject.class, examSubjectId);
        String sql = "";
        // The upper bound is exclusive, except when max equals the subject's maximum score, where
        // it becomes inclusive. This lets a full score fall in the top band: with maximum 100,
        // band 90–100 counts 100, while band 80–90 leaves 90 to the next band.
        if (max.doubleValue() == scExamSubject.getMaximumScore().doubleValue()) {
            sql += "o.jcxs020305 <= ? and o.jcxs020305 >= ?";
        } else {
            sql += "o.jcxs020305 < ? and o.jcxs020305 >= ?";
        }
        Query query = em.createQuery("select count(o) from Zxxs0206 as o where o.examSubject.id = ? and o.id.jctb020120 in (" + users + ") and "
                + sql);
        query.setParameter(1, examSubjectId);
        query.setParameter(2, max);
        query.setParameter(3, mix);
        return Integer.parseInt(query.getSingleResult().toString());
    }

    /**
     * Counts the users whose grade rank lies in a band derived from percentages of the subject's
     * total statistics rows. "qbfb" measures the band from the top of the ranking; any other value
     * uses 100 minus each percentage.
     */
    @Override
    public int getQHBLDetail(String users, Long examSubjectId, Integer max, Integer min, String ranking) {
        // Total number of statistics rows for the subject's exam and subject code. It is
        // re-executed each time getSingleResult is called below.
        Query query1 = em.createQuery("select count(o) from ScStatistics as o,ScExamSubject as s "
                + "where o.examId = s.exam.id and o.subjectIds = s.jctb010403 and  s.id = ?");
        query1.setParameter(1, examSubjectId);
        Query query2 = em.createQuery("select count(o) from ScStatistics as o,ScExamSubject as s "
                + "where s.id = ? and o.examId = s.exam.id and o.subjectIds = s.jctb010403 and o.stuId in (" + users + ") and o"
                + ".gradeRank <= ? and o.gradeRank > ?");
        query2.setParameter(1, examSubjectId);
        if ("qbfb".equals(ranking)) {
            // Integer arithmetic truncates each bound. For example, 45 rows with max 20 and min 10
            // give 45*20/100 = 9 and 45*10/100 = 4, so ranks 5 to 9 are counted.
            query2.setParameter(2, Integer.parseInt(query1.getSingleResult().toString()) * max / 100);
            query2.setParameter(3, Integer.parseInt(query1.getSingleResult().toString()) * min / 100);
        } else {
            query2.setParameter(2, Integer.parseInt(query1.getSingleResult().toString()) * (100 - max) / 100);
            query2.setParameter(3, Integer.parseInt(query1.getSingleResult().toString()) * (100 - min) / 100);
        }
        return Integer.parseInt(query2.getSingleResult().toString());
    }

    /**
     * Returns the average score of the given users on one question as text, or "" when no score
     * matches and avg yields null. The query runs twice when a value exists.
     */
    @Override
    public String getQuestionAvg(String users, Long questionId, String inputType) {
        // Input type BQ limits the average to score rows whose question has no scExamQuestion of
        // its own. Every other input type limits it to rows whose question does have one.
        String sql = ScInputType.BQ.getCode().equals(inputType) ? " and o.scExamQuestion.scExamQuestion is null"
                : " and o.scExamQuestion.scExamQuestion is not null";
        Query query = em.createQuery("select avg(o.score) from ScExamQuestionScore as o where o.id.jctb020120 in (" + users
                + ") and o.id.scExamQuestionId = ? " + sql);
        query.setParameter(1, questionId);
        return query.getSingleResult() != null ? query.getSingleResult().toString() : "";
    }

    /**
     * Returns complete exams of jxnd/gkslx that contain a subject with code kmdh. The inner join
     * drops exams that have no subjects.
     */
    @Override
    public List<ScExam> scExamByJYZZ(String jxnd, String gkslx, String kmdh) {
        Query query = em.createQuery("select distinct(o) from ScExam as o inner join o.examSubjects as e  "
                + "where e.jctb010403 = ? and o.jctb010205 = ? and o.jctb010206 = ? " + "and o.isPerfect = ?  order by o.id desc");
        query.setParameter(1, kmdh);
        query.setParameter(2, jxnd);
        query.setParameter(3, gkslx);
        query.setParameter(4, true);
        return query.getResultList();
    }

    /**
     * Returns the value stored for a configuration key as a string. An absent key makes
     * getSingleResult throw NoResultException, and more than one match throws
     * NonUniqueResultException.
     */
    @Override
    public String getConfigureValue(String key) {
        Query query = em.createQuery("select o.value from ScConfigure as o where o.key = ?");
        query.setParameter(1, key);
        return query.getSingleResult().toString();
    }

    /**
     * Applies the same score band as getQJFDDetail, with the inclusive top only when max equals
     * the subject maximum. It takes the students of orgId from the user facade and returns the
     * distinct ids of those in the band instead of a count.
     */
    @Override
    public List<String> getQJFDAnalyseDetail(Long orgId, Long examSubjectId, Double max, Double mix) {
        ScExamSubject scExamSubject = this.get(ScExamSubject.class, examSubjectId);
        String sql = "";
        if (max.doubleValue() == scExamSubject.getMaximumScore().doubleValue()) {
            sql += "o.jcxs020305 <= ? and o.jcxs020305 >= ?";
        } else {
            sql += "o.jcxs020305 < ? and o.jcxs020305 >= ?";
        }
        UserSearchCriteria criteria = new UserSearchCriteria();
        criteria.setOrgId(orgId);
        criteria.setUserType(UserType.STUDENT);
        Query query = em.createQuery("select distinct o.id.jctb020120 from Zxxs0206 as o where o.examSubject.id = ? and o.id" + ".jctb020120 in ("
                + EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria) + ") and " + sql);
        query.setParameter(1, examSubjectId);
        query.setParameter(2, max);
        query.setParameter(3, mix);
        return query.getResultList();
    }

    /**
     * Applies the same rank band as getQHBLDetail, with the same integer-truncated bounds and the
     * same "qbfb" switch. It returns the distinct student ids of orgId's students within the band
     * instead of a count.
     */
    @Override
    public List<String> getQHBLAnalyseDetail(Long orgId, Long examSubjectId, Integer max, Integer min, String ranking) {
        Query query1 = em.createQuery("select count(o) from ScStatistics as o,ScExamSubject as s "
                + "where o.examId = s.exam.id and o.subjectIds = s.jctb010403 and  s.id = ?");
        query1.setParameter(1, examSubjectId);
        UserSearchCriteria criteria = new UserSearchCriteria();
        criteria.setOrgId(orgId);
        criteria.setUserType(UserType.STUDENT);
        Query query2 = em.createQuery("select distinct o.stuId from ScStatistics as o,ScExamSubject as s where "
                + "s.id = ? and o.examId = s.exam.id and o.subjectIds = s.jctb010403 and o.stuId in ("
                + EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria) + ") and o" + ".gradeRank <= ? and o.gradeRank > ?");
        query2.setParameter(1, examSubjectId);
        if ("qbfb".equals(ranking)) {
            query2.setParameter(2, Integer.parseInt(query1.getSingleResult().toString()) * max / 100);
            query2.setParameter(3, Integer.parseInt(query1.getSingleResult().toString()) * min / 100);
        } else {
            query2.setParameter(2, Integer.parseInt(query1.getSingleResult().toString()) * (100 - max) / 100);
            query2.setParameter(3, Integer.parseInt(query1.getSingleResult().toString()) * (100 - min) / 100);
        }
        return query2.getResultList();
    }

    /**
     * Builds one ScSearchScoreVO per listed student for the exam of the given subject. Each VO
     * holds the student id, grade rank if enabled, the subject's jcxs020306 code, class rank if
     * enabled, and the subject's score sum. The two rank columns depend on the DKNJMC and DKBJMC
     * settings, so ScSearchScoreVO needs a constructor for each combination.
     */
    @Override
    public List<ScSearchScoreVO> searchScoreByAnalyse(Long examSubjectId, List<String> jctb0201s) throws Exception {
        ScExamSubject scExamSubject = this.get(ScExamSubject.class, examSubjectId);
        Long examId = scExamSubject.getExam().getId();
        String jctb010403 = scExamSubject.getJctb010403();
        // Correlated subquery tail shared by both rank columns. It picks the statistics row of the
        // current student for this exam and subject code.
        String scoreSubSql = " from ScStatistics as c where c.examId = " + examId + " and c.stuId = z.id.jctb020120 and c.subjectIds" + " = '"
                + jctb010403 + "'";
        String isRankClass = "";
        String isRankOrder = "";
        // Each setting must parse as an integer, or parseInt throws. Only the YES code enables the
        // column.
        if (YesOrNo.YES.getCode().equals(Integer.parseInt(this.getConfigureValue(ScSettingOther.DKBJMC.getCode())))) {
            isRankClass += " (select c.classRank " + scoreSubSql + ") as classRank, ";
            isRankOrder += YesOrNo.YES.getCode().equals(Integer.parseInt(this.getConfigureValue(ScSettingOther.DKBJMC.getCode())))
                    ? " order by classRank"
                    : "";
        }
        String isRankGrade = "";
        if (YesOrNo.YES.getCode().equals(Integer.parseInt(this.getConfigureValue(ScSettingOther.DKNJMC.getCode())))) {
            isRankGrade = isRankGrade + " (select c.gradeRank " + scoreSubSql + ") as gradeRank ,";
            // Grade-rank ordering is added only when no class-rank ordering was set, so class rank
            // wins if both are enabled.
            isRankOrder += StringUtils.isEmpty(isRankOrder) ? (YesOrNo.YES.getCode().equals(Integer
                    .parseInt(this.getConfigureValue(ScSettingOther.DKNJMC.getCode())))) ? " order by gradeRank"
                            : "" : "";
        }
        // The outer rows cover every subject of the exam, but every column depends only on the
        // student. Distinct therefore collapses them to one VO per student.
        String hql = "select distinct new com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO(z.id.jctb020120 , "
                + isRankGrade + " (select jcxs020306 from Zxxs0206 where examSubject.jctb010403 = '"
                + jctb010403 + "' and " + "id" +
                ".jctb020120 = " +
                "z.id.jctb020120 and examSubject.exam.id =  " + examId + " ), " + isRankClass +
                " (select sum(jcxs020305) " +
                "from Zxxs0206 where " + "examSubject.jctb010403 = '" + jctb010403 + "' and " + "id.jctb020120 = z.id" +
                ".jctb020120 and" + " examSubject.exam.id =  " + examId + " ) ) "
                + " from  Zxxs0206 as z where "
                + " z.id.jctb020120 in (:arrays) " + " and z.examSubject.exam.id = " + examId + " "
                + isRankOrder;

        Query query = em.createQuery(hql);
        query.setParameter("arrays", jctb0201s);
        return query.getResultList();

    }

    /**
     * Pages through the exams in which userId has a score row, newest first. start is the
     * zero-based offset and maxResult the page size.
     */
    @Override
    public List<ScExam> getExamListByStudent(String userId, int start, int maxResult) {
        StringBuffer buf = new StringBuffer();
        buf.append("select distinct(o) from ");
        buf.append(ScExam.class.getSimpleName() + " as o, " + Zxxs0206.class.getSimpleName());
        buf.append(" as s where 1 = 1");
        buf.append(" and s.examSubject.exam.id = o.id and s.id.jctb020120 = ? order by o.id desc");
        Query query = em.createQuery(buf.toString());
        query.setParameter(1, userId);
        query.setMaxResults(maxResult).setFirstResult(start);
        return query.getResultList();
    }

    /**
     * Loads exams by id, ordered ascending. The ids reach the in-list through
     * StringUtils.ArrayLongUtil.
     */
    @Override
    public List<ScExam> getScExam(Long[] scExamid) {
        Query query = em.createQuery("select o from " + ScExam.class.getSimpleName() + " o where o.id in (" + StringUtils.ArrayLongUtil(scExamid)
                + ") order by o.id asc");
        return query.getResultList();
    }

    /**
     * Averages the given users' scores in one exam subject, returning 0 when none of them has a
     * non-null score. Without that early return the average would be null.
     */
    @Override
    public Double getAverageScore(String users, Long examSubjectId) {
        Query query1 = em.createQuery("select count(o.jcxs020305) from Zxxs0206 as o  " + "where o.examSubject.id = ? and o.id.jctb020120 in ("
                + users + ")");
        query1.setParameter(1, examSubjectId);
        if (Integer.parseInt(query1.getSingleResult().toString()) == 0) {
            return 0d;
        }
        Query query2 = em.createQuery("select avg(o.jcxs020305) from Zxxs0206 as o  " + "where o.examSubject.id = ? and o.id.jctb020120 in ("
                + users + ")");
        query2.setParameter(1, examSubjectId);
        // The average query can execute up to three times here, and the aggregate always returns
        // exactly one row.
        return query2 != null && query2.getResultList() != null && query2.getResultList().size() > 0
                ? Double.parseDouble(query2.getSingleResult().toString()) : null;
    }

    /**
     * Same average as above, but the subject is selected by exam id and subject code kmdh instead
     * of an exam-subject id.
     */
    @Override
    public Double getAverageScore(String users, Long scExamId, String kmdh) {
        Query query1 = em.createQuery("select count(o.jcxs020305) from Zxxs0206 as o  " + "where o.examSubject.exam.id = ? and "
                + "o.examSubject.jctb010403 = ? " + " and o.id.jctb020120 in (" + users + ")");
        query1.setParameter(1, scExamId);
        query1.setParameter(2, kmdh);

        if (Integer.parseInt(query1.getSingleResult().toString()) == 0) {
            return 0d;
        }

        Query query3 = em.createQuery("select avg(o.jcxs020305) from Zxxs0206 as o " + "where o.examSubject.exam.id = ? and o"
                + ".examSubject.jctb010403 = ? " + " " + " and o.id.jctb020120 in (" + users + ")");
        query3.setParameter(1, scExamId);
        query3.setParameter(2, kmdh);
        return query3 != null && query3.getResultList() != null && query3.getResultList().size() > 0
                ? Double.parseDouble(query3.getSingleResult().toString()) : null;
    }

    /**
     * Maps each class of the user to its parent organization. Two classes under one parent add
     * that parent twice, and failed lookups are printed and skipped.
     */
    @Override
    public List<Organization> byUsername(String username) {
        List<Organization> lists = EjbInvoke.getOrganizationFacade().getClassessByUsername(username);
        List<Organization> hs = new ArrayList<>();
        for (Organization organization : lists) {
            try {
                Organization org = EjbInvoke.getOrganizationFacade().get(organization.getPid());
                hs.add(org);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hs;
    }

    /**
     * Returns the exams of jxnd/gkslx linked to class orgId, newest first. Unlike most searches
     * here, isPerfect is not filtered.
     */
    @Override
    public List<ScExam> getClassExamList(String jxnd, String gkslx, Long orgId) {
        Query query = em.createQuery("select distinct(o) from ScExam as o ,ScClassRelation as sc where "
                + "o.jctb010205 = ? and o.jctb010206 = ? and o.id = sc.id.examId " + "and sc.id.zxxx03Id = ? order by o.id desc");
        query.setParameter(1, jxnd);
        query.setParameter(2, gkslx);
        query.setParameter(3, orgId);
        return query.getResultList();
    }

    /**
     * Collects the distinct subject codes used by the given exams and resolves each one through
     * the Zxjx01 facade. A null or empty array returns an empty list before any query runs.
     */
    @Override
    public List<Zxjx01> scExamSubjectByexamIdReslut(Long[] examIds) {
        if (examIds == null) {
            return Collections.emptyList();
        }
        if (examIds == null || examIds.length == 0) {
            return Collections.emptyList();
        } else {
            Query query = em.createQuery("select distinct(o.jctb010403) from ScExamSubject as o" + " where o.exam.id in (:idsArray) ");
            query.setParameter("idsArray", Arrays.asList(examIds));
            List<String> ids = query.getResultList();
            List<Zxjx01> lists = new ArrayList<>();
            for (String string : ids) {
                try {
                    // A failed lookup is printed and skipped, so the result can hold fewer entries
                    // than there are codes.
                    Zxjx01 zxjx01 = EjbInvoke.getZxjx01Facade().get(string);
                    lists.add(zxjx01);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return lists;
        }
    }

    /**
     * Returns the exams in which userId has a score row, optionally filtered by jxnd, gkslx and
     * exam type kslx. Each filter is added only when non-empty.
     */
    @Override
    public List<ScExam> getStudentExamList(String jxnd, String gkslx, String kslx, String userId) throws Exception {
        StringBuffer buf = new StringBuffer();
        buf.append("select distinct(o) from ");
        buf.append(ScExam.class.getSimpleName() + " as o, " + Zxxs0206.class.getSimpleName());
        buf.append(" as s where 1 = 1");
        // Positional parameters are numbered in the order clauses are appended, and userId always
        // takes the last number. For example, with jxnd empty and the other two set: gkslx is ?1,
        // kslx ?2, userId ?3.
        Integer index = 1;
        Integer jxndIndex = 0;
        Integer gkslxIndex = 0;
        Integer kslxIndex = 0;
        if (!StringUtils.isEmpty(jxnd)) {
            buf.append(" and o.jctb010205 = ?");
            jxndIndex = index;
            index++;
        }
        if (!StringUtils.isEmpty(gkslx)) {
            buf.append(" and o.jctb010206 = ?");
            gkslxIndex = index;
            index++;
        }
        if (!StringUtils.isEmpty(kslx)) {
            buf.append(" and o.examType = ?");
            kslxIndex = index;
            index++;
        }
        buf.append(" and s.examSubject.exam.id = o.id and s.id.jctb020120 = ? order by o.id desc");
        Query query = em.createQuery(buf.toString());
        if (jxndIndex > 0) {
            query.setParameter(jxndIndex, jxnd);
        }
        if (gkslxIndex > 0) {
            query.setParameter(gkslxIndex, gkslx);
        }
        if (kslxIndex > 0) {
            query.setParameter(kslxIndex, kslx);
        }
        query.setParameter(index, userId);
        return query.getResultList();
    }

    /**
     * Returns a student's rank within class cid for the summed score over one or more
     * comma-separated subject codes, or 0 when no code is given. The rank is 1 plus the number of
     * classmates whose sum is higher, so ties share a rank. For example, sums 90, 85, 85 and 80
     * rank as 1, 2, 2 and 4.
     */
    @Override
    public int getStudentClassRank(Long examid, String jctb010403, Long cid, String jctb020120) throws Exception {

        if (StringUtils.isEmpty(jctb010403)) {
            return 0;
        }
        List<String> subjects = Arrays.asList(jctb010403.split(","));

        UserSearchCriteria criteria = new UserSearchCriteria();
        criteria.setOrgId(cid);
        criteria.setUserType(UserType.STUDENT);
        // Each returned row is one classmate with a higher sum, so only the size of the result is
        // used, not the counts it holds.
        Query query = em
                .createQuery("select count(o.id.jctb020120) from Zxxs0206 as o  where o.examSubject.exam.id = :examId and o.examSubject"
                        + ".jctb010403 in (:subjects) " + "and o.id.jctb020120 in ("
                        + EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria) + ") group by o.id.jctb020120 "
                        + "having sum(o.jcxs020305) > "
                        + "(select sum(jcxs020305) from Zxxs0206 where examSubject.exam.id = :examId and examSubject.jctb010403 in "
                        + "(:subjects) and id.jctb020120 = :student)");

        query.setParameter("examId", examid);
        query.setParameter("subjects", subjects);
        query.setParameter("student", jctb020120);
        return query.getResultList().size() + 1;
    }

    /**
     * Same rank as getStudentClassRank but across every student with rows in the exam, not one
     * class. If the student has no rows the subquery sum is null, no group compares greater, and
     * the rank is 1.
     */
    @Override
    public int getStudentGradeRank(Long examid, String jctb010403, String jctb020120) throws Exception {

        if (StringUtils.isEmpty(jctb010403)) {
            return 0;
        }
        List<String> subjects = Arrays.asList(jctb010403.split(","));
        Query query = em
                .createQuery("select count(o) from Zxxs0206 as o where o.examSubject.exam.id = :examId and o.examSubject.jctb010403 in" + " " +
                        "(:subjects) "
                        +  "group by o.id.jctb020120 "
                        + "having sum(o.jcxs020305) > "
                        + "(select sum(jcxs020305) from Zxxs0206 where examSubject.exam.id = :examId and examSubject.jctb010403 in "
                        + "(:subjects) and id.jctb020120 = :student)");

        query.setParameter("examId", examid);
        query.setParameter("subjects", subjects);
        query.setParameter("student", jctb020120);
        return query.getResultList().size() + 1;
    }

    /**
     * Resolves the subject codes that have score rows in exams linked to class cid in year jxnd.
     * Unlike the other lookup loops, a facade exception here propagates to the caller.
     */
    @Override
    public List<Zxjx01> getClassSubjectByYear(String jxnd, Long cid) throws Exception {
        StringBuffer buf = new StringBuffer();
        buf.append("select distinct(z.examSubject.jctb010403) from ");
        buf.append(Zxxs0206.class.getSimpleName() + " as z ," + ScClassRelation.class.getSimpleName() + " as c ");
        buf.append(" where c.id.examId = z.examSubject.exam.id and  z.examSubject.exam.jctb010205 = ? and c.id.zxxx03Id = ?");
        Query query = em.createQuery(buf.toString());
        query.setParameter(1, jxnd);
        query.setParameter(2, cid);
        List<String> str = query.getResultList();
        List<Zxjx01> lists = new ArrayList<>();
        for (String string : str) {
            Zxjx01 zxjx01 = EjbInvoke.getZxjx01Facade().get(string);
            lists.add(zxjx01);
        }
        return lists;
        
    }

    /**
     * Returns one Object[] per student of studentIds who has rows in year jxnd for subject
     * jctb010403. The array holds the student id and then, per non-empty term value, three
     * averages. The first average excludes both QZK and QMK exam types, the second covers QZK only
     * and the third QMK only. Each term block adds thirteen positional parameters.
     */
    @Override
    public List<Object[]> getScoreList(String jxnd, String qzk, String qmk, String studentIds, String jctb010403) throws Exception {

        StringBuffer buf = new StringBuffer();
        buf.append("select distinct o.id.jctb020120");
        if (!StringUtils.isEmpty(qzk)) {
            buf.append(",(select avg(z1.jcxs020305) from ");
            buf.append(Zxxs0206.class.getSimpleName() + " as z1 ");
            buf.append(" where z1.examSubject.exam.jctb010205 = ? and z1.examSubject.exam.jctb010206 = ?");
            buf.append(" and z1.id.jctb020120 in (" + studentIds + ") and z1.examSubject.jctb010403 = ?");
            buf.append(" and z1.id.jctb020120 = o.id.jctb020120 and z1.examSubject.exam.examType != ? and z1.examSubject.exam.examType != ?)"
                    + ",");
            buf.append("(select avg(z2.jcxs020305) from ");
            buf.append(Zxxs0206.class.getSimpleName() + " as z2 ");
            buf.append(" where z2.examSubject.exam.jctb010205 = ? and z2.examSubject.exam.jctb010206 = ?");
            buf.append(" and z2.id.jctb020120 in (" + studentIds + ") and z2.examSubject.jctb010403 = ?");
            buf.append(" and z2.id.jctb020120 = o.id.jctb020120 and z2.examSubject.exam.examType = ?)" + ",");
            buf.append("(select avg(z3.jcxs020305) from ");
            buf.append(Zxxs0206.class.getSimpleName() + " as z3 ");
            buf.append(" where z3.examSubject.exam.jctb010205 = ? and z3.examSubject.exam.jctb010206 = ?");
            buf.append(" and z3.id.jctb020120 in (" + studentIds + ") and z3.examSubject.jctb010403 = ?");
            buf.append(" and z3.id.jctb020120 = o.id.jctb020120 and z3.examSubject.exam.examType = ?)");
        }
        if (!StringUtils.isEmpty(qmk)) {
            buf.append(",(select avg(z4.jcxs020305) from ");
            buf.append(Zxxs0206.class.getSimpleName() + " as z4 ");
            buf.append(" where z4.examSubject.exam.jctb010205 = ? and z4.examSubject.exam.jctb010206 = ?");
            buf.append(" and z4.id.jctb020120 in (" + studentIds + ") and z4.examSubject.jctb010403 = ?");
            buf.append(" and z4.id.jctb020120 = o.id.jctb020120 and z4.examSubject.exam.examType != ? and z4.examSubject.exam.examType != ?)"
                    + ",");
            buf.append("(select avg(z5.jcxs020305) from ");
            buf.append(Zxxs0206.class.getSimpleName() + " as z5 ");
            buf.append(" where z5.examSubject.exam.jctb010205 = ? and z5.examSubject.exam.jctb010206 = ?");
            buf.append(" and z5.id.jctb020120 in (" + studentIds + ") and z5.examSubject.jctb010403 = ?");
            buf.append(" and z5.id.jctb020120 = o.id.jctb020120 and z5.examSubject.exam.examType = ?)" + ",");
            buf.append("(select avg(z6.jcxs020305) from ");
            buf.append(Zxxs0206.class.getSimpleName() + " as z6 ");
            buf.append(" where z6.examSubject.exam.jctb010205 = ? and z6.examSubject.exam.jctb010206 = ?");
            buf.append(" and z6.id.jctb020120 in (" + studentIds + ") and z6.examSubject.jctb010403 = ?");
            buf.append(" and z6.id.jctb020120 = o.id.jctb020120 and z6.examSubject.exam.examType = ?)");
        }
        buf.append(" from ");
        buf.append(Zxxs0206.class.getSimpleName() + " as o ");
        buf.append(" where o.examSubject.exam.jctb010205 = ? and o.id.jctb020120 in (" + studentIds + ") and o.examSubject.jctb010403 = ?");
        Query query = em.createQuery(buf.toString());
        // Offset of the next parameter block. When both terms are set, the second block starts at
        // ?14 and the final year and subject become ?27 and ?28.
        int arg = 0;
        if (!StringUtils.isEmpty(qzk)) {
            query.setParameter(1 + arg, jxnd);
            query.setParameter(2 + arg, qzk);
            query.setParameter(3 + arg, jctb010403);
            query.setParameter(4 + arg, SCExamType.QZK.getCode());
            query.setParameter(5 + arg, SCExamType.QMK.getCode());
            query.setParameter(6 + arg, jxnd);
            query.setParameter(7 + arg, qzk);
            query.setParameter(8 + arg, jctb010403);
            query.setParameter(9 + arg, SCExamType.QZK.getCode());
            query.setParameter(10 + arg, jxnd);
            query.setParameter(11 + arg, qzk);
            query.setParameter(12 + arg, jctb010403);
            query.setParameter(13 + arg, SCExamType.QMK.getCode());
            arg += 13;
        }
        if (!StringUtils.isEmpty(qmk)) {
            query.setParameter(1 + arg, jxnd);
            query.setParameter(2 + arg, qmk);
            query.setParameter(3 + arg, jctb010403);
            query.setParameter(4 + arg, SCExamType.QZK.getCode());
            query.setParameter(5 + arg, SCExamType.QMK.getCode());
            query.setParameter(6 + arg, jxnd);
            query.setParameter(7 + arg, qmk);
            query.setParameter(8 + arg, jctb010403);
            query.setParameter(9 + arg, SCExamType.QZK.getCode());
            query.setParameter(10 + arg, jxnd);
            query.setParameter(11 + arg, qmk);
            query.setParameter(12 + arg, jctb010403);
            query.setParameter(13 + arg, SCExamType.QMK.getCode());
            arg += 13;
        }
        query.setParameter(1 + arg, jxnd);
        query.setParameter(2 + arg, jctb010403);
        return query.getResultList();

    }

    /**
     * Returns only complete exams of jxnd/gkslx, newest first, with an empty list when either
     * value is empty.
     */
    @Override
    public List<ScExam> getExamList(String jxnd, String gkslx) {
        if (StringUtils.isEmpty(jxnd)) {
            return Collections.emptyList();
        }
        if (StringUtils.isEmpty(gkslx)) {
            return Collections.emptyList();
        }
        Query query = em.createQuery("select o from ScExam as o where " + "o.jctb010205 = ? and o.jctb010206 = ? and o.isPerfect = ?  order" +
                " by o.id desc");
        query.setParameter(1, jxnd);
        query.setParameter(2, gkslx);
        query.setParameter(3, true);
        return query.getResultList();
    }

    /**
     * Same as getExamList but without the isPerfect filter, so incomplete exams are included.
     */
    @Override
    public List<ScExam> getExamAllList(String jxnd, String gkslx) {
        if (StringUtils.isEmpty(jxnd)) {
            return Collections.emptyList();
        }
        if (StringUtils.isEmpty(gkslx)) {
            return Collections.emptyList();
        }
        Query query = em.createQuery("select o from ScExam as o where " + "o.jctb010205 = ? and o.jctb010206 = ? order" + " by o.id desc");
        query.setParameter(1, jxnd);
        query.setParameter(2, gkslx);
        return query.getResultList();
    }

    /**
     * Returns every exam-to-class relation row of one exam.
     */
    public List<ScClassRelation> getClassByExam(Long id) throws Exception {
        Query query = em.createQuery("from ScClassRelation o where o.id.examId = ?");
        query.setParameter(1, id);
        return query.getResultList();
    }

    /**
     * Builds score VOs for the students of class cid in one exam subject, with the rank columns
     * enabled by DKBJMC and DKNJMC as in searchScoreByAnalyse. Ordering follows the caller's
     * isRank flag instead of the settings. The named parameter :jctb010403 is bound once and used
     * in every subquery.
     */
    @Override
    public List<ScSearchScoreVO> searchScoreByTeacher(Long examId, Long cid, String jctb010403, String isRank) throws Exception {

        UserSearchCriteria criteria = new UserSearchCriteria();
        criteria.setOrgId(cid);
        criteria.setUserType(UserType.STUDENT);
        // The facade's id string for the class is spliced into the final in-list.
        String users = EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria);
        String scoreSubSql = " from ScStatistics as c where c.examId = " + examId + " and c.stuId = z.id.jctb020120 and c.subjectIds" +
                " = :jctb010403";
        String isRankClass = "";
        String isRankOrder = "";
        if (YesOrNo.YES.getCode().equals(Integer.parseInt(this.getConfigureValue(ScSettingOther.DKBJMC.getCode())))) {
            isRankClass += " (select c.classRank " + scoreSubSql + ") as classRank, ";
            // Class-rank ordering takes precedence, and grade-rank ordering is added only when no
            // order clause exists yet.
            isRankOrder += YesOrNo.YES.getCode().equals(ConverterUtils.convertToInteger(isRank)) ? " order by classRank" : "";
        }
        String isRankGrade = "";
        if (YesOrNo.YES.getCode().equals(Integer.parseInt(this.getConfigureValue(ScSettingOther.DKNJMC.getCode())))) {
            isRankGrade = isRankGrade + " (select c.gradeRank " + scoreSubSql + ") as gradeRank ,";
            isRankOrder += StringUtils.isEmpty(isRankOrder)
                    ? (YesOrNo.YES.getCode().equals(ConverterUtils.convertToInteger(isRank)) ? " order by gradeRank" : "")
                    : "";
        }
        String hql = "select new com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO(z.id.jctb020120 , "
                + isRankGrade + " (select jcxs020306 from Zxxs0206 where examSubject.jctb010403 = "
                + ":jctb010403 and " + "id" +
                ".jctb020120 = " +
                "z.id.jctb020120 and examSubject.exam.id =  " + examId + " ), " + isRankClass +
                " (select sum(jcxs020305) " +
                "from Zxxs0206 where " + "examSubject.jctb010403 = :jctb010403 and " + "id.jctb020120 = z.id" +
                ".jctb020120 and" + " examSubject.exam.id =  " + examId + " ) ) "
                + " from  Zxxs0206 as z where "
                + " z.id.jctb020120 in (" + users + ")" + " and z.examSubject.jctb010403 = :jctb010403 "
                + "and z.examSubject.exam.id = " + examId + " " + isRankOrder;
        Query query = em.createQuery(hql);
        query.setParameter("jctb010403", jctb010403);
        return query.getResultList();
    }

    /**
     * Builds a VO for each score row of class cid's students in the exam. Each VO holds ranks from
     * ScStatistics matching any of the given subjects, the row's own jcxs020306 code, and the
     * student's score sum across all subjects of the exam. A student with several subject rows
     * therefore appears once per row.
     */
    @Override
    public List<ScSearchScoreVO> searchTotalScore(Long examId, Long cid, List<String> subjects) throws Exception {

        UserSearchCriteria criteria = new UserSearchCriteria();
        criteria.setOrgId(cid);
        criteria.setUserType(UserType.STUDENT);
        String users = EjbInvoke.getUserFacade().getUseIdsStrByCriteria(criteria);
        String scoreSubSql = " from ScStatistics as c where c.examId = " + examId +
                " and c.stuId = z.id.jctb020120 and c.subjectIds in (:subjects)";
        String isRankClass = " (select c.classRank " + scoreSubSql + ") as classRank, ";
        String isRankGrade = " (select c.gradeRank " + scoreSubSql + ") as gradeRank, ";
        String hql = "select new com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO(z.id.jctb020120 , "
                + isRankGrade + " z.jcxs020306, "
                + isRankClass
                + " (select sum(jcxs020305) from Zxxs0206 where id.jctb020120 = z.id.jctb020120 and examSubject.exam.id =  " + examId + " )) "
                + " from  Zxxs0206 as z where "
                + " z.id.jctb020120 in (" + users + ") "
                + " and z.examSubject.exam.id = " + examId;
        Query query = em.createQuery(hql);
        query.setParameter("subjects", subjects);
        return query.getResultList();
    }

    /**
     * Returns the max, min and average score of the given users for one exam subject. When
     * personId is set it also returns that person's own score. It returns null only if
     * getSingleResult throws NoResultException.
     */
    @Override
    public ScPersonalScoreVO getScoreDetail(Long examId, String users, String jctb010403, String personId) throws Exception {
        String hql = "select new com.elrinix.app.pspmsasdsc.vo.ScPersonalScoreVO(max(z.jcxs020305) as maxScore,"
                + "min(z.jcxs020305) as minScore, avg(z.jcxs020305) as avgScore"
                + (StringUtils.isEmpty(personId)
                        ? ")"
                        : ", (select o.jcxs020305 from Zxxs0206 as o where o.examSubject.exam.id = ? and o.examSubject"
                                + ".jctb010403 = " +
                                "? and o.id.jctb020120 = ?) as p) ")
                + " from Zxxs0206 as z where z.examSubject.exam.id = ?"
                + " and z.examSubject.jctb010403 = ? and z.id.jctb020120 in (" + users + ")";
        Query query = em.createQuery(hql);

        // Positional numbers follow their order in the text. Without personId the outer filter
        // uses ?1 and ?2. With it, the subquery comes first and takes ?1 to ?3, shifting the outer
        // filter to ?4 and ?5.
        if (StringUtils.isEmpty(personId)) {
            query.setParameter(1, examId);
            query.setParameter(2, jctb010403);
        } else {
            query.setParameter(1, examId);
            query.setParameter(2, jctb010403);
            query.setParameter(3, personId);
            query.setParameter(4, examId);
            query.setParameter(5, jctb010403);
        }
        try {
            return (ScPersonalScoreVO) query.getSingleResult();
        } catch (NoResultException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    
    /**
     * Maps the class relations of the given exams to their organizations and removes duplicates
     * through a HashSet, which relies on Organization equality and loses the order. Facade
     * exceptions propagate to the caller.
     */
    @Override
    public List<Organization> getClassesByExamIds(Long[] ids) throws Exception {
    
	  Query query = em.createQuery("select distinct(r) from ScClassRelation r where "
              + " r.id.examId in (:examIds)"
             );
      query.setParameter("examIds", Arrays.asList(ids));
      List<ScClassRelation> orgs = query.getResultList();
      List<Organization> lists = new ArrayList<>();
      for (ScClassRelation scClassRelation : orgs) {
          lists.add(EjbInvoke.getOrganizationFacade().get(scClassRelation.getId().getZxxx03Id()));
      }
      return new ArrayList<Organization>(new HashSet<Organization>(lists));
	}

	/**
	 * Returns one Zxjx01 per exam subject of the given exams whose code is among the
	 * comma-separated subjects the facade reports for username. The same code in two exams is
	 * added twice, and failed lookups are printed and skipped.
	 */
	@Override
	public List<Zxjx01> scExamSubjectByexamIdReslutByRKLS(Long[] examIds,String username) {
        if (examIds == null) {
            return Collections.emptyList();
        }
		List<Zxjx01> results = new ArrayList<>();
		String jctb010403 = EjbInvoke.getUserOrgRoleRelationFacade().getTeachSubject(username);
		System.out.println();
		Query query = em.createQuery("select distinct(o) from  ScExamSubject as o "
                + " where o.exam.id in (:idsArray) and o.jctb010403 in (:ids)");
        query.setParameter("idsArray", Arrays.asList(examIds));
        query.setParameter("ids", Arrays.asList(jctb010403.split(",")));
        List<ScExamSubject> lists = query.getResultList();
        for (ScExamSubject scExamSubject : lists) {
			try {
				Zxjx01 tc = EjbInvoke.getZxjx01Facade().get(scExamSubject.getJctb010403());
				results.add(tc);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return results;
	}

    /**
     * Tells whether the current platform user is listed in the inputPerson of any complete exam.
     * The same comma-wrapped LOCATE match as getInputExamList is used, and a count above 0 gives
     * true.
     */
    @Override
    public boolean isInputPerson() {
        Query query = em.createQuery("select count(o) from ScExam as o where "
                + " o.isPerfect = ? "
                + " and LOCATE(?,o.inputPerson) "
                + " > 0 order by o.id desc");
        query.setParameter(1, true);
        query.setParameter(2, "," + PlatformUtil.getCurrentUsername() + ",");
        if (query.getSingleResult() != null) {
            if (ConverterUtils.convertToInteger(query.getSingleResult().toString()) > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
      
    }
}
