/*
 * Serves the pages under /homeroom for users holding the RoleConstants.BZR role: exam score
 * tables, class average trend charts, a yearly score summary, per-student trend charts and a class
 * analysis page. Each page handler reads optional request parameters and falls back to the current
 * term-year or to the first item of a looked-up list. It then calls the EjbInvoke and SCEjbInvoke
 * facades and puts the results into request or model attributes before returning a view name. The
 * three POST endpoints getClass, getStudent and getScExam return id/name JSON arrays for the
 * grade, class, student and exam selectors that homeroomPersonalTracking renders. getSeries is a
 * helper that the BZF branch of homeroomPersonalTracking calls, and it writes "names" into the
 * same model. The controller has no fields, so no state is shared between requests.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

import com.alibaba.fastjson.JSONArray;
import com.elrinix.app.pspmsasdsc.common.enums.SCExamAnalyseType;
import com.elrinix.app.pspmsasdsc.common.enums.SCLevelType;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXnzp;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXqzp;
import com.elrinix.app.pspmsasdsc.common.enums.SCTrackingType;
import com.elrinix.app.pspmsasdsc.common.enums.ScInputType;
import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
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
import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.SysRegistry;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 班主任分析Controller
 */
@Controller
@RequestMapping("/homeroom")
public class HomeroomController extends BaseController {

   
    /**
     * 班级成绩查询
     *
     * @param request
     * @return
     */
    @RequestMapping("/searchScoreByBzr")
    public String toSearchScoreByBzr(HttpServletRequest request) {
        // The current username scopes both the exam list and the class list to exams and classes
        // this user holds the BZR role for.
        String username = PlatformUtil.getCurrentUsername();
        String examIdStr = request.getParameter("examId");
        Long examId = null;

        // year, term, isRank and examId are all optional; isRank is passed through untouched to
        // searchScoreByTeacher.
        String year = request.getParameter("year");
        String term = request.getParameter("term");
        String isRank = request.getParameter("isRank");

        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        // An empty or missing year or term falls back to the current term-year, so the first visit
        // shows the current term and later visits show the year and term picked in the selector.
        String currentYearId = StringUtils.isEmpty(year) ? termyear.getSchoolYear().getId() : year;
        String currentTearmId = StringUtils.isEmpty(term) ? termyear.getTerm().getId() : term;
        request.setAttribute("nowYear", currentYearId);
        request.setAttribute("nowTerm", currentTearmId);
        // Every school year and every term go to the view for the year and term drop-downs,
        // regardless of which ones are selected.
        request.setAttribute("allYear", EjbInvoke.getSchoolYearFacade().getSchoolYears());
        request.setAttribute("allTerm", EjbInvoke.getTermFacade().getTerms());

        //获取考试
        List<ScExam> examList = SCEjbInvoke.getScExamFacade().examResultBZR(currentYearId, currentTearmId, username);
        // With no examId given, the first exam in the list becomes the default; if the list is
        // null or empty, examId stays null and the page renders with only the exam list.
        if (StringUtils.isEmpty(examIdStr)) {
            if (examList != null && examList.size() > 0)
                examId = examList.get(0).getId();
        } else {
            // Long.valueOf throws NumberFormatException for non-numeric text, and this line sits
            // outside the try block below.
            examId = Long.valueOf(examIdStr);
        }
        if (examId != null) {
            try {
                //获取考试
                ScExam exam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(examId);
                // A missing exam sends the user to the shared prompt view with an error message
                // instead of the score page.
                if (exam == null) {
                    request.setAttribute("ERROR_MSG", "没有该次考试数据!");
                    return "common/prompt";
                }
                //获取班主任班级
                List<Organization> classList = EjbInvoke.getOrganizationFacade().getOrganizationByUsernameAndRoleId(username, RoleConstants.BZR, OrganizationType.CLASS);
                //获取科目
                Set<ScExamSubject> subjects = exam.getExamSubjects();
                //查询成绩(班级_科目)
                Map<String, List<ScSearchScoreVO>> statisMap = new HashMap<String, List<ScSearchScoreVO>>();
                // Either list being null skips all score queries and leaves statisMap empty, but
                // the other attributes are still set.
                if (classList != null && subjects != null) {
                    for (Organization org : classList) {
                        for (ScExamSubject scExamSubject : subjects) {
                            // The key is the class id followed directly by the subject code with
                            // no separator. For example, class 12 and subject "03" give "1203".
                            // One facade call is made per class-and-subject pair.
                            statisMap.put(
                                    new StringBuilder(org.getId().toString()).append(scExamSubject.getJctb010403()).toString(),
                                    SCEjbInvoke.getScExamFacade().searchScoreByTeacher(examId, org.getId(), scExamSubject.getJctb010403(), isRank));
                        }
                    }
                }
                /*---查询等第---*/
                Map<String, String> ddMap = new HashMap<String, String>();
                // The exam's level type picks the grade-label configuration: "dd_bfb" entries when
                // it equals the PERCENT code, and "dd_fz" entries otherwise. Each entry's key maps
                // to its display name.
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
                request.setAttribute("CLASSES", classList);
                request.setAttribute("SUBJECTS", subjects);
                request.setAttribute("EXAM", exam);
            } catch (Exception e) {
                // Any failure in the block is only printed. Attributes already set stay, and the
                // page still renders with the attributes below.
                e.printStackTrace();
            }
        }
        // These attributes are set on every path that reaches the page view. dlArg names this page
        // for the view.
        request.setAttribute("username", username);
        request.setAttribute("EXAMS", examList);
        request.setAttribute("EXAMID", examId);
        request.setAttribute("dlArg", "searchScoreByBzr");
        return "statistics/searchScoreByBzr";
    }



    /**
     * 班级走势图
     * 功能：班级平均分走势图
     *
     * @return
     */
    @RequestMapping("/classTracking")
    public String toClassTracking(HttpServletRequest request) {
        // Unlike searchScoreByBzr, this page always uses the current term-year and ignores any
        // year or term parameters.
        String username = PlatformUtil.getCurrentUsername();

        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        String currentYearId = termyear.getSchoolYear().getId();
        String currentTearmId = termyear.getTerm().getId();
        List<ScExam> examList = SCEjbInvoke.getScExamFacade().examResultBZR(currentYearId, currentTearmId, username);
        // Several examId values may be sent. When none are sent, only the exam list goes to the
        // view and no chart data is built.
        String[] examIdStrs = request.getParameterValues("examId");

        if (examIdStrs != null) {
            // checkedMap records which exams were selected so the view can mark them. examIds
            // keeps the order of the request parameters.
            Map<Long, Boolean> checkedMap = new HashMap<Long, Boolean>();
            Long[] examIds = new Long[examIdStrs.length];
            for (int i = 0; i < examIdStrs.length; i++) {
                examIds[i] = Long.valueOf(examIdStrs[i]);
                checkedMap.put(examIds[i], true);
            }

            //Series 用JSON表示 科目ID_JSON
            Map<String, String> statisMap = new HashMap<String, String>();
            Map<String, String> categoryMap = new HashMap<String, String>();
            //1、获取所有科目
            List<Zxjx01> subjects = SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(examIds);
            //2、获取教师所在班级
            List<Organization> organizations = null;
            try {
                // The user's classes form the x-axis categories of each subject chart.
                organizations = EjbInvoke.getOrganizationFacade().getOrganizationByUsernameAndRoleId(username, RoleConstants.BZR,
                        OrganizationType.CLASS);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // An Organization with no id and the name "年级" is appended last. Its null id is how
            // the loop below recognises the grade-wide average column.
            Organization org = new Organization();
            org.setName("年级");
            organizations.add(org);

            // Exam names for the selected ids are used as series names.
            String[] examNames = SCEjbInvoke.getScStatisticsFacade().getScExamName(examIds);

            int examLen = examIds.length;
            // One chart is built per subject found across the selected exams. Each chart is stored
            // in statisMap as JSON, keyed by the subject code from getJctb010403.
            if (subjects != null) {
                //3、获取每个科目
                for (Zxjx01 zxjx01 : subjects) {
                    //4、获取科目多个考试平均分
                    List<Series> seriesList = new ArrayList<Series>();
                    if (examNames != null) {
                        // classNames has one slot per organization, including the grade entry, and
                        // is refilled with the same names for every exam.
                        String[] classNames = new String[organizations.size()];
                        // One series per selected exam. The name is read from the end of examNames
                        // while the scores at the same i use examIds[i]; with three exams, i=0
                        // takes examNames[2].
                        for (int i = 0; i < examLen; i++) {
                            Series s = new Series();
                            s.setName(examNames[examLen - 1 - i]);
                            //5、求考试平均分
                            if (organizations != null) {
                                Double[] scores = new Double[organizations.size()];
                                for (int j = 0; j < organizations.size(); j++) {
                                    Organization organization = organizations.get(j);
                                    // For the grade entry, the average is requested by the parent
                                    // id of the first class, so the grade column reflects the
                                    // grade of organizations.get(0).
                                    if (StringUtils.isNull(organization.getId())) {
                                        scores[j] = SCEjbInvoke.getScExamFacade().getAverageScore(organizations.get(0).getPid(),
                                                examIds[i], zxjx01.getJctb010403());
                                        classNames[j] = organization.getName();
                                        continue;
                                    } else {
                                        try {
                                            // For a real class, the average comes from the score
                                            // detail. If the call throws, that slot in scores
                                            // stays null.
                                            ScPersonalScoreVO vo = SCEjbInvoke.getScExamFacade().getScoreDetail(examIds[i], organization.getId(), zxjx01.getJctb010403(), null);
                                            scores[j] = vo.getAvgScore();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        classNames[j] = organization.getName();
                                    }
                                }
                                // scores is ordered like organizations, so index j in the data
                                // lines up with classNames[j] in the category list.
                                s.setData(scores);
                            }
                            seriesList.add(s);
                        }
                        //添加分类
                        categoryMap.put(zxjx01.getJctb010403(), classNames.length > 0 ? StringUtils.ArrayStringUtil(classNames) : "");

                    }
                    //6、转成JSON
                    statisMap.put(zxjx01.getJctb010403(), JSONArray.toJSONString(seriesList));
                }
            }
            // Set only when exams were selected, so the view can tell the first visit from a chart
            // request.
            request.setAttribute("CHECKEDMAP", checkedMap);
            request.setAttribute("SUBJECTS", subjects);
            request.setAttribute("STATISMAP", statisMap);
            request.setAttribute("CATEGORYMAP", categoryMap);
        }
        request.setAttribute("EXAMS", examList);

        return "statistics/classTrackingByBzr";
    }

    /**
     * 模块名称：选考考试计量
     * 返回值：
     */
    @RequestMapping("/hdtScoreSummary")
    public String hdtScoreSummary(Model model, HttpServletRequest request) {

        // The current username goes to the model and also selects the classes listed on the page.
        String uid = PlatformUtil.getCurrentUsername(); //当前用户信息
        model.addAttribute("uid", uid);

        //学年ID
        String yid = request.getParameter("yid");

        //所有系统参数学年名称
        List<SchoolYear> yearList = EjbInvoke.getSchoolYearFacade().getSchoolYears();
        // Every school year is offered in the year selector, whether or not yid is set.
        model.addAttribute("yearList", yearList);

        //根据当前年ID获取标题名称
        String title = "";
        SysRegistry sys = null;
        // yid is used as a SysRegistry id, and that entry's name plus "考试成绩汇总" forms the page
        // title. If the lookup fails, the title stays "".
        if (!StringUtils.isEmpty(yid)) {
            try {
                sys = EjbInvoke.getSysRegistryFacade().get(yid);
                title = sys.getName();
                title = title + "考试成绩汇总";
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        model.addAttribute("title", title);

        // These are the defaults sent when yid is empty or a lookup fails. The ratio strings stay
        // "0" for any key missing from the configuration.
        int termCount = 0;  //学期个数
        Term term1 = null;  //学期1
        Term term2 = null;  //学期2
        String term1id = "";
        String term2id = "";
        String term1name = "";
        String term2name = "";
        String xq_ps = "0";
        String xq_qz = "0";
        String xq_qm = "0";
        String xq_dy = "0";
        String xq_de = "0";

        List<Organization> clsList = null;    //该人责任班级集合

        // Every lookup below depends on yid. Without it, the page gets the defaults and a null
        // clsList.
        if (!StringUtils.isEmpty(yid)) {
            try {
                //获取学期集合(Termyear)
                List<Termyear> ty = EjbInvoke.getTermyearFacade().getTermyears(yid);
                // Only the first two term-years are read. With exactly one, only term1 is filled.
                // With two or more, term1 and term2 come from indexes 0 and 1, and termCount still
                // reports the full count.
                if (ty != null && ty.size() > 0) {
                    termCount = ty.size();
                    String termId1 = (ty.get(0)).getId().getTermId();
                    if (1 == termCount) {
                        if (!StringUtils.isEmpty(termId1)) {
                            term1 = EjbInvoke.getTermFacade().get(termId1);
                            term1id = term1.getId();
                            term1name = term1.getName();
                        }
                    } else {
                        String termId2 = (ty.get(1)).getId().getTermId();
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

                //班主任班级集合
                clsList = EjbInvoke.getOrganizationFacade().getOrganizationByUsernameAndRoleId(uid, RoleConstants.BZR, OrganizationType.CLASS);

                List<ScConfigure> xq_confs = null;
                List<ScConfigure> xn_confs = null;

                LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
                orderBy.put("sort", "asc");
                //  模式：学期
                xq_confs = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("zp_xq");
                // Each "zp_xq" entry is matched against the PSBL, QZBL and QMBL codes and its
                // value is stored as a string. Other keys are ignored, and if a key repeats, its
                // later entry wins.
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
                //  模式：学年
                xn_confs = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("zp_xn");
                // Each "zp_xn" entry is matched against the DYXQ and DEXQ codes. Other keys are
                // ignored.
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
                // An exception stops the remaining steps. Values assigned before it are still sent
                // to the view.
                e.printStackTrace();
            }
        }

        //返回数据
        model.addAttribute("yid", yid);          //当前学年ID
        model.addAttribute("term1id", term1id);  //小学/初中学期ID1
        model.addAttribute("term2id", term2id);  //小学/初中学期ID2
        model.addAttribute("term1name", term1name);  //小学/初中学期名称1
        model.addAttribute("term2name", term2name); //小学/初中学期名称2
        model.addAttribute("termCount", termCount);  //学期个数
        model.addAttribute("clsList", clsList);  //责任班级
        model.addAttribute("xq_ps", xq_ps);
        model.addAttribute("xq_qz", xq_qz);
        model.addAttribute("xq_qm", xq_qm);
        model.addAttribute("xq_dy", xq_dy);
        model.addAttribute("xq_de", xq_de);
        model.addAttribute("dlArg", "hdtScoreSummary");

        return "hdtScoreSummary";
    }
    
    
    /**
     * 班主任，教师个人数据走势
     * @param model
     * @param request
     * @return
     */
    @RequestMapping("/homeroomPersonalTracking")
    public String homeroomPersonalTracking(Model model,HttpServletRequest request){
    	// Every parameter is optional. The defaults below fill grade, then clas, then user, then
    	// trackingType, then scExamid, and each default depends on the one before it.
    	Long clas= ConverterUtils.convertToLong(request.getParameter("clas"));
    	Long grade = ConverterUtils.convertToLong(request.getParameter("grade"));
    	String user = request.getParameter("user");
    	String trackingType = request.getParameter("trackingType");
    	Long[] scExamid = ConverterUtils.convertionToLongArr(request.getParameterValues("scExamid"));
    	List<Organization> orgList = new ArrayList<Organization>();
	    List<Organization> listResult= null;
	    List<Jctb0201> userList = null;
		try {
			// Grades are taken from the parent of each class the user holds the BZR role for. The
			// contains check skips a grade already added, as judged by Organization.equals.
			List<Organization>  list = EjbInvoke.getOrganizationFacade().getOrganizationByUsernameAndRoleId(PlatformUtil.getCurrentUsername(), RoleConstants.BZR, OrganizationType.CLASS);
			for(Organization pOrg:list){
				Organization  ORG= EjbInvoke.getOrganizationFacade().get(pOrg.getPid());
				 if(!orgList.contains(ORG)){
					 orgList.add(ORG);
				 }
			}
			
			} catch (Exception e) {
				e.printStackTrace();
			}//获取所有年级
				// grade defaults to the first grade found. getOrgClass then lists that grade's
				// classes for the current user and the BZR role.
				if(orgList!=null&&orgList.size()>0){
					if(StringUtils.isNull(grade)){
						grade = orgList.get(0).getId();
					}
					listResult = SCEjbInvoke.getScExamFacade().getOrgClass(grade,PlatformUtil.getCurrentUsername(),Long.valueOf(RoleConstants.BZR));//获取所有班级
				}
				
				
				// clas defaults to the first class of the grade, and that class's students fill
				// the student selector.
				if(listResult!=null&&listResult.size()>0){
					if(StringUtils.isNull(clas)){
						clas = listResult.get(0).getId();
					}
					userList = EjbInvoke.getUserFacade().getUsersByOrgIdAndStudent(clas);//获取班级的所有学生
				}
				
				
				// user defaults to the first student's Jctb020120 value. The same value keys the
				// personal records below and is the id getStudent returns.
				if(userList!=null&&userList.size()>0){
					if(StringUtils.isEmpty(user)){
						user = userList.get(0).getJctb020120();
					}
					
				}
				// BZF is the default tracking type, and it sends the request to the getSeries
				// branch at the end.
				if(StringUtils.isEmpty(trackingType)){
					trackingType = SCTrackingType.BZF.getCode();
				}
				model.addAttribute("orgList",  orgList);
				model.addAttribute("listResult",  listResult);
				model.addAttribute("userList",  userList);
				model.addAttribute("grade",  grade);
				model.addAttribute("clas",  clas);
				model.addAttribute("user",  user);
				model.addAttribute("trackingType",  trackingType);
				model.addAttribute("SCTrackingType",  SCTrackingType.values());
				Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
				List<ScExam> list=null;
				try {
					// Exams come from the class in the current term-year; the year and term are
					// not taken from the request.
					list = SCEjbInvoke.getScExamFacade().getClassExamList(termyear.getSchoolYear().getId(),termyear.getTerm().getId(),clas);//根据班找所有考试
				} catch (Exception e) {
					e.printStackTrace();
				}
				Map<Long, Boolean> exammap = new HashMap<Long, Boolean>();
				// Only when no exam was sent does the first exam of the class become the single
				// selected exam.
				if(scExamid==null&&list!=null&&list.size()>0){
					scExamid = new Long[] {list.get(0).getId()};
				}
				// exammap marks the selected exams as checked in the view.
				if(scExamid!=null){
					for(Long lon :scExamid){
						exammap.put(lon, true);
					}
				}
				model.addAttribute("list", list);
				model.addAttribute("exammap", exammap);
			// Any type other than BZF builds one chart per subject: the student's score next to
			// the average, across the selected exams.
			if(!trackingType.equals(SCTrackingType.BZF.getCode())){
				
				List<String> sList=new ArrayList<String>();
				// index starts at 1 and rises once per subject, so nameMap key k describes the
				// chart at sList position k-1. namesMap holds only the subject name, and only for
				// non-null subjects.
				Map<Integer, String> nameMap=new HashMap<Integer, String>();
				Map<Integer, String> namesMap=new HashMap<Integer, String>();
			    List<Zxjx01>  listResult1 = null;
				try {
					listResult1 = SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(scExamid);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			    Integer index = 1;
				for(Zxjx01 zxjx01 :listResult1){
					List<Series> seriesList = new ArrayList<Series>();
					ScExamSubject scExamSubject =null;
					Zxxs0206 zxxs0206=null;
					String[] name=null;
					// The legend pair is the subject name and "年级平均分", joined by ArrayStringUtil.
					// A null subject gets an empty first name.
					if(zxjx01==null){
						  name= new String[]{"","年级平均分"};
					}else{
						  name= new String[]{zxjx01.getJctb010404(),"年级平均分"};  
						  
						  namesMap.put(index, zxjx01.getJctb010404());
					}
				  
				  nameMap.put(index, StringUtils.ArrayStringUtil(name)); 
				  index++;
				    // These are the exam-subject ids for this subject within the selected exams. A
				    // null subject gives null here and an empty series list.
				    Long[] scExamSubjectId = zxjx01==null ? null : SCEjbInvoke.getScStatisticsFacade().getScExamSubjectId(scExamid,zxjx01.getJctb010403());
				    
					if(scExamSubjectId!=null){
						
						// Each exam-subject id becomes one series with two values: the student's
						// score and the average.
						for(int i=0;i<scExamSubjectId.length;i++){
							Series series = new Series();
							Double[]dous= new Double[2];
							Double score =null;
							try {
								// The personal score is looked up by the composite key of the
								// student id and the exam-subject id.
								Zxxs0206Id zid = new Zxxs0206Id();
									zid.setJctb020120(user);
								zid.setExamSubjectId(scExamSubjectId[i]);
								scExamSubject=SCEjbInvoke.getScExamSubjectFacade().getLaztExam(scExamSubjectId[i]);
								//获取该考试当前科目下个人成绩
								zxxs0206 = SCEjbInvoke.getZxxs0206Facade().get(zid);
								//获取当前考试当前科目平均分
								score = SCEjbInvoke.getScExamFacade().getAverageScore(user, scExamSubjectId[i]);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The series name is the name of the exam that owns the exam subject.
							if(scExamSubject!=null){
								ScExam exam = scExamSubject.getExam();
								series.setName(exam.getName());
							}
							// When the student has no score record, the personal value is 0 rather
							// than null.
							if(zxxs0206!=null){
								dous[0]=zxxs0206.getJcxs020305();
							}else{
								dous[0]=0d;
							}
							// A null average is also sent as 0.
							dous[1]=score==null?0:score;
							series.setData(dous);
							seriesList.add(series);
						}
					}
				
				// Each subject's series list is serialised on its own, so sList holds one JSON
				// string per subject chart.
				sList.add(JSONArray.toJSONString(seriesList));
				}
				model.addAttribute("sList",  sList);
				model.addAttribute("nameMap",  nameMap);
				model.addAttribute("namesMap",  namesMap);
	 		return "statistics/homeroomPersonalTracking";
				
			}else{
				
				// getSeries returns the JSON for the series and also adds the subject "names"
				// attribute to the same model.
				model.addAttribute("series",  getSeries(scExamid,grade,user,model));
				return "statistics/homeroomPersonalTracking";
			}
    }
    
    /**
     * 个人各科目考试数据
     * @param scExamid  所选考试ID
     * @param grade 年级ID
     * @param username  所选学生用户名
     * @param model
     * @return
     */
    public String getSeries(Long[] scExamid,Long grade,String username,Model model){
    	// Without selected exams, the method returns an empty string and adds no "names"
    	// attribute.
    	if(scExamid==null){
    		return "";
    	}
    	List<Zxjx01>  listResult=null;
		try {
			listResult= SCEjbInvoke.getScExamFacade().scExamSubjectByexamIdReslut(scExamid);//根据考试找科目
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the subject lookup failed or returned null, the method also returns an empty string.
		if(listResult==null){
			return "";
		}
		// The three arrays run in parallel by subject. str wraps each code in single quotes, so
		// "03" becomes "'03'" for the statistics query. subjectids keeps the plain codes for
		// lookups, and names holds the category labels.
		String[] str = new String[listResult.size()];//科目IDs
		String[] subjectids = new String[listResult.size()];//科目IDs
	    String[] names = new String[listResult.size()];//科目names
		int j=0;
		for(Zxjx01 zxjx01 :listResult){
			str[j] = "'"+zxjx01.getJctb010403()+"'";
			subjectids[j] = zxjx01.getJctb010403();
			names[j]=zxjx01.getJctb010404();
			j++;
		}
		// Exam ids go to the query as strings, together with the quoted subject codes, for this
		// one student.
		List<Object>  objList = SCEjbInvoke.getScStatisticsFacade().getScStatistics(username,convertionToStringArr(scExamid), str);
		 //拼成JSON
		Map<Long, Map<String, Double>> map = new HashMap<Long, Map<String, Double>>();
		// The rows are grouped into a map from exam id to a map from subject id to bzf. For
		// example, a row for exam 7, subject "03" with bzf 85.0 becomes {7:{"03":85.0}}. A new
		// inner map is kept only when the row matches that exam.
		for(Object obj:objList){
			ScStatistics scStatistics = (ScStatistics) obj;
			for(Long eid:scExamid){
				Map<String, Double> smap = map.get(eid);
				if(smap==null){
					smap = new HashMap<String, Double>();
				}
				if(scStatistics.getExamId().equals(eid)){
					smap.put(scStatistics.getSubjectIds(), scStatistics.getBzf());
					map.put(eid,smap);
				}
			}
		}
		ScExam scExam =null;
		List<Series> seriesList = new ArrayList<Series>();
		// One series per exam, in the order of scExamid.
		for(Long eid:scExamid){
				Series series = new Series();
				try {
					scExam=SCEjbInvoke.getScExamFacade().get(eid);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// If the exam lookup returns null, the series is left without a name.
				if(scExam!=null){
					series.setName(scExam.getName());
				}
				// dous follows the order of subjectids, so value i belongs to category names[i]. A
				// subject or exam with no statistics row gives null, not 0.
				Double[]dous = new Double[subjectids.length];
				for(int i=0;i<subjectids.length;i++){
					if(map.get(eid)!=null){
						dous[i]=map.get(eid).get(subjectids[i]);
						if(map.get(eid).get(subjectids[i])==null){
							dous[i]=null;
						}
					}else{
						dous[i]=null;
					}
				}
				series.setData(dous);
				seriesList.add(series);
		}
		String json = JSONArray.toJSONString(seriesList);
		// The subject names are joined by ArrayStringUtil into the chart's category attribute.
		model.addAttribute("names", StringUtils.ArrayStringUtil(names));
		return json;
    	
    }

    @RequestMapping(value = "/getClass",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
    public String getClass(HttpServletRequest request){
        // id is a grade id, sent when the grade selector changes.
        Long id= ConverterUtils.convertToLong(request.getParameter("id"));
        // Only classes the current user holds the BZR role for in that grade are listed.
        List<Organization> listResult = SCEjbInvoke.getScExamFacade().getOrgClass(id,PlatformUtil.getCurrentUsername(),Long.valueOf(RoleConstants.BZR));
        String json=null;
        // No classes gives a null JSON body.
        if(listResult.size()!=0){
        	StringBuffer buf = new StringBuffer();
        	buf.append("[");
        	for(Organization org:listResult){
        		// Each class is written as {"id":"…","name":"…"} followed by a comma. For example,
        		// classes 5 "A" and 6 "B" give [{"id":"5","name":"A"},{"id":"6","name":"B"}] once
        		// the last comma is removed.
        		buf.append("{\"id\":\""+org.getId()+"\",\"name\":\""+org.getName()+"\"},");
        	}
        	if(listResult !=null && listResult.size()>0){
        		// This removes the comma after the last object so the array is valid JSON.
        		buf.deleteCharAt(buf.lastIndexOf(","));
        	}
        	buf.append("]");
        	json=buf.toString();
        	return json;
        }
        return json;
    }

    @RequestMapping(value = "/getStudent",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
    public String getStudent(HttpServletRequest request){
        // id is a class id. The response lists that class's students.
        Long id= ConverterUtils.convertToLong(request.getParameter("id"));
        List<Jctb0201> listResult = EjbInvoke.getUserFacade().getUsersByOrgIdAndStudent(id);
        String json=null;
        if(listResult.size()!=0){
        	StringBuffer buf = new StringBuffer();
        	buf.append("[");
        	for(Jctb0201 user:listResult){
        		// The JSON id is Jctb020120, the same value homeroomPersonalTracking uses as user.
        		// The name is Jctb020101.
        		buf.append("{\"id\":\""+user.getJctb020120()+"\",\"name\":\""+user.getJctb020101()+"\"},");
        	}
        	if(listResult !=null && listResult.size()>0){
        		buf.deleteCharAt(buf.lastIndexOf(","));
        	}
        	buf.append("]");
        	json=buf.toString();
        	return json;
        }
        return json;
    }

    @RequestMapping(value = "/getScExam",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
    public String getScExam(HttpServletRequest request){
        // id is a class id. Exams are limited to the current term-year, matching
        // homeroomPersonalTracking.
        Long id= ConverterUtils.convertToLong(request.getParameter("id"));
        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
        List<ScExam> listResult=null ;
         
        try {
			// If the lookup throws, listResult stays null.
			listResult = SCEjbInvoke.getScExamFacade().getClassExamList(termyear.getSchoolYear().getId(),termyear.getTerm().getId(),id);
		} catch (Exception e) {
			e.printStackTrace();
		}//获取该班级本学期所有考试
        String json=null;
        // An empty exam list gives a null JSON body.
        if(listResult.size()!=0){
        	StringBuffer buf = new StringBuffer();
        	buf.append("[");
        	for(ScExam scExam : listResult){
        		// The output has the same {"id","name"} shape as getClass and getStudent, so one
        		// client routine can fill any of the three selectors.
        		buf.append("{\"id\":\""+scExam.getId()+"\",\"name\":\""+scExam.getName()+"\"},");
        	}
        	if(listResult !=null && listResult.size()>0){
        		buf.deleteCharAt(buf.lastIndexOf(","));
        	}
        	buf.append("]");
        	json=buf.toString();
        	return json;
        }
        return json;
    }
    /**
     * 模块名称：班级综合分析
     *
     * @param model
     * @param request
     * @return
     */
    @RequestMapping("/homeroomClassAnalyse")
    public String homeroomClassAnalyse(Model model, HttpServletRequest request) {

        // term, year, examId and analyseType are all optional.
        String term = request.getParameter("term");
        String year = request.getParameter("year");
        String examId = request.getParameter("examId");
        //分析类型参数
        String analyseType = request.getParameter("analyseType");

        Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();

        // Empty year or term values fall back to the current term-year, as in searchScoreByBzr.
        String nowTerm = StringUtils.isEmpty(term) ? termyear.getTerm().getId() : term;
        String nowYear = StringUtils.isEmpty(year) ? termyear.getSchoolYear().getId() : year;

        model.addAttribute("nowYear", nowYear);
        model.addAttribute("nowTerm", nowTerm);
        model.addAttribute("allYear", EjbInvoke.getSchoolYearFacade().getSchoolYears());
        model.addAttribute("allTerm", EjbInvoke.getTermFacade().getTerms());
        // All analysis types are offered so the view can show each choice.
        model.addAttribute("sCExamAnalyseType", SCExamAnalyseType.values());


        //获取考试
        List<ScExam> examList = SCEjbInvoke.getScExamFacade().examResultBZR(nowYear,
                                                                            nowTerm, PlatformUtil.getCurrentUsername());
        // With no exams, the page returns early with only the year and term attributes; no
        // analysis type, exam or class data is set.
        if (examList == null || examList.size() == 0) {
            //没有考试
            return "homeroomClassAnalyse";
        }
        //默认分析类型
        if (StringUtils.isEmpty(analyseType))
            analyseType = SCExamAnalyseType.ZLFX.getCode();
        ScExam exam = null;
        // analyseType defaults to ZLFX and examId to the first exam's id, so the page always has a
        // selected exam from here on.
        if (StringUtils.isEmpty(examId))
            examId = examList.get(0).getId().toString();

        try {
            // A non-numeric examId is caught and leaves exam null. Every later branch that uses
            // exam checks it first.
            exam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(Long.parseLong(examId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each class the user holds the BZR role for is mapped to "my_class", so the view can pick
        // out the user's own classes among the exam's classes.
        Map<Long, String> myOrgMap = new HashMap<Long, String>();
        try {
            List<Organization> myOrgList = EjbInvoke.getOrganizationFacade().getOrganizationByUsernameAndRoleId(PlatformUtil.getCurrentUsername(), RoleConstants.BZR,
                                                                                                                OrganizationType.CLASS);
            for (Organization org : myOrgList) {
                myOrgMap.put(org.getId(), "my_class");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        model.addAttribute("myOrgMap", myOrgMap);
        model.addAttribute("examList", examList);
        model.addAttribute("EXAM", exam);

        // The classes linked to the exam are loaded separately from the exam itself. A failure
        // here is printed and the page renders without classRelations.
        try {
            //班级关系
            model.addAttribute("classRelations", SCEjbInvoke.getScClassRelationFacade().getClassByExam(Long.parseLong(examId)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the map for the selected analysis type is loaded: FDFX adds the score-band map and
        // QHBLFX adds its ratio map.
        if (SCExamAnalyseType.FDFX.getCode().equals(analyseType))
            model.addAttribute("QJFDMap", SCEjbInvoke.getScExamFacade().toQJFDMap());
        if (SCExamAnalyseType.QHBLFX.getCode().equals(analyseType))
            model.addAttribute("QHBLMap", SCEjbInvoke.getScExamFacade().toQHBLMap());
        // DXTLFX loads question lists only when the exam was found.
        if (SCExamAnalyseType.DXTLFX.getCode().equals(analyseType) && exam != null) {
            Map<Long, List<ScExamQuestion>> SEQMAP = new HashMap<Long, List<ScExamQuestion>>();
            Map<Long, String> inputTypeMap = new HashMap<Long, String>();
            // Each exam subject gets its question list, keyed by exam-subject id. The SQ input
            // type uses examSQuetionList, and every other input type uses examQuetionList. The
            // input type is recorded under the same key.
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

        // The resolved analysis type goes back to the view, including the ZLFX default when none
        // was sent.
        model.addAttribute("analyseType", analyseType);

        return "homeroomClassAnalyse";
    }
   
}
