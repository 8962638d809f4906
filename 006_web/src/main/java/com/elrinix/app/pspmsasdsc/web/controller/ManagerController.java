/*
 * Serves the /manager pages for setting up exams, editing their subjects and question rows,
 * changing scoring settings, and viewing exam analyses. Each handler reads request parameters,
 * calls facades from EjbInvoke or SCEjbInvoke, and then either fills the Model or request
 * attributes for a named view, or returns a plain string such as "success", "error", an exam id or
 * a JSON array. An exam is set up in steps: saveScExam creates or updates it and rewrites its
 * class links and subjects, saveExamSubject fills in each subject's details and marks the exam
 * complete, and saveBigQuestion, saveSmallQuestion and deleteQuestion keep each subject's input
 * type in step with its question rows. Scoring settings are ScConfigure rows grouped by a type
 * string and matched to request parameters by their key. Most facade failures are caught and
 * printed, which leaves the variable involved null or at its default.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrinix.app.pspmsasdsc.common.enums.SCExamAnalyseType;
import com.elrinix.app.pspmsasdsc.common.enums.SCExamType;
import com.elrinix.app.pspmsasdsc.common.enums.SCLevelType;
import com.elrinix.app.pspmsasdsc.common.enums.SCScoresRangeType;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXnzp;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXqzp;
import com.elrinix.app.pspmsasdsc.common.enums.SCSubjectType;
import com.elrinix.app.pspmsasdsc.common.enums.SCTrackingType;
import com.elrinix.app.pspmsasdsc.common.enums.ScInputType;
import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;
import com.elrinix.app.pspmsasdsc.entity.ScClassRelationId;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.entity.ScStatistics;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206Id;
import com.elrinix.app.pspmsasdsc.vo.ScPersonalScoreVO;
import com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO;
import com.elrinix.app.pspmsasdsc.vo.Series;
import com.elrinix.app.pspmsasdsc.web.common.JsonResult;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Declares no fields of its own, so each handler works only from its request parameters and from
 * what the facades return. Every mapping below sits under the /manager prefix.
 */
@Controller
@RequestMapping("/manager")
public class ManagerController extends BaseController {


    /**
     * Prepares the first exam-setup form with the grade list and every SCExamType value. The year
     * and term names and ids are added only when a current term-year exists, so the view must cope
     * when those four attributes are missing.
     */
    @RequestMapping("/arrangeExam")
    public String toArrangeExam(Model model) {
        List<Organization> zxxx02List = EjbInvoke.getOrganizationFacade().getGrades();
        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        if (termyear != null) {
            model.addAttribute("year", termyear.getSchoolYear().getName());
            model.addAttribute("term", termyear.getTerm().getName());
            model.addAttribute("yearid", termyear.getSchoolYear().getId());
            model.addAttribute("termid", termyear.getTerm().getId());
        }
        model.addAttribute("zxxx02List", zxxx02List);
        model.addAttribute("examType", SCExamType.values());
        return "arrangeExam";
    }

    /**
     * Loads the exam and its subjects for the subject-detail step. If the load throws, scExam
     * stays null and the page is still rendered. The three code tables and the level, subject and
     * score-range enum values supply the choices for each subject row.
     */
    @RequestMapping("/arrangeExamNext/{id}")
    public String arrangeExamNext(@PathVariable("id") Long id, Model model) {
        ScExam scExam = null;
        try {
            scExam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(id);
        } catch (Exception e) {

            e.printStackTrace();
        }
        model.addAttribute("KSXZ", EjbInvoke.getCodeTableFacade().getCodeTablesByCodeType("KSXZ"));
        model.addAttribute("KSFS", EjbInvoke.getCodeTableFacade().getCodeTablesByCodeType("KSFS"));
        model.addAttribute("KSXS", EjbInvoke.getCodeTableFacade().getCodeTablesByCodeType("KSXS"));
        model.addAttribute("scExam", scExam);
        model.addAttribute("levelType", SCLevelType.values());
        model.addAttribute("subjectType", SCSubjectType.values());
        model.addAttribute("scoresRangeType", SCScoresRangeType.values());
        return "arrangeExamNext";
    }

    /**
     * Lists every exam of one school year and term. A year or term left empty in the request falls
     * back to the current term-year's id. The view also gets all term-years for its filter and the
     * code-to-description map of exam types.
     */
    @RequestMapping("/examList")
    public String examList(Model model, PageModel pageModel, HttpServletRequest request) {
        String year = request.getParameter("year");
        String term = request.getParameter("term");
        List<ScExam> scList = null;
        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        String currentYearId = termyear.getSchoolYear().getId();
        String currentTermId = termyear.getTerm().getId();
        if (StringUtils.isEmpty(year)) {
            year = currentYearId;
        }
        if (StringUtils.isEmpty(term)) {
            term = currentTermId;
        }
        LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
        orderBy.put("id", "desc");
        try {
            scList = SCEjbInvoke.getScExamFacade().getExamAllList(year, term);
        } catch (Exception e) {

            e.printStackTrace();
        }
        getSCExamType(model);
        model.addAttribute("YEAR", year);
        model.addAttribute("TERM", term);
        model.addAttribute("termYear", EjbInvoke.getTermyearFacade().getTermyears());
        model.addAttribute("scList", scList);
        return "examList";
    }

    /**
     * Maps each SCExamType code to its description so a view can print the description for a
     * stored code. A HashMap keeps no order, and if two codes were equal the later constant would
     * win.
     */
    public void getSCExamType(Model model) {
        Map<String, Object> sCExamTypemap = new HashMap<String, Object>();
        for (SCExamType sCExamType : SCExamType.values()) {
            sCExamTypemap.put(sCExamType.getCode(), sCExamType.getDescription());
        }
        model.addAttribute("sCExamTypemap", sCExamTypemap);
    }


    /**
     * Puts the exam's class relations under "list". If the facade throws, the attribute is set to
     * null.
     */
    public void getExamClass(Long id, Model model) {
        List<ScClassRelation> list = null;
        try {
            list = SCEjbInvoke.getScClassRelationFacade().getClassByExam(id);
        } catch (Exception e) {

            e.printStackTrace();
        }
        model.addAttribute("list", list);
    }

    /**
     * Read-only detail page that combines the exam and its subjects, its class relations and the
     * exam-type description map.
     */
    @RequestMapping("/showExam/{id}")
    public String showExam(@PathVariable("id") Long id, Model model) {
        ScExam scExam = null;
        try {
            scExam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(id);
        } catch (Exception e) {

            e.printStackTrace();
        }
        getExamClass(id, model);
        getSCExamType(model);
        model.addAttribute("scExam", scExam);
        return "showExam";
    }

    /**
     * Deletes the exam's class relations one by one before the exam itself, so no relation is left
     * holding the id of a removed exam. The response is "success" only if every delete returns
     * normally. Otherwise it is "error", and relations already deleted before the failure stay
     * deleted.
     */
    @RequestMapping(value = "/deleteExam", method = RequestMethod.POST, produces = "text/html; charset=utf-8")
    @ResponseBody
    public String deleteExam(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        List<ScClassRelation> list = null;
        try {
            list = SCEjbInvoke.getScClassRelationFacade().getClassByExam(id);
            //1.删除班级关联表
            for (ScClassRelation scClassRelation : list) {
                SCEjbInvoke.getScClassRelationFacade().delete(scClassRelation.getId());
            }
            //2.删除考试 sc_exam
            SCEjbInvoke.getScExamFacade().delete(id);
            return "success";
        } catch (Exception e) {

            e.printStackTrace();
        }
        return "error";
    }

    /**
     * Edit form for an existing exam. A missing exam sends the user to the common prompt page with
     * a message. Otherwise the model gets all classes and the Zxjx01 rows for the exam's orgId,
     * each with a matching true/false map that marks what the exam already has selected.
     */
    @RequestMapping("/modArrangeExam/{id}")
    public String modArrangeExam(@PathVariable("id") Long id, Model model) {
        ScExam scExam = null;
        try {
            scExam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(id);
        } catch (Exception e) {

            e.printStackTrace();
        }
        if (scExam == null) {
            model.addAttribute("ERROR_MSG", "没有该次考试数据!");
            return "common/prompt";
        }
        List<Organization> orgList = EjbInvoke.getOrganizationFacade().getClasss();
        List<Zxjx01> zxjx01List = EjbInvoke.getZxjx01Facade().getZxjx01s(null, null, scExam.getOrgId());
        model.addAttribute("zxxx02List", EjbInvoke.getOrganizationFacade().getGrades());
        model.addAttribute("examType", SCExamType.values());
        model.addAttribute("scExam", scExam);
        model.addAttribute("orgList", orgList);
        model.addAttribute("zxjx01List", zxjx01List);
        getMapOrg(orgList, scExam, model);//Map<class,Boolean>转对象
        getMapZxjx01(zxjx01List, scExam, model);//Map<zxjx01,Boolean>
        //查询出输入人员名称 输入人员(inputPerson)
        String inputPerson = scExam.getInputPerson();
        if (!StringUtils.isEmpty(inputPerson)) {
            String[] inputPersonArr = inputPerson.split(",");
            JSONArray data = new JSONArray();
            for (String string : inputPersonArr) {
                if (!StringUtils.isEmpty(string)) {
                    // Passing true makes fastjson keep insertion order, so username is always
                    // written before name.
                    JSONObject item = new JSONObject(true);
                    item.put("username", string);
                    // If getUserName returns null, String.valueOf turns it into the text "null"
                    // rather than failing.
                    item.put("name", String.valueOf(EjbInvoke.getUserFacade().getUserName(string)));
                    data.add(item);
                }
            }
            model.addAttribute("DATA", data);
            return "modArrangeExam";
        }
        return "modArrangeExam";
    }


    /**
     * AJAX lookup that returns the CLASS-type organizations under the given parent id as a JSON
     * array of {id, name}. An empty result returns null rather than an empty array. The parameter
     * list differs from Object.getClass(), so this is an overload and not an override.
     */
    @RequestMapping(value = "/getClass", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String getClass(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        List<Organization> listResult = EjbInvoke.getOrganizationFacade().getOrganizationsByPidAndType(id, OrganizationType.CLASS);
        String json = null;
        if (listResult.size() != 0) {
            JSONArray array = new JSONArray();
            for (Organization org : listResult) {
                addIdName(array, org.getId(), org.getName());
            }
            json = JSON.toJSONString(array);
            return json;
        }
        return json;
    }

    /**
     * Adds one ordered {id, name} object to the array. Both values go through String.valueOf, so a
     * numeric id 12 is written as "12" and a null as "null".
     */
    private static void addIdName(JSONArray array, Object id, Object name) {
        JSONObject item = new JSONObject(true);
        item.put("id", String.valueOf(id));
        item.put("name", String.valueOf(name));
        array.add(item);
    }

    /**
     * Builds class id → selected for the edit form. A class is true when any of the exam's
     * relations has a zxxx03Id equal to that class's id. For example, classes 1, 2 and 3 with one
     * relation to class 2 give {1:false, 2:true, 3:false}. The scan is nested, so its cost grows
     * with classes times relations.
     */
    public void getMapOrg(List<Organization> orgList, ScExam scExam, Model model) {
        Map<Long, Boolean> orgmap = new HashMap<Long, Boolean>();
        List<ScClassRelation> list = null;
        try {
            list = SCEjbInvoke.getScClassRelationFacade().getClassByExam(scExam.getId());
        } catch (Exception e) {

            e.printStackTrace();
        }
        Boolean flag = false;
        for (Organization organization : orgList) {
            // The flag is reset for each organization so that one match does not carry over to the
            // next class.
            flag = false;
            for (ScClassRelation scClassRelation : list) {
                if (scClassRelation.getId().getZxxx03Id().equals(organization.getId())) {
                    flag = true;
                    break;
                }
            }
            orgmap.put(organization.getId(), flag);
        }
        model.addAttribute("orgmap", orgmap);
    }

    /**
     * Same check as getMapOrg, but for subjects: each Zxjx01 row is keyed by its jctb010403 and is
     * true when the exam has an ScExamSubject with an equal jctb010403.
     */
    public void getMapZxjx01(List<Zxjx01> zxjx01List, ScExam scExam, Model model) {
        Map<String, Boolean> zxjx01map = new HashMap<String, Boolean>();
        Boolean flag = false;
        for (Zxjx01 zxjx01 : zxjx01List) {
            flag = false;
            for (ScExamSubject scExamSubject : scExam.getExamSubjects()) {
                if (scExamSubject.getJctb010403().equals(zxjx01.getJctb010403())) {
                    flag = true;
                    break;
                }
            }
            zxjx01map.put(zxjx01.getJctb010403(), flag);
        }
        model.addAttribute("zxjx01map", zxjx01map);
    }

    /**
     * Saves the per-subject details. The value arrays are parallel, and element i is applied to
     * the i-th subject in the iteration order of getExamSubjects(). So the form must post at least
     * as many values as there are subjects, in that same order. The exam's level type and complete
     * flag are saved before the subjects are, so a later subject failure returns "error" with the
     * exam already marked complete and the earlier subjects already written.
     */
    @RequestMapping(value = "/saveExamSubject", method = RequestMethod.POST, produces = "text/html; charset=utf-8")
    @ResponseBody
    public String saveExamSubject(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        String levelType = request.getParameter("levelType");
        Double[] maximumScore = ConverterUtils.convertionToDoubleArr(request.getParameterValues("maximumScore"));
        // Dates are parsed with the pattern yyyy-MM-dd, so the form must send only the date part.
        Timestamp[] jcxs020301 = ConverterUtils.convertionToTimestampArr(request.getParameterValues("jcxs020301"), "yyyy-MM-dd");
        String[] jcxs020303 = request.getParameterValues("jcxs020303");
        String[] jctb010406 = request.getParameterValues("jctb010406");
        String[] jcxs020304 = request.getParameterValues("jcxs020304");
        //根据id查询考试
        ScExam scExam = null;
        try {
            scExam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(id);
            scExam.setLevelType(levelType);//设置计分等级
            scExam.setIsPerfect(true);//设置是否完善
            SCEjbInvoke.getScExamFacade().update(scExam);
        } catch (Exception e) {

            e.printStackTrace();
        }
        int i = 0;
        for (ScExamSubject scExamSubject : scExam.getExamSubjects()) {
            scExamSubject.setMaximumScore(maximumScore[i]);
            scExamSubject.setJcxs020301(jcxs020301[i]);
            scExamSubject.setJcxs020303(jcxs020303[i]);
            scExamSubject.setJctb010406(jctb010406[i]);
            scExamSubject.setJcxs020304(jcxs020304[i]);
            // These two fields come from parameters named with the subject id as a suffix: for
            // subject 7 the code reads "scoresRangeType7" and "subjectType7". They do not depend
            // on array position.
            scExamSubject.setIntervalStandard(request.getParameter("scoresRangeType" + scExamSubject.getId()));
            scExamSubject.setSubjectType(request.getParameter("subjectType" + scExamSubject.getId()));
            try {
                SCEjbInvoke.getScExamSubjectFacade().update(scExamSubject);
                // The index moves on only after a successful update. This has no effect on order,
                // because a failed update returns at once.
                i++;
            } catch (Exception e) {

                e.printStackTrace();
                return "error";
            }
        }
        return "success";
    }

    /**
     * Shows the big-question editor for one exam subject with its existing question rows.
     * maximumScore is passed straight from the request to the view as a string and is not checked.
     */
    @RequestMapping("/bigQuestion/{id}")
    public String bigQuestion(@PathVariable("id") Long id, HttpServletRequest request, Model model) {
        String maximumScore = request.getParameter("maximumScore");
        ScExamSubject scExamSubject = null;
        try {
            scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLazyScExamQuestions(id);
        } catch (Exception e) {

            e.printStackTrace();
        }
        List<ScExamQuestion> list = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(id);
        model.addAttribute("list", list);
        model.addAttribute("scExamSubject", scExamSubject);
        model.addAttribute("maximumScore", maximumScore);
        return "bigQuestion";
    }


    /**
     * Saves the rows of the big-question form. name, topicScore and qid are parallel arrays
     * indexed by row. A blank qid clears the id and a filled one sets it, and the one
     * ScExamQuestion instance is filled again for every row. After each row the subject's input
     * type is set to BQ and the subject is saved. The first failure returns "error", and rows
     * already written are kept.
     */
    @RequestMapping(value = "/saveBigQuestion", method = RequestMethod.POST, produces = "text/html; charset=utf-8")
    @ResponseBody
    public String saveBigQuestion(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        String[] topicScore = request.getParameterValues("topicScore");
        String[] name = request.getParameterValues("name");
        String[] qid = request.getParameterValues("qid");
        ScExamSubject scExamSubject = null;
        try {
            scExamSubject = SCEjbInvoke.getScExamSubjectFacade().get(id);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        ScExamQuestion scExamQuestion = new ScExamQuestion();
        scExamQuestion.setExamSubject(scExamSubject);
        for (int i = 0; i < name.length; i++) {
            if (!StringUtils.isEmpty(qid[i])) {
                scExamQuestion.setId(Long.parseLong(qid[i]));
            } else {
                scExamQuestion.setId(null);
            }
            scExamQuestion.setName(name[i]);
            scExamQuestion.setTopicScore(topicScore[i]);
            try {
                SCEjbInvoke.getScExamQuestionFacade().update(scExamQuestion);
                scExamSubject.setInputType(ScInputType.BQ.getCode());
                SCEjbInvoke.getScExamSubjectFacade().update(scExamSubject);
            } catch (Exception e) {

                e.printStackTrace();
                return "error";
            }
        }
        return "success";
    }

    /**
     * Same loading as bigQuestion, rendered with the small-question view so rows can be entered
     * under each existing question.
     */
    @RequestMapping("/smallQuestion/{id}")
    public String smallQuestion(@PathVariable("id") Long id, HttpServletRequest request, Model model) {
        String maximumScore = request.getParameter("maximumScore");
        ScExamSubject scExamSubject = null;
        try {
            scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLazyScExamQuestions(id);
        } catch (Exception e) {

            e.printStackTrace();
        }
        List<ScExamQuestion> list = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(id);
        model.addAttribute("list", list);
        model.addAttribute("scExamSubject", scExamSubject);
        model.addAttribute("maximumScore", maximumScore);
        return "smallQuestion";
    }


    /**
     * Saves small questions under each existing question of the subject, called the parent here.
     * Their fields come from parameters suffixed with the parent id: parent 15 is read from
     * name15, topicScore15 and qid15. A parent whose name or topicScore array is missing is
     * skipped. Each saved row points to its parent through setScExamQuestion, and the subject's
     * input type is set to SQ.
     */
    @RequestMapping(value = "/saveSmallQuestion", method = RequestMethod.POST, produces = "text/html; charset=utf-8")
    @ResponseBody
    public String saveSmallQuestion(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        ScExamSubject scExamSubject = null;
        ScExamQuestion newscExamQuestion = new ScExamQuestion();
        try {
            scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLazyScExamQuestions(id);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        newscExamQuestion.setExamSubject(scExamSubject);
        //遍历大题
        for (ScExamQuestion scExamQuestion : scExamSubject.getScExamQuestions()) {
            String[] name = request.getParameterValues("name" + scExamQuestion.getId());
            String[] topicScore = request.getParameterValues("topicScore" + scExamQuestion.getId());
            String[] qid = request.getParameterValues("qid" + scExamQuestion.getId());
            if (!(name == null || topicScore == null)) {
                // The qid array is indexed by the same row number as name, so the form must send
                // one qid (blank or numeric) for each name.
                for (int i = 0; i < name.length; i++) {
                    if (!StringUtils.isEmpty(qid[i])) {
                        newscExamQuestion.setId(Long.parseLong(qid[i]));
                    } else {
                        newscExamQuestion.setId(null);
                    }
                    newscExamQuestion.setName(name[i]);
                    newscExamQuestion.setTopicScore(topicScore[i]);
                    newscExamQuestion.setScExamQuestion(scExamQuestion);
                    try {
                        SCEjbInvoke.getScExamQuestionFacade().update(newscExamQuestion);
                        scExamSubject.setInputType(ScInputType.SQ.getCode());
                        SCEjbInvoke.getScExamSubjectFacade().update(scExamSubject);
                    } catch (Exception e) {

                        e.printStackTrace();
                        return "error";
                    }
                }
            }
        }
        return "success";
    }

    /**
     * Deletes one question and then works out the subject's input type again from what is left. If
     * examQuetionList still returns rows but examSQuetionList returns none, the type becomes BQ.
     * If both return rows, the type stays as it was. If examQuetionList returns nothing, the type
     * becomes TP. For example, deleting the last small question under remaining big questions
     * changes the type to BQ. A failure while deleting or loading returns "error".
     */
    @RequestMapping(value = "/deleteQuestion", method = RequestMethod.POST, produces = "text/html; charset=utf-8")
    @ResponseBody
    public String deleteQuestion(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        Long subjectId = ConverterUtils.convertToLong(request.getParameter("subjectId"));
        List<ScExamQuestion> bigQuestions = null;
        List<ScExamQuestion> smallQuestions = null;
        ScExamSubject scExamSubject = null;
        try {
            SCEjbInvoke.getScExamQuestionFacade().delete(id);
            //查询输入法
            bigQuestions = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(subjectId);
            scExamSubject = SCEjbInvoke.getScExamSubjectFacade().get(subjectId);
        } catch (Exception e) {

            return "error";
        }
        if (bigQuestions != null && bigQuestions.size() > 0) {//是大题
            try {
                smallQuestions = SCEjbInvoke.getScExamQuestionFacade().examSQuetionList(subjectId);
                if (smallQuestions == null || smallQuestions.size() == 0) {
                    scExamSubject.setInputType(ScInputType.BQ.getCode());
                }
            } catch (Exception e) {

                return "error";
            }
        } else {
            scExamSubject.setInputType(ScInputType.TP.getCode());
        }
        try {
            SCEjbInvoke.getScExamSubjectFacade().update(scExamSubject);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return "success";
    }

    /**
     * Returns "yes" when the subject loads and has at least one question in getScExamQuestions(),
     * and "no" in every other case, including a failed load.
     */
    @RequestMapping(value = "/hasBigQuestion", method = RequestMethod.POST, produces = "text/html; charset=utf-8")
    @ResponseBody
    public String hasBigQuestion(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        ScExamSubject scExamSubject = null;
        String flag = "no";
        try {
            scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLazyScExamQuestions(id);
        } catch (Exception e) {

            e.printStackTrace();
        }
        if (scExamSubject != null && scExamSubject.getScExamQuestions() != null && scExamSubject.getScExamQuestions().size() > 0) {
            flag = "yes";
        }
        return flag;
    }

    /**
     * Creates or updates an exam from the arrangement form. A new ScExam is always built from the
     * parameters. When an id is posted it becomes an update of that exam. After the save, the
     * class links are replaced, subjects not yet on the exam are added, and subjects no longer
     * posted are removed. The response is the exam id as text, or "false" when the save produced
     * no id.
     */
    @RequestMapping(value = "/saveScExam", method = RequestMethod.POST, produces = "text/html; charset=utf-8")
    @ResponseBody
    public String saveScExam(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        Long[] clas = ConverterUtils.convertionToLongArr(request.getParameterValues("clas"));
        String yearid = request.getParameter("yearid");
        String termid = request.getParameter("termid");
        String name = request.getParameter("name");
        String grade = request.getParameter("grade");
        String type = request.getParameter("type");
        // The usernames come from the parameter named "inputPersonArr". The value is stored as the
        // posted string and is not split here. It is applied only when it is non-empty.
        String inputPerson = request.getParameter("inputPersonArr");
        String[] subject = request.getParameterValues("subject");
        ScExam scExam = new ScExam();
        scExam.setJctb010205(yearid);
        scExam.setJctb010206(termid);
        scExam.setName(name);
        scExam.setExamType(type);
        scExam.setOrgId(ConverterUtils.convertToLong(grade));
        if (!StringUtils.isEmpty(inputPerson)) {
            scExam.setInputPerson(inputPerson);
        }
        if (!StringUtils.isNull(id)) {
            scExam.setId(id);
            try {
                ScExam oldScExam = SCEjbInvoke.getScExamFacade().get(id);
                // The form does not carry the scoring level, the completion flag or the time of
                // the last statistics. They are copied from the stored exam so that the update
                // below keeps them.
                scExam.setLevelType(oldScExam.getLevelType());
                scExam.setIsPerfect(oldScExam.getIsPerfect());
                scExam.setLastestStatisticsTime(oldScExam.getLastestStatisticsTime());
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        try {
            scExam = SCEjbInvoke.getScExamFacade().update(scExam);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        // A null id after the update means the save threw or returned no id. The relation and
        // subject steps below need that id, so the method stops here.
        if (StringUtils.isNull(scExam.getId())) {
            return "false";
        }
        //修改班级关联表sc_class_relation id exam_id
        //1.取出所有当前考试的班级关联，再删除
        List<ScClassRelation> list = null;
        try {
            list = SCEjbInvoke.getScClassRelationFacade().getClassByExam(scExam.getId());
        } catch (Exception e) {

            e.printStackTrace();
        }
        for (ScClassRelation scClassRelation : list) {
            try {
                SCEjbInvoke.getScClassRelationFacade().delete(scClassRelation.getId());
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        //2.插入新的班级关联
        ScClassRelation scClassRelation = new ScClassRelation();
        ScClassRelationId scClassRelationId = new ScClassRelationId();
        scClassRelationId.setExamId(scExam.getId());
        for (Long lon : clas) {
            scClassRelationId.setZxxx03Id(lon);
            scClassRelation.setId(scClassRelationId);
            try {
                SCEjbInvoke.getScClassRelationFacade().update(scClassRelation);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        //修改科目
        ScExam scExams = null;
        try {
            // The exam is read again with its subjects after the class links are rewritten. That
            // snapshot is used both to skip subjects it already has and to find subjects to
            // delete.
            scExams = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(scExam.getId());
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Counts subjects newly added in this request. The count later decides whether an edited
        // exam must be marked incomplete.
        int a = 0;
        ScExamSubject scExamSubject = new ScExamSubject();
        scExamSubject.setExam(scExam);
        for (String str : subject) {
            scExamSubject.setJctb010403(str);
            try {
                // Only a jctb010403 the exam does not yet have is saved. Posting the same value
                // twice adds it once, because the second check still uses the same snapshot and
                // the first save inserts it.
                if (!hasExamSubject(str, scExams)) {//如果不存在
                    SCEjbInvoke.getScExamSubjectFacade().update(scExamSubject);
                    a++;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        //进行删除多余科目  参数：subject（修改后的科目） scExams 原来的考试
        deleteExamSubject(subject, scExams);
        // Applies only when editing (an id was posted) and at least one subject was added. The
        // exam is then saved with isPerfect false so the subject details must be filled in again.
        // Removing subjects alone leaves the flag as it was.
        if (!StringUtils.isNull(id) && a > 0) {//修改
            scExam.setIsPerfect(false);//设置不完善
            try {
                SCEjbInvoke.getScExamFacade().update(scExam);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        return scExam.getId().toString();
    }

    /**
     * Linear search of the exam's subjects for one whose jctb010403 equals str. It stops at the
     * first match.
     */
    public Boolean hasExamSubject(String str, ScExam scExam) {
        boolean flag = false;
        for (ScExamSubject scExamSubject : scExam.getExamSubjects()) {
            if (scExamSubject.getJctb010403().equals(str)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Deletes every subject of the exam whose jctb010403 is not in the posted array, and returns
     * how many deletions succeeded. For example, stored A, B, C with posted A, C deletes B and
     * returns 1. A failed delete is printed and not counted.
     */
    public int deleteExamSubject(String[] subject, ScExam scExam) {
        boolean flag = false;
        int a = 0;
        for (ScExamSubject scExamSubject : scExam.getExamSubjects()) {
            flag = false;
            for (String str : subject) {
                if (scExamSubject.getJctb010403().equals(str)) {
                    flag = true;
                    break;
                }

            }
            if (!flag) {
                try {
                    SCEjbInvoke.getScExamSubjectFacade().delete(scExamSubject.getId());
                    a++;
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }
        return a;
    }

    /**
     * Loads the configure rows of nine types (zp_xq, zp_xn, dd_bfb, dd_fz, qjf_150, qjf_100, qbfb,
     * hbfb, other) into request attributes for the settings page. Each type has its own try, so
     * one failing type leaves only its own attribute unset.
     */
    @RequestMapping("/setting")
    public String toSetting(HttpServletRequest request) {

        try {
            request.setAttribute("XQZPs", SCEjbInvoke.getScConfigureFacade().getConfiguresByType("zp_xq"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            request.setAttribute("XNZPs", SCEjbInvoke.getScConfigureFacade().getConfiguresByType("zp_xn"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            request.setAttribute("BFBDDs", SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_bfb"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            request.setAttribute("FZDDs", SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_fz"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            request.setAttribute("QJF150s", SCEjbInvoke.getScConfigureFacade().getConfiguresByType("qjf_150"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            request.setAttribute("QJF100s", SCEjbInvoke.getScConfigureFacade().getConfiguresByType("qjf_100"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            request.setAttribute("QBFBs", SCEjbInvoke.getScConfigureFacade().getConfiguresByType("qbfb"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            request.setAttribute("HBFBs", SCEjbInvoke.getScConfigureFacade().getConfiguresByType("hbfb"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            request.setAttribute("OTHERs", SCEjbInvoke.getScConfigureFacade().getConfiguresByType("other"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        return "setting";
    }

    /**
     * Saves the zp_xq and zp_xn settings. The result starts with the success message, and setFaild
     * is called for each type that throws. Both types are always tried, in that order, so a
     * failure on the first does not skip the second.
     */
    @RequestMapping(value = "/doZPSetting", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String doZPSetting(HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        jr.setSuccess("总评数据保存成功！");
        try {
            doSettingByType(request, "zp_xq");
        } catch (Exception e) {

            jr.setFaild("学期总评数据保存失败！");
            e.printStackTrace();
        }
        try {
            doSettingByType(request, "zp_xn");
        } catch (Exception e) {

            jr.setFaild("学年总评数据保存失败！");
            e.printStackTrace();
        }
        return jr.getResult();
    }

    /**
     * Same pattern as doZPSetting for the dd_bfb and dd_fz types, using the overwrite-only save.
     */
    @RequestMapping(value = "/doDDSetting", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String doDDSetting(HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        jr.setSuccess("等第数据保存成功！");
        try {
            doSettingByType(request, "dd_bfb");
        } catch (Exception e) {

            jr.setFaild("百分比划分法数据保存失败！");
            e.printStackTrace();
        }
        try {
            doSettingByType(request, "dd_fz");
        } catch (Exception e) {

            jr.setFaild("分值划分法数据保存失败！");
            e.printStackTrace();
        }
        return jr.getResult();
    }

    /**
     * Saves the qjf_150 and qjf_100 types with the editable save, so rows can also be added
     * through parameters named after each type.
     */
    @RequestMapping(value = "/doQJFSetting", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String doQJFSetting(HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        jr.setSuccess("区间分数据保存成功！");
        try {
            doSettingByTypeWithEdit(request, "qjf_150");
        } catch (Exception e) {

            jr.setFaild("150分卷数据保存失败！");
            e.printStackTrace();
        }
        try {
            doSettingByTypeWithEdit(request, "qjf_100");
        } catch (Exception e) {

            jr.setFaild("100分卷数据保存失败！");
            e.printStackTrace();
        }
        return jr.getResult();
    }

    /**
     * Editable save for the qbfb and hbfb types. Each is tried separately, and each failure
     * reports its own message.
     */
    @RequestMapping(value = "/doQHBFBSetting", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String doQHBFBSetting(HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        jr.setSuccess("前后百分比数据保存成功！");
        try {
            doSettingByTypeWithEdit(request, "qbfb");
        } catch (Exception e) {

            jr.setFaild("前百分比数据保存失败！");
            e.printStackTrace();
        }
        try {
            doSettingByTypeWithEdit(request, "hbfb");
        } catch (Exception e) {

            jr.setFaild("后百分比数据保存失败！");
            e.printStackTrace();
        }
        return jr.getResult();
    }

    /**
     * Saves the "other" type with the overwrite-only save and one success or failure message.
     */
    @RequestMapping(value = "/doOtherSetting", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String doOtherSetting(HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        jr.setSuccess("数据保存成功！");
        try {
            doSettingByType(request, "other");
        } catch (Exception e) {

            jr.setFaild("数据保存失败！");
            e.printStackTrace();
        }
        return jr.getResult();
    }

    /**
     * For each stored configure of the type, the request parameter named after its key supplies
     * the new value, and empty parameters are ignored. If at least one value was set, every
     * configure of the type is written back, including unchanged ones. For example, keys k1 and k2
     * with only k1=30 posted set k1 to 30 and update both rows. Exceptions are rethrown so that
     * the calling handler can record a failure message.
     */
    private void doSettingByType(HttpServletRequest request, String type) throws Exception {
        try {
            List<ScConfigure> updateConfigures = new ArrayList<ScConfigure>();
            List<ScConfigure> confs = SCEjbInvoke.getScConfigureFacade().getConfiguresByType(type);
            if (confs != null) {
                for (ScConfigure conf : confs) {
                    String v = request.getParameter(conf.getKey());
                    if (!StringUtils.isEmpty(v)) {
                        conf.setValue(v);
                        updateConfigures.add(conf);
                    }
                }
            }
            if (updateConfigures.size() > 0) {
                for (ScConfigure scConfigure : confs) {
                    SCEjbInvoke.getScConfigureFacade().update(scConfigure);
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the Zxjx01 rows for the given org id as a JSON array, with id taken from jctb010403
     * and name from jctb010404. An empty list returns null.
     */
    @RequestMapping(value = "/getZxjx01", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String getZxjx01(HttpServletRequest request) {
        String id = request.getParameter("id");
        List<Zxjx01> listResult = EjbInvoke.getZxjx01Facade().getZxjx01s(null, null, ConverterUtils.convertToLong(id));
        String json = null;
        if (listResult.size() != 0) {
            JSONArray array = new JSONArray();
            for (Zxjx01 zxjx01 : listResult) {
                addIdName(array, zxjx01.getJctb010403(), zxjx01.getJctb010404());
            }
            json = JSON.toJSONString(array);
            return json;
        }
        return json;
    }

    /**
     * Like doSettingByType, except that a stored key whose parameter is empty or "0" is collected
     * for removal instead of being updated. New rows come from the parameter named after the type
     * itself: each value v becomes a configure with key type+v, name and value v, and the next
     * sort number. For example, qjf_100 with three stored rows and new values "60" and "80"
     * creates keys "qjf_10060" and "qjf_10080" with sorts 4 and 5.
     */
    private void doSettingByTypeWithEdit(HttpServletRequest request, String type) throws Exception {
        try {
            List<ScConfigure> updateConfigures = new ArrayList<ScConfigure>();
            List<String> deleteConfigures = new ArrayList<String>();
            List<ScConfigure> confs = SCEjbInvoke.getScConfigureFacade().getConfiguresByType(type);
            if (confs != null) {
                for (ScConfigure conf : confs) {
                    String v = request.getParameter(conf.getKey());
                    // The value is trimmed before the comparison, so " 0 " also counts as zero.
                    if (StringUtils.isEmpty(v) || "0".equals(v.trim())) {
                        deleteConfigures.add(conf.getKey());
                    } else {
                        conf.setValue(v);
                        updateConfigures.add(conf);
                    }
                }
            }
            if (updateConfigures.size() > 0) {
                for (ScConfigure scConfigure : confs) {
                    SCEjbInvoke.getScConfigureFacade().update(scConfigure);
                }
            }
            if (deleteConfigures.size() > 0) {
                String s = "";
                for (int i = 0; i < deleteConfigures.size(); i++) {
                    if ("".equals(s)) {
                        s = "?";
                    } else {
                        s += ",?";
                    }
                }
            }
            String[] newConfigs = request.getParameterValues(type);
            if (newConfigs != null) {
                int i = 0;
                try {
                    // If the count lookup throws, i stays 0 and the new rows are numbered from 1.
                    i = SCEjbInvoke.getScConfigureFacade().getConfigureCountByType(type);
                } catch (Exception e) {
                }
                for (String s : newConfigs) {
                    i++;
                    ScConfigure configure = new ScConfigure();
                    configure.setKey(type + s);
                    configure.setName(s);
                    configure.setValue(s);
                    configure.setType(type);
                    configure.setSort(i);
                    SCEjbInvoke.getScConfigureFacade().update(configure);
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

//===========================================
//		考试分析
//===========================================

    @RequestMapping("/manageClassAnalyse")
    public String manageClassAnalyse(Model model, HttpServletRequest request) {
        String term = request.getParameter("term");
        String year = request.getParameter("year");
        String examId = request.getParameter("examId");
        String analyseType = request.getParameter("analyseType");
        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        String nowTerm = StringUtils.isEmpty(term) ? termyear.getTerm().getId() : term;
        String nowYear = StringUtils.isEmpty(year) ? termyear.getSchoolYear().getId() : year;
        model.addAttribute("nowYear", nowYear);
        model.addAttribute("nowTerm", nowTerm);
        model.addAttribute("allYear", EjbInvoke.getSchoolYearFacade().getSchoolYears());
        model.addAttribute("allTerm", EjbInvoke.getTermFacade().getTerms());
        model.addAttribute("sCExamAnalyseType", SCExamAnalyseType.values());
        List<ScExam> examList = null;
        try {
            examList = SCEjbInvoke.getScExamFacade().getExamList(nowYear, nowTerm);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        if (examList == null || examList.size() == 0) {
            return "manageClassAnalyse";
        }
        if (StringUtils.isEmpty(analyseType)) {
            analyseType = SCExamAnalyseType.ZLFX.getCode();
        }
        ScExam exam = null;
        if (StringUtils.isEmpty(examId)) {
            // Uses the first exam in the order getExamList returns.
            examId = examList.get(0).getId().toString();
        }
        try {
            // A non-numeric examId throws NumberFormatException, which is caught here. exam then
            // stays null, and the DXTLFX block below is skipped because it checks for a non-null
            // exam.
            exam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(Long.parseLong(examId));
        } catch (NumberFormatException e) {

            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
        model.addAttribute("examList", examList);
        model.addAttribute("EXAM", exam);
        try {
            model.addAttribute("classRelations", SCEjbInvoke.getScClassRelationFacade().getClassByExam(Long.parseLong(examId)));
        } catch (NumberFormatException e) {

            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Only one of these extras is added per request, since analyseType equals at most one
        // code: FDFX adds QJFDMap and QHBLFX adds QHBLMap.
        if (SCExamAnalyseType.FDFX.getCode().equals(analyseType)) {
            model.addAttribute("QJFDMap", SCEjbInvoke.getScExamFacade().toQJFDMap());
        }
        if (SCExamAnalyseType.QHBLFX.getCode().equals(analyseType)) {
            model.addAttribute("QHBLMap", SCEjbInvoke.getScExamFacade().toQHBLMap());
        }
        // For DXTLFX, each subject id maps to its question rows and to its input type. A subject
        // with input type SQ is read through examSQuetionList and every other subject through
        // examQuetionList.
        if (SCExamAnalyseType.DXTLFX.getCode().equals(analyseType) && exam != null) {
            Map<Long, List<ScExamQuestion>> SEQMAP = new HashMap<Long, List<ScExamQuestion>>();
            Map<Long, String> inputTypeMap = new HashMap<Long, String>();
            for (ScExamSubject ES : exam.getExamSubjects()) {
                List<ScExamQuestion> results = null;
                if (ScInputType.SQ.getCode().equals(ES.getInputType())) {
                    results = SCEjbInvoke.getScExamQuestionFacade().examSQuetionList(ES.getId());
                } else {
                    results = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(ES.getId());
                }
                inputTypeMap.put(ES.getId(), ES.getInputType());
                SEQMAP.put(ES.getId(), results);
            }
            model.addAttribute("SEQMAP", SEQMAP);
            model.addAttribute("inputTypeMap", inputTypeMap);
        }
        model.addAttribute("analyseType", analyseType);
        return "manageClassAnalyse";
    }

    /**
     * 成绩汇总manageScoreSummary
     */
    @RequestMapping("/manageScoreSummary")
    public String manageScoreSummary(Model model, HttpServletRequest request) {
        String uid = PlatformUtil.getCurrentUsername();
        model.addAttribute("uid", uid);
        String yid = request.getParameter("yid");
        List<SchoolYear> yearList = EjbInvoke.getSchoolYearFacade().getSchoolYears();
        model.addAttribute("yearList", yearList);
        String title = "";
        if (!StringUtils.isEmpty(yid)) {
            try {
                title = EjbInvoke.getSchoolYearFacade().get(yid).getName();
                title = title + "考试成绩汇总";
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        model.addAttribute("title", title);
        int termCount = 0;
        Term term1 = null;
        Term term2 = null;
        String term1id = "";
        String term2id = "";
        String term1name = "";
        String term2name = "";
        String xq_ps = "0";
        String xq_qz = "0";
        String xq_qm = "0";
        String xq_dy = "0";
        String xq_de = "0";
        List<Organization> clsList = null;
        if (!StringUtils.isEmpty(yid)) {
            try {
                List<Termyear> ty = EjbInvoke.getTermyearFacade().getTermyears(yid);
                if (ty != null && ty.size() > 0) {
                    // termCount is the full number of term-years returned, but only the first two
                    // are read. A year with three terms reports 3 yet fills only term1 and term2.
                    termCount = ty.size();
                    String termId1 = ty.get(0).getTerm().getId();
                    if (1 == termCount) {
                        if (!StringUtils.isEmpty(termId1)) {
                            term1 = EjbInvoke.getTermFacade().get(termId1);
                            term1id = term1.getId();
                            term1name = term1.getName();
                        }
                    } else {
                        String termId2 = ty.get(1).getTerm().getId();
                        if (!StringUtils.isEmpty(termId1)) {
                            term1 = EjbInvoke.getTermFacade().get(termId1);
                            term1id = term1.getId();
                            term1name = term1.getName();
                        }
                        if (!StringUtils.isEmpty(termId2)) {
                            term2 = EjbInvoke.getTermFacade().get(termId2);
                            term2id = term2.getId();
                            term2name = term2.getName();
                        }
                    }
                }
                LinkedHashMap<String, String> order = new LinkedHashMap<>();
                order.put("pid", "asc");
                order.put("id", "asc");
                clsList = EjbInvoke.getOrganizationFacade().getClasss();
                List<ScConfigure> xq_confs = null;
                List<ScConfigure> xn_confs = null;
                LinkedHashMap<String, String> orderBy = new LinkedHashMap<>();
                orderBy.put("sort", "asc");
                // Keys PSBL, QZBL and QMBL fill xq_ps, xq_qz and xq_qm. Any other key is ignored,
                // and a missing key leaves its default "0". The values stay strings and are passed
                // on as stored.
                xq_confs = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("zp_xq");
                if (xq_confs != null) {
                    for (ScConfigure xq : xq_confs) {
                        if (xq.getKey().equals(SCSettingXqzp.PSBL.getCode())) {
                            xq_ps = xq.getValue();
                        } else if (xq.getKey().equals(SCSettingXqzp.QZBL.getCode())) {
                            xq_qz = xq.getValue();
                        } else if (xq.getKey().equals(SCSettingXqzp.QMBL.getCode())) {
                            xq_qm = xq.getValue();
                        }
                    }
                }
                // From zp_xn, only DYXQ and DEXQ are read, into xq_dy and xq_de.
                xn_confs = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("zp_xn");
                if (xn_confs != null) {
                    for (ScConfigure xn : xn_confs) {
                        if (xn.getKey().equals(SCSettingXnzp.DYXQ.getCode())) {
                            xq_dy = xn.getValue();
                        } else if (xn.getKey().equals(SCSettingXnzp.DEXQ.getCode())) {
                            xq_de = xn.getValue();
                        }
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        model.addAttribute("yid", yid);
        model.addAttribute("term1id", term1id);
        model.addAttribute("term2id", term2id);
        model.addAttribute("term1name", term1name);
        model.addAttribute("term2name", term2name);
        model.addAttribute("termCount", termCount);
        model.addAttribute("clsList", clsList);
        model.addAttribute("xq_ps", xq_ps);
        model.addAttribute("xq_qz", xq_qz);
        model.addAttribute("xq_qm", xq_qm);
        model.addAttribute("xq_dy", xq_dy);
        model.addAttribute("xq_de", xq_de);
        model.addAttribute("dlArg", "manageScoreSummary");
        return "manageScoreSummary";
    }

    /**
     * 学生个人考试成绩跟踪
     */
    @RequestMapping("/managerPersonalTracking")
    public String managerPersonalTracking(Model model, HttpServletRequest request) {
        Long clas = ConverterUtils.convertToLong(request.getParameter("clas"));
        Long grade = ConverterUtils.convertToLong(request.getParameter("grade"));
        String user = request.getParameter("user");
        String trackingType = request.getParameter("trackingType");
        Long[] scExamid = ConverterUtils.convertionToLongArr(request.getParameterValues("scExamid"));
        List<Organization> orgList = null;
        List<Organization> listResult = null;
        List<Jctb0201> userList = null;
        try {
            orgList = EjbInvoke.getOrganizationFacade().getGrades();
        } catch (Exception e) {

            e.printStackTrace();
        }//获取年级集合
        if (orgList != null && orgList.size() > 0) {
            if (StringUtils.isNull(grade)) {//若年级为空 ,默认选择第一年级
                grade = orgList.get(0).getId();
            }
            listResult = EjbInvoke.getOrganizationFacade().getOrganizationsByPidAndType(grade, OrganizationType.CLASS);//获取相应年级的班级
        }
        if (listResult != null && listResult.size() > 0) {
            if (StringUtils.isNull(clas)) {//若班级为空 ,默认选择第一班级
                clas = listResult.get(0).getId();
            }
            userList = EjbInvoke.getUserFacade().getUsersByOrgIdAndStudent(clas);//获取相应班级的学生
        }
        if ((userList != null && userList.size() > 0) && StringUtils.isEmpty(user)) {//若学生为空 ,默认选择第一个学生
            user = userList.get(0).getJctb020120();
        }
        if (StringUtils.isEmpty(trackingType)) {
            trackingType = SCTrackingType.BZF.getCode();
        }
        model.addAttribute("orgList", orgList);
        model.addAttribute("listResult", listResult);
        model.addAttribute("userList", userList);
        model.addAttribute("grade", grade);
        model.addAttribute("clas", clas);
        model.addAttribute("user", user);
        model.addAttribute("trackingType", trackingType);
        model.addAttribute("SCTrackingType", SCTrackingType.values());
        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        List<ScExam> list = null;
        try {
            list = SCEjbInvoke.getScExamFacade().getClassExamList(termyear.getSchoolYear().getId(), termyear.getTerm().getId(), clas);
        } catch (Exception e) {

            e.printStackTrace();
        }
        Map<Long, Boolean> exammap = new HashMap<Long, Boolean>();
        // The first exam is selected only when no scExamid parameter was sent at all. If the class
        // has no exams either, the page is returned early without list or exammap.
        if (scExamid == null && list != null && list.size() > 0) {
            scExamid = new Long[]{list.get(0).getId()};
        }
        if (scExamid != null) {
            for (Long lon : scExamid) {
                exammap.put(lon, true);
            }
            model.addAttribute("list", list);
            model.addAttribute("exammap", exammap);
        } else {
            return "statistics/managerPersonalTracking";
        }
        // Types other than BZF build one chart per subject. nameMap numbers the subjects from 1
        // and holds the joined pair of subject name and a fixed grade-average label. namesMap
        // holds the subject name alone, only for non-null rows. sList holds one JSON series string
        // per subject, in the same order, so sList index 0 belongs to nameMap key 1.
        if (!trackingType.equals(SCTrackingType.BZF.getCode())) {
            List<String> sList = new ArrayList<String>();
            Map<Integer, String> nameMap = new HashMap<Integer, String>();
            Map<Integer, String> namesMap = new HashMap<Integer, String>();
            List<Zxjx01> listResult1 = null;
            try {
                listResult1 = SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(scExamid);
            } catch (Exception e) {

                e.printStackTrace();
            }//根据考试id数组查询考试科目
            Integer a = 1;
            for (Zxjx01 zxjx01 : listResult1) {
                List<Series> seriesList = new ArrayList<Series>();
                ScExamSubject scExamSubject = null;
                Zxxs0206 zxxs0206 = null;
                String[] name = null;
                if (zxjx01 == null) {
                    name = new String[]{"", "年级平均分"};
                } else {
                    name = new String[]{zxjx01.getJctb010404(), "年级平均分"};
                    namesMap.put(a, zxjx01.getJctb010404());
                }
                nameMap.put(a, StringUtils.ArrayStringUtil(name));
                a++;
                // Finds the exam-subject ids that match the selected exams and this subject's
                // jctb010403. Each id becomes one series, named after its exam, with two values:
                // the student's jcxs020305 and getAverageScore for the student and that exam
                // subject.
                Long[] scExamSubjectId = zxjx01 == null ? null : SCEjbInvoke.getScStatisticsFacade().getScExamSubjectId(scExamid, zxjx01.getJctb010403());//根据考试id数组和科目名称获取考试科目集合
                if (scExamSubjectId != null) {
                    for (int i = 0; i < scExamSubjectId.length; i++) {
                        Series series = new Series();
                        Double dous[] = new Double[2];
                        Double score = null;
                        try {
                            Zxxs0206Id zid = new Zxxs0206Id();
                            zid.setJctb020120(user);
                            zid.setExamSubjectId(scExamSubjectId[i]);
                            scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(scExamSubjectId[i]);
                            zxxs0206 = SCEjbInvoke.getZxxs0206Facade().get(zid);
                            score = SCEjbInvoke.getScExamFacade().getAverageScore(user, scExamSubjectId[i]);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        if (scExamSubject != null) {
                            series.setName(scExamSubject.getExam().getName());
                        }
                        // A missing Zxxs0206 row for this user and exam subject plots as 0.0, not
                        // as a gap.
                        if (zxxs0206 != null) {
                            dous[0] = zxxs0206.getJcxs020305();
                        } else {
                            dous[0] = 0.0;
                        }
                        dous[1] = score == null ? 0D : score;
                        series.setData(dous);
                        seriesList.add(series);
                    }
                }
                sList.add(JSONArray.toJSONString(seriesList));
            }
            model.addAttribute("sList", sList);
            model.addAttribute("nameMap", nameMap);
            model.addAttribute("namesMap", namesMap);
            return "statistics/managerPersonalTracking";
        }
        // BZF tracking uses one combined chart from getSeries, which also puts the subject names
        // into the model under "names".
        model.addAttribute("series", getSeries(scExamid, grade, user, model));//获取Series的json数据
        return "statistics/managerPersonalTracking";
    }

    /**
     * 获取Series的json数据
     */
    public String getSeries(Long[] scExamid, Long grade, String username, Model model) {
        List<Zxjx01> listResult = null;
        try {
            listResult = SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(scExamid);
        } catch (Exception e) {

            e.printStackTrace();
        }//根据考试id数组查询考试科目
        String[] str = new String[listResult.size()];
        String[] subjectids = new String[listResult.size()];
        String[] names = new String[listResult.size()];
        int j = 0;
        for (Zxjx01 zxjx01 : listResult) {
            str[j] = "'" + zxjx01.getJctb010403() + "'";
            subjectids[j] = zxjx01.getJctb010403();
            names[j] = zxjx01.getJctb010404();
            j++;
        }
        List<Object> objList = SCEjbInvoke.getScStatisticsFacade().getScStatistics(username, convertionToStringArr(scExamid), str);
        Map<Long, Map<String, Double>> map = new HashMap<Long, Map<String, Double>>();
        for (Object obj : objList) {
            ScStatistics scStatistics = (ScStatistics) obj;
            for (Long eid : scExamid) {
                Map<String, Double> smap = map.get(eid);
                // A new inner map is created for each exam but stored only when the statistic
                // belongs to that exam. An exam with no statistics therefore has no entry, and all
                // its values become null below.
                if (smap == null) {
                    smap = new HashMap<String, Double>();
                }
                if (scStatistics.getExamId().equals(eid)) {
                    smap.put(scStatistics.getSubjectIds(), scStatistics.getBzf());
                    map.put(eid, smap);
                }
            }
        }
        ScExam scExam = null;
        List<Series> seriesList = new ArrayList<Series>();
        for (Long eid : scExamid) {
            Series series = new Series();
            try {
                scExam = SCEjbInvoke.getScExamFacade().get(eid);
            } catch (Exception e) {

                e.printStackTrace();
            }//查询每一个考试
            // If the exam lookup throws, scExam keeps the previous exam's value. Only a null
            // result leaves the series name unset.
            if (scExam != null) {
                series.setName(scExam.getName());//设置series的name属性
            }
            Double[] dous = new Double[subjectids.length];
            for (int i = 0; i < subjectids.length; i++) {
                if (map.get(eid) != null) {
                    dous[i] = map.get(eid).get(subjectids[i]);
                    if (map.get(eid).get(subjectids[i]) == null) {
                        dous[i] = null;
                    }
                } else {
                    dous[i] = null;
                }
            }
            series.setData(dous);//设置series的data属性
            seriesList.add(series);
        }
        String json = JSONArray.toJSONString(seriesList);//转json字符串
        model.addAttribute("names", StringUtils.ArrayStringUtil(names));
        return json;
    }

    /**
     * Returns the students of the given org id as a JSON array, with id taken from jctb020120 and
     * name from jctb020101. An empty list returns null.
     */
    @RequestMapping(value = "/getStudent", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String getStudent(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        List<Jctb0201> listResult = EjbInvoke.getUserFacade().getUsersByOrgIdAndStudent(id);
        String json = null;
        if (listResult.size() != 0) {
            JSONArray array = new JSONArray();
            for (Jctb0201 user : listResult) {
                addIdName(array, user.getJctb020120(), user.getJctb020101());
            }
            json = JSON.toJSONString(array);
            return json;
        }
        return json;
    }

    /**
     * Returns the exams of the given class in the current term-year as a JSON array of {id, name},
     * or null when there are none.
     */
    @RequestMapping(value = "/getScExam", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String getScExam(HttpServletRequest request) {
        Long id = ConverterUtils.convertToLong(request.getParameter("id"));
        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        List<ScExam> listResult = null;
        try {
            listResult = SCEjbInvoke.getScExamFacade().getClassExamList(termyear.getSchoolYear().getId(), termyear.getTerm().getId(), id);
        } catch (Exception e) {

            e.printStackTrace();
        }

        String json = null;
        if (listResult.size() != 0) {
            JSONArray array = new JSONArray();
            for (ScExam scExam : listResult) {
                addIdName(array, scExam.getId(), scExam.getName());
            }
            json = JSON.toJSONString(array);
            return json;
        }
        return json;
    }


    /**
     * 教务管理：考试分析  - 查询分数searchScoreByManager
     */
    @RequestMapping("/searchScore")
    public String toSearchScore(HttpServletRequest request) {
        String username = PlatformUtil.getCurrentUsername();
        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        String examIdStr = request.getParameter("examId");
        Long examId = null;
        String year = request.getParameter("year");
        String term = request.getParameter("term");
        String isRank = request.getParameter("isRank");
        String currentYearId = StringUtils.isEmpty(year) ? termyear.getSchoolYear().getId() : year;
        String currentTearmId = StringUtils.isEmpty(term) ? termyear.getTerm().getId() : term;
        request.setAttribute("nowYear", currentYearId);
        request.setAttribute("nowTerm", currentTearmId);
        request.setAttribute("allYear", EjbInvoke.getSchoolYearFacade().getSchoolYears());
        request.setAttribute("allTerm", EjbInvoke.getTermFacade().getTerms());
        //1.读取所选学年学期的所有考试
        List<ScExam> examList = null;
        try {
            examList = SCEjbInvoke.getScExamFacade().getExamList(currentYearId, currentTearmId);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        if (StringUtils.isEmpty(examIdStr)) {
            if (examList != null && examList.size() > 0) {
                examId = examList.get(0).getId();
            }
        } else {
            examId = Long.valueOf(examIdStr);
        }
        if (examId != null) {
            try {
                ScExam exam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(examId);
                if (exam == null) {
                    request.setAttribute("ERROR_MSG", "没有该次考试数据!");
                    return "common/prompt";
                }
                List<ScClassRelation> classRelations = SCEjbInvoke.getScClassRelationFacade().getClassByExam(examId);
                Set<ScExamSubject> subjects = exam.getExamSubjects();
                Map<String, List<ScSearchScoreVO>> statisMap = new HashMap<String, List<ScSearchScoreVO>>();
                if (classRelations != null && subjects != null) {
                    for (ScClassRelation org : classRelations) {
                        for (ScExamSubject scExamSubject : subjects) {
                            // The map key joins the class id text and the subject's jctb010403
                            // with no separator: class 12 with "03" gives the key "1203". isRank
                            // is passed through unchanged to the facade.
                            statisMap.put(org.getId().getZxxx03Id().toString() + scExamSubject.getJctb010403(),
                                    SCEjbInvoke.getScExamFacade().searchScoreByTeacher(examId, org.getId().getZxxx03Id(), scExamSubject.getJctb010403(), isRank));
                        }
                    }
                }
                Map<String, String> ddMap = new HashMap<String, String>();
                // PERCENT exams take their grade labels from the dd_bfb configures, and every
                // other level type takes them from dd_fz. The view looks labels up by configure
                // key.
                if (SCLevelType.PERCENT.getCode().equals(exam.getLevelType())) {
                    List<ScConfigure> configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_bfb");
                    for (ScConfigure scConfigure : configures) {
                        ddMap.put(scConfigure.getKey(), scConfigure.getName());
                    }
                } else {
                    List<ScConfigure> configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_fz");
                    for (ScConfigure scConfigure : configures) {
                        ddMap.put(scConfigure.getKey(), scConfigure.getName());
                    }
                }
                request.setAttribute("DDMAP", ddMap);
                request.setAttribute("STATISMAP", statisMap);
                request.setAttribute("CLASSES", classRelations);
                request.setAttribute("SUBJECTS", subjects);
                request.setAttribute("EXAM", exam);
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        request.setAttribute("username", username);
        request.setAttribute("EXAMS", examList);
        request.setAttribute("EXAMID", examId);
        request.setAttribute("dlArg", "searchScoreByBzr");
        return "statistics/searchScoreByManager";
    }

    /**
     * 教务管理：考试分析   班级跟踪 classTrackingByManager
     */
    @RequestMapping("/classTracking")
    public String toClassTracking(HttpServletRequest request) {
        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        String currentYearId = termyear.getSchoolYear().getId();
        String currentTearmId = termyear.getTerm().getId();
        List<ScExam> examList = null;
        try {
            examList = SCEjbInvoke.getScExamFacade().getExamList(currentYearId, currentTearmId);
        } catch (Exception e2) {

            e2.printStackTrace();
        }
        String[] examIdStrs = request.getParameterValues("examId");
        if (examIdStrs != null) {
            Map<Long, Boolean> checkedMap = new HashMap<Long, Boolean>();
            Long[] examIds = new Long[examIdStrs.length];
            for (int i = 0; i < examIdStrs.length; i++) {
                examIds[i] = Long.valueOf(examIdStrs[i]);
                checkedMap.put(examIds[i], true);
            }
            Map<String, String> statisMap = new HashMap<String, String>();
            Map<String, String> categoryMap = new HashMap<String, String>();
            List<Zxjx01> subjects = SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(examIds);//根据考试id数组查询考试科目
            List<Organization> organizations = null;
            try {
                organizations = SCEjbInvoke.getScExamFacade().getClassesByExamIds(examIds);
            } catch (Exception e1) {

                e1.printStackTrace();
            }
            // An Organization with a name and no id is added at the end of the class list. The
            // loop below treats the entry without an id as the grade row, so it is always the last
            // category on each chart.
            Organization org = new Organization();
            org.setName("年级");
            organizations.add(org);
            String[] examNames = SCEjbInvoke.getScStatisticsFacade().getScExamName(examIds);//根据考试ID数组查询考试名称
            int examLen = examIds.length;
            if (subjects != null) {
                for (Zxjx01 zxjx01 : subjects) {//遍历科目
                    List<Series> seriesList = new ArrayList<Series>();
                    if (examNames != null) {
                        String[] classNames = new String[organizations.size()];
                        for (int i = 0; i < examLen; i++) {//遍历考试
                            Series s = new Series();
                            // Names are read from the end of examNames: with three exams,
                            // examIds[0] is named with examNames[2]. This relies on getScExamName
                            // returning names in the reverse order of the ids passed in.
                            s.setName(examNames[examLen - 1 - i]);
                            if (organizations != null) {
                                Double[] scores = new Double[organizations.size()];
                                for (int j = 0; j < organizations.size(); j++) {
                                    if (StringUtils.isNull(organizations.get(j).getId())) {//没有id的是年级
                                        // The grade average uses the pid of the first organization
                                        // in the list, so all classes are taken to share one
                                        // parent grade.
                                        scores[j] = SCEjbInvoke.getScExamFacade().getAverageScore(organizations.get(0).getPid(), examIds[i], zxjx01.getJctb010403());
                                        classNames[j] = organizations.get(j).getName();
                                    } else {//否则，是班级
                                        ScPersonalScoreVO vo;
                                        try {
                                            // A class value is the avgScore from getScoreDetail.
                                            // If that call throws, the value stays null in the
                                            // series.
                                            vo = SCEjbInvoke.getScExamFacade().getScoreDetail(examIds[i], organizations.get(j).getId(), zxjx01.getJctb010403(), null);//查询成绩详情数据
                                            scores[j] = vo.getAvgScore();
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                        classNames[j] = organizations.get(j).getName();
                                    }
                                }
                                s.setData(scores);
                            }
                            seriesList.add(s);
                        }
                        // classNames lists the categories in the same order as each series'
                        // values, with the grade label last. It is joined once per subject as that
                        // subject's chart categories.
                        categoryMap.put(zxjx01.getJctb010403(), classNames.length > 0 ? StringUtils.ArrayStringUtil(classNames) : "");
                    }
                    statisMap.put(zxjx01.getJctb010403(), JSONArray.toJSONString(seriesList));//科目id作为key,seriesList作为value
                }
            }
            request.setAttribute("CHECKEDMAP", checkedMap);
            request.setAttribute("SUBJECTS", subjects);
            request.setAttribute("STATISMAP", statisMap);
            request.setAttribute("CATEGORYMAP", categoryMap);
        }
        request.setAttribute("EXAMS", examList);
        return "statistics/classTrackingByManager";
    }

}
