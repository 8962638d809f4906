/*
 * Spring MVC controller that builds the pages of a teaching-research group leader: a home page
 * listing the groups and subjects they lead with their teachers, a score search, class and
 * personal tracking charts, and a class analysis page, plus three POST endpoints that return JSON
 * lists for cascading grade, class, student and exam selectors. Each handler reads request
 * parameters and falls back to the current term year or to the first entry of a fetched list when
 * a parameter is empty. It then queries remote facades through SCEjbInvoke and EjbInvoke, stores
 * the results as request or model attributes and returns a view name. Chart data is serialized
 * with fastjson as a JSON array of Series objects. Most facade failures are caught and printed, so
 * a page still renders with whatever attributes were set before the failure.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

import com.alibaba.fastjson.JSONArray;
import com.elrinix.app.pspmsasdsc.common.enums.SCExamAnalyseType;
import com.elrinix.app.pspmsasdsc.common.enums.SCLevelType;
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
import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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
 * 
 * 描述: 教研组长首页
 *
 */
@Controller
@RequestMapping("/headOfTAndRGroup")
public class HeadOfTAndRGroupController extends BaseController{
	
	/**
	 * 
	 * 教研组长首页
	 * 
	 */
	@RequestMapping("")
	public String home(Model model,HttpServletRequest request)
	{
		// The whole body sits in one try block, so a failing facade call is only printed and the
		// view is still returned with the attributes added up to that point.
		try {
			String uid = PlatformUtil.getCurrentUsername();
			model.addAttribute("uid",uid);
			// Group ids are gathered into a set so that the teachers of every group come back in
			// one call; gmap stays null when the user leads no group.
			List<Organization>  groups = SCEjbInvoke.getScExamFacade().getTeachGroupsByJYZZ(uid);
			Map<Long,List<Jctb0201>> gmap = null;
			Set<Long> gidSet = new HashSet<Long>();
			if(groups != null && groups.size() > 0)
			{
				for (Organization organization : groups) {
					gidSet.add(organization.getId());
				}
				gmap = SCEjbInvoke.getScExamFacade().getTeachersByGroupId(gidSet,uid);
			}
			model.addAttribute("groups",groups);
			model.addAttribute("gmap",gmap);
			
			List<Zxjx01>  subjects = SCEjbInvoke.getScExamFacade().getZxjx01ByJYZZ(uid);
			Map<String,List<Jctb0201>> smap = null;
			Set<String> sidSet = new HashSet<String>();
			Set<Zxjx01> subjectSet = new HashSet<Zxjx01>();
			// Subjects are deduplicated by getJctb010403, keeping the first entry for each code,
			// and only that reduced set is used for the teacher lookup; the model still receives
			// the full list, duplicates included.
			if(subjects != null && subjects.size() > 0)
			{
				for (Zxjx01 subject : subjects) {
					if(!sidSet.contains(subject.getJctb010403()))
					{
						sidSet.add(subject.getJctb010403());
						subjectSet.add(subject);
					}
				}
				smap = SCEjbInvoke.getScExamFacade().getTeachersBySubject(subjectSet,uid);
			}
			model.addAttribute("subjects",subjects);
			model.addAttribute("smap",smap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "hotargIndex";
	}
	
	/**
	 * 
	 * 教研组长查询成绩页面
	 * 
	 */
	@RequestMapping("/searchScore")
	public String toSearchScore(HttpServletRequest request)
	{
		// Empty year or term parameters fall back to the current term year, so the first visit
		// shows the current term.
		String username = PlatformUtil.getCurrentUsername();
		
		String examIdStr = request.getParameter("examId");
		Long examId = null;
		String year = request.getParameter("year");
		String term = request.getParameter("term");
		String isRank = request.getParameter("isRank");
		Termyear  termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		
		String currentYearId = StringUtils.isEmpty(year)?termyear.getSchoolYear().getId():year;
		String currentTearmId = StringUtils.isEmpty(term)? termyear.getTerm().getId():term;
		
		request.setAttribute("nowYear", currentYearId);
		request.setAttribute("nowTerm", currentTearmId);
		request.setAttribute("allYear", EjbInvoke.getSchoolYearFacade().getSchoolYears());
		request.setAttribute("allTerm", EjbInvoke.getTermFacade().getTerms());
		// The exam dropdown lists the exams of the chosen year and term that the facade returns
		// for this user.
		List<ScExam> examList = SCEjbInvoke.getScExamFacade().scExamByJYZZ(currentYearId,currentTearmId,username);
		
		// With no examId parameter the first listed exam is preselected; if the list is empty,
		// examId stays null and the whole detail block is skipped. A non-numeric examId makes
		// Long.valueOf throw outside any try block.
		if(StringUtils.isEmpty(examIdStr))
		{
			if(examList != null && examList.size() > 0)
			{
				examId = examList.get(0).getId();
			}
		}
		else
		{
			examId = Long.valueOf(examIdStr);
		}
		
	
		if(examId != null)
		{
			try {
				ScExam exam = SCEjbInvoke.getScExamFacade().get(examId);
				List<ScClassRelation> classRelations = SCEjbInvoke.getScClassRelationFacade().getClassByExam(examId);
				List<ScExamSubject> examSubjects = SCEjbInvoke.getScExamSubjectFacade().getExamSubjectByJyzz(examId,username);
				Map<String,List<ScSearchScoreVO>> statisMap = new HashMap<String,List<ScSearchScoreVO>>();
				
				// Scores are looked up for each pair of exam class and exam subject, so the number
				// of facade calls is classes times subjects.
				if(classRelations != null && examSubjects != null)
				{
					for (ScClassRelation classRelation : classRelations) {
						ScClassRelationId id = classRelation.getId();
						for (ScExamSubject scExamSubject : examSubjects) {
							// The key joins the class id and the exam subject id as text, for
							// example class 12 with subject 3 gives "123", and the view has to
							// build keys the same way. The search itself uses the subject code
							// getJctb010403, not the exam subject id.
							statisMap.put(id.getZxxx03Id().toString() + scExamSubject.getId().toString(), 
									SCEjbInvoke.getScExamFacade().searchScoreByTeacher(examId, id.getZxxx03Id(),
											scExamSubject.getJctb010403(), isRank));
						}
					}
				}
				
				// The grade-band dictionary depends on the exam's level type: the PERCENT type
				// reads the "dd_bfb" configures, any other type reads "dd_fz". Each configure key
				// maps to its display name.
				Map<String,String> ddMap = new HashMap<String,String>();
				if(SCLevelType.PERCENT.getCode().equals(exam.getLevelType()))
				{
					List<ScConfigure> configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_bfb");
					for (ScConfigure scConfigure : configures) {
						ddMap.put(scConfigure.getKey(), scConfigure.getName());
					}
				}
				else
				{
					List<ScConfigure> configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_fz");
					for (ScConfigure scConfigure : configures) {
						ddMap.put(scConfigure.getKey(), scConfigure.getName());
					}
				}
				request.setAttribute("DDMAP", ddMap);
				request.setAttribute("STATISMAP", statisMap);
				request.setAttribute("CLASSRELATIONS", classRelations);
				request.setAttribute("EXAMSUBJECTS", examSubjects);
				request.setAttribute("EXAM", exam);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// These attributes are set outside the try block so that the exam selector still renders
		// when no exam exists or the detail lookup fails.
		request.setAttribute("EXAMS", examList);
		request.setAttribute("EXAMID", examId);
		request.setAttribute("dlArg", "searchScoreByJYZZ");
		return "statistics/searchScoreByJyzz";
	}

	/**
	 * 
	 * 班级追踪
	 * 
	 */
	@RequestMapping("/classTracking")
	public String toClassTracking(HttpServletRequest request)
	{
		// Class tracking always works on the current term year; there are no year or term
		// parameters here.
		String username = PlatformUtil.getCurrentUsername();
		Termyear  termYear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		String currentYearId = termYear.getSchoolYear().getId();
		String currentTearmId = termYear.getTerm().getId();
		List<ScExam> examList = SCEjbInvoke.getScExamFacade().scExamByJYZZ(currentYearId,currentTearmId,username);
		
		// examId may occur several times, once per ticked exam; without it only the exam list is
		// shown.
		String[] examIdStrs = request.getParameterValues("examId");
		
		if(examIdStrs != null)
		{
			// checkedMap marks the selected exam ids so the page can keep their boxes ticked.
			Map<Long,Boolean> checkedMap = new HashMap<Long,Boolean>();
			Long[] examIds = new Long[examIdStrs.length];
			for (int i = 0; i < examIdStrs.length; i++) {
				examIds[i] = Long.valueOf(examIdStrs[i]);
				checkedMap.put(examIds[i], true);
			}
			
			Map<String,String> statisMap = new HashMap<String,String>();
			Map<String,String> categoryMap = new HashMap<String,String>();
			
			List<Zxjx01> subjects = SCEjbInvoke.getScExamSubjectFacade().scExamSubjectByexamIdReslutByJYZZ(examIds,username);
			String[] examNames = SCEjbInvoke.getScStatisticsFacade().getScExamName(examIds);
			
			int examLen = examIds.length;
			if(subjects != null)
			{
				for (Zxjx01 zxjx01 : subjects) {
					List<Series> seriesList = new ArrayList<Series>();
					List<Organization> organizations = null;
					try {
						// The class list is fetched again for each subject with the same exam ids,
						// so every subject gets a fresh list before the grade entry is appended.
						organizations = SCEjbInvoke.getScExamFacade().getClassesByExamIds(examIds);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					// An organization with no id and the name "年级" is appended as the last column;
					// its null id is what sends the loop below into the grade-average branch.
					Organization org = new Organization();
					org.setName("年级");
					organizations.add(org);
					if(examNames != null && organizations != null)
					{
						String[] classNames = new String[organizations.size()];
						// One series is built per selected exam. Series i is named
						// examNames[examLen-1-i] while its scores come from examIds[i]; with three
						// exams the first series takes the third name.
						for (int i = 0; i < examLen; i++) {
							Series s = new Series();
							s.setName(examNames[examLen - 1 -i]);
							Double[] scores = new Double[organizations.size()];
							for (int j = 0; j < organizations.size(); j++) {
								Organization organization = organizations.get(j);
								if(StringUtils.isNull(organization.getId()))
								{
									//年级平均分
									scores[j] = SCEjbInvoke.getScExamFacade().getAverageScore(organizations.get(0).getPid(),examIds[i], zxjx01.getJctb010403());
									classNames[j] = organization.getName();
								}
								else
								{
									ScPersonalScoreVO vo;
									// When the score detail lookup throws, that class slot stays
									// null in the data array.
									try {
										vo = SCEjbInvoke.getScExamFacade().getScoreDetail(examIds[i], organization.getId(), zxjx01.getJctb010403(), null);
										scores[j] = vo.getAvgScore();
									} catch (Exception e) {
										e.printStackTrace();
									}
									classNames[j] = organization.getName();
								}
							}
							s.setData(scores);
							seriesList.add(s);
						}
						// Class names are joined in the same order as each series' scores and
						// serve as chart categories keyed by subject code; an empty array gives an
						// empty string.
						categoryMap.put(zxjx01.getJctb010403(), classNames.length > 0 ? StringUtils.ArrayStringUtil(classNames) : "");
					}
					// The series JSON is stored even when no series was built, in which case it is
					// an empty array.
					statisMap.put(zxjx01.getJctb010403(), JSONArray.toJSONString(seriesList));
				}
			}
			request.setAttribute("CHECKEDMAP", checkedMap);
			request.setAttribute("SUBJECTS",subjects);
			request.setAttribute("STATISMAP", statisMap);
			request.setAttribute("CATEGORYMAP", categoryMap);
		}
		
		request.setAttribute("EXAMS", examList);
		return "statistics/classTrackingByJyzz";
	}
	
	
	// ====================================教研组长,年级组长====================================
	@RequestMapping("/headTRGroupPersonalTracking")
	public String headTRGroupPersonalTracking(Model model,HttpServletRequest request){
		// convertToLong is used for grade and class, so missing parameters arrive as null and are
		// filled in below.
		Long clas = ConverterUtils.convertToLong(request.getParameter("clas"));
		Long grade = ConverterUtils.convertToLong(request.getParameter("grade"));
		String user = request.getParameter("user");
		String trackingType = request.getParameter("trackingType");
		Long[] scExamid = ConverterUtils.convertionToLongArr(request.getParameterValues("scExamid"));
		
		List<Organization> orgList = null;
		List<Organization> listResult = null;
		List<Jctb0201> userList = null;
		try {
			orgList = SCEjbInvoke.getScExamFacade().getGradeByTRGroupUser(PlatformUtil.getCurrentUsername());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Defaults cascade: the grade falls back to the user's first grade, the classes of that
		// grade are loaded, the class falls back to the first one, its students are loaded, and
		// the student falls back to the first student's id. Each step runs only when the list
		// before it is non-empty.
		if(orgList != null?orgList.size()>0:false){
			if(StringUtils.isNull(grade)){
				grade = orgList.get(0).getId();
			}
			
			try {
				listResult = EjbInvoke.getOrganizationFacade().getOrganizationsByPidAndType(grade,OrganizationType.CLASS);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		if(listResult != null?listResult.size()>0:false){
			if(StringUtils.isNull(clas)){
				clas = listResult.get(0).getId();
			}
			userList = EjbInvoke.getUserFacade().getUsersByOrgIdAndStudent(clas);
		}
		
		if(userList != null?userList.size()>0:false){
			if(StringUtils.isEmpty(user)){
				user = userList.get(0).getJctb020120();
			}
		}
		
		// Without a tracking type the standard-score (BZF) view is shown.
		if(StringUtils.isEmpty(trackingType)){
			trackingType = SCTrackingType.BZF.getCode();
		}
		
		model.addAttribute("orgList",orgList);
		model.addAttribute("listResult",listResult);
		model.addAttribute("userList",userList);
		model.addAttribute("grade",grade);
		model.addAttribute("clas",clas);
		model.addAttribute("user",user);
		model.addAttribute("trackingType",trackingType);
		model.addAttribute("SCTrackingType",SCTrackingType.values());
		
		List<ScExam> list = null;
		Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		try {
			// This overload of scExamByJYZZ also filters the exams by the selected class.
			list = SCEjbInvoke.getScExamFacade().scExamByJYZZ(termyear.getSchoolYear().getId(),termyear.getTerm().getId(),PlatformUtil.getCurrentUsername(),clas);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<Long,Boolean> exammap = new HashMap<Long,Boolean>();
		// When no exam was chosen, the first exam of the list is preselected, and exammap records
		// every selected exam id for the checkboxes.
		if(scExamid == null && list != null && list.size()>0){
			scExamid = new Long[]{list.get(0).getId()};
		}
		if(scExamid != null){
			for(Long lon : scExamid){
				exammap.put(lon, true);
			}
		}
		model.addAttribute("list",list);
		model.addAttribute("exammap",exammap);		
		
		// Any type other than BZF draws one chart per subject comparing the student's score in
		// each selected exam with the average.
		if(!trackingType.equals(SCTrackingType.BZF.getCode())){
			List<String> sList = new ArrayList<String>();
			Map<Integer,String> nameMap = new HashMap<Integer,String>();
			Map<Integer,String> namesMap = new HashMap<Integer,String>();
			List<Zxjx01> listResult1 = null;
			try {
				listResult1 = SCEjbInvoke.getScExamFacade().getZxjx01ByJYZZ(PlatformUtil.getCurrentUsername());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The counter starts at 1 and keys nameMap and namesMap, so chart n on the page
			// matches position n-1 in sList.
			Integer a = 1;
			for(Zxjx01 zxjx01 : listResult1){
				List<Series> seriesList = new ArrayList<Series> ();
				ScExamSubject scExamSubject = null;
				Zxxs0206 zxxs0206 = null;
				String[] name = null;
				// A null subject gets an empty legend name and, because no exam subject ids are
				// fetched for it, an empty series list.
				if(zxjx01 == null){
					name = new String[]{"","年级平均分"};
				}else{
					name = new String[]{zxjx01.getJctb010404(),"年级平均分"};
					namesMap.put(a,zxjx01.getJctb010404());
				}
				nameMap.put(a, StringUtils.ArrayStringUtil(name));
				a++;
				// These are the exam subject ids of the selected exams that belong to this subject
				// code.
				Long[] scExamSubjectId = zxjx01 == null ? null : SCEjbInvoke.getScStatisticsFacade().getScExamSubjectId(scExamid, zxjx01.getJctb010403());
				if(scExamSubjectId!=null){
					for(int i = 0;i<scExamSubjectId.length;i++){
						Series series = new Series();
						// Each series holds two points: the student's stored value getJcxs020305
						// and the average score. A missing record or average becomes 0 rather than
						// null.
						Double[] dous = new Double[2];
						Double score = null;
						try {
							Zxxs0206Id zid = new Zxxs0206Id();
							zid.setJctb020120(user);
							zid.setExamSubjectId(scExamSubjectId[i]);
							scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(scExamSubjectId[i]);
							zxxs0206 = SCEjbInvoke.getZxxs0206Facade().get(zid);
							score = SCEjbInvoke.getScExamFacade().getAverageScore(user,scExamSubjectId[i]);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if(scExamSubject!=null){
							ScExam exam = scExamSubject.getExam();
							series.setName(exam.getName());
						}
						if(zxxs0206!= null){
							dous[0] = zxxs0206.getJcxs020305();
						}else{
							dous[0] = 0D;
						}
						dous[1] = score==null ? 0D : score;
						series.setData(dous);
						seriesList.add(series);
					}
				}
				sList.add(JSONArray.toJSONString(seriesList));
			}
			model.addAttribute("sList",sList);
			model.addAttribute("nameMap",nameMap);
			model.addAttribute("namesMap",namesMap);
			
			return "statistics/headTRGroupPersonalTracking";
		}
		// The BZF type is handed to getSeries, which also adds the subject names to the model.
		model.addAttribute("series",getSeries(scExamid,grade,user,model));
		return "statistics/headTRGroupPersonalTracking";
	}
	
	/**
	 * Builds the BZF chart JSON: one series per selected exam and one value per subject the
	 * current user leads, taken from ScStatistics.getBzf. The caller passes the selected student's
	 * id as username.
	 */
	public String getSeries(Long[] scExamid,Long grade,String username,Model model){
		List<Zxjx01> listResult = null;
		try {
			listResult = SCEjbInvoke.getScExamFacade().getZxjx01ByJYZZ(PlatformUtil.getCurrentUsername());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if(listResult == null){
			return null;
		}
		String[] str = new String[listResult.size()];
		String[] subjectids = new String[listResult.size()];
		String[] names = new String[listResult.size()];
		int j =0;
		for(Zxjx01 zxjx01 : listResult){
			// Each subject code is wrapped in single quotes, so code X becomes 'X', for the
			// statistics query, while the plain codes are kept in subjectids to match the results.
			str[j] = new StringBuilder("'").append(zxjx01.getJctb010403()).append("'").toString();
			subjectids[j] = zxjx01.getJctb010403();
			names[j] = zxjx01.getJctb010404();
			j++;
		}
		List<Object> objList = null;
		try {
			// Any failure here is swallowed and leads to the null return below, so the page gets
			// no series.
			objList = SCEjbInvoke.getScStatisticsFacade().getScStatistics(username, convertionToStringArr(scExamid), str);
		} catch (Exception e) {
		}
		if(objList == null){
			return null;
		}
		Map<Long,Map<String,Double>> map = new HashMap<Long,Map<String,Double>>();
		// Results are grouped into exam id to (subject ids to BZF value); each statistics row is
		// compared with every selected exam and stored only under the exam it belongs to.
		for(Object obj : objList){
			ScStatistics scStatistics = (ScStatistics) obj;
			for(Long eid : scExamid){
				Map<String,Double> smap = map.get(eid);
				if(smap == null){
					smap = new HashMap<String,Double>();
				}
				if(scStatistics.getExamId().equals(eid)){
					smap.put(scStatistics.getSubjectIds(), scStatistics.getBzf());
					map.put(eid, smap);
				}
			}
		}
		ScExam scExam = null;
		List<Series> seriesList = new ArrayList<Series>();
		for(Long eid : scExamid){
			Series series = new Series();
			try {
				scExam = SCEjbInvoke.getScExamFacade().get(eid);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(scExam != null){
				series.setName(scExam.getName());
			}
			// Values follow the subject order of listResult; a subject without a statistic stays
			// null so the chart shows a gap. With subjects [A, B] and a statistic only for B, the
			// data is [null, bzfB].
			Double[] dous = new Double[subjectids.length];
			for(int i =0;i<subjectids.length;i++){
				if(map.get(eid)!=null){
					dous[i] = map.get(eid).get(subjectids[i]);
					if(map.get(eid).get(subjectids[i]) == null){
						dous[i] = null;
					}
				}else{
					dous[i] = null;
				}
			}		
			series.setData(dous);
			seriesList.add(series);
		}
		String json = JSONArray.toJSONString(seriesList);				
		// The subject names are joined in the same order as each series' data.
		model.addAttribute("names",StringUtils.ArrayStringUtil(names));
		return json;
	}
	
	/**
	 * chaxun bangji 
	 *
	 */
	@RequestMapping(value="/getClass" ,method=RequestMethod.POST, produces="application/json; charset=utf-8")
	@ResponseBody
	public String getClass(HttpServletRequest request){
		// Returns the classes under the given organization id as a JSON array of id and name
		// objects built by hand; an empty result returns a null body.
		Long id = ConverterUtils.convertToLong(request.getParameter("id"));
		List<Organization> listResult = null;
		try {
			listResult = EjbInvoke.getOrganizationFacade().getOrganizationsByPidAndType(id,OrganizationType.CLASS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String json = null;
		if(listResult.size() != 0){
			StringBuffer buf = new StringBuffer();
			buf.append("[");
			for(Organization org : listResult){
				buf.append("{\"id\":\"").append(org.getId()).append("\",\"name\":\"").append(org.getName()).append("\"},");
			}
			if(listResult != null?listResult.size()>0:false) {
				// Removes the comma left by the last object before the array is closed.
				buf.deleteCharAt(buf.lastIndexOf(","));
			}
			buf.append("]");
			json = buf.toString();
			return json;	
		}
		return json;	
	}
	
	/**
	 * chaxun xuesheng 
	 *
	 */
	@RequestMapping(value="/getStudent" ,method=RequestMethod.POST, produces="application/json; charset=utf-8")
	@ResponseBody
	public String getStudent(HttpServletRequest request){
		// Returns the students of the given class as id (getJctb020120) and name (getJctb020101)
		// pairs in the same hand-built JSON form.
		Long id = ConverterUtils.convertToLong(request.getParameter("id"));
		List<Jctb0201> listResult = null;
		listResult = EjbInvoke.getUserFacade().getUsersByOrgIdAndStudent(id);
		String json = null;
		if(listResult.size() != 0){
			StringBuffer buf = new StringBuffer();
			buf.append("[");
			for(Jctb0201 user : listResult){
				buf.append("{\"id\":\"").append(user.getJctb020120()).append("\",\"name\":\"").append(user.getJctb020101()).append("\"},");
			}
			if(listResult != null?listResult.size()>0:false) {
				buf.deleteCharAt(buf.lastIndexOf(","));
			}
			buf.append("]");
			json = buf.toString();
			return json;	
		}
		return json;	
	}
	
	/**
	 * 查询考试
	 *
	 */
	@RequestMapping(value="/getScExam" ,method=RequestMethod.POST, produces="application/json; charset=utf-8")
	@ResponseBody
	public String getScExam(HttpServletRequest request){
		// Returns the current term year's exams for this user, filtered by the given class id, as
		// id and name pairs.
		Long id = ConverterUtils.convertToLong(request.getParameter("id"));
		List<ScExam> listResult = null;
		Termyear  termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		try {
			listResult = SCEjbInvoke.getScExamFacade().scExamByJYZZ(termyear.getSchoolYear().getId(),termyear.getTerm().getId(),PlatformUtil.getCurrentUsername(),id);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String json = null;
		if(listResult.size() != 0){
			StringBuffer buf = new StringBuffer();
			buf.append("[");
			for(ScExam scExam : listResult){
				buf.append("{\"id\":\"").append(scExam.getId()).append("\",\"name\":\"").append(scExam.getName()).append("\"},");
			}
			if(listResult != null?listResult.size()>0:false) {
				buf.deleteCharAt(buf.lastIndexOf(","));
			}
			buf.append("]");
			json = buf.toString();
			return json;	
		}
		return json;	
	}
	
	/**
	 * Class analysis page; year and term default to the current term year, and the analysis type
	 * decides which extra data is loaded.
	 */
	@RequestMapping("/headRGroupClassAnalyse")
	public String headRGroupClassAnalyse(Model model,HttpServletRequest request){
				
		String term = request.getParameter("term");
		String year = request.getParameter("year");
		String examId = request.getParameter("examId");
		String analyseType = request.getParameter("analyseType");
		
		Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		String nowTerm = StringUtils.isEmpty(term)?termyear.getTerm().getId():term;
		String nowYear = StringUtils.isEmpty(year)?termyear.getSchoolYear().getId():year ;
		
		//当前学年
		model.addAttribute("nowYear",nowYear);
		//当前学期
		model.addAttribute("nowTerm",nowTerm);
		//所有年
		model.addAttribute("allYear",EjbInvoke.getSchoolYearFacade().getSchoolYears());
		//所有学期
		model.addAttribute("allTerm",EjbInvoke.getTermFacade().getTerms());
		//班级分析类型
		model.addAttribute("sCExamAnalyseType",SCExamAnalyseType.values());
		
		//考试信息
		List<ScExam> examList = SCEjbInvoke.getScExamFacade().scExamByJYZZ(nowYear,nowTerm,PlatformUtil.getCurrentUsername());
		// With no exams only the year, term and type lists are provided, and analyseType is not
		// set on the model.
		if(examList == null || examList.size() == 0 ) return "headRGroupClassAnalyse";
		if(StringUtils.isEmpty(analyseType)) analyseType = SCExamAnalyseType.ZLFX.getCode();
		ScExam exam = null;
		// Without an examId parameter the first exam is used; a non-numeric examId leaves exam
		// null, and each later parseLong fails again and is caught on its own.
		if(StringUtils.isEmpty(examId)) examId = examList.get(0).getId().toString();
		try {
			exam = SCEjbInvoke.getScExamFacade().get(Long.parseLong(examId));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Classes where the user holds the BZR role, plus those returned by teacherEnterList for
		// this exam, are marked "my_class"; if the first call throws, the second is skipped.
		Map<Long,String> myOrgMap = new HashMap<Long,String>();
		try {
			List<Organization> listResult = EjbInvoke.getOrganizationFacade().getOrganizationByUsernameAndRoleId(PlatformUtil.getCurrentUsername(),RoleConstants.BZR,OrganizationType.CLASS);
			for(Organization org:listResult){
				myOrgMap.put(org.getId(), "my_class");
			}
			List<UserOrgRoleRelation> uorList = SCEjbInvoke.getScExamFacade().teacherEnterList(Long.parseLong(examId),PlatformUtil.getCurrentUsername());
			for(UserOrgRoleRelation uor:uorList){
				myOrgMap.put(uor.getOrganization().getId(), "my_class");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.addAttribute("myOrgMap",myOrgMap);
		
		model.addAttribute("examList", examList);	
		List<ScExamSubject> examSubjects = null;
		try {
			examSubjects = SCEjbInvoke.getScExamSubjectFacade().getExamSubjectByJyzz(Long.parseLong(examId),PlatformUtil.getCurrentUsername());
			model.addAttribute("examSubjects", examSubjects);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		model.addAttribute("EXAM", exam);
		try {
			model.addAttribute("classRelations", SCEjbInvoke.getScClassRelationFacade().getClassByExam(Long.parseLong(examId)));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//区间分段数据
		if(SCExamAnalyseType.FDFX.getCode().equals(analyseType)){
			// Interval-band data is loaded only for the FDFX type.
			model.addAttribute("QJFDMap",SCEjbInvoke.getScExamFacade().toQJFDMap());
		}
		
		//前后比例数据
		if(SCExamAnalyseType.QHBLFX.getCode().equals(analyseType)){
			// Front-and-back ratio data is loaded only for the QHBLFX type.
			model.addAttribute("QHBLMap",SCEjbInvoke.getScExamFacade().toQHBLMap());
		}
		
		//单选题目分析
		if(SCExamAnalyseType.DXTLFX.getCode().equals(analyseType)){
			Map<Long,List<ScExamQuestion>> SEQMAP = new HashMap<Long,List<ScExamQuestion>>();
			Map<Long,String> inputTypeMap = new HashMap<Long,String>();
			for(ScExamSubject ES : examSubjects){
				List<ScExamQuestion> results = null; 
				// Exam subjects whose input type is SQ read their questions through
				// examSQuetionList and the others through examQuetionList; both maps are keyed by
				// exam subject id.
				if(ScInputType.SQ.getCode().equals(ES.getInputType())){
					results = SCEjbInvoke.getScExamQuestionFacade().examSQuetionList(ES.getId());
				}else{
					results = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(ES.getId());
				}
				inputTypeMap.put(ES.getId(), ES.getInputType());
				SEQMAP.put(ES.getId(),results);
			}
			model.addAttribute("SEQMAP",SEQMAP);
			model.addAttribute("inputTypeMap",inputTypeMap);
		}
		
		model.addAttribute("analyseType", analyseType);
		return "headRGroupClassAnalyse";
	}		
		
}
