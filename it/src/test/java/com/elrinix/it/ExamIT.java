/*
 * Exercises the exam score app over HTTP, with one session per role in each test. Managers set up
 * exams, subject teachers enter and correct scores, and homeroom teachers, group leaders and
 * pupils read them back; reports are downloaded as Excel 97 workbooks and parsed with POI.
 * Fixtures go straight through the platform's remote EJB facades: users, organizations, roles,
 * code entries, a school year and term, and subjects. Year EY, term ET and roles with fixed ids
 * are shared and created only when absent; usernames, subject numbers and grade names differ per
 * test. Ids the server generates are scraped from returned HTML with find before the next request
 * uses them.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.http.HttpResponse;
import java.sql.Timestamp;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.entity.CodeTableId;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.facade.impl.CodeTableFacadeImpl;
import com.elrinix.platform.facade.impl.RoleFacadeImpl;
import com.elrinix.platform.facade.impl.SchoolYearFacadeImpl;
import com.elrinix.platform.facade.impl.TermFacadeImpl;
import com.elrinix.platform.facade.impl.TermyearFacadeImpl;
import com.elrinix.platform.facade.remote.ICodeTableFacade;
import com.elrinix.platform.facade.remote.IOrganizationFacade;
import com.elrinix.platform.facade.remote.IRoleFacade;
import com.elrinix.platform.facade.remote.ISchoolYearFacade;
import com.elrinix.platform.facade.remote.ITermFacade;
import com.elrinix.platform.facade.remote.ITermyearFacade;
import com.elrinix.platform.facade.remote.IUserFacade;
import com.elrinix.platform.utilities.RemoteEjbInvoke;
import com.elrinix.platform.utilities.RemoteEjbUtil;

/** The exam score web app (/exam) as its users reach it, signed in at the CAS stand-in. */
public class ExamIT {

    /**
     * Used only for the remote EJB lookups; the HTTP requests go through Browser with paths alone.
     */
    private static final String HOST = "localhost", PORT = "8080";
    /**
     * One day in milliseconds is 24 × 3600 × 1000 = 86,400,000. The long literal keeps 30 * DAY
     * (2,592,000,000) and 300 * DAY (25,920,000,000) from overflowing int arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * JUnit makes a new instance for each test method, so both facades are looked up again for
     * every test.
     */
    private final IUserFacade users = RemoteEjbInvoke.getUserFacade(HOST, PORT);
    private final IOrganizationFacade orgs = RemoteEjbInvoke.getOrganizationFacade(HOST, PORT);

    /**
     * Looks up a bean that RemoteEjbInvoke has no getter for. The bean name is the implementation
     * class's simple name, and the view name is the interface's full name. The cast is unchecked,
     * so a mismatched pair fails with a ClassCastException only where the result is first used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T remote(Class<?> bean, Class<T> view) throws Exception {
        return (T) RemoteEjbUtil.getEjb(bean.getSimpleName(), view.getName(), HOST, PORT);
    }

    /**
     * Sets only the username, a display name of the form "<username> name", and the type; pages
     * are later matched on that display name. Returns whatever the facade's add hands back.
     */
    private Jctb0201 user(String username, UserType type) throws Exception {
        Jctb0201 user = new Jctb0201();
        user.setJctb020120(username);
        user.setJctb020101(username + " name");
        user.setUserType(type);
        return users.add(user);
    }

    /**
     * A null pid makes a top-level organization. The returned entity is the one whose generated id
     * callers read.
     */
    private Organization org(String name, OrganizationType type, Long pid) throws Exception {
        Organization org = new Organization();
        org.setName(name);
        org.setOrgType(type);
        org.setPid(pid);
        return orgs.add(org);
    }

    /** A school term around today, a grade with one class and a subject numbered no: [grade, class]. */
    private Organization[] schoolWithSubject(String grade, String no) throws Exception {
        // Year and term ids are fixed, so all callers share them. They and the term-year span are
        // written only when EY is absent, so the span set by the first caller on a server stays in
        // place. That span runs from 30 days before to 300 days after that moment.
        SchoolYear year = new SchoolYear();
        year.setId("EY");
        year.setName("exam year");
        Term term = new Term();
        term.setId("ET");
        term.setName("exam term");
        if (remote(SchoolYearFacadeImpl.class, ISchoolYearFacade.class).get("EY") == null) {
            remote(SchoolYearFacadeImpl.class, ISchoolYearFacade.class).add(year);
            remote(TermFacadeImpl.class, ITermFacade.class).add(term);
            long now = System.currentTimeMillis();
            remote(TermyearFacadeImpl.class, ITermyearFacade.class).saveOrUpdateTermyear(year, term,
                    new Timestamp(now - 30 * DAY), new Timestamp(now + 300 * DAY));
        }
        // Each call makes a new grade and one class under it named "<grade> class 1"; page checks
        // later look for that class name.
        Organization g = org(grade, OrganizationType.GRADE, null);
        Organization c = org(grade + " class 1", OrganizationType.CLASS, g.getId());
        Zxjx01 subject = new Zxjx01();
        subject.setJctb010404("subject " + no);
        subject.setZxjx010001(no); // its code becomes no + the grade's id
        // Saved against the grade's id. Callers rebuild the subject code by string concatenation,
        // e.g. no "31" with grade id 12 gives "3112", and that string goes into every later
        // request naming the subject.
        RemoteEjbInvoke.getZxjx01Facade(HOST, PORT).saveOrUpdateZxjx01(subject, g.getId());
        return new Organization[] { g, c };
    }

    /** A member of the class, holding the role there when one is given. */
    private void member(String username, UserType type, Organization cls, Role role) throws Exception {
        // The class relation is attached before add, so the user, the membership and the role are
        // stored in one call. A null role gives plain membership, as used for the pupils and the
        // office member.
        Jctb0201 user = new Jctb0201();
        user.setJctb020120(username);
        user.setJctb020101(username + " name");
        user.setUserType(type);
        UserOrgRoleRelation relation = new UserOrgRoleRelation();
        relation.setJctb0201(user);
        relation.setOrganization(cls);
        relation.setRole(role);
        user.getUserOrgRoles().add(relation);
        users.add(user);
    }

    /** The role of the teachers of subject no: no + 100, for the ZXXKC code no. */
    private Role teacherOf(String no) throws Exception {
        // Registers no as a ZXXKC code, then gets or creates the organization role whose id is 100
        // plus no; "41" gives role 141. Each test passes its own no, so each gets its own role.
        CodeTableId id = new CodeTableId();
        id.setCodeType("ZXXKC");
        id.setCodeId(no);
        CodeTable code = new CodeTable();
        code.setId(id);
        code.setName("subject " + no);
        remote(CodeTableFacadeImpl.class, ICodeTableFacade.class).add(code);
        return role(100L + Long.parseLong(no), "teacher of " + no);
    }

    /**
     * Gets or creates by fixed id. An existing role comes back unchanged, so the name counts only
     * for the first caller of an id; roles 2 and 5 are shared across tests this way.
     */
    private Role role(long id, String name) throws Exception {
        IRoleFacade roles = remote(RoleFacadeImpl.class, IRoleFacade.class);
        Role role = roles.get(id);
        if (role == null) {
            role = new Role();
            role.setId(id);
            role.setName(name);
            role.setRoleType(RoleType.ORGANIZATIONROLE.getCode());
            role = roles.add(role);
        }
        return role;
    }

    /** An exam of the grade's class and subject no, set up by the manager: its id. */
    private static String exam(Browser manager, Organization[] school, String no, String name) throws Exception {
        // The response body of saveScExam is taken as the new exam's id. The subject field is no
        // followed by the grade id, the code schoolWithSubject stored.
        String id = manager.post("/exam/manager/saveScExam", "name", name, "type", "0", "grade", school[0].getId().toString(),
                "clas", school[1].getId().toString(), "subject", no + school[0].getId(), "yearid", "EY", "termid", "ET").body();
        // The exam-subject id exists only after the exam is saved and is known only from the
        // arrange page's HTML, so it is scraped before the subject settings can be posted.
        String subjectId = find("class=\"subject\" data-id=\"(\\d+)\"", manager.get("/exam/manager/arrangeExamNext/" + id).body());
        // Per-subject fields take the scraped id as a suffix, e.g. id 57 gives scoresRangeType57
        // and subjectType57. The maximum is 120, with levelType fz, range type qjf_150 and subject
        // type major.
        assertEquals("success", manager.post("/exam/manager/saveExamSubject", "id", id, "levelType", "fz",
                "maximumScore", "120", "jcxs020301", "2026-12-20", "jcxs020303", "", "jctb010406", "", "jcxs020304", "",
                "scoresRangeType" + subjectId, "qjf_150", "subjectType" + subjectId, "major").body());
        return id;
    }

    /** A staff member with write access to the exam app (301): the administrator role 0, which has it from the start. */
    private void manager(String username) throws Exception {
        // Role 0 is given to the user directly rather than through an organization. user() stores
        // the user first, so the update has an existing record to change.
        Jctb0201 manager = user(username, UserType.STAFF);
        manager.getRoles().add(remote(RoleFacadeImpl.class, IRoleFacade.class).get(0L));
        users.update(manager);
    }

    /**
     * Returns group 1 of the first match. With no match it throws an AssertionError that prints
     * the regex and the whole text, so a changed page shows up in the report.
     */
    private static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) {
            throw new AssertionError(regex + " not in:\n" + text);
        }
        return m.group(1);
    }

    @Test
    public void landingSendsEachUserToTheirPage() throws Exception {
        // Neither user has an organization or role, so the landing page alone decides where each
        // one goes.
        user("exam-student", UserType.STUDENT);
        user("exam-staff", UserType.STAFF);

        // The landing page redirects according to the user's role; the response's address, not the
        // requested /exam/, is what gets checked.
        HttpResponse<String> student = Browser.signIn("exam-student", "/exam/").get("/exam/");
        assertEquals("/exam/student/stuCheckScore", student.uri().getPath());
        assertTrue(student.body(), student.body().contains("<span id=\"uid\">exam-student</span>"));

        Browser staff = Browser.signIn("exam-staff", "/exam/");
        assertTrue(staff.get("/exam/").body().contains("id=\"no-role\""));
        // The picker lists the new staff member under the display name that user() gave.
        assertTrue(staff.get("/exam/user-select?t=organization").body().contains("value=\"exam-staff\"/>exam-staff name</label>"));
        Organization landing = org("landing group", OrganizationType.TEACHGROUP, null);
        // Role 5 held inside a teaching group makes exam-leader a group leader. That user's
        // landing page is the group page and appears in the picker for that organization.
        member("exam-leader", UserType.STAFF, landing, role(5L, "group leader"));
        assertTrue(staff.get("/exam/user-select?orgId=" + landing.getId()).body().contains("value=\"exam-leader\"/>exam-leader name</label>"));
        HttpResponse<String> leader = Browser.signIn("exam-leader", "/exam/").get("/exam/");
        assertEquals("/exam/headOfTAndRGroup", leader.uri().getPath());
        assertTrue(leader.body(), leader.body().contains("<h1>教研组 exam-leader</h1>"));
        // an organisation granted the exam app's write right in the platform's permissions: its members manage exams
        Organization office = org("exam office", OrganizationType.DEPARTMENT, null);
        member("exam-office", UserType.STAFF, office, null);
        // The right goes to the organization, not to the user. Its member holds no role but still
        // lands on the manager's page.
        Browser.signIn("admin", "/oa/setup").post("/oa/setup/permission/1/" + office.getId(), "permission", "301_2");
        assertEquals("/exam/manager/arrangeExam", Browser.signIn("exam-office", "/exam/").get("/exam/").uri().getPath());
        // a staff member who opens the students' page is turned away
        assertTrue(staff.get("/exam/student/stuCheckScore").body().contains("id=\"nopermission\""));
    }

    @Test
    public void managerSetsUpAnExam() throws Exception {
        // Subject 31 and this grade name belong to this test only.
        Organization[] school = schoolWithSubject("setup grade", "31");
        manager("exam-manager");
        Browser browser = Browser.signIn("exam-manager", "/exam/");

        HttpResponse<String> arrange = browser.get("/exam/");
        assertEquals("/exam/manager/arrangeExam", arrange.uri().getPath());
        // The arrange page preselects year EY, which exists once schoolWithSubject has run.
        assertTrue(arrange.body().contains("name=\"yearid\" value=\"EY\""));
        assertTrue(browser.post("/exam/manager/getClass", "id", school[0].getId().toString()).body().contains("setup grade class 1"));
        String id = exam(browser, school, "31", "midterm");

        assertTrue(browser.get("/exam/manager/examList").body().contains("data-id=\"" + id + "\""));
        String shown = browser.get("/exam/manager/showExam/" + id).body();
        // The maximum appears as 120.0, the posted 120 shown as a decimal.
        assertTrue(shown, shown.contains("<span class=\"class\">setup grade class 1</span>") && shown.contains("<td>120.0</td>"));
        // With id present, the same form edits the existing exam. Every field is sent again, with
        // only name and type changed.
        browser.post("/exam/manager/saveScExam", "id", id, "name", "final", "type", "1", "grade", school[0].getId().toString(),
                "clas", school[1].getId().toString(), "subject", "31" + school[0].getId(), "yearid", "EY", "termid", "ET");
        assertTrue(browser.get("/exam/manager/modArrangeExam/" + id).body().contains("value=\"final\""));

        // saving the subjects of an exam that is not there shows the prompt and stores nothing
        assertTrue(browser.post("/exam/manager/saveExamSubject", "id", "999999").body().contains("id=\"prompt\""));

        // The reply is the plain text success, and the exam then drops out of the list.
        assertEquals("success", browser.post("/exam/manager/deleteExam", "id", id).body());
        assertFalse(browser.get("/exam/manager/examList").body().contains("data-id=\"" + id + "\""));
    }

    @Test
    public void managerRenamesAnExamThatStaysSetUp() throws Exception {
        Organization[] school = schoolWithSubject("rename grade", "37");
        manager("exam-renamer");
        Browser browser = Browser.signIn("exam-renamer", "/exam/");
        String id = exam(browser, school, "37", "rename exam");

        // renaming keeps the exam among those the score pages offer
        browser.post("/exam/manager/saveScExam", "id", id, "name", "renamed exam", "type", "0", "grade", school[0].getId().toString(),
                "clas", school[1].getId().toString(), "subject", "37" + school[0].getId(), "yearid", "EY", "termid", "ET");
        // The search page's exam selector must still offer the exam by its id after the rename.
        String page = browser.get("/exam/manager/searchScore?year=EY&term=ET&examId=" + id).body();
        assertTrue(page, page.contains("<option value=\"" + id + "\""));
    }

    @Test
    public void subjectTeacherEntersScores() throws Exception {
        Organization[] school = schoolWithSubject("entry grade", "41");
        // code is "41" followed by the grade id, and cls is the class id; both are strings because
        // they go straight into form fields and query strings.
        String code = "41" + school[0].getId(), cls = school[1].getId().toString();
        // The teacher is a class member with role 141 for subject 41. The three pupils are members
        // without a role.
        member("exam-teacher", UserType.STAFF, school[1], teacherOf("41"));
        member("exam-pupil1", UserType.STUDENT, school[1], null);
        member("exam-pupil2", UserType.STUDENT, school[1], null);
        // exam-pupil10 begins with exam-pupil1, which is why the checks below match quoted
        // usernames: an unquoted exam-pupil1 would also match exam-pupil10.
        member("exam-pupil10", UserType.STUDENT, school[1], null);
        manager("exam-manager2");
        Browser manager = Browser.signIn("exam-manager2", "/exam/");
        String id = exam(manager, school, "41", "entry exam");

        Browser teacher = Browser.signIn("exam-teacher", "/exam/");
        HttpResponse<String> exams = teacher.get("/exam/");
        assertEquals("/exam/teacher/enterTPExams", exams.uri().getPath());
        assertTrue(exams.body().contains("data-id=\"" + id + "\""));
        // Each entry option reads class|subject code|exam-subject id|input type|subject type. The
        // regex pins class, code, tp and major and captures the exam-subject id.
        String subjectId = find("value=\"" + cls + "\\|" + code + "\\|(\\d+)\\|tp\\|major\"", teacher.get("/exam/teacher/enterTP/" + id).body());
        // All four ids are needed to pick one class's entries for one exam subject, and this query
        // is shared by every list call below.
        String query = "?examId=" + id + "&subjectId=" + code + "&classId=" + cls + "&examSubjectId=" + subjectId;
        String toEnter = teacher.get("/exam/teacher/getEnterTPList" + query).body();
        assertTrue(toEnter, toEnter.contains("\"exam-pupil1\"") && toEnter.contains("\"exam-pupil2\""));

        // Scores are posted as "point" + username fields. With LRLX fzlr the value comes back
        // under "point"; the reply counts stored and failed entries.
        assertEquals("成功录入:1,失败:0", teacher.post("/exam/teacher/savePoint", "examId", id, "subjectId", code, "classId", cls,
                "examSubjectId", subjectId, "LRLX", "fzlr", "pointexam-pupil1", "88").body());
        // a score that is not a number is not stored: that pupil stays to be entered
        assertEquals("成功录入:0,失败:1", teacher.post("/exam/teacher/savePoint", "examId", id, "subjectId", code, "classId", cls,
                "examSubjectId", subjectId, "LRLX", "fzlr", "pointexam-pupil2", "eighty").body());
        // The stored 88 is read back as "88.0".
        assertTrue(teacher.get("/exam/teacher/getEnteredList" + query).body().contains("\"point\":\"88.0\""));
        toEnter = teacher.get("/exam/teacher/getEnterTPList" + query).body();
        assertTrue(toEnter, !toEnter.contains("\"exam-pupil1\"") && toEnter.contains("\"exam-pupil2\""));

        // by big question, then by small question, once the manager has set them up
        manager.post("/exam/manager/saveBigQuestion", "id", subjectId, "qid", "", "name", "part one", "topicScore", "120");
        // One big question worth the full 120 was saved above; its id is taken from the first
        // data-id on the manager's big question page.
        String big = find("data-id=\"(\\d+)\"", manager.get("/exam/manager/bigQuestion/" + subjectId).body());
        // Once a big question exists, the entry page offers input type bq for the subject.
        assertTrue(teacher.get("/exam/teacher/enterTP/" + id).body().contains("|bq|major"));
        assertTrue(teacher.get("/exam/teacher/getEnterBQList" + query).body().contains("\"exam-pupil2\""));
        // Big question score fields are username + "question" + question id, e.g.
        // exam-pupil2question12.
        assertTrue(teacher.post("/exam/teacher/saveBQPoint", "examId", id, "subjectId", code, "classId", cls,
                "examSubjectId", subjectId, "exam-pupil2question" + big, "40").body().startsWith("大题成功录入:1,失败:0;"));
        assertTrue(teacher.get("/exam/teacher/getEnteredBQList" + query).body().contains("\"exam-pupil2\""));
        // A score correction is keyed by username, the separator @#@, and the question id. The
        // same key suffixes every field of the correction and of its reason.
        String key = "exam-pupil2@#@" + big;
        String fix = teacher.post("/exam/teacher/updateBqPoint", "array", key, "examSubjectId", subjectId, "point" + key, "45").body();
        // updateBqPoint returns a table showing the old score beside the new one. The new value is
        // read back as 45 only after saveReason.
        assertTrue(fix, fix.contains("<td>40</td><td>45</td>"));
        assertEquals("success", teacher.post("/exam/teacher/saveReason", "array", key, "inputType", "bq", "studentId" + key, "exam-pupil2",
                "examSubjectId" + key, subjectId, "point" + key, "45", "reason" + key, "misread").body());
        assertEquals("45", teacher.get("/exam/teacher/qScoreByUser/" + big + "/exam-pupil2").body());
        // Small question fields take the id of their big question as a suffix, e.g. name12 for big
        // question 12.
        manager.post("/exam/manager/saveSmallQuestion", "id", subjectId, "qid" + big, "", "name" + big, "1 a", "topicScore" + big, "120");
        String small = find("data-id=\"(\\d+)\"><td><input type=\"hidden\" name=\"qid" + big,
                manager.get("/exam/manager/smallQuestion/" + subjectId).body());
        // Small question score fields are username + "squestion" + small question id. The expected
        // reply is matched exactly as the app writes it.
        assertTrue(teacher.post("/exam/teacher/saveSQPoint", "examId", id, "subjectId", code, "classId", cls,
                "examSubjectId", subjectId, "exam-pupil10squestion" + small, "33").body().startsWith("小题题成功录入:1,失败:0;"));
        assertTrue(teacher.get("/exam/teacher/getEnteredSQList" + query).body().contains("\"exam-pupil10\""));
        key = "exam-pupil10@#@" + small;
        fix = teacher.post("/exam/teacher/updateSqPoint", "array", key, "examSubjectId", subjectId, "point" + key, "35").body();
        assertTrue(fix, fix.contains("<td>33</td><td>35</td>"));
        assertEquals("success", teacher.post("/exam/teacher/saveReason", "array", key, "inputType", "sq", "studentId" + key, "exam-pupil10",
                "examSubjectId" + key, subjectId, "point" + key, "35", "reason" + key, "misread").body());
        // The dxtlfx analysis links each small question's class average. With one corrected score
        // of 35 stored, the average is 35.0.
        String perQuestion = manager.get("/exam/manager/manageClassAnalyse?analyseType=dxtlfx&examId=" + id).body();
        assertTrue(perQuestion, perQuestion.contains("getQuestionAvg?orgId=" + cls + "&questionId=" + small + "&inputType=sq"));
        assertEquals("35.0", manager.get("/exam/common/getQuestionAvg?orgId=" + cls + "&questionId=" + small + "&inputType=sq").body());

        // an input person named on the exam enters grades for any of its classes
        user("exam-input", UserType.STAFF);
        // A second exam for the same class and subject. It is resaved with exam-input named in
        // inputPersonArr, sent wrapped in commas, and its subject is then set to minor.
        String second = exam(manager, school, "41", "input exam");
        manager.post("/exam/manager/saveScExam", "id", second, "name", "input exam", "type", "0", "grade", school[0].getId().toString(),
                "clas", cls, "subject", code, "yearid", "EY", "termid", "ET", "inputPersonArr", ",exam-input,");
        String secondSubject = find("class=\"subject\" data-id=\"(\\d+)\"", manager.get("/exam/manager/arrangeExamNext/" + second).body());
        manager.post("/exam/manager/saveExamSubject", "id", second, "levelType", "fz", "maximumScore", "120", "jcxs020301", "2026-12-20",
                "jcxs020303", "", "jctb010406", "", "jcxs020304", "", "scoresRangeType" + secondSubject, "qjf_150", "subjectType" + secondSubject, "minor");
        Browser input = Browser.signIn("exam-input", "/exam/");
        HttpResponse<String> inputExams = input.get("/exam/");
        assertEquals("/exam/teacher/enterTPExams", inputExams.uri().getPath());
        // The input person's list holds only the exam that names them, not the first exam.
        assertTrue(inputExams.body(), inputExams.body().contains("data-id=\"" + second + "\"") && !inputExams.body().contains("data-id=\"" + id + "\""));
        assertTrue(input.get("/exam/teacher/enterTP/" + second).body().contains(cls + "|" + code + "|" + secondSubject + "|tp|minor"));
        // With LRLX ddlr the value "A1" is stored and read back under "dd" instead of "point".
        assertEquals("成功录入:1,失败:0", input.post("/exam/teacher/savePoint", "examId", second, "subjectId", code, "classId", cls,
                "examSubjectId", secondSubject, "LRLX", "ddlr", "pointexam-pupil1", "A1").body());
        String graded = input.get("/exam/teacher/getEnteredList?examId=" + second + "&subjectId=" + code + "&classId=" + cls
                + "&examSubjectId=" + secondSubject).body();
        assertTrue(graded, graded.contains("\"dd\":\"A1\""));
    }

    @Test
    public void teacherHomeroomAndManagerQueryAndExportScores() throws Exception {
        Organization[] school = schoolWithSubject("query grade", "51");
        String code = "51" + school[0].getId(), cls = school[1].getId().toString();
        member("exam-teacher2", UserType.STAFF, school[1], teacherOf("51"));
        member("exam-pupil3", UserType.STUDENT, school[1], null);
        member("exam-homeroom", UserType.STAFF, school[1], role(2L, "homeroom teacher"));
        manager("exam-manager3");
        Browser manager = Browser.signIn("exam-manager3", "/exam/");
        String id = exam(manager, school, "51", "query exam");
        Browser teacher = Browser.signIn("exam-teacher2", "/exam/");
        // The subject id is captured by the code alone, without the class and input-type parts
        // used earlier.
        String subjectId = find("\\|" + code + "\\|(\\d+)\\|", teacher.get("/exam/teacher/enterTP/" + id).body());
        teacher.post("/exam/teacher/savePoint", "examId", id, "subjectId", code, "classId", cls, "examSubjectId", subjectId,
                "LRLX", "fzlr", "pointexam-pupil3", "95");

        // The expected row includes a newline and twelve spaces of indentation, so any whitespace
        // change in the template breaks all four checks that use it.
        String row = "data-user=\"exam-pupil3\"><td>exam-pupil3</td><td>exam-pupil3 name</td>\n            <td class=\"total\">95.0</td>";
        String mine = teacher.get("/exam/teacher/searchScoreByTeacher?examId=" + id).body();
        assertTrue(mine, mine.contains(row));
        assertTrue(manager.get("/exam/manager/searchScore?examId=" + id).body().contains(row));
        // Role 2 inside the class makes a homeroom teacher, whose landing page is the class score
        // search.
        Browser bzr = Browser.signIn("exam-homeroom", "/exam/");
        HttpResponse<String> homeroom = bzr.get("/exam/");
        assertEquals("/exam/homeroom/searchScoreByBzr", homeroom.uri().getPath());
        assertTrue(homeroom.body(), homeroom.body().contains(row));
        // With all=1, the export covers every class the named homeroom teacher has. One class
        // gives one sheet, named after that class.
        HttpResponse<byte[]> all = bzr.bytes("/exam/DataImport/downReport?dlArg=searchScoreByBzr&all=1&eid=" + id + "&username=exam-homeroom");
        assertEquals("query grade class 1", new HSSFWorkbook(new ByteArrayInputStream(all.body())).getSheetName(0));
        // The group is tied to the subject rather than the class; its leader still sees this
        // class's scores for that subject.
        Organization group = new Organization();
        group.setName("query group");
        group.setOrgType(OrganizationType.TEACHGROUP);
        group.getZxjx01().add(RemoteEjbInvoke.getZxjx01Facade(HOST, PORT).get(code));
        member("exam-leader2", UserType.STAFF, orgs.add(group), role(5L, "group leader"));
        String led = Browser.signIn("exam-leader2", "/exam/").get("/exam/headOfTAndRGroup/searchScore?examId=" + id).body();
        assertTrue(led, led.contains(row));
        HttpResponse<byte[]> xls = teacher.bytes("/exam/DataImport/downReport?dlArg=searchScoreByTeacher&eid=" + id + "&cid=" + cls + "&sid=" + code);
        assertEquals(200, xls.statusCode());
        assertEquals((byte) 0xD0, xls.body()[0]); // an Excel 97 workbook (OLE2)

        // an exam id that is not there shows the prompt
        assertTrue(manager.get("/exam/manager/searchScore?examId=999999").body().contains("没有该次考试数据!"));
    }

    @Test
    public void homeroomExportsTheTotalsOfTheirClasses() throws Exception {
        // Subject 87, with the pupil scored 66.
        Entered e = entered("87", "exam-total-teacher", "exam-total-pupil", "exam-total-manager", "66");
        member("exam-total-homeroom", UserType.STAFF, orgs.get(Long.valueOf(e.cls)), role(2L, "homeroom teacher"));
        HttpResponse<byte[]> all = Browser.signIn("exam-total-homeroom", "/exam/")
                .bytes("/exam/DataImport/downReport?dlArg=searchScoreByBzr&all=1&eid=" + e.exam + "&username=exam-total-homeroom");
        HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(all.body()));
        // after the subject's seven columns: total, class rank and grade rank, labelled in the header row
        Row header = book.getSheetAt(0).getRow(2), pupil = book.getSheetAt(0).getRow(3);
        // Row 2 is the header and row 3 the only pupil. Columns 0–6 belong to the subject, so
        // column 7 is the total and column 9 the grade rank; column 8 is not checked.
        assertEquals("总分", header.getCell(7).getStringCellValue());
        assertEquals("年级排名", header.getCell(9).getStringCellValue());
        assertEquals("66.0", pupil.getCell(7).getStringCellValue());
        // Every cell is read as text; getStringCellValue throws on a numeric cell, so these values
        // must be written as strings.
        assertEquals("-", pupil.getCell(9).getStringCellValue());
    }

    @Test
    public void managerSetsUpBigAndSmallQuestions() throws Exception {
        Organization[] school = schoolWithSubject("question grade", "61");
        manager("exam-manager4");
        Browser manager = Browser.signIn("exam-manager4", "/exam/");
        String id = exam(manager, school, "61", "question exam");
        String es = find("class=\"subject\" data-id=\"(\\d+)\"", manager.get("/exam/manager/arrangeExamNext/" + id).body());

        assertEquals("no", manager.post("/exam/manager/hasBigQuestion", "id", es).body());
        // The repeated qid/name/topicScore triples post two big questions in one request, 70 + 50
        // = 120, the subject's maximum.
        assertEquals("success", manager.post("/exam/manager/saveBigQuestion", "id", es, "qid", "", "name", "part one", "topicScore", "70",
                "qid", "", "name", "part two", "topicScore", "50").body());
        String big = manager.get("/exam/manager/bigQuestion/" + es + "?maximumScore=120").body();
        // Both rows share the same markup, so the regex ties a data-id to the row whose name input
        // reads "part one".
        String one = find("data-id=\"(\\d+)\"><td><input type=\"hidden\" name=\"qid\" value=\"\\d+\"/><input name=\"name\" value=\"part one\"", big);
        assertEquals("yes", manager.post("/exam/manager/hasBigQuestion", "id", es).body());
        // Fields carry part one's id as a suffix, e.g. qid12, name12 and topicScore12; this small
        // question is worth 30 of that part's 70.
        assertEquals("success", manager.post("/exam/manager/saveSmallQuestion", "id", es, "qid" + one, "", "name" + one, "1 a",
                "topicScore" + one, "30").body());
        String small = manager.get("/exam/manager/smallQuestion/" + es).body();
        String oneA = find("data-id=\"(\\d+)\"><td><input type=\"hidden\" name=\"qid" + one + "\" value=\"\\d+\"/><input name=\"name" + one + "\" value=\"1 a\"", small);
        // The exam's input type is sq while a small question exists and falls back to bq once that
        // question is deleted.
        assertTrue(manager.get("/exam/manager/showExam/" + id).body().contains("<td>sq</td>"));

        assertEquals("success", manager.post("/exam/manager/deleteQuestion", "id", oneA, "subjectId", es).body());
        assertTrue(manager.get("/exam/manager/showExam/" + id).body().contains("<td>bq</td>"));
        // asking about a subject that is not there finds no questions
        assertEquals("no", manager.post("/exam/manager/hasBigQuestion", "id", "999999").body());
    }

    @Test
    public void managerChangesScoringSettings() throws Exception {
        manager("exam-manager5");
        Browser manager = Browser.signIn("exam-manager5", "/exam/");
        // The stored xq_psbl is expected to be 30 before this test changes it.
        assertTrue(manager.get("/exam/manager/setting").body().contains("name=\"xq_psbl\" value=\"30\""));

        // The three shares add up to 100: 20 + 30 + 50. The reply is compared as an exact JSON
        // string.
        assertEquals("{\"success\":true,\"msg\":\"总评数据保存成功！\"}",
                manager.post("/exam/manager/doZPSetting", "xq_psbl", "20", "xq_qzbl", "30", "xq_qmbl", "50").body());
        // a value left empty keeps the stored one
        manager.post("/exam/manager/doZPSetting", "xq_psbl", "", "xq_qzbl", "35");
        // The second post omitted xq_qmbl and left xq_psbl empty, yet the page shows 20 kept and
        // 35 changed.
        String page = manager.get("/exam/manager/setting").body();
        assertTrue(page, page.contains("name=\"xq_psbl\" value=\"20\"") && page.contains("name=\"xq_qzbl\" value=\"35\""));
    }

    /** An exam of subject no whose teacher has entered the pupil's score. */
    private static final class Entered {
        /**
         * Both sessions stay signed in for the rest of the test. exam, subject (the exam-subject
         * id), code (the subject code) and cls (the class id) are all strings, ready for requests.
         */
        Browser manager, teacher;
        String exam, subject, code, cls;
    }

    /**
     * Builds the whole chain for subject no: grade and class, a teacher with role 100 + no, one
     * pupil, a manager, the exam, and a first score. The score string is posted as given, even
     * when empty, and the reply is not checked.
     */
    private Entered entered(String no, String teacher, String pupil, String manager, String score) throws Exception {
        Organization[] school = schoolWithSubject(no + " grade", no);
        Entered e = new Entered();
        e.code = no + school[0].getId();
        e.cls = school[1].getId().toString();
        member(teacher, UserType.STAFF, school[1], teacherOf(no));
        member(pupil, UserType.STUDENT, school[1], null);
        manager(manager);
        // The manager signs in only after manager() has granted role 0. The teacher signs in after
        // the exam exists, so the entry page can list it.
        e.manager = Browser.signIn(manager, "/exam/");
        e.exam = exam(e.manager, school, no, no + " exam");
        e.teacher = Browser.signIn(teacher, "/exam/");
        // Captures the exam-subject id from the teacher's entry page, matching on the subject code
        // alone.
        e.subject = find("\\|" + e.code + "\\|(\\d+)\\|", e.teacher.get("/exam/teacher/enterTP/" + e.exam).body());
        e.teacher.post("/exam/teacher/savePoint", "examId", e.exam, "subjectId", e.code, "classId", e.cls, "examSubjectId", e.subject,
                "LRLX", "fzlr", "point" + pupil, score);
        return e;
    }

    @Test
    public void teacherCorrectsAScoreWithAReason() throws Exception {
        Entered e = entered("71", "exam-teacher3", "exam-pupil4", "exam-manager6", "70");

        // Without questions the correction key is just the username, and that key suffixes every
        // field. The reply only shows before and after; the new score is read back after
        // saveReason.
        String reason = e.teacher.post("/exam/teacher/updatePoint", "array", "exam-pupil4", "examSubjectId", e.subject,
                "pointexam-pupil4", "75").body();
        assertTrue(reason, reason.contains("<td class=\"before\">70.0</td><td class=\"after\">75</td>"));
        assertEquals("success", e.teacher.post("/exam/teacher/saveReason", "array", "exam-pupil4", "inputType", "tp",
                "studentIdexam-pupil4", "exam-pupil4", "examSubjectIdexam-pupil4", e.subject, "pointexam-pupil4", "75",
                "reasonexam-pupil4", "added wrongly").body());
        // The corrected 75 is read back as "75.0".
        assertTrue(e.teacher.get("/exam/teacher/getEnteredList?examId=" + e.exam + "&subjectId=" + e.code + "&classId=" + e.cls
                + "&examSubjectId=" + e.subject).body().contains("\"point\":\"75.0\""));
        // the reason shows where the statistics are recalculated
        assertTrue(e.manager.get("/exam/statistics/toUpdate").body().contains("added wrongly"));
        // sending no changed score is refused
        assertEquals("error", e.teacher.post("/exam/teacher/saveReason", "array", "", "inputType", "tp").body());
    }

    @Test
    public void managerRecalculatesAndStudentSeesTheirScore() throws Exception {
        Entered e = entered("81", "exam-teacher4", "exam-pupil5", "exam-manager7", "64");

        // The statistics page lists the exam once a score has been entered for it.
        assertTrue(e.manager.get("/exam/statistics/toUpdate").body().contains("data-id=\"" + e.exam + "\""));
        // Statistics are recomputed before any rank or tracking page is read.
        assertEquals("{\"success\":true,\"msg\":\"统计信息更新成功！\"}", e.manager.post("/exam/statistics/doUpdate/" + e.exam).body());

        // class ranks are shown once the school turns them on
        assertEquals("{\"success\":true,\"msg\":\"数据保存成功！\"}", e.manager.post("/exam/manager/doOtherSetting", "other_dkbjmc", "1").body());
        // The class has only this pupil, so once class ranks are on, getCRank answers 1.
        Browser pupil = Browser.signIn("exam-pupil5", "/exam/");
        String mine = pupil.get("/exam/student/stuCheckScore").body();
        assertTrue(mine, mine.contains("<h2 id=\"title\">81 exam</h2>") && mine.contains("<td class=\"score\">64.0</td>"));
        assertEquals("1", pupil.post("/exam/student/getCRank", "eid", e.exam, "subject", e.code, "cid", e.cls).body());
        // trackingType=score gives the per-subject score page; without it, the page draws a series
        // chart.
        String tracked = pupil.get("/exam/student/studentPersonalTracking?trackingType=score&scExamid=" + e.exam).body();
        assertTrue(tracked, tracked.contains("<h2>subject 81</h2>") && tracked.contains("64.0"));
        tracked = pupil.get("/exam/student/studentPersonalTracking?scExamid=" + e.exam).body();
        assertTrue(tracked, tracked.contains("seriesTable(document.getElementById('series'), [{"));
        // an exam that is not there shows the prompt
        assertTrue(pupil.get("/exam/student/stuCheckScore?examid=999999").body().contains("id=\"prompt\""));
    }

    @Test
    public void managerAnalysesTheClasses() throws Exception {
        Entered e = entered("91", "exam-teacher5", "exam-pupil6", "exam-manager8", "77");
        e.manager.post("/exam/statistics/doUpdate/" + e.exam);
        // Query parameters for this class and exam subject, reused by the band and share detail
        // calls below.
        String of = "orgId=" + e.cls + "&examSubjectId=" + e.subject;

        assertTrue(e.manager.get("/exam/manager/manageClassAnalyse?examId=" + e.exam).body().contains("<th>91 grade class 1</th>"));
        String detail = e.manager.get("/exam/common/getScoreDetail?orgId=" + e.cls + "&examId=" + e.exam + "&jctb010403=" + e.code).body();
        assertTrue(detail, detail.contains("\"avgScore\":77.0"));
        assertTrue(e.manager.get("/exam/manager/manageClassAnalyse?analyseType=fdfx&examId=" + e.exam).body().contains("getQJFDDetail?" + of));
        // The only pupil scored 77, inside the 60–80 band, so the count is 1; the 130–150 band at
        // the end counts 0.
        assertEquals("1", e.manager.get("/exam/common/getQJFDDetail?" + of + "&max=80&min=60").body());
        assertTrue(e.manager.get("/exam/common/analyseQHBLDetail?type=qbfb&" + of + "&max=100&min=0").body().contains("data-user=\"exam-pupil6\""));
        // the class's one pupil is the bottom 5%
        String shares = e.manager.get("/exam/manager/manageClassAnalyse?analyseType=qhblfx&examId=" + e.exam).body();
        // The link for the bottom 5% is scraped from the shares page; with a single pupil, that
        // pupil makes up the bottom 5%.
        assertEquals("1", e.manager.get(find("后5%：<a class=\"count\" data-url=\"(/exam/common/getHBFBDetail[^\"]+)\"", shares)).body());
        assertEquals(200, e.manager.bytes("/exam/DataImport/downReport?dlArg=zlfx&examSubjectId=" + e.subject).statusCode());
        String chart = e.manager.get("/exam/common/teacherClassAnalyseReport?examId=" + e.exam + "&examSubjectId=" + e.subject
                + "&analyseType=zlfx&intervalStandard=qjf_150&inputType=tp").body();
        // With one pupil scored 77, the series holds 77.0 three times.
        assertTrue(chart, chart.contains("\"data\":[77.0,77.0,77.0]"));
        String band = e.manager.get("/exam/common/analyseQJFDDetail?" + of + "&max=80&min=60").body();
        assertTrue(band, band.contains("data-user=\"exam-pupil6\""));
        // The my_class row marks the class that the signed-in teacher, homeroom teacher or leader
        // is tied to.
        String mine = "<tr class=\"my_class\"><th>91 grade class 1</th>";
        String taught = e.teacher.get("/exam/teacher/teacherClassAnalyse?examId=" + e.exam).body();
        assertTrue(taught, taught.contains(mine));
        member("exam-homeroom3", UserType.STAFF, orgs.get(Long.valueOf(e.cls)), role(2L, "homeroom teacher"));
        String homeroom = Browser.signIn("exam-homeroom3", "/exam/").get("/exam/homeroom/homeroomClassAnalyse?examId=" + e.exam).body();
        assertTrue(homeroom, homeroom.contains(mine));
        Organization group = new Organization();
        group.setName("analysis group");
        group.setOrgType(OrganizationType.TEACHGROUP);
        group.getZxjx01().add(RemoteEjbInvoke.getZxjx01Facade(HOST, PORT).get(e.code));
        member("exam-leader3", UserType.STAFF, orgs.add(group), role(5L, "group leader"));
        String led = Browser.signIn("exam-leader3", "/exam/").get("/exam/headOfTAndRGroup/headRGroupClassAnalyse?examId=" + e.exam).body();
        assertTrue(led, led.contains("<th>91 grade class 1</th>"));
        // a band no pupil falls in counts none
        assertEquals("0", e.manager.get("/exam/common/getQJFDDetail?" + of + "&max=150&min=130").body());
    }

    @Test
    public void managerTracksTheClassAndAPupil() throws Exception {
        Entered e = entered("93", "exam-teacher6", "exam-pupil7", "exam-manager9", "58");
        e.manager.post("/exam/statistics/doUpdate/" + e.exam);

        String classes = e.manager.get("/exam/manager/classTracking?examId=" + e.exam).body();
        // Two points of 58.0, the one pupil's score.
        assertTrue(classes, classes.contains("<h2>subject 93</h2>") && classes.contains("\"data\":[58.0,58.0]"));
        // The grade id is scraped from the exam's edit form, because entered does not return the
        // school array.
        String pupil = e.manager.get("/exam/manager/managerPersonalTracking?trackingType=score&user=exam-pupil7&clas=" + e.cls
                + "&scExamid=" + e.exam + "&grade=" + find("name=\"grade\" value=\"(\\d+)\"",
                        e.manager.get("/exam/manager/modArrangeExam/" + e.exam).body())).body();
        assertTrue(pupil, pupil.contains("<h2>subject 93</h2>") && pupil.contains("58.0"));
        // The same grade id is read again to build the query shared by the teacher, homeroom and
        // leader tracking pages.
        String grade = find("name=\"grade\" value=\"(\\d+)\"", e.manager.get("/exam/manager/modArrangeExam/" + e.exam).body());
        String one = "trackingType=score&user=exam-pupil7&clas=" + e.cls + "&scExamid=" + e.exam + "&grade=" + grade;
        assertTrue(e.teacher.get("/exam/teacher/classTracking?examId=" + e.exam).body().contains("\"data\":[58.0,58.0]"));
        assertTrue(e.teacher.get("/exam/teacher/teacherPersonalTracking?" + one).body().contains("<h2>subject 93</h2>"));
        member("exam-homeroom4", UserType.STAFF, orgs.get(Long.valueOf(e.cls)), role(2L, "homeroom teacher"));
        Browser homeroom = Browser.signIn("exam-homeroom4", "/exam/");
        assertTrue(homeroom.get("/exam/homeroom/classTracking?examId=" + e.exam).body().contains("\"data\":[58.0,58.0]"));
        assertTrue(homeroom.get("/exam/homeroom/homeroomPersonalTracking?" + one).body().contains("<h2>subject 93</h2>"));
        Organization group = new Organization();
        group.setName("tracking group");
        group.setOrgType(OrganizationType.TEACHGROUP);
        group.getZxjx01().add(RemoteEjbInvoke.getZxjx01Facade(HOST, PORT).get(e.code));
        member("exam-leader4", UserType.STAFF, orgs.add(group), role(5L, "group leader"));
        Browser leader = Browser.signIn("exam-leader4", "/exam/");
        assertTrue(leader.get("/exam/headOfTAndRGroup/classTracking?examId=" + e.exam).body().contains("\"data\":[58.0,58.0]"));
        assertTrue(leader.get("/exam/headOfTAndRGroup/headTRGroupPersonalTracking?" + one).body().contains("<h2>subject 93</h2>"));
        // no exam chosen: nothing to draw
        assertFalse(e.manager.get("/exam/manager/classTracking").body().contains("class=\"tracking\""));
    }

    @Test
    public void teacherImportsScoresFromExcel() throws Exception {
        // The first score is posted empty, so the pupil still appears in the template for entry.
        Entered e = entered("95", "exam-teacher7", "exam-pupil8", "exam-manager10", "");
        String of = "examSubjectId=" + e.subject + "&orgId=" + e.cls;
        // The import form posts to the upload servlet, with the exam subject in its query.
        assertTrue(e.teacher.get("/exam/DataImport/import?" + of).body()
                .contains("action=\"/exam/UploadServlet?examSubjectId=" + e.subject + "\""));

        HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(e.teacher.bytes("/exam/DataImport/downStencil?" + of).body()));
        // Template row 1 is the first pupil, with the username in column 0; the score goes into
        // column 2.
        Row row = book.getSheetAt(0).getRow(1);
        assertEquals("exam-pupil8", row.getCell(0).getStringCellValue());
        // The score is written as the text "83" and read back as 83.0.
        row.createCell(2).setCellValue("83");
        ByteArrayOutputStream filled = new ByteArrayOutputStream();
        book.write(filled);
        String sent = upload(e.teacher, e.subject, "scores.xls", filled.toByteArray());
        assertTrue(sent, sent.contains("DataImport/success?"));
        assertTrue(e.teacher.get("/exam/teacher/getEnteredList?examId=" + e.exam + "&subjectId=" + e.code + "&classId=" + e.cls
                + "&examSubjectId=" + e.subject).body().contains("\"point\":\"83.0\""));
        // a file that is not a workbook is turned away
        sent = upload(e.teacher, e.subject, "scores.txt", "83".getBytes());
        // The format error is found in the redirect address that upload returns, not in a page
        // body.
        assertTrue(sent, sent.contains("err=formatError"));

        // once the subject is scored by big question, the template has a column for each
        member("exam-pupil11", UserType.STUDENT, orgs.get(Long.valueOf(e.cls)), null);
        // A big question now takes the whole 120. The next template's first data row is asserted
        // to be exam-pupil11, not exam-pupil8, who already has a score.
        e.manager.post("/exam/manager/saveBigQuestion", "id", e.subject, "qid", "", "name", "part one", "topicScore", "120");
        String big = find("data-id=\"(\\d+)\"><td><input type=\"hidden\" name=\"qid\"",
                e.manager.get("/exam/manager/bigQuestion/" + e.subject + "?maximumScore=120").body());
        book = new HSSFWorkbook(new ByteArrayInputStream(e.teacher.bytes("/exam/DataImport/downStencil?" + of).body()));
        row = book.getSheetAt(0).getRow(1);
        assertEquals("exam-pupil11", row.getCell(0).getStringCellValue());
        // In the big question template, column 2 belongs to the only big question.
        row.createCell(2).setCellValue("61");
        filled.reset();
        book.write(filled);
        sent = upload(e.teacher, e.subject, "questions.xls", filled.toByteArray());
        assertTrue(sent, sent.contains("DataImport/success?"));
        assertEquals("61", e.teacher.get("/exam/teacher/qScoreByUser/" + big + "/exam-pupil11").body());
    }

    @Test
    public void importReadsTheRowsAfterABlankOne() throws Exception {
        // Neither pupil has a score yet, so the template lists both, in rows 1 and 2.
        Entered e = entered("98", "exam-gap-teacher", "exam-gap-pupil1", "exam-gap-manager", "");
        member("exam-gap-pupil2", UserType.STUDENT, orgs.get(Long.valueOf(e.cls)), null);
        HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(
                e.teacher.bytes("/exam/DataImport/downStencil?examSubjectId=" + e.subject + "&orgId=" + e.cls).body()));
        // the second pupil's row moves one down, leaving a blank row between the two
        Row second = book.getSheetAt(0).getRow(2), moved = book.getSheetAt(0).createRow(3);
        // Row 2's pupil is copied into a new row 3 with score 80, then row 2 is removed, leaving
        // an empty row between the two pupils.
        String later = second.getCell(0).getStringCellValue();
        book.getSheetAt(0).removeRow(second);
        moved.createCell(0).setCellValue(later);
        moved.createCell(2).setCellValue("80");
        book.getSheetAt(0).getRow(1).createCell(2).setCellValue("70");
        ByteArrayOutputStream filled = new ByteArrayOutputStream();
        book.write(filled);
        String sent = upload(e.teacher, e.subject, "gap.xls", filled.toByteArray());
        assertTrue(sent, sent.contains("DataImport/success?"));
        // The score 80 read back for the moved pupil shows the import kept reading past the blank
        // row.
        assertEquals("80.0", e.teacher.get("/exam/teacher/tpByUserAndExamSId/" + e.subject + "/" + later).body());
    }

    @Test
    public void managerSummarisesTheYear() throws Exception {
        Entered e = entered("97", "exam-teacher8", "exam-pupil9", "exam-manager11", "90");

        // The year summary page for EY offers this class in its selector.
        String page = e.manager.get("/exam/manager/manageScoreSummary?yid=EY").body();
        assertTrue(page, page.contains("<h1>exam year考试成绩汇总</h1>") && page.contains("<option value=\"" + e.cls + "\">"));
        // An empty term2id asks for one term only.
        String summary = e.manager.post("/exam/common/getScoreSummary", "yid", "EY", "term1id", "ET", "term2id", "", "cid", e.cls).body();
        assertTrue(summary, summary.contains("\"uid\":\"exam-pupil9\""));
        member("exam-homeroom2", UserType.STAFF, orgs.get(Long.valueOf(e.cls)), role(2L, "homeroom teacher"));
        Browser homeroom = Browser.signIn("exam-homeroom2", "/exam/");
        page = homeroom.get("/exam/homeroom/hdtScoreSummary?yid=EY").body();
        assertTrue(page, page.contains("<option value=\"" + e.cls + "\">") && page.contains("dlArg=hdtScoreSummary&yid=EY&term1id=ET"));
        // a gender written out as the student import takes it, which the gender codes do not hold: a blank cell in each export
        Jctb0201 pupil = users.getUserByUsername("exam-pupil9");
        // The stored gender is changed just before the export is downloaded.
        pupil.setJctb020105("男");
        users.update(pupil);
        HttpResponse<byte[]> xls = homeroom.bytes("/exam/DataImport/downReport?dlArg=hdtScoreSummary&yid=EY&term1id=ET&term2id=&cid=" + e.cls);
        assertEquals(200, xls.statusCode());
        // Row 3 is the pupil's row in the summary export; row 0 holds the title.
        Row row = new HSSFWorkbook(new ByteArrayInputStream(xls.body())).getSheetAt(0).getRow(3);
        // The title joins the year name, the class name and a fixed suffix with underscores.
        assertEquals("exam year_97 grade class 1_考试成绩汇总", row.getSheet().getRow(0).getCell(0).getStringCellValue());
        assertEquals("exam-pupil9", row.getCell(0).getStringCellValue());
        assertEquals("", row.getCell(2).getStringCellValue());
        // The homeroom score export is taken two ways: one class by oid, with the pupil on row 2,
        // and all classes, with the pupil on row 3.
        String bzr = "/exam/DataImport/downReport?dlArg=searchScoreByBzr&eid=" + e.exam + "&sid=" + e.code;
        assertEquals("", new HSSFWorkbook(new ByteArrayInputStream(homeroom.bytes(bzr + "&oid=" + e.cls).body())).getSheetAt(0)
                .getRow(2).getCell(2).getStringCellValue());
        assertEquals("", new HSSFWorkbook(new ByteArrayInputStream(homeroom.bytes(bzr + "&all=1&username=exam-homeroom2").body()))
                .getSheetAt(0).getRow(3).getCell(2).getStringCellValue());
        // no class chosen: no rows
        assertEquals("[]", e.manager.post("/exam/common/getScoreSummary", "yid", "EY", "term1id", "ET").body());
    }

    /**
     * Posts the file to the import servlet: the address it sends the browser to. The servlet writes a backslash after the
     * context path, which browsers read as "/" and java.net.http refuses, naming the address.
     */
    private static String upload(Browser browser, String subject, String name, byte[] file) throws Exception {
        // Returns the address the upload ended on, or the exception's message when the client
        // rejects the redirect. String.valueOf gives "null" when there is no message.
        try {
            return browser.upload("/exam/UploadServlet?examSubjectId=" + subject, "upFile", name, file).uri().toString();
        } catch (IOException | IllegalArgumentException e) {
            // The message names the redirect address, so callers check it the same way they check
            // a normal address.
            return String.valueOf(e.getMessage());
        }
    }
}
