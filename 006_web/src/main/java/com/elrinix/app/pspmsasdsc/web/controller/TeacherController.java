/*
 * Serves the teacher-facing pages and AJAX endpoints under /teacher. They cover choosing an exam
 * for a term and year, listing a class's students still to be scored or already scored, and saving
 * whole-subject or per-question scores. They also record a reason when a saved score changes, and
 * build class statistics and tracking charts. Each request handler reads request parameters, calls
 * facades reached through SCEjbInvoke and EjbInvoke, and then either fills the model or request
 * attributes for a named view or returns a string body, mostly JSON. The current username from
 * PlatformUtil scopes most exam, class and subject lookups. The list endpoints and the save
 * endpoints are tied together only by parameter names built from student ids, such as "point" plus
 * an id or an id plus "question" plus a question id, so the pages must name their inputs the same
 * way.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrinix.app.pspmsasdsc.common.enums.SCExamAnalyseType;
import com.elrinix.app.pspmsasdsc.common.enums.SCLevelType;
import com.elrinix.app.pspmsasdsc.common.enums.SCSubjectType;
import com.elrinix.app.pspmsasdsc.common.enums.SCTrackingType;
import com.elrinix.app.pspmsasdsc.common.enums.ScInputType;
import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScore;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestionScoreId;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.entity.ScReason;
import com.elrinix.app.pspmsasdsc.entity.ScStatistics;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206Id;
import com.elrinix.app.pspmsasdsc.vo.DataExams;
import com.elrinix.app.pspmsasdsc.vo.Enter;
import com.elrinix.app.pspmsasdsc.vo.ScPersonalScoreVO;
import com.elrinix.app.pspmsasdsc.vo.ScReasonVO;
import com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO;
import com.elrinix.app.pspmsasdsc.vo.Series;
import com.elrinix.app.pspmsasdsc.vo.User;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Every mapping below is relative to /teacher. The class declares no fields, so each handler works
 * only from its request, its path variables and the current username.
 */
@Controller
@RequestMapping("/teacher")
public class TeacherController extends BaseController {
	
	/**
	 * 教师录入成绩考试
	 */
	@RequestMapping("/enterTPExams")
	public String enterTPExams(HttpServletRequest request,Model model){
		// Both term and year are optional. Each empty one falls back to the current term-year on
		// its own, so a request can fix the year and still take the current term.
		String term = request.getParameter("term");
		String year = request.getParameter("year");
		Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		// Example: with term empty and year set to a given id, nowTerm becomes the current term's
		// id and nowYear keeps the request value unchanged.
		String nowTerm = StringUtils.isEmpty(term) ? termyear.getTerm().getId() : term;
		String nowYear = StringUtils.isEmpty(year) ? termyear.getSchoolYear().getId() : year;
		// The full term-year list fills the selector, and term and year echo the choice back so
		// the page can mark it.
		model.addAttribute("termYear", EjbInvoke.getTermyearFacade().getTermyears());
		model.addAttribute("term", nowTerm);
		model.addAttribute("year", nowYear);		
		// The exam list is filtered by the chosen year and term and by the logged-in teacher.
		model.addAttribute("examList", SCEjbInvoke.getScExamFacade().getInputExamList(nowYear,nowTerm,PlatformUtil.getCurrentUsername()));
		return "enterTPExams";
	}
	
	@RequestMapping("/enterTP/{examId}")
	public String enterTP(@PathVariable("examId") String examId,Model model){
		// examId is parsed here, outside the try block below, so a non-numeric path segment throws
		// NumberFormatException from this line and not from the guarded lookup. userOrgRoles holds
		// the class-role pairs this teacher enters scores for.
		model.addAttribute("userOrgRoles", SCEjbInvoke.getScExamFacade().teacherEnterList(Long.parseLong(examId), PlatformUtil.getCurrentUsername()));
		// subjectMap maps a role id to its exam subject. The statistics page later looks subjects
		// up in it with getRole().getId().
		model.addAttribute("subjectMap", SCEjbInvoke.getScExamSubjectFacade().getExamSubjectByRoleid(Long.parseLong(examId), PlatformUtil.getCurrentUsername()));
		model.addAttribute("examId", examId);
		// If the exam itself cannot be loaded, the failure is only printed. The view still
		// renders, without the EXAM attribute.
		try {
			model.addAttribute("EXAM", SCEjbInvoke.getScExamFacade().get(Long.parseLong(examId)));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return "enterTP";
	}
	
	/**
	 * Fills the same model attributes as enterTP from the same calls. Only the returned view name
	 * differs, so any change to one model should be mirrored in the other.
	 */
	@RequestMapping("/entered/{examId}")
	public String entered(@PathVariable("examId") String examId,Model model){
		model.addAttribute("userOrgRoles", SCEjbInvoke.getScExamFacade().teacherEnterList(Long.parseLong(examId), PlatformUtil.getCurrentUsername()));
		model.addAttribute("subjectMap", SCEjbInvoke.getScExamSubjectFacade().getExamSubjectByRoleid(Long.parseLong(examId), PlatformUtil.getCurrentUsername()));
		model.addAttribute("examId", examId);
		try {
			model.addAttribute("EXAM", SCEjbInvoke.getScExamFacade().get(Long.parseLong(examId)));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return "entered";
	}
	/**
	 * 待录入列表
	 */
	@RequestMapping(value="/getEnterTPList",produces="application/json;charset=utf-8")
	@ResponseBody
	public String getEnterList(HttpServletRequest request){
		// The three ids select which students noEenterStudent returns. examId and classId must be
		// numeric or Long.parseLong throws.
		String examId = request.getParameter("examId");
		String subjectId = request.getParameter("subjectId");
		String classId = request.getParameter("classId");
		List<Jctb0201> results = SCEjbInvoke.getScExamFacade().noEenterStudent(Long.parseLong(examId), subjectId, Long.parseLong(classId));
		List<Enter> enters = new ArrayList<Enter>();
		// i counts the students added so far. A row is closed when i reaches a multiple of 3 or
		// the last student, so 7 students give rows of 3, 3 and 1, and no students give "[]".
		int i = 0;
		List<User> users = new ArrayList<User>();
		for (Jctb0201 jctb0201 : results) {
			User user = new User();
			user.setId(jctb0201.getJctb020120());
			user.setName(jctb0201.getJctb020101());
			users.add(user);
			i++;
			// Example for 4 students: i=1 and i=2 continue, i=3 closes a row, and i=4 equals
			// results.size() and closes a row of one.
			if((i % 3 != 0) && (i != results.size())){
				continue;
			}else{
				Enter enter = new Enter();
				enter.setUsers(users);
				enters.add(enter);
				// A new list is started after each row is closed, so the next Enter does not share
				// its users list with the one just added.
				users = new ArrayList<User>();
			}
		}
		return JSONArray.toJSONString(enters);
	}
	/**
	 * 已录入列表
	 */
	@RequestMapping(value="/getEnteredList",produces="application/json;charset=utf-8")
	@ResponseBody
	public String getEnteredList(HttpServletRequest request){
		String examId = request.getParameter("examId");
		String subjectId = request.getParameter("subjectId");
		String classId = request.getParameter("classId");
		String examSubjectId = request.getParameter("examSubjectId");
		// Returns an empty body before any parsing or lookup when no exam subject id is sent.
		if(StringUtils.isEmpty(examSubjectId)) return "";
		// enterStudent returns the students of the class who already have a score for this exam
		// and subject, and they are grouped into rows of three below.
		List<Jctb0201> results = SCEjbInvoke.getScExamFacade().enterStudent(Long.parseLong(examId), subjectId, Long.parseLong(classId));
		List<Enter> enters = new ArrayList<Enter>();
		int i = 0;
		List<User> users = new ArrayList<User>();
		for (Jctb0201 jctb0201 : results) {
			User user = new User();
			user.setId(jctb0201.getJctb020120());
			user.setName(jctb0201.getJctb020101());
			
			// The exam subject is fetched again for every student with the same id. Its subject
			// type decides how each student's stored score is read.
			ScExamSubject scExamSubject = null;
			try {
				scExamSubject = SCEjbInvoke.getScExamSubjectFacade().get(Long.parseLong(examSubjectId));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// If the exam subject cannot be loaded, the whole response becomes a null body and any
			// rows already built are discarded.
			if(scExamSubject==null) return null;
			// For MAJOR subjects the numeric score comes through getTP. For any other type the
			// Zxxs0206 row is read here, so that its text field can be used as well.
			if(SCSubjectType.MAJOR.getCode().equals(scExamSubject.getSubjectType())){
				String tp = getTP(jctb0201.getJctb020120(),Long.parseLong(examSubjectId));
				user.setPoint(tp);
			}else{
				Zxxs0206 zxxs0206 = null;
				try {
					zxxs0206 = SCEjbInvoke.getZxxs0206Facade().get(new Zxxs0206Id(jctb0201.getJctb020120(),Long.parseLong(examSubjectId)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A missing Zxxs0206 row for any one student ends the whole response with an empty
				// string.
				if(zxxs0206==null) return "";
				// When Jcxs020306 is empty, the numeric Jcxs020305 is sent as point. Otherwise the
				// Jcxs020306 text is sent as dd, and point stays unset.
				if(StringUtils.isEmpty(zxxs0206.getJcxs020306())){
					user.setPoint(zxxs0206.getJcxs020305().toString());
				}else{
					user.setDd(zxxs0206.getJcxs020306());
				}
			}		
			users.add(user);
			i++;
			// Same grouping rule as getEnterList: a row closes on every third student and on the
			// last one.
			if((i % 3 != 0) && (i != results.size())){
				continue;
			}else{
				Enter enter = new Enter();
				enter.setUsers(users);
				enters.add(enter);
				users = new ArrayList<User>();
			}
		}
		
		return JSONArray.toJSONString(enters);
	}
	
	
	/**
	 * Returns one student's stored score as plain text for the given exam subject.
	 */
	@RequestMapping(value="/tpByUserAndExamSId/{examSubject}/{userId}",method=RequestMethod.GET,produces="text/html;charset=utf-8")
	@ResponseBody
	public String tpByUserAndExamSId(@PathVariable("examSubject") String examSubjectId,@PathVariable("userId") String userId){
		ScExamSubject scExamSubject = null;
		try {
			scExamSubject = SCEjbInvoke.getScExamSubjectFacade().get(Long.parseLong(examSubjectId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The exam subject is loaded only to check that it exists. When it is missing or fails to
		// load, the body is null.
		if(scExamSubject==null) return null;
		
		// Parsing examSubjectId a second time is safe here, because a non-numeric value would
		// already have failed inside the try above and returned null.
		return getTP(userId,Long.parseLong(examSubjectId));
	}
	
	/**
	 * Reads the Zxxs0206 row keyed by user id and exam subject id and returns its Jcxs020305 value
	 * as text. It returns null when no row is found or the lookup throws. enterTP's companion
	 * pages use it both directly and through getEnteredList.
	 */
	public String getTP(String userId,Long examSubjectId){
		Zxxs0206 zxxs0206 = null;
		try {
			zxxs0206 = SCEjbInvoke.getZxxs0206Facade().get(new Zxxs0206Id(userId,examSubjectId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(zxxs0206==null) return null;
		
		return zxxs0206.getJcxs020305().toString();
	}
	
	/**
	 * 批量保存分数
	 */
	@RequestMapping(value="/savePoint",produces="text/html;charset=utf-8")
	@ResponseBody
	public String savePoint(HttpServletRequest request){
		String examId = request.getParameter("examId");
		String subjectId = request.getParameter("subjectId");
		String classId = request.getParameter("classId");
		String examSubjectId = request.getParameter("examSubjectId");
		// Only students that noEenterStudent still lists are looked at. A point field sent for a
		// student already scored is therefore ignored by this save.
		List<Jctb0201> results = SCEjbInvoke.getScExamFacade().noEenterStudent(Long.parseLong(examId), subjectId, Long.parseLong(classId));
		Map<String,String> map = new HashMap<String, String>();
		// LRLX is passed to enterTP unchanged and is not checked here.
		String LRLX = request.getParameter("LRLX");
		
		for (Jctb0201 jctb0201 : results) {
			// The field name is "point" followed by the student id. For example, student 1001 is
			// read from parameter "point1001", which must match the input names on the entry page.
			String point = request.getParameter("point"+jctb0201.getJctb020120());
			// Blank entries are skipped. With nothing filled in, enterTP receives an empty map.
			if(StringUtils.isEmpty(point)) continue;
			map.put(jctb0201.getJctb020120(), point);
		}
		// The body is whatever string enterTP returns. This handler adds no status of its own.
		return SCEjbInvoke.getScExamFacade().enterTP(Long.parseLong(examSubjectId), map, PlatformUtil.getCurrentUsername(),LRLX);
	}
	/***
	 * 成绩原因录入
	 */
	@RequestMapping(value="/saveReason",produces="text/html;charset=utf-8")
	@ResponseBody
	public String saveReason(HttpServletRequest request){
		// array holds comma-separated keys. Each key is appended to the parameter names studentId,
		// examSubjectId, point and reason to find that change's fields. An empty array yields
		// "error".
		String array = request.getParameter("array");//成绩变更数组
		String inputType = request.getParameter("inputType");
		if(StringUtils.isEmpty(array)) return "error";
		
		String[] str = array.split(",");
		for (String string : str) {
			// A new map is built for each key, so each updateTP or updateBQP call carries exactly
			// one entry.
			Map<String, String> map = new HashMap<String, String>();
			String studentId = request.getParameter("studentId"+string);
			String examSubjectId = request.getParameter("examSubjectId"+string);
			String point = request.getParameter("point"+string);
			// A key without an exam subject id stops the loop with "error". Keys handled before it
			// have already had their scores updated and reasons saved, and nothing here undoes
			// them.
			if(StringUtils.isEmpty(examSubjectId)) return "error";
			// For TP input the score map is keyed by the posted student id. For any other input
			// type it is keyed by the raw array key itself.
			if(ScInputType.TP.getCode().equals(inputType)){
				map.put(studentId, point);
				SCEjbInvoke.getScExamFacade().updateTP(Long.parseLong(examSubjectId), map);
			}else{
				map.put(string, point);
				SCEjbInvoke.getScExamFacade().updateBQP(Long.parseLong(examSubjectId), map);
			}
			// The reason row is written after the score update. If saving the reason fails, the
			// response is "error" even though the score change for that key has already been sent.
			String reason = request.getParameter("reason"+string);
			ScReason screason = new ScReason();
			screason.setExamSubjectId(Long.parseLong(examSubjectId));
			screason.setReason(reason);
			screason.setStudentId(studentId);
			screason.setTeacherId(PlatformUtil.getCurrentUsername());
			// The timestamp is taken from the server clock at the moment each key is handled.
			screason.setCreateDtm(new Timestamp(System.currentTimeMillis()));
			try {
				SCEjbInvoke.getScReasonFacade().add(screason);
			} catch (Exception e) {
				e.printStackTrace();
				return "error";
			}
		}
		return "success";
	}
	/***
	 * 成绩原因录入面板
	 */
	@RequestMapping(value="/updatePoint")
	public String updatePoint(Model model,HttpServletRequest request,HttpServletResponse response,RedirectAttributes redirectAttributes){
		String array = request.getParameter("array");//成绩变更数组
		String examSubjectId = request.getParameter("examSubjectId");
		// An empty array returns null in place of a view name.
		if(StringUtils.isEmpty(array)) return null;
		String[] ids = array.split(",");
		// examSubjectId is parsed without an empty check, so a missing value throws
		// NumberFormatException before any lookup runs.
		Long seId = Long.parseLong(examSubjectId);
		ScExamSubject scExamSubject = null;
		try {
			// getLaztExam is used here because the exam's level type, read further down, is needed
			// to choose the grade-label configuration.
			scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(seId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		List<ScReasonVO> scReasonVO = new ArrayList<ScReasonVO>(); 
		for (String str : ids) {			
			// Only keys with a new point posted become reason rows. The key itself is the
			// student's username.
			String point = request.getParameter("point"+str);
			if(StringUtils.isEmpty(point)) continue;
			ScReasonVO vo = new ScReasonVO();				
			vo.setUsername(str);
			vo.setAfter(point);				
			Zxxs0206 zxxs0206 = null;
			try {
				zxxs0206 = SCEjbInvoke.getZxxs0206Facade().getLazyExamSubject(new Zxxs0206Id(str, seId));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The before value is the numeric Jcxs020305 when it is set, and otherwise the
			// Jcxs020306 text, so the panel shows whichever kind of score was stored.
			if(zxxs0206.getJcxs020305()!=null){
				vo.setBefore(zxxs0206.getJcxs020305().toString());
			}else{
				vo.setBefore(zxxs0206.getJcxs020306());
			}								
			vo.setExamSubjectId(seId);
			// The change date is shown as yyyy-MM-dd text built from the current date.
			vo.setTime(DateUtils.getCurrentDateString("yyyy-MM-dd"));
			scReasonVO.add(vo);
		}
		model.addAttribute("reasons", scReasonVO);
		// subjectId and inputType are passed on so the reason panel's submit can choose between
		// updateTP and updateBQP in saveReason.
		model.addAttribute("subjectId", scExamSubject.getJctb010403());
		model.addAttribute("inputType", scExamSubject.getInputType());
		
		Map<String, String> ddMap = new HashMap<String, String>();
		try {
			List<ScConfigure> configures = null;
			// PERCENT exams load the "dd_bfb" configuration and all other level types load
			// "dd_fz". Each configure's key maps to its name, so the view can turn a stored grade
			// key into its label.
			if(SCLevelType.PERCENT.getCode().equals(scExamSubject.getExam().getLevelType())){
				configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_bfb");
				for (ScConfigure scConfigure : configures) {
					ddMap.put(scConfigure.getKey(), scConfigure.getName());
				}
			}else{
				configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_fz");
				for (ScConfigure scConfigure : configures) {
					ddMap.put(scConfigure.getKey(), scConfigure.getName());
				}
			}
			// DDMAP goes on the request, not the model. If loading the configurations fails, it is
			// left unset.
			request.setAttribute("DDMAP", ddMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "reason";
	}
	@RequestMapping(value="/updateBqPoint")	
	public String updateBqPoint(Model model,HttpServletRequest request,HttpServletResponse response,RedirectAttributes redirectAttributes){
		String array = request.getParameter("array");//成绩变更数组
		String examSubjectId = request.getParameter("examSubjectId");
		if(StringUtils.isEmpty(array)) return null;
		String[] ids = array.split(",");
		List<ScReasonVO> scReasonVO = new ArrayList<ScReasonVO>();
		Long seId = Long.parseLong(examSubjectId);
		// If the exam subject cannot be loaded, subjectId and inputType are left out of the model,
		// but the reason rows are still built.
		try {
			ScExamSubject scExamSubject = SCEjbInvoke.getScExamSubjectFacade().get(seId);
			model.addAttribute("subjectId", scExamSubject.getJctb010403());
			model.addAttribute("inputType", scExamSubject.getInputType());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		for (String str : ids) {			
			String point = request.getParameter("point"+str);
			// Keys with no posted score are skipped.
			if(StringUtils.isEmpty(point)) continue;//如果没有录入成绩则跳过
			// Each key has the form "<student>@#@<questionId>". For example, "1001@#@42" gives the
			// student "1001" and question 42.
			String[] parts = str.split("@#@");
			ScReasonVO vo = new ScReasonVO();				
			vo.setUsername(parts[0]);
			vo.setAfter(point);
			
			ScExamQuestionScore scExamQuestionScore = null;
			ScExamQuestion scExamQuestion = null;
			try {
				scExamQuestionScore = SCEjbInvoke.getScExamQuestionScoreFacade().
						getLazyScExamQuestion(new ScExamQuestionScoreId(parts[0], Long.parseLong(parts[1])));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// With a stored score, both the previous value and the question come from that score
			// row. Without one, the question is loaded by id and the previous value is shown as
			// "0".
			if(scExamQuestionScore!=null){
				scExamQuestion = scExamQuestionScore.getScExamQuestion();
				vo.setBefore(scExamQuestionScore.getScore());
			}else{
				try {
					scExamQuestion = SCEjbInvoke.getScExamQuestionFacade().get(Long.parseLong(parts[1]));
				} catch (Exception e) {
					e.printStackTrace();
				}
				vo.setBefore("0");
			}							
			vo.setExamQuestionId(Long.parseLong(parts[1]));
			// The question name labels the row on the Qreason page.
			vo.setExamQuestionName(scExamQuestion.getName());					
			vo.setExamSubjectId(seId);
			vo.setTime(DateUtils.getCurrentDateString("yyyy-MM-dd"));
			scReasonVO.add(vo);
		}
		model.addAttribute("reasons", scReasonVO);
		return "Qreason";
	}
	@RequestMapping(value="/updateSqPoint")	
	public String updateSqPoint(Model model,HttpServletRequest request,HttpServletResponse response,RedirectAttributes redirectAttributes){
		// Mirrors updateBqPoint step for step, with the same key format, the same "0" default and
		// the same Qreason view. Only the order of statements differs, so any change should be
		// made in both.
		String array = request.getParameter("array");//成绩变更数组
		String examSubjectId = request.getParameter("examSubjectId");
		if(StringUtils.isEmpty(array)) return null;
		String[] ids = array.split(",");
		List<ScReasonVO> scReasonVO = new ArrayList<ScReasonVO>();
		Long seId = Long.parseLong(examSubjectId);
		try {
			ScExamSubject scExamSubject = SCEjbInvoke.getScExamSubjectFacade().get(seId);
			model.addAttribute("subjectId", scExamSubject.getJctb010403());
			model.addAttribute("inputType", scExamSubject.getInputType());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		for (String str : ids) {			
			String point = request.getParameter("point"+str);
			if(StringUtils.isEmpty(point)) continue;//如果没有录入成绩则跳过
			// parts[1] must be numeric, because it is parsed as the question id both for the score
			// lookup and for the row.
			String[] parts = str.split("@#@");
			ScReasonVO vo = new ScReasonVO();				
			vo.setUsername(parts[0]);
			vo.setAfter(point);
			
			ScExamQuestionScore scExamQuestionScore = null;
			ScExamQuestion scExamQuestion = null;
			try {
				scExamQuestionScore = SCEjbInvoke.getScExamQuestionScoreFacade().
						getLazyScExamQuestion(new ScExamQuestionScoreId(parts[0], Long.parseLong(parts[1])));
			} catch (Exception e) {
				e.printStackTrace();
			}
			vo.setExamQuestionId(Long.parseLong(parts[1]));	
			vo.setExamSubjectId(seId);
			// When no score is stored yet, the question is loaded on its own and the previous
			// value is "0". Otherwise both come from the stored score.
			if(scExamQuestionScore==null){
				try {
					scExamQuestion = SCEjbInvoke.getScExamQuestionFacade().get(Long.parseLong(parts[1]));
				} catch (Exception e) {
					e.printStackTrace();
				}
				vo.setBefore("0");
			}else{
				scExamQuestion = scExamQuestionScore.getScExamQuestion();
				vo.setBefore(scExamQuestionScore.getScore());
			}			
			vo.setExamQuestionName(scExamQuestion.getName());						
			vo.setTime(DateUtils.getCurrentDateString("yyyy-MM-dd"));
			scReasonVO.add(vo);
		}
		model.addAttribute("reasons", scReasonVO);
		return "Qreason";
	}
	
	@RequestMapping(value="/getEnterBQList",produces="application/json;charset=utf-8")
	@ResponseBody
	public String getEnterBQList(HttpServletRequest request){
		// Returns the students still to be scored per question as one flat JSON array, with no
		// grouping into rows of three.
		String examId = request.getParameter("examId");
		String subjectId = request.getParameter("subjectId");
		String classId = request.getParameter("classId");
		String examSubjectId = request.getParameter("examSubjectId");
		List<Jctb0201> results = SCEjbInvoke.getScExamFacade().noEenterStudent(Long.parseLong(examId), subjectId, Long.parseLong(classId));
		List<User> users = new ArrayList<User>();
		
		// These questions form the column header of the per-question entry grid.
		List<ScExamQuestion> scExamQuestions = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(Long.parseLong(examSubjectId));//需要返回的头部
		// The four links on each question are cleared before serialization, so the JSON carries
		// only each question's own fields and not the related subject, parent, child or score
		// objects.
		for (ScExamQuestion scExamQuestion : scExamQuestions) {
			scExamQuestion.setExamSubject(null);
			scExamQuestion.setScExamQuestion(null);
			scExamQuestion.setScExamQuestionScore(null);
			scExamQuestion.setScExamQuestions(null);
		}
		int i=0;
		for (Jctb0201 jctb0201 : results) {
			User user = new User();
			user.setId(jctb0201.getJctb020120());
			user.setName(jctb0201.getJctb020101());
			// Only the first student carries the question list, which the page uses as its header.
			// With no students, the response is "[]" and no header is sent.
			if(i==0){
				user.setScExamQuestions(scExamQuestions);
			}			
			users.add(user);
			i++;
		}
		return JSONArray.toJSONString(users);
	}
	
	@RequestMapping(value="/getEnteredBQList",produces="application/json;charset=utf-8")
	@ResponseBody
	public String getEnteredBQList(HttpServletRequest request){
		// Same output shape as getEnterBQList, but over students who already have scores
		// (enterStudent).
		String examId = request.getParameter("examId");
		String subjectId = request.getParameter("subjectId");
		String classId = request.getParameter("classId");
		String examSubjectId = request.getParameter("examSubjectId");
		
		List<Jctb0201> results = SCEjbInvoke.getScExamFacade().enterStudent(Long.parseLong(examId), subjectId, Long.parseLong(classId));
		List<User> users = new ArrayList<User>();
		
		// The questions come from the same examQuetionList call as on the entry grid and are
		// cleared of links in the same way.
		List<ScExamQuestion> scExamQuestions = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(Long.parseLong(examSubjectId));//需要返回的头部
		for (ScExamQuestion scExamQuestion : scExamQuestions) {
			scExamQuestion.setExamSubject(null);
			scExamQuestion.setScExamQuestion(null);
			scExamQuestion.setScExamQuestionScore(null);
			scExamQuestion.setScExamQuestions(null);
		}
		int i=0;
		for (Jctb0201 jctb0201 : results) {
			User user = new User();
			user.setId(jctb0201.getJctb020120());
			user.setName(jctb0201.getJctb020101());
			if(i==0){
				user.setScExamQuestions(scExamQuestions);
			}			
			users.add(user);
			i++;
		}
		return JSONArray.toJSONString(users);
	}
	
	@RequestMapping(value="/saveBQPoint",produces="text/html;charset=utf-8")
	@ResponseBody
	public String saveBQPoint(HttpServletRequest request){
		String examId = request.getParameter("examId");
		String subjectId = request.getParameter("subjectId");
		String classId = request.getParameter("classId");
		String examSubjectId = request.getParameter("examSubjectId");
		// As in savePoint, only students still listed by noEenterStudent are saved.
		List<Jctb0201> results = SCEjbInvoke.getScExamFacade().noEenterStudent(Long.parseLong(examId), subjectId, Long.parseLong(classId));
		Map<String,Map<String,String>> map = new HashMap<String, Map<String,String>>();
		for (Jctb0201 jctb0201 : results) { 
			Map<String,String> bqMap = new HashMap<String, String>();
			
			// The question id list for the exam subject is fetched once per student. It does not
			// depend on the student.
			String[] ids = SCEjbInvoke.getScExamQuestionFacade().subjectQuestionArray(Long.parseLong(examSubjectId));
			for (String string : ids) {
				// The field name is the student id, then "question", then the question id. For
				// example, "1001question42" holds student 1001's score on question 42.
				String point = request.getParameter(jctb0201.getJctb020120()+"question"+string);
				if(StringUtils.isEmpty(point)) continue;
				bqMap.put(string, point);
			}
			// Students with no filled question are left out, so the map passed to enterBP holds
			// only students with at least one score.
			if(!bqMap.isEmpty()) map.put(jctb0201.getJctb020120(), bqMap);
		}
		// The body is the string enterBP returns.
		return SCEjbInvoke.getScExamFacade().enterBP(Long.parseLong(examSubjectId), map, PlatformUtil.getCurrentUsername());
	}
	
	@RequestMapping(value="/saveSQPoint",produces="text/html;charset=utf-8")
	@ResponseBody
	public String saveSQPoint(HttpServletRequest request){
		String examId = request.getParameter("examId");
		String subjectId = request.getParameter("subjectId");
		String classId = request.getParameter("classId");
		String examSubjectId = request.getParameter("examSubjectId");
		List<Jctb0201> results = SCEjbInvoke.getScExamFacade().noEenterStudent(Long.parseLong(examId), subjectId, Long.parseLong(classId));
		Map<String,Map<String,String>> map = new HashMap<String, Map<String,String>>();
		for (Jctb0201 jctb0201 : results) {
			Map<String,String> bqMap = new HashMap<String, String>();
			
			// Uses subjectSQuestionArray in place of subjectQuestionArray, so the ids come from
			// the second question list that examSQuetionList serves to the grid.
			String[] ids = SCEjbInvoke.getScExamQuestionFacade().subjectSQuestionArray(Long.parseLong(examSubjectId));
			for (String string : ids) {
				// The field name uses "squestion" in place of "question". For example,
				// "1001squestion42" is read here.
				String point = request.getParameter(jctb0201.getJctb020120()+"squestion"+string);
				if(StringUtils.isEmpty(point)) continue;
				bqMap.put(string, point);
			}
			if(!bqMap.isEmpty()) map.put(jctb0201.getJctb020120(), bqMap);
		} 
		// Saves through enterSP, and its string is returned as the body.
		return SCEjbInvoke.getScExamFacade().enterSP(Long.parseLong(examSubjectId), map, PlatformUtil.getCurrentUsername());
	}
	
	@RequestMapping(value="/getEnterSQList",produces="application/json;charset=utf-8")
	@ResponseBody
	public String getEnterSQList(HttpServletRequest request){
		// Same as getEnterBQList except that the header comes from examSQuetionList, so the grid
		// matches the ids saveSQPoint reads.
		String examId = request.getParameter("examId");
		String subjectId = request.getParameter("subjectId");
		String classId = request.getParameter("classId");
		String examSubjectId = request.getParameter("examSubjectId");
		List<Jctb0201> results = SCEjbInvoke.getScExamFacade().noEenterStudent(Long.parseLong(examId), subjectId, Long.parseLong(classId));
		// These header questions are cleared of their links below before being serialized.
		List<ScExamQuestion> scExamQuestions = SCEjbInvoke.getScExamQuestionFacade().examSQuetionList(Long.parseLong(examSubjectId));//需要返回的头部
		for (ScExamQuestion scExamQuestion : scExamQuestions) {
			scExamQuestion.setExamSubject(null);
			scExamQuestion.setScExamQuestion(null);
			scExamQuestion.setScExamQuestionScore(null);
			scExamQuestion.setScExamQuestions(null);
		}
		List<User> users = new ArrayList<User>();
		
		int i=0;
		for (Jctb0201 jctb0201 : results) {
			User user = new User();
			user.setId(jctb0201.getJctb020120());
			user.setName(jctb0201.getJctb020101());
			if(i==0){
				user.setScExamQuestions(scExamQuestions);
			}			
			users.add(user);
			i++;
		}
		return JSONArray.toJSONString(users);
	}
	
	@RequestMapping(value="/getEnteredSQList",produces="application/json;charset=utf-8")
	@ResponseBody
	public String getEnteredSQList(HttpServletRequest request){
		// Same as getEnterSQList but over students who already have scores (enterStudent).
		String examId = request.getParameter("examId");
		String subjectId = request.getParameter("subjectId");
		String classId = request.getParameter("classId");
		String examSubjectId = request.getParameter("examSubjectId");
		// The question header comes from examSQuetionList, the same list the SQ entry grid uses.
		List<Jctb0201> results = SCEjbInvoke.getScExamFacade().enterStudent(Long.parseLong(examId), subjectId, Long.parseLong(classId));
		List<ScExamQuestion> scExamQuestions = SCEjbInvoke.getScExamQuestionFacade().examSQuetionList(Long.parseLong(examSubjectId));//需要返回的头部
		for (ScExamQuestion scExamQuestion : scExamQuestions) {
			scExamQuestion.setExamSubject(null);
			scExamQuestion.setScExamQuestion(null);
			scExamQuestion.setScExamQuestionScore(null);
			scExamQuestion.setScExamQuestions(null);
		}
		List<User> users = new ArrayList<User>();
		int i=0;
		for (Jctb0201 jctb0201 : results) {
			User user = new User();
			user.setId(jctb0201.getJctb020120());
			user.setName(jctb0201.getJctb020101());
			if(i==0){
				user.setScExamQuestions(scExamQuestions);
			}			
			users.add(user);
			i++;
		}
		return JSONArray.toJSONString(users);
	}
	
	@RequestMapping(value="/dataExams/{examId}",produces="application/json;charset=utf-8")
	@ResponseBody
	public String dataExams(@PathVariable("examId") String examId,HttpServletRequest request){
		// Returns "0" instead of JSON when examId is empty.
		if(StringUtils.isEmpty(examId)) return "0";
		// count is the number of entries this teacher must make for the exam. ed, read next, is
		// how many of them are done.
		int count = SCEjbInvoke.getScExamFacade().teacherEnterCount(Long.parseLong(examId), PlatformUtil.getCurrentUsername());
		System.out.println(Long.parseLong(examId)+"---"+count);
		int ed = SCEjbInvoke.getScExamFacade().teacherEnteredCount(Long.parseLong(examId), PlatformUtil.getCurrentUsername());
		DataExams de = new DataExams();
		de.setTotal(String.valueOf(count));
		de.setEd(String.valueOf(ed));
		// Pending is total minus entered. For example, 30 and 18 give total "30", ed "18" and no
		// "12". All three are sent as strings.
		de.setNo(String.valueOf(count-ed));
		return JSONObject.toJSONString(de);
	}
	/**
	 * 根据试题ID，用户ID获取分数
	 */
	@RequestMapping(value="/qScoreByUser/{questionId}/{userId}" ,produces = "text/html;charset=utf-8")
	@ResponseBody
	public String qScoreByUser(@PathVariable("questionId") String questionId,@PathVariable("userId") String userId){
		// Returns the stored score for one question and user as plain text.
		ScExamQuestionScore ses = null;
		try {
			ses = SCEjbInvoke.getScExamQuestionScoreFacade().get(new ScExamQuestionScoreId(userId, Long.parseLong(questionId)));
		} catch (NumberFormatException e) {
			e.printStackTrace();
        } catch (Exception e) {
        	e.printStackTrace();
		}
		// The body is an empty string when no score is found, when the lookup fails, or when
		// questionId is not numeric.
		String msg = "";
		if(ses!=null){
			msg = ses.getScore();
		}
		return msg;
	}
	/**
     * 教师成绩查询——班级内指标
     * 
     */
	
	@RequestMapping(value="/searchScoreByTeacher")
	public String toSearchScoreByTeacher(HttpServletRequest request){
		String username = PlatformUtil.getCurrentUsername();
		String examIdStr = request.getParameter("examId");
		String year = request.getParameter("year");
		String term = request.getParameter("term");
		// isRank is passed to searchScoreByTeacher unchanged.
		String isRank = request.getParameter("isRank");
		
		Long examId = null;
		Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		// Year and term each fall back to the current term-year when they are empty.
		String currentYearId = StringUtils.isEmpty(year) ? termyear.getSchoolYear().getId() : year;
		String currentTearmId = StringUtils.isEmpty(term) ? termyear.getTerm().getId() : term;
		request.setAttribute("nowYear", currentYearId);
		request.setAttribute("nowTerm", currentTearmId);
		request.setAttribute("allYear", EjbInvoke.getSchoolYearFacade().getSchoolYears());
		request.setAttribute("allTerm", EjbInvoke.getTermFacade().getTerms());
		
		List<ScExam> examList = SCEjbInvoke.getScExamFacade().getTeacherExamList(currentYearId, currentTearmId, username);

		// Without an examId parameter, the first exam in the teacher's list is used. When that
		// list is empty, examId stays null and only EXAMS, EXAMID and dlArg are set.
		if (StringUtils.isEmpty(examIdStr)) {
			if (examList != null && examList.size() > 0) {
				examId = examList.get(0).getId();
			}
		} else {
			// An explicit examId is parsed with Long.valueOf, so a non-numeric value throws here
			// before any statistics are built.
			examId = Long.valueOf(examIdStr);
		}
		
		if (examId != null) {
			try {
				ScExam exam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(examId);
				List<UserOrgRoleRelation> userOrgRoles = SCEjbInvoke.getScExamFacade().teacherEnterList(examId, username);
				Map<Long, ScExamSubject> examSubjectMap = SCEjbInvoke.getScExamSubjectFacade().getExamSubjectByRoleid(examId, username);
				Map<String, List<ScSearchScoreVO>> statisMap = new HashMap<String,List<ScSearchScoreVO>>();
				if (userOrgRoles != null) {
					for (UserOrgRoleRelation userOrgRole : userOrgRoles) {
						// Each class-role pair picks its exam subject by role id. The statisMap
						// key is the organization id followed by the exam subject id as text, so
						// org 12 with subject 345 is stored under "12345".
						ScExamSubject subject = examSubjectMap.get(userOrgRole.getRole().getId());
						statisMap.put(userOrgRole.getOrganization().getId().toString()+subject.getId().toString(),
											SCEjbInvoke.getScExamFacade().searchScoreByTeacher(examId, userOrgRole.getOrganization().getId(),subject.getJctb010403(), isRank));
					}
				}			
				// Grade labels come from "dd_bfb" for PERCENT exams and from "dd_fz" otherwise, in
				// the same way as in updatePoint.
				Map<String, String> ddMap = new HashMap<String, String>();
				if(SCLevelType.PERCENT.getCode().equals(exam.getLevelType())){
					List<ScConfigure> configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_bfb");
					for (ScConfigure scConfigure : configures) {
						ddMap.put(scConfigure.getKey(), scConfigure.getName());
					}
				}else{
					List<ScConfigure> configures = SCEjbInvoke.getScConfigureFacade().getConfiguresByType("dd_fz");
					for (ScConfigure scConfigure : configures) {
						ddMap.put(scConfigure.getKey(), scConfigure.getName());
					}
				}
				// These attributes are set only after every lookup above has succeeded. Any
				// exception inside the block leaves all five of them unset.
				request.setAttribute("DDMAP", ddMap);
				request.setAttribute("STATISMAP", statisMap);
				request.setAttribute("USERORGROLES", userOrgRoles);
				request.setAttribute("SUBJECTMAP", examSubjectMap);
				request.setAttribute("EXAM", exam);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		request.setAttribute("EXAMS", examList);
		request.setAttribute("EXAMID", examId);
		// dlArg names this page, searchScoreByTeacher, for the view.
		request.setAttribute("dlArg", "searchScoreByTeacher");
		return "statistics/searchScoreByTeacher";
	}
	
	/**
	 * 教师端班级跟踪
	 */	
	@RequestMapping(value = "/classTracking")
	public String toClassTracking(HttpServletRequest request) {
		String username = PlatformUtil.getCurrentUsername();
		Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		// Always uses the current term-year. Unlike the score search, this page takes no year or
		// term parameter.
		String currentYearId = termyear.getSchoolYear().getId();
		String currentTearmId = termyear.getTerm().getId();
		
		List<ScExam> examList = SCEjbInvoke.getScExamFacade().getTeacherExamList(currentYearId, currentTearmId, username);//考试标题列表

		// examId may be sent several times. With none sent, only the exam list is placed on the
		// request.
		String[] examIdStrs = request.getParameterValues("examId");
		if (examIdStrs != null) {
			Map<Long, Boolean> checkedMap = new HashMap<Long, Boolean>();
			Long[] examIds = new Long[examIdStrs.length];
			for (int i = 0; i < examIdStrs.length; i++) {
				// checkedMap marks each selected exam id as true, so the view can keep its boxes
				// ticked.
				examIds[i] = Long.valueOf(examIdStrs[i]);
				checkedMap.put(examIds[i], true);
			}
			Map<String, String> statisMap = new HashMap<String, String>();
			Map<String, String> categoryMap = new HashMap<String, String>();
			List<Zxjx01> subjects = SCEjbInvoke.getScExamSubjectFacade().scExamSubjectByexamIdReslutByRKLS(examIds, username);
			// The exam names are read by position from this array when naming each series below.
			String examNames[] = SCEjbInvoke.getScStatisticsFacade().getScExamName(examIds);
			int examLen = examIds.length;
			if (subjects != null) {
				for (Zxjx01 zxjx01 : subjects) {
					List<Series> seriesList = new ArrayList<Series>();
					List<Organization> organizations = null;
					try {
						// The classes the teacher has for this subject across the selected exams
						// are loaded. A failure is only printed.
						organizations = SCEjbInvoke.getScExamFacade().getClassByUserAndSubjectAndExams(examIds,username,zxjx01.getJctb010403());
					} catch (Exception e1) {
						e1.printStackTrace();
					} 
					// An Organization named 年级 with no id is appended last. Its missing id later
					// selects the grade-average branch, and its name becomes the last category
					// label.
					Organization org = new Organization();
					org.setName("年级");
					organizations.add(org);
					if(examNames!=null){
						// classNames has one slot per organization, including the appended grade
						// entry, and it is refilled with the same names for every exam.
						String classNames[] = new String[organizations.size()];
						// One Series is made per selected exam. Its name is read from examNames in
						// reverse (index examLen-1-i) while its scores use examIds[i], so with two
						// exams, series 0 takes examNames[1].
						for(int i=0;i<examLen;i++){							
							Series s = new Series();
							s.setName(examNames[examLen-1-i]);
							if(organizations!=null){
								Double[] scores = new Double[organizations.size()];
								for(int j=0;j<organizations.size();j++){
									// The entry without an id gets the grade average, looked up
									// through the parent id of the first organization in the list.
									if(StringUtils.isNull(organizations.get(j).getId())){
										scores[j] = SCEjbInvoke.getScExamFacade().getAverageScore(organizations.get(0).getPid(),examIds[i],zxjx01.getJctb010403());
										classNames[j] = organizations.get(j).getName();
									}else{
										try {
											// Real classes get the average from getScoreDetail. If
											// it throws, that class's score slot stays null.
											ScPersonalScoreVO vo = SCEjbInvoke.getScExamFacade().getScoreDetail(examIds[i],
													organizations.get(j).getId(), zxjx01.getJctb010403(), null);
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
						// The class names are joined by ArrayStringUtil into the chart categories
						// for this subject.
						categoryMap.put(zxjx01.getJctb010403(), classNames.length>0 ? StringUtils.ArrayStringUtil(classNames):"");
					}
					// Each subject's chart data is stored as the JSON text of its series list,
					// keyed by the subject's Jctb010403 value.
					statisMap.put(zxjx01.getJctb010403(), JSONArray.toJSONString(seriesList));							
				}
			}
			request.setAttribute("CHECKEDMAP", checkedMap);
			request.setAttribute("SUBJECTS", subjects);
			request.setAttribute("STATISMAP", statisMap);
			request.setAttribute("CATEGORYMAP", categoryMap);
		}
		request.setAttribute("EXAMS", examList);
		return "statistics/classTrackingByTeacher";
	}

	/**
	 * 成绩报告——班级指标分析
	 */
	@RequestMapping("/teacherClassAnalyse")
	public String teacherClassAnalyse(Model model,HttpServletRequest request){
		String term = request.getParameter("term");
		String examId = request.getParameter("examId");
		String analyseType = request.getParameter("analyseType");
		String year = request.getParameter("year");
		
		Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		String nowTerm = StringUtils.isEmpty(term) ? termyear.getTerm().getId() : term;
		String nowYear = StringUtils.isEmpty(year) ? termyear.getSchoolYear().getId() : year;
		
		model.addAttribute("nowYear", nowYear);
		model.addAttribute("nowTerm", nowTerm);
		model.addAttribute("allYear", EjbInvoke.getSchoolYearFacade().getSchoolYears());
		model.addAttribute("allTerm", EjbInvoke.getTermFacade().getTerms());
		model.addAttribute("sCExamAnalyseType", SCExamAnalyseType.values());
		
		List<ScExam> examList = SCEjbInvoke.getScExamFacade().getTeacherExamList(nowYear, nowTerm,PlatformUtil.getCurrentUsername());
		// With no exams for the term, the view is returned with only the term, year and
		// analysis-type selectors filled.
		if(examList==null || examList.size()==0) return "teacherClassAnalyse";
		// The analysis type defaults to ZLFX.
		if(StringUtils.isEmpty(analyseType)) analyseType = SCExamAnalyseType.ZLFX.getCode();
		
		ScExam exam = null;
		if(StringUtils.isEmpty(examId)) {
			// Without an examId, the first exam in the teacher's list is used.
			examId = examList.get(0).getId().toString();
		} 
		try {
			exam = SCEjbInvoke.getScExamFacade().get(Long.parseLong(examId));
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Classes in which the teacher has an entry role are marked "my_class", so the view can
		// pick out the teacher's own classes among all classes in the exam.
		Map<Long,String> myOrgMap = new HashMap<Long, String>();
		List<UserOrgRoleRelation> list = SCEjbInvoke.getScExamFacade().teacherEnterList(Long.parseLong(examId), PlatformUtil.getCurrentUsername());
		for (UserOrgRoleRelation uor : list) {
			myOrgMap.put(uor.getOrganization().getId(), "my_class");
		}

        model.addAttribute("myOrgMap", myOrgMap);
		Map<Long,ScExamSubject> examSubjectMap = SCEjbInvoke.getScExamSubjectFacade().getExamSubjectByRoleid(Long.parseLong(examId), PlatformUtil.getCurrentUsername());
		model.addAttribute("examSubjectMap", examSubjectMap);
		model.addAttribute("examList", examList);
		model.addAttribute("EXAM", exam);
		try {
			model.addAttribute("classRelations", SCEjbInvoke.getScClassRelationFacade().getClassByExam(Long.parseLong(examId)));
		} catch (NumberFormatException e) {
			e.printStackTrace();
        } catch (Exception e) {
        	e.printStackTrace();
		}
		
		// Each analysis type adds its own data: FDFX adds QJFDMap, QHBLFX adds QHBLMap, and DXTLFX
		// adds per-subject question lists. Any other type adds nothing extra.
		if(SCExamAnalyseType.FDFX.getCode().equals(analyseType)){
			model.addAttribute("QJFDMap", SCEjbInvoke.getScExamFacade().toQJFDMap());
		}
		if(SCExamAnalyseType.QHBLFX.getCode().equals(analyseType)){
			model.addAttribute("QHBLMap", SCEjbInvoke.getScExamFacade().toQHBLMap());
		}
		if(SCExamAnalyseType.DXTLFX.getCode().equals(analyseType)){
			Map<Long, List<ScExamQuestion>> SEQMAP = new HashMap<Long, List<ScExamQuestion>>();
			Map<Long, String> inputTypeMap = new HashMap<Long, String>();
			for(Map.Entry<Long, ScExamSubject> ESMAP: examSubjectMap.entrySet() ){
				ScExamSubject scExamSubject = ESMAP.getValue();
				List<ScExamQuestion> results = null;
				// SQ-input subjects use examSQuetionList and all others use examQuetionList.
				// SEQMAP and inputTypeMap are both keyed by exam subject id, so the view can tell
				// which list it has.
				if(ScInputType.SQ.getCode().equals(scExamSubject.getInputType())){
					results = SCEjbInvoke.getScExamQuestionFacade().examSQuetionList(scExamSubject.getId());
				}else{
					results = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(scExamSubject.getId());
				}
				inputTypeMap.put(scExamSubject.getId(), scExamSubject.getInputType());
				SEQMAP.put(scExamSubject.getId(), results);
			}
			model.addAttribute("SEQMAP", SEQMAP);
			model.addAttribute("inputTypeMap", inputTypeMap);
		}
		model.addAttribute("analyseType", analyseType);
		return "teacherClassAnalyse";
	}
	
	/**
	 * 教师端个人指标跟踪
	 */
	@RequestMapping(value="/teacherPersonalTracking")
	public String teacherPersonalTracking(Model model,HttpServletRequest request){
		// clas, grade and the exam ids are converted with ConverterUtils. Each selection may be
		// absent and is then defaulted below.
		Long clas = ConverterUtils.convertToLong(request.getParameter("clas"));
		Long grade = ConverterUtils.convertToLong(request.getParameter("grade"));
		String user = request.getParameter("user");
		String trackingType = request.getParameter("trackingType");
		Long[] scExamid = ConverterUtils.convertionToLongArr(request.getParameterValues("scExamid"));

		List<Organization> orgList = null;
		List<Organization> listResult = null;
		List<Jctb0201> userList = null;
		try{
			orgList = SCEjbInvoke.getScExamFacade().byUsername(PlatformUtil.getCurrentUsername());
		}catch(Exception e){
			e.printStackTrace();
		}
		StringUtils.isNull(grade);
		// The defaults cascade. grade becomes the teacher's first organization, then clas becomes
		// the first class of that grade, and then user becomes the first student of that class.
		// Each step runs only when the step before produced a non-empty list.
		if(orgList != null && orgList.size()>0) {
			if(StringUtils.isNull(grade))
				grade = orgList.get(0).getId();
			listResult = SCEjbInvoke.getScExamFacade().getOrgClass(grade, PlatformUtil.getCurrentUsername());
		}
		
		if(listResult != null && listResult.size()>0){
			if(StringUtils.isNull(clas)) clas = listResult.get(0).getId();
			userList = EjbInvoke.getUserFacade().getUsersByOrgIdAndStudent(clas);
		}

		if(userList != null && userList.size() > 0 && StringUtils.isEmpty(user)){
			user = userList.get(0).getJctb020120();
		}
		
		// The tracking type defaults to BZF.
		if(StringUtils.isEmpty(trackingType)) trackingType = SCTrackingType.BZF.getCode();
		model.addAttribute("orgList", orgList);
		model.addAttribute("listResult", listResult);
		model.addAttribute("userList", userList);
		model.addAttribute("grade", grade);
		model.addAttribute("clas", clas);
		model.addAttribute("user", user);
		model.addAttribute("trackingType",trackingType);
		model.addAttribute("SCTrackingType", SCTrackingType.values());
		
		Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		List<ScExam> list = null;
		try{
			// The exams are limited to the current term-year and to the selected class.
			list = SCEjbInvoke.getScExamFacade().getTeacherExamList(termyear.getSchoolYear().getId(), termyear.getTerm().getId(),PlatformUtil.getCurrentUsername(),clas);
		}catch (Exception e) {
			e.printStackTrace();
		}
		Map<Long,Boolean> exammap = new HashMap<Long, Boolean>();
		// With no exam chosen, the first exam in the list is selected alone.
		if(scExamid == null && list != null && list.size() > 0) scExamid = new Long[] {list.get(0).getId()}; 
		String[] names = null;
		if(scExamid != null && scExamid.length > 0){
			for (Long examId : scExamid) {
				exammap.put(examId, true);
			}
			names = SCEjbInvoke.getScStatisticsFacade().getScExamName(scExamid);
		}
		model.addAttribute("list", list);
		model.addAttribute("exammap", exammap);
		// BZF gets one chart from getSeries across all the teacher's subjects. Any other type gets
		// one chart per taught subject below.
		if(trackingType.equals(SCTrackingType.BZF.getCode())){
			model.addAttribute("series", getSeries(scExamid, clas, user));
			if(names != null && names.length > 0){
				model.addAttribute("names", StringUtils.ArrayStringUtil(names));
			}
		}else{
			List<String> sList = new ArrayList<String>();
			Map<Integer,String> nameMap = new HashMap<Integer,String>();
			Map<Integer,String> namesMap = new HashMap<Integer,String>();
			// getTeachSubject returns the subject codes as comma-separated text, which is split
			// into one entry per subject.
			String[] jctb010403s = EjbInvoke.getUserOrgRoleRelationFacade().getTeachSubject(PlatformUtil.getCurrentUsername(), clas).split(",");
			if(jctb010403s != null){
				// index starts at 1 and advances once per subject. nameMap and namesMap therefore
				// share keys with sList positions offset by one: key 1 matches sList index 0.
				Integer index = 1;
				for (String jctb010403 : jctb010403s) {
					List<Series> seriesList = new ArrayList<Series>();
					ScExamSubject scExamSubject = null;
					Zxxs0206 zxxs0206 = null;
					Zxjx01 zxjx01=null;
					try {
						zxjx01 = EjbInvoke.getZxjx01Facade().get(jctb010403);		
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					String[] name = null;
					// The legend pairs the subject name with the fixed label 年级平均分. An unknown
					// subject gets an empty first name, and namesMap is left without that key.
					if(zxjx01 == null){
						name = new String[] {"","年级平均分"};
					}else{
						name = new String[] {zxjx01.getJctb010404(),"年级平均分"};
						namesMap.put(index, zxjx01.getJctb010404());
					}
					nameMap.put(index, StringUtils.ArrayStringUtil(name));
					
					index++;
					Long[] scExamSubjectId = null;
					// The exam subject ids for this subject are looked up across the selected
					// exams. With no exam selected, the subject's chart is an empty series list.
					if(scExamid != null && !StringUtils.isEmpty(jctb010403)){
						scExamSubjectId = SCEjbInvoke.getScStatisticsFacade().getScExamSubjectId(scExamid, jctb010403);
					}	
					
					if(scExamSubjectId != null){
						// Each point has two values: dous[0] is the student's Jcxs020305 score, or
						// 0 when no row is found, and dous[1] is the average from getAverageScore,
						// or 0 when it is null.
						for (int k = 0; k < scExamSubjectId.length; k++) {
							Series series = new Series();
							Double[] dous = new Double[2];
							Double score = null;
							try {
								Zxxs0206Id zid = new Zxxs0206Id();
								zid.setJctb020120(user);
								zid.setExamSubjectId(scExamSubjectId[k]);
								scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(scExamSubjectId[k]);
								zxxs0206 = SCEjbInvoke.getZxxs0206Facade().get(zid);
								score = SCEjbInvoke.getScExamFacade().getAverageScore(user, scExamSubjectId[k]);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if(scExamSubject != null){
								series.setName(scExamSubject.getExam().getName());
							}
							if(zxxs0206!=null){
								dous[0] = zxxs0206.getJcxs020305();
							}else{
								dous[0] = 0d;
							}
							dous[1] = score == null ? 0d : score;
							series.setData(dous);
							seriesList.add(series);
						}
					}
					sList.add( JSONArray.toJSONString(seriesList));
				}
				model.addAttribute("sList", sList);			
				model.addAttribute("nameMap", nameMap);
				model.addAttribute("namesMap", namesMap);
				
				return "statistics/teacherPersonalTracking";
			}
		}
		return "statistics/teacherPersonalTracking";
	}
	
	/**
	 * Builds the BZF chart JSON with one Series per exam. Each series holds one value per subject
	 * the current user teaches in clas, in the order getTeachSubject returns, and each value is
	 * that exam's getBzf for username.
	 */
	public String getSeries(Long[] scExamid,Long clas,String username){
		// The subject list is taken for the logged-in teacher, while the statistics below are read
		// for the username argument.
		String subjectIds = EjbInvoke.getUserOrgRoleRelationFacade().getTeachSubject(PlatformUtil.getCurrentUsername(), clas);
		String[] str = subjectIds.split(",");
		List<Object> objList = null;
		try {
			objList = SCEjbInvoke.getScStatisticsFacade().getScStatistics(username,convertionToStringArr(scExamid),str);
		} catch (Exception e1) {}
		
		Map<Long, Map<String, Double>> map = new HashMap<Long, Map<String,Double>>();
		if(objList != null){
				for (Object obj : objList) {
					ScStatistics scStatistics = (ScStatistics)obj;
					// Each statistics row is filed under the selected exam id it matches, in a map
					// from subject ids to the getBzf value.
					for (Long eid : scExamid) {
						Map<String, Double> smap = map.get(eid);
						if(smap == null){
							smap = new HashMap<String, Double>();
						}
						
						if(scStatistics.getExamId().equals(eid)){
							smap.put(scStatistics.getSubjectIds(),scStatistics.getBzf());
							map.put(eid, smap);
						}	
					}
				}
		}
		
		ScExam scExam = null;
		List<Series> seriesList = new ArrayList<Series>();
		if(scExamid != null){
			for (Long eid : scExamid) {
				Series series = new Series();
				try {
					scExam = SCEjbInvoke.getScExamFacade().get(eid);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(scExam != null){
					series.setName(scExam.getName());
				}
				String[] subjectids = subjectIds.split(",");
				Double[] dous = new Double[subjectids.length];
				// Example: subjects "3,9" with one row for exam 5, subject "9" and BZF 80.0 give
				// exam 5 the data [null, 80.0].
				for (int k = 0; k < subjectids.length; k++) {
					if(map.get(eid) != null){
						dous[k] = map.get(eid).get(subjectids[k]);
						if(map.get(eid).get(subjectids[k]) == null){
							dous[k] = null;
						}
					}else{
						dous[k] = null;
					}
				}
				series.setData(dous);
				seriesList.add(series);
			}
		}		
		// With no exams selected, the result is "[]".
		return JSONArray.toJSONString(seriesList);
	}

	


	/**
	 * Takes a parameter, so it overloads Object.getClass() and does not override it. Returns the
	 * classes of a grade that the teacher is linked to.
	 */
	@RequestMapping(value="/getClass",method=RequestMethod.POST,produces="application/json; charset=utf-8")
	@ResponseBody
	public String getClass(HttpServletRequest request){
		Long id = ConverterUtils.convertToLong(request.getParameter("id"));
		List<Organization> listResult = SCEjbInvoke.getScExamFacade().getOrgClass(id, PlatformUtil.getCurrentUsername());
		String json = null;
		// An empty list makes the body null. Otherwise the JSON is built by hand as objects with
		// id and name strings.
		if(listResult.size() != 0){
			StringBuffer buf = new StringBuffer();
			buf.append("[");
			for (Organization org : listResult) {
				buf.append("{\"id\":\""+org.getId()+"\",\"name\":\""+org.getName()+"\"},");
			}
			if(listResult != null && listResult.size()>0){
				// The comma after the last object is removed before the array is closed.
				buf.deleteCharAt(buf.lastIndexOf(","));
			}
			buf.append("]");
			json = buf.toString();
			return  json;
		}
		return json;
	}
	
	/**
	 * Returns the students of an organization as a hand-built JSON array of id and name strings,
	 * or a null body when there are none.
	 */
	@RequestMapping(value="/getStudent",method=RequestMethod.POST,produces="application/json; charset=utf-8")
	@ResponseBody
	public String getStudent(HttpServletRequest request){
		Long id = ConverterUtils.convertToLong(request.getParameter("id"));
		List<Jctb0201> listResult = EjbInvoke.getUserFacade().getUsersByOrgIdAndStudent(id);
		String json = null;
		if(listResult.size() != 0){
			StringBuffer buf = new StringBuffer();
			buf.append("[");
			for (Jctb0201 user : listResult) {
				buf.append("{\"id\":\""+user.getJctb020120()+"\",\"name\":\""+user.getJctb020101()+"\"},");
			}
			if(listResult != null && listResult.size()>0){
				buf.deleteCharAt(buf.lastIndexOf(","));
			}
			buf.append("]");
			json = buf.toString();
			return  json;
		}
		return json;
	}
	
	/**
	 * Lists the teacher's exams in the current term-year for the class id given as id.
	 */
	@RequestMapping(value="/getScExam",method=RequestMethod.POST,produces="application/json; charset=utf-8")
	@ResponseBody
	public String getScExam(HttpServletRequest request){
		Long id = ConverterUtils.convertToLong(request.getParameter("id"));
		Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		List<ScExam> listResult = null;
		try {
			listResult = SCEjbInvoke.getScExamFacade().getTeacherExamList(termyear.getSchoolYear().getId(), termyear.getTerm().getId(),PlatformUtil.getCurrentUsername(),id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String json = null;
		// The same hand-built JSON as getClass: id and name per exam, the trailing comma removed,
		// and a null body for an empty list.
		if(listResult.size() != 0){
			StringBuffer buf = new StringBuffer();
			buf.append("[");
			for (ScExam scExam : listResult) {
				buf.append("{\"id\":\""+scExam.getId()+"\",\"name\":\""+scExam.getName()+"\"},");
			}
			if(listResult != null && listResult.size()>0){
				buf.deleteCharAt(buf.lastIndexOf(","));
			}
			buf.append("]");
			json = buf.toString();
			return  json;
		}
		return json;
	}
	
	/**
	 * Maps subject codes to subject names position by position. A code that is not found, or whose
	 * lookup throws, leaves null at its index, so the result always has the same length as the
	 * input.
	 */
	public String[] getSubjectName(String[] subject){
		String[] strs = new String[subject.length];
		int num = 0;
		for (String str : subject) {
			try {
				Zxjx01 zxjx01 = EjbInvoke.getZxjx01Facade().get(str);
				if(zxjx01!=null){
					strs[num] = zxjx01.getJctb010404();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			num++;
		}
		return strs;
	}
}
