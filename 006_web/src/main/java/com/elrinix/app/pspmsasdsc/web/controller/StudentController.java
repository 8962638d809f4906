/*
 * Serves a logged-in student's own exam results under /student: a score page, class and grade rank
 * lookups, a personal tracking chart page, and a paged exam list as JSON. Every handler takes the
 * student from PlatformUtil.getCurrentUsername() rather than from a request parameter. Handlers
 * fetch data through the SCEjbInvoke and EjbInvoke facades and put it on the Spring Model or
 * return it as the response body. Most facade failures are caught and printed, so the handler
 * carries on with null or default values. The tracking page builds chart names and data with
 * getSubjectName, getSeries and getHqlSubject, which each call scExamSubjectByexamIdReslut with
 * the same exam ids and use its results in their returned order.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

import com.alibaba.fastjson.JSONArray;
import com.elrinix.app.pspmsasdsc.common.enums.SCExamType;
import com.elrinix.app.pspmsasdsc.common.enums.SCLevelType;
import com.elrinix.app.pspmsasdsc.common.enums.SCTrackingType;
import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.entity.ScStatistics;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206Id;
import com.elrinix.app.pspmsasdsc.vo.Series;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 学生自身查看成绩
 */
@Controller
@RequestMapping("/student")
public class StudentController extends BaseController {
    /**
     * Lists the student's exams and picks one. It then loads that exam's name, the student's score
     * rows and a level map chosen by the exam's level type. It also adds the student's first class
     * id and that class's parent id.
     */
    @RequestMapping("/stuCheckScore")
    public String stuCheckScore(Model model, HttpServletRequest request) {
        String uid = PlatformUtil.getCurrentUsername();
        List<ScExam> examList = null;
        try {
            // The first three arguments are passed as empty strings, and only the user id narrows
            // the query.
            examList = SCEjbInvoke.getScExamFacade().getStudentExamList("", "", "", uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addAttribute("examList", examList);
        String examid = request.getParameter("examid");
        List<Zxxs0206> list = null;
        String title = "";
        if(examList!=null&&examList.size()>0) {
            // Without an examid parameter the first exam in the list is used; for example, with no
            // examid and a list of exams 17 and 12, eid is 17. A non-numeric examid makes
            // Long.parseLong throw, and that exception is not caught here.
            Long eid = (StringUtils.isEmpty(examid)?examList.get(0).getId():Long.parseLong(examid));
            ScExam exam = null;
            try {
                exam = SCEjbInvoke.getScExamFacade().get(eid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the exam cannot be loaded, title stays the empty string set above.
            if(exam!=null)
                title = exam.getName();
            try {
                list = SCEjbInvoke.getScExamFacade().getStudentScoreList(eid,"",uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The resolved id is echoed back, so the page gets an id even when the request carried
            // none.
            model.addAttribute("examid", eid);

            // ddMap maps each configure key to its name. Percentage-level exams use the "dd_bfb"
            // configures, and all other level types use "dd_fz".
            Map<String,String> ddMap = new HashMap<String, String>();
            List<ScConfigure> configures = null;
            if(SCLevelType.PERCENT.getCode().equals(exam.getLevelType())) {
                try {
                    configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_bfb");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (ScConfigure scConfigure : configures) {
                    ddMap.put(scConfigure.getKey(),scConfigure.getName());
                }
            }
            else
            {
                try {
                    configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_fz");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (ScConfigure scConfigure : configures) {
                    ddMap.put(scConfigure.getKey(),scConfigure.getName());
                }
            }
            // This map goes on the request under DDMAP, not on the Model like the other values.
            request.setAttribute("DDMAP", ddMap);
        }
        // When the student has no exams, list is still added as null and title as "".
        model.addAttribute("list", list);
        model.addAttribute("title", title);
        try {
            // Only the first class returned is used: cid is its id and gid is its pid.
            List<Organization> classes = EjbInvoke.getOrganizationFacade().getClassessByUsername(uid);
            model.addAttribute("uid", uid);
            // Both cid and gid are null when the user belongs to no class. If the lookup throws,
            // uid, cid and gid are not added at all.
            model.addAttribute("cid", classes!=null&&classes.size()>0?classes.get(0).getId():null);
            model.addAttribute("gid", classes!=null&&classes.size()>0?classes.get(0).getPid():null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "stuCheckScore";
    }

    /**
     * Returns the student's class rank for one exam subject as plain text. All three parameters
     * and the current username must be non-empty, or the result is "".
     */
    @RequestMapping(value = "getCRank", method = RequestMethod.POST, produces = "text/html;charset=utf-8")
    @ResponseBody
    public String getCRank(HttpServletRequest request) {
        String eidStr = request.getParameter("eid");
        String subject = request.getParameter("subject");
        String cidStr = request.getParameter("cid");
        String uid = PlatformUtil.getCurrentUsername();
        if (!StringUtils.isEmpty(eidStr) && !StringUtils.isEmpty(subject) && !StringUtils.isEmpty(cidStr) && !StringUtils.isEmpty(uid)) {
            // Non-numeric eid or cid values throw here, outside the try block.
            Long eid = Long.parseLong(eidStr);
            Long cid = Long.parseLong(cidStr);
            int rank = 0;
            try {
                rank = SCEjbInvoke.getScExamFacade().getStudentClassRank(eid, subject, cid, uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any rank of 0 or less, including the default left when the facade throws, becomes
            // ""; a rank of 3 becomes "3".
            return rank > 0 ?rank+"" : "";
        }
        return "";
    }

    /**
     * Works the same way as getCRank but asks for the grade-wide rank, so no class id is needed.
     */
    @RequestMapping(value = "getGRank", method = RequestMethod.POST, produces = "text/html;charset=utf-8")
    @ResponseBody
    public String getGRank(HttpServletRequest request) {
        String eidStr = request.getParameter("eid");
        String subject = request.getParameter("subject");
        String uid = PlatformUtil.getCurrentUsername();
        if (!StringUtils.isEmpty(eidStr) && !StringUtils.isEmpty(subject) && !StringUtils.isEmpty(uid)) {
            Long eid = Long.parseLong(eidStr);
            int rank = 0;
            try {
                rank = SCEjbInvoke.getScExamFacade().getStudentGradeRank(eid, subject, uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rank > 0 ?rank+"" : "";
        }
        return "";
    }

    /**
     * Renders the tracking page for the selected exams. The BZF type gets one series per exam
     * across all subjects, and every other type gets one chart per subject comparing the student
     * with the average.
     */
    @RequestMapping("/studentPersonalTracking")
    public String studentPersonalTracking(Model model, PageModel pageModel, HttpServletRequest request) {
        String trackingType = request.getParameter("trackingType");// 跟踪类型，如班占分(BZF)
        Long[] scExamid  =  ConverterUtils.convertionToLongArr(request.getParameterValues("scExamid")); // 一次或多次考试id
        Integer size = ConverterUtils.convertToInteger(request.getParameter("size")); // 时间范围(按次数)

        if (StringUtils.isEmpty(trackingType)) {
            trackingType = SCTrackingType.BZF.getCode(); //默认显示班占分
        }
        // A missing size defaults to 10 exams per page.
        if (StringUtils.isNull(size))
            pageModel.setPageSize(10);
        else
            pageModel.setPageSize(size);
        List<ScExam> list = null;
        try {
            list = SCEjbInvoke.getScExamFacade().getExamListByStudent(PlatformUtil.getCurrentUsername(),pageModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // exammap marks each selected exam id with true.
        Map<Long, Boolean> exammap = new HashMap<>();
        // When no scExamid is submitted, the first exam of the fetched page becomes the only
        // selection.
        if(scExamid==null&&list!=null&&list.size()>0)
        {
            scExamid = new Long[]{list.get(0).getId()};
        }
        // With no selected ids and no exams, only the view name is returned and no model
        // attributes are set.
        if (scExamid != null) {
            for (Long lon : scExamid) {
                exammap.put(lon, true);
            }
            // names is computed for both branches but is only put on the model in the BZF branch.
            String[] names = getSubjectName(scExamid);//班占分科目名称
            model.addAttribute("num", 1);
            model.addAttribute("list", list);
            model.addAttribute("exammap",exammap);
            model.addAttribute("trackingType", trackingType);
            model.addAttribute("size",pageModel.getPageSize());
            model.addAttribute("SCTrackingType", SCTrackingType.values());
            model.addAttribute("username",PlatformUtil.getCurrentUsername());
            if(!trackingType.equals(SCTrackingType.BZF.getCode())) {
                List<String> sList = new ArrayList<>();
                Map<Integer, String> nameMap = new HashMap<>();//科目名称及年级平均分
                Map<Integer,String> namesMap = new HashMap<>();
                List<Zxjx01> listResult1 = null;
                try {
                    listResult1 = SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(scExamid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // index starts at 1 and advances for every subject, even a null one, so nameMap
                // key k matches sList.get(k - 1). For example, the third subject gets key 3 and
                // its JSON is at sList index 2.
                Integer index = 1;
                for (Zxjx01 zxjx01 : listResult1) {
                    List<Series> seriesList = new ArrayList<>();
                    String[] name = null;
                    ScExamSubject scExamSubject = null;
                    Zxxs0206 zxxs0206 = null;
                    // A null subject still takes a slot, with an empty name and no namesMap entry.
                    // Its series list stays empty and serialises as "[]".
                    if (zxjx01 == null) {
                        name = new String[]{"","年级平均分"};
                    } else {
                        name = new String[]{zxjx01.getJctb010404(),"年级平均分"};
                        namesMap.put(index, zxjx01.getJctb010404());
                    }
                    nameMap.put(index,StringUtils.ArrayStringUtil(name));

                    index++;

                    // The exam-subject ids are looked up from the selected exams and the subject's
                    // getJctb010403 value, giving one series per matching exam subject.
                    Long[] scExamSubjectId = zxjx01==null ? null : SCEjbInvoke.getScStatisticsFacade().getScExamSubjectId(scExamid,zxjx01.getJctb010403());
                    if(scExamSubjectId!=null) {
                        for (int i = 0; i < scExamSubjectId.length; i++) {
                            Series series = new Series();
                            Double[] dous = new Double[2];
                            Double score = null;
                            try {
                                // The score row is keyed by the current username together with the
                                // exam-subject id.
                                Zxxs0206Id zid = new Zxxs0206Id();
                                zid.setJctb020120(PlatformUtil.getCurrentUsername());
                                zid.setExamSubjectId(scExamSubjectId[i]);
                                scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(scExamSubjectId[i]);
                                zxxs0206 = SCEjbInvoke.getZxxs0206Facade().get(zid);
                                score = SCEjbInvoke.getScExamFacade().getAverageScore(PlatformUtil.getCurrentUsername(), scExamSubjectId[i]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (scExamSubject != null) {
                                series.setName(scExamSubject.getExam().getName());
                            }

                            // A missing score row is plotted as 0.00 instead of being left empty.
                            if (zxxs0206 != null) {
                                dous[0] = zxxs0206.getJcxs020305();
                            } else {
                                dous[0] = 0.00;
                            }

                            // data is always [student score, average]. A score of 87.5 with a null
                            // average gives [87.5, 0.0].
                            dous[1] = score == null?0.0:score;
                            series.setData(dous);
                            seriesList.add(series);
                        }
                    }
                    // Each subject's series list is serialised separately, so sList holds one JSON
                    // string per subject.
                    sList.add(JSONArray.toJSONString(seriesList));
                }
                model.addAttribute("sList",sList);
                model.addAttribute("nameMap",nameMap);
                model.addAttribute("namesMap",namesMap);
                return "statistics/studentPersonalTracking";
            }
            else
            {
                // In the BZF branch all chart data comes from getSeries, and the names array
                // becomes one joined string.
                model.addAttribute("series",getSeries(scExamid,PlatformUtil.getCurrentUsername())); //获取班占分科目数据
                model.addAttribute("names", StringUtils.ArrayStringUtil(names));//班占分科目名称
                return "statistics/studentPersonalTracking";
            }
        }
        return "statistics/studentPersonalTracking";
    }

    /**
     * Returns the getJctb010404 value of each subject for the given exams, in list order. It
     * returns null when the facade call fails. If reading one element throws, that slot stays null
     * but num still advances, so later positions keep lining up.
     */
    public String[] getSubjectName(Long[] scExamid) {
        List<Zxjx01> zxjx01List = null;
        try {
            zxjx01List = SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(scExamid);
        } catch (Exception e) {

        }
        if (zxjx01List == null) return null;
        String[] strs = new String[zxjx01List.size()];
        int num = 0;
        for (Zxjx01 zxjx01 : zxjx01List) {
            try {
                strs[num] = zxjx01.getJctb010404();
            } catch (Exception e) {
                e.printStackTrace();
            }
            num++;
        }
        return strs;
    }



    /**
     * Returns one page of the student's exams as a JSON array of id and name pairs.
     */
    @RequestMapping(value = "/getScExam", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String getScExam(HttpServletRequest request, PageModel pageModel) {
        Integer offset = ConverterUtils.convertToInteger(request.getParameter("offset"));
        Integer size = ConverterUtils.convertToInteger(request.getParameter("size"));
        pageModel.setPageSize(size);
        // offset is a page number rather than a row offset; offset 2 with size 10 starts at row
        // 20.
        pageModel.setOffset(offset * size);

        List<ScExam> listResult = null;
        try {
            listResult = SCEjbInvoke.getScExamFacade().getExamListByStudent(PlatformUtil.getCurrentUsername(),pageModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = null;
        if (listResult.size() != 0) {
            StringBuffer buf = new StringBuffer();
            buf.append("[");
            for (ScExam scExam : listResult) {
                // The JSON is built by string concatenation, and each id is written as a string,
                // such as {"id":"5","name":"..."}.
                buf.append("{\"id\":\"" + scExam.getId() + "\",\"name\":\"" + scExam.getName() + "\"},");
            }
            if (listResult != null && listResult.size() > 0)
                buf.deleteCharAt(buf.lastIndexOf(","));
            buf.append("]");
            json = buf.toString();
            return json;
        }
        // When the page is empty, the body is null rather than "[]".
        return json;
    }

    /**
     * Builds the BZF chart data as JSON. Statistics rows for the user are grouped by exam id and
     * subject ids. Then one Series per exam is filled with one value per subject, following the
     * order of scExamSubjectByexamIdReslut. It returns null when no ids are given or the
     * statistics query fails.
     */
    public String getSeries(Long[] scExamid,String username)
    {
        List<Object> objList =null ;
        if(scExamid!=null) {
            try {
                objList = SCEjbInvoke.getScStatisticsFacade().getScStatistics(username, convertionToStringArr(scExamid), getHqlSubject(scExamid));
            } catch (Exception e) {

            }
        }
        if(objList==null)return null;
        // map holds exam id → (value of getSubjectIds → getBzf value).
        Map<Long,Map<String,Double>>    map = new HashMap<> ();
        for (Object obj : objList) {
            ScStatistics scStatistics = (ScStatistics)obj;


            // Each statistics row is checked against every requested exam id, and a per-exam map
            // is stored only on a match. Exams with no statistics therefore have no entry.
            for(Long eid:scExamid) {
                Map<String, Double> smap = map.get(eid);
                if (smap == null) smap = new HashMap<>();
                if (scStatistics.getExamId().equals(eid)) {
                    smap.put(scStatistics.getSubjectIds(), scStatistics.getBzf());
                    map.put(eid, smap);
                }
            }
        }

        ScExam scExam=null;
        List<com.elrinix.app.pspmsasdsc.vo.Series> seriesList = new ArrayList<>();
        if(scExamid!=null) {
            for (Long eid : scExamid) {
                Series series = new Series();
                try {
                    scExam = SCEjbInvoke.getScExamFacade().get(eid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (scExam != null)
                    series.setName(scExam.getName());
                // The subject list is fetched again for each exam. For example, two exams and
                // three subjects give two series of three values each.
                List<Zxjx01> zxjx01List = SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(scExamid);
                Double[] dous = new Double[zxjx01List.size()];
                for(int i=0;i<zxjx01List.size();i++)
                {
                    if(map.get(eid)!=null) {
                        dous[i] = map.get(eid).get(zxjx01List.get(i).getJctb010403());
                        if (map.get(eid).get(zxjx01List.get(i).getJctb010403()) == null) {
                            dous[i] = null;
                        }
                    }
                    else
                    {
                        // Gaps stay null here, whereas the per-subject charts in
                        // studentPersonalTracking fill gaps with 0.
                        dous[i] = null;
                    }
                }
                series.setData(dous);
                seriesList.add(series);
            }
        }
        // The list is serialised with fastjson, using each Series' name and data.
        return JSONArray.toJSONString(seriesList);
    }



    // 科目编号加上单引号，供统计查询使用
    public String[] getHqlSubject(Long[] scExamid)
    {
        List<Zxjx01> zxjx01List = null;
        try {
            zxjx01List = SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(scExamid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The array has one slot per subject, in the order the facade returns the subjects. It is
        // passed to getScStatistics together with the exam ids as strings.
        String[] strs = new String[zxjx01List.size()];
        int num=0;
        for (Zxjx01 zxjx01 : zxjx01List) {
            strs[num]="'"+zxjx01.getJctb010403()+"'";
            num++;
        }
        return strs;
    }

    /**
     * Builds a new map from each SCExamType code to its description on every call. If two types
     * shared a code, the later type's description would replace the earlier one.
     */
    public Map<String,String> getSCExamTypeMap()
    {
        Map<String,String> map = new HashMap<>();
        for(SCExamType type : SCExamType.values())
        {
            map.put(type.getCode(),type.getDescription());
        }
        return map;
    }
}
