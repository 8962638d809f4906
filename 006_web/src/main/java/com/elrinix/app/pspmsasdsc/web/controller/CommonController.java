/*
 * Spring MVC controller under /common that builds exam score reports and chart data. Page handlers
 * fetch exams, subjects, classes and scores through facades from SCEjbInvoke and EjbInvoke, put
 * the results on the request or Model, and return a view name. The @ResponseBody handlers return
 * plain strings or hand-built JSON instead. Most facade failures are caught, printed, and turned
 * into an error prompt view, an empty string, or a missing model attribute. The two detail
 * handlers follow the same flow: collect identifiers per organization, search score rows for them,
 * then add a level-label map chosen by the exam's level type.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrinix.app.pspmsasdsc.common.enums.SCExamAnalyseAvgType;
import com.elrinix.app.pspmsasdsc.common.enums.SCExamAnalyseType;
import com.elrinix.app.pspmsasdsc.common.enums.SCLevelType;
import com.elrinix.app.pspmsasdsc.common.enums.ScInputType;
import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;
import com.elrinix.app.pspmsasdsc.entity.ScClassRelationId;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.vo.ScPersonalScoreVO;
import com.elrinix.app.pspmsasdsc.vo.ScSearchScoreVO;
import com.elrinix.app.pspmsasdsc.vo.Series;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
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
 * 公共控制类
 * 
 */
@Controller
@RequestMapping("/common")
public class CommonController extends BaseController {

	/**
	 * 按班级查看考试成绩情况
	 * @param request
	 * @param classId 班级ID
	 * @param examId 考试ID
	 * @param username 学号
	 * @return
	 */
	@RequestMapping("/searchScoreReport/{examId}/{classId}/{username}")
	public String toSearchScoreReport(HttpServletRequest request, @PathVariable("classId") Long classId,
                                      @PathVariable("examId") Long examId, @PathVariable("username") String username) {
		// exam stays null when the facade throws, so the null check below covers both "no such
		// exam" and a failed lookup.
		ScExam exam = null;
		try {
			exam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(examId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (exam == null) {
			request.setAttribute("ERROR_MSG", "没有该次考试数据!");
			return "common/prompt";
		}
		// Keyed by exam-subject id, one score detail per subject for this class and username; a
		// subject whose lookup throws is simply absent, so the view must tolerate missing keys.
		Map<Long, ScPersonalScoreVO> scoreMap = new HashMap<Long, ScPersonalScoreVO>();
		Set<ScExamSubject> subjects = exam.getExamSubjects();
		// When the exam has no subject set, SUBJECTS is exposed as null and SCOREMAP stays empty.
		if (subjects != null) {
			for (ScExamSubject scExamSubject : subjects) {
				try {
					scoreMap.put(
							scExamSubject.getId(),
							SCEjbInvoke.getScExamFacade().getScoreDetail(examId, classId, scExamSubject.getJctb010403(),
									username));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		request.setAttribute("SUBJECTS", subjects);
		request.setAttribute("username", username);
		request.setAttribute("SCOREMAP", scoreMap);
		return "statistics/searchScoreByBzrReport";
	}

	/**
	 * 班级考试统计报表
	 * 
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/teacherClassAnalyseReport")
	public String teacherClassAnalyseReport(Model model, HttpServletRequest request) {
		// All parameters stay strings here and are parsed only inside the branch that needs them.
		String examId = request.getParameter("examId"); // 考试ID
		/** 考试科目ID */
		String examSubjectId = request.getParameter("examSubjectId");
		/** 分析项目 */
		String analyseType = request.getParameter("analyseType");
		/** 分段项目 */
		String intervalStandard = request.getParameter("intervalStandard");
		/** 输入类型 */
		String inputType=request.getParameter("inputType");
		// If either id is empty, nothing is added to the model and the same view renders without
		// chart data.
		if (!StringUtils.isEmpty(examSubjectId) && !StringUtils.isEmpty(examId)) {
			/** 班级成绩平均分，最高，最低 **/
			List<ScClassRelation> classRelations = null;
			// Any failure, including a bad number, only prints and leaves classRelations null,
			// which sends the request to the prompt view below.
			try {
				classRelations = SCEjbInvoke.getScClassRelationFacade().getClassByExam(Long.parseLong(examId));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			ScExamSubject scExamSubject = null;
			try {
				scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(Long.parseLong(examSubjectId));
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			if (classRelations == null || scExamSubject == null) {
				request.setAttribute("ERROR_MSG", "没有该次考试数据!");
				return "common/prompt";
			}
			// series feeds the bar-chart branches and is serialized to JSON at the end; xCategorie
			// collects comma-separated x-axis labels; pies collects one String[] per class for the
			// pie branches.
			List<Series> series = new ArrayList<Series>(); // series数据集
			StringBuffer xCategorie = new StringBuffer(); // X轴抬头
			List<String[]> pies = new ArrayList<String[]>(); // 圆饼类型
			// 1.----------班级平均分,最高，最低分析(柱状图)
			if (SCExamAnalyseType.ZLFX.getCode().equals(analyseType)) {
				for (ScClassRelation scClassRelation : classRelations) {
					ScClassRelationId id = scClassRelation.getId();
					Series serie = new Series(); // 定义series
					try {
						Organization organization = EjbInvoke.getOrganizationFacade().get(
								id.getZxxx03Id());
						serie.setName(organization.getName()); // 设置series的banji的名字
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Only indexes 0 to 2 are written (average, highest, lowest), and the x-axis
					// labels come from the same enum in declaration order, so the enum order must
					// match that layout; if the lookup throws, the class is still added with null
					// data.
					Double[] data = new Double[SCExamAnalyseAvgType.values().length]; // 定义serie的数据
					try {
						// Called with a null username, as in getScoreDetail below, whose doc
						// describes the result as the class's highest, lowest and average.
						ScPersonalScoreVO vo = SCEjbInvoke.getScExamFacade().getScoreDetail(Long.parseLong(examId),
								id.getZxxx03Id(), scExamSubject.getJctb010403(), null);
						data[0] = vo.getAvgScore();
						data[1] = vo.getMaxScore();
						data[2] = vo.getMinScore();
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					} // 设置数据
					serie.setData(data); // 设置班级的数据信息
					series.add(serie);
				}
				// 赋值x轴抬头
				for (SCExamAnalyseAvgType avgType : SCExamAnalyseAvgType.values()) {
					// Every label gets a trailing comma; the last one is removed after the
					// branches.
					xCategorie.append(avgType.getDescription());
					xCategorie.append(",");
				}
				model.addAttribute("yText", "分数");
				model.addAttribute("subTitle", SCExamAnalyseType.ZLFX.getDescription());
			} // 2--------------分段分析(圆饼图)
			else if (SCExamAnalyseType.FDFX.getCode().equals(analyseType)) {
			
				// Interval rows for the requested intervalStandard; each row's two entries are
				// parsed as doubles, row[0] going in the position getQJFDDetail below calls max
				// and row[1] in the min position.
				List<String[]> results = SCEjbInvoke.getScExamFacade().toQJFDMap().get(intervalStandard);
				DecimalFormat df = new DecimalFormat("#.#");
				for (ScClassRelation scClassRelation : classRelations) {
					ScClassRelationId id = scClassRelation.getId();
					ScExam exam = scExamSubject.getExam();
					Long orgId = id.getZxxx03Id();
					// counted[1] is the denominator for every percentage; the getExamPeopleNum
					// endpoint documents index 1 as the number who actually sat the exam.
					int counted[] = SCEjbInvoke.getScExamFacade().getExamPeopleNum(orgId, Long.parseLong(examSubjectId));
					// Layout: [0] exam name, [1] class name plus the analysis description, [2] a
					// JSON-style array of [label, percent] pairs, [3] organization id.
					String[] serie = new String[4]; // 定义series
					serie[0] = exam.getName(); // 考试的名字
					try {
						Organization organization = EjbInvoke.getOrganizationFacade().get(orgId);
						serie[1] = organization.getName() + SCExamAnalyseType.FDFX.getDescription();
					} catch (Exception e) {
						e.printStackTrace();
					}
					StringBuffer strBuffer = new StringBuffer("[");
					for (String[] row : results) {
						double count = SCEjbInvoke.getScExamFacade().getQJFDDetail(id.getZxxx03Id(),
								Long.parseLong(examSubjectId), Double.parseDouble(row[0]),Double.parseDouble(row[1]));
						// Example: 6 students in the interval out of counted[1] = 24 gives 25.0,
						// formatted "25"; 7 of 24 gives 29.166..., formatted "29.2"; a zero
						// denominator prints 0 instead of dividing.
						strBuffer.append("[\"" + row[0] + "-" + row[1] + "\"," + df.format(counted[1] == 0 ? 0 : count / counted[1] * 100) + "],");
					}
					// Drops the trailing comma; with no interval rows there is no comma and the
					// result becomes "[]".
					if (strBuffer.lastIndexOf(",") != -1) {
						strBuffer.deleteCharAt(strBuffer.lastIndexOf(","));
					}
					strBuffer.append("]");
					serie[2] = strBuffer.toString();
					serie[3] = orgId.toString();
					pies.add(serie);
				}
				model.addAttribute("pies", pies);
			}
			// 3--------------前后比例分析(圆饼图)
			else if (SCExamAnalyseType.QHBLFX.getCode().equals(analyseType)){
				// Front and back cut lists come from one map under the keys "qbfb" and "hbfb"; the
				// same strings are passed to getQHBLDetail to choose the direction.
				Map<String,List<String[]>> map = SCEjbInvoke.getScExamFacade().toQHBLMap();
				List<String[]> qresult = map.get("qbfb");
				List<String[]> hresult = map.get("hbfb");
				DecimalFormat df = new DecimalFormat("#.#");
				for (ScClassRelation scClassRelation : classRelations) {
					ScClassRelationId id = scClassRelation.getId();
					ScExam exam = scExamSubject.getExam();
					Long orgId = id.getZxxx03Id();
					int counted[] = SCEjbInvoke.getScExamFacade().getExamPeopleNum(orgId, Long.parseLong(examSubjectId));
					String[] serie = new String[4]; // 定义series
					serie[0] = exam.getName(); // 考试的名字
					try {
						Organization organization = EjbInvoke.getOrganizationFacade().get(orgId);
						serie[1] = organization.getName() + SCExamAnalyseType.QHBLFX.getDescription();
					} catch (Exception e) {
						e.printStackTrace();
					}
					StringBuffer strBuffer = new StringBuffer("[");
					// qstr[1] goes in the max position and qstr[0] in the min position, matching
					// getQBFBDetail's argument order; the int count is turned into a double via
					// its string form.
					for (String[] qstr : qresult) {
						double qfb = Double.parseDouble(String.valueOf(SCEjbInvoke.getScExamFacade().getQHBLDetail(
								id.getZxxx03Id(), Long.valueOf(Long.parseLong(examSubjectId)), Integer.valueOf(Integer.parseInt(qstr[1])), Integer.valueOf(Integer.parseInt(qstr[0])), "qbfb")));
						// Labels use qstr[1]; front entries are all appended before back entries,
						// so both sets share one pie array.
						strBuffer.append("[\"前" +qstr[1] + "\"," + df.format(counted[1] == 0 ? 0 : qfb / counted[1] * 100) + "],");
					}
					for (String[] hstr : hresult) {
						double hfb = Double.parseDouble(String.valueOf(SCEjbInvoke.getScExamFacade().getQHBLDetail(
								id.getZxxx03Id(), Long.valueOf(Long.parseLong(examSubjectId)), Integer.valueOf(Integer.parseInt(hstr[1])), Integer.valueOf(Integer.parseInt(hstr[0])), "hbfb")));
						// Back entries are labelled from hstr[0], unlike the front entries which
						// use index 1.
						strBuffer.append("[\"后" + hstr[0] + "\"," + df.format(counted[1] == 0 ? 0 : hfb / counted[1] * 100) + "],");
					}
					if (strBuffer.lastIndexOf(",") != -1) {
						strBuffer.deleteCharAt(strBuffer.lastIndexOf(","));
					}
					strBuffer.append("]");
					serie[2] = strBuffer.toString();
					serie[3] = orgId.toString();
					pies.add(serie);
				}
				model.addAttribute("pies", pies);
			}
			//4-----------------大小题分析(柱形图)
			else if(SCExamAnalyseType.DXTLFX.getCode().equals(analyseType)){
				List<ScExamQuestion> results=null;
				// SQ selects examSQuetionList; any other inputType, including null, uses
				// examQuetionList.
				if(ScInputType.SQ.getCode().equals(inputType)){
					results=SCEjbInvoke.getScExamQuestionFacade().examSQuetionList(scExamSubject.getId());
				}else{
					results=SCEjbInvoke.getScExamQuestionFacade().examQuetionList(scExamSubject.getId());
				}
				// j counts classes so that only the first class appends question names, giving one
				// x label per question in the same order as the data indexes.
				int j=0;
				for (ScClassRelation scClassRelation : classRelations) {
					ScClassRelationId id = scClassRelation.getId();
					Series serie = new Series(); // 定义series
					try {
						Organization organization = EjbInvoke.getOrganizationFacade().get(
								id.getZxxx03Id());
						serie.setName(organization.getName()); // 设置series的banji的名字
					} catch (Exception e) {
						e.printStackTrace();
					}
					// One slot per question; a slot stays null when the class has no average for
					// that question.
					Double[] data = new Double[results.size()]; // 定义serie的数据
					DecimalFormat df=new DecimalFormat("#.00");
					int i=0;
					for (ScExamQuestion question : results) {
						String topicScore=question.getTopicScore();
						String avg=SCEjbInvoke.getScExamFacade().getQuestionAvg(id.getZxxx03Id(),question.getId(),inputType);
						if(!StringUtils.isEmpty(avg)){
							// Score rate is average divided by topicScore times 100, rounded to
							// two decimals by formatting and reparsing; average 7.5 of 10 gives
							// "75.00", stored as 75.0.
							data[i]=Double.parseDouble(df.format(Double.parseDouble(avg)/Double.parseDouble(topicScore)*100));
						}
						if(j==0){
							xCategorie.append(question.getName());
							xCategorie.append(",");
						}
						i++;
					} // 设置数据
					serie.setData(data); // 设置班级的数据信息
					series.add(serie);
					j++;
				}
				model.addAttribute("subTitle", "大小题分析");
				model.addAttribute("yText", "得分率%");
			}
			
			// Shared trailing-comma removal for whichever branch filled xCategorie.
			if (xCategorie.lastIndexOf(",") != -1) {
				xCategorie.deleteCharAt(xCategorie.lastIndexOf(","));
			}
			// series is serialized with fastjson, while pies was already added as a raw list
			// inside its branch.
			model.addAttribute("series", JSONArray.toJSONString(series));
			model.addAttribute("xCategorie", xCategorie.toString());
			model.addAttribute("columnTitle", scExamSubject.getExam().getName());
		}
		return "teacherClassAnalyseReport";
	}

	/**
	 * 按班级和科目代码返回 Jctb0201 的 jctb020101 值
	 * 
	 * @param request
	 * @return String
	 */
	@RequestMapping(value = "/getRKLS", produces = "text/html;charset=utf-8")
	@ResponseBody
	public String getRKLS(HttpServletRequest request) {
		// Only orgId is checked; jctb010403 is passed on even when absent.
		String orgId = request.getParameter("orgId");
		String jctb010403 = request.getParameter("jctb010403"); // 科目代码
		if (StringUtils.isEmpty(orgId)) {
			return "";
		}
		return getRKLSMethod(orgId, jctb010403);
	}
	
	/**
	 * 返回题目平均分
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/getQuestionAvg", produces = "text/html;charset=utf-8")
	@ResponseBody
	public String getQuestionAvg(HttpServletRequest request) {
		String orgId = request.getParameter("orgId");
		String questionId=request.getParameter("questionId"); //题目ID
		String inputType=request.getParameter("inputType");   //小题输入类型
		if (StringUtils.isEmpty(orgId)||StringUtils.isEmpty(questionId)) {
			return "";
		}
		// Both ids are parsed here; inputType is forwarded unchanged and may be null.
		return SCEjbInvoke.getScExamFacade().getQuestionAvg(Long.parseLong(orgId), Long.parseLong(questionId), inputType);
	}
	
	
	
	/**
	 * @param orgId
	 * @param jctb010403
	 * @return String
	 */
	public String getRKLSMethod(String orgId, String jctb010403) {
		// Any exception from parsing or the facade yields "", and so does a null result, so
		// callers only ever get a string.
		Jctb0201 jctb0201 = null;
		try {
			jctb0201 = SCEjbInvoke.getScExamFacade().getRKLS(Long.parseLong(orgId), jctb010403);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return jctb0201 != null ? jctb0201.getJctb020101() : "";
	}
	
	/**
	 * 班级实考/缺考人数
	 * @param request
	 * @return String(JSON): count-总人数,exam-实考人数,noExam-缺考人数
	 */
	@RequestMapping(value = "/getExamPeopleNum", produces = "text/html;charset=utf-8")
	@ResponseBody
	public String getExamPeopleNum(HttpServletRequest request) {
		String orgId = request.getParameter("orgId");
		String examSubjectId = request.getParameter("examSubjectId"); // 考试科目ID
		if (StringUtils.isEmpty(orgId) || StringUtils.isEmpty(examSubjectId)) {
			return "";
		}
		// Per the doc, num[0] is the total, num[1] those who sat the exam and num[2] those absent;
		// the output quotes each number, e.g. {"count":"40","exam":"38","noExam":"2"}.
		int[] num = SCEjbInvoke.getScExamFacade().getExamPeopleNum(Long.parseLong(orgId),
				Long.parseLong(examSubjectId));
		return "{\"count\":\"" + num[0] + "\",\"exam\":\"" + num[1] + "\",\"noExam\":\"" + num[2] + "\"}";
	}
	
	/**
	 * 班级成绩明细（最高、最低、平均分）
	 * @param request
	 * @return String(JSON)
	 */
	@RequestMapping(value="/getScoreDetail",produces="application/json;charset=utf-8")
	@ResponseBody
	public String getScoreDetail(HttpServletRequest request){
		String orgId=request.getParameter("orgId");
		String examId=request.getParameter("examId");
		String jctb010403=request.getParameter("jctb010403");
		if(StringUtils.isEmpty(examId) || StringUtils.isEmpty(orgId) || StringUtils.isEmpty(jctb010403)){
			return "";
		}
		try {
			// Serializes the class-level score VO with fastjson; any failure falls through to the
			// empty string below.
			return JSONObject.toJSONString(SCEjbInvoke.getScExamFacade().getScoreDetail(Long.parseLong(examId),Long.parseLong(orgId),jctb010403,null));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 返回前比例人数
	 * @param request
	 * @return String
	 */
	@RequestMapping(value = "/getQBFBDetail", produces = "text/html;charset=utf-8")
	@ResponseBody
	public String getQBFBDetail(HttpServletRequest request) {
		String orgId = request.getParameter("orgId");
		String examSubjectId = request.getParameter("examSubjectId"); // 考试科目ID
		String max = request.getParameter("max");
		String min = request.getParameter("min");
		if (StringUtils.isEmpty(orgId) || StringUtils.isEmpty(examSubjectId)) {
			return "";
		}
		// Only orgId and examSubjectId are checked before parsing; max and min are parsed as ints
		// and "qbfb" selects the front direction.
		int count=SCEjbInvoke.getScExamFacade().getQHBLDetail(Long.parseLong(orgId), Long.parseLong(examSubjectId), Integer.parseInt(max), Integer.parseInt(min), "qbfb");		
		return String.valueOf(count);
	}
	/**
	 * 返回后比例人数
	 * @param request
	 * @return String
	 */
	@RequestMapping(value = "/getHBFBDetail", produces = "text/html;charset=utf-8")
	@ResponseBody
	public String getHBFBDetail(HttpServletRequest request) {
		String orgId = request.getParameter("orgId");
		String examSubjectId = request.getParameter("examSubjectId"); // 考试科目ID
		String max = request.getParameter("max");
		String min = request.getParameter("min");
		if (StringUtils.isEmpty(orgId) || StringUtils.isEmpty(examSubjectId)) {
			return "";
		}
		// Same as getQBFBDetail except "hbfb" selects the back direction.
		int count=SCEjbInvoke.getScExamFacade().getQHBLDetail(Long.parseLong(orgId), Long.parseLong(examSubjectId), Integer.parseInt(max), Integer.parseInt(min), "hbfb");	
		return String.valueOf(count);
	}
	/**
	 * 返回分段数量，
	 * @param request
	 * @return String
	 */
	@RequestMapping(value = "/getQJFDDetail", produces = "text/html;charset=utf-8")
	@ResponseBody
	public String getQJFDDetail(HttpServletRequest request) {
		String orgId = request.getParameter("orgId");
		String examSubjectId = request.getParameter("examSubjectId"); // 考试科目ID
		String max = request.getParameter("max");
		String min = request.getParameter("min");
		if (StringUtils.isEmpty(orgId) || StringUtils.isEmpty(examSubjectId)) {
			return "";
		}
		// Bounds are parsed as doubles here, the same types the interval pie branch passes.
		int count=SCEjbInvoke.getScExamFacade().getQJFDDetail(Long.parseLong(orgId), Long.parseLong(examSubjectId), Double.parseDouble(max), Double.parseDouble(min));		
		return String.valueOf(count);
	}
	
	/**
	 * 班级成绩走势
	 * @param request
	 * @return String-JSON
	 */
	@RequestMapping(value="/getScoreSummary", method={RequestMethod.POST},produces = "text/html; charset=utf-8")
	@ResponseBody
	public String getScoreSummary(HttpServletRequest request){
		// "[]" is returned when yid or cid is empty or when the facade throws.
		String json="[]";
		String yid = request.getParameter("yid");
		String term1id = request.getParameter("term1id");
		String term2id = request.getParameter("term2id");
		String cidStr = request.getParameter("cid");
		if(StringUtils.isEmpty(yid) || StringUtils.isEmpty(cidStr)){
			return json;
		}
		String soffStr = request.getParameter("soff");
		// soff defaults to 0 when the parameter is absent.
		int soff = 0;
		if(!StringUtils.isEmpty(soffStr)){
			soff = Integer.parseInt(soffStr);
		}
		Long cid = Long.parseLong(cidStr);
		try {
			// term1id and term2id are forwarded as given and may be null.
			json = SCEjbInvoke.getScExamFacade().getScoreSummaryJSON(yid,term1id,term2id,cid,soff);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 分段分析详细
	 * 
	 * @param model
	 * @return
	 */
	@RequestMapping("/analyseQJFDDetail")
	public String analyseDetail(HttpServletRequest request, Model model) {
		Long examSubjectId = ConverterUtils.convertToLong(request.getParameter("examSubjectId"));
		String orgId = request.getParameter("orgId");
		String max = request.getParameter("max");
		String min = request.getParameter("min");
		// Without orgId, identifiers are gathered from every child organization of the exam's
		// organization and merged into one list before a single search; with orgId only that
		// organization is searched.
		if (StringUtils.isEmpty(orgId)) {
			try {
				ScExamSubject scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(examSubjectId);
				ScExam exam = scExamSubject.getExam();
				List<Organization> orgs = EjbInvoke.getOrganizationFacade().getOrganizationsByPid(exam.getOrgId());
				List<String> lists = new ArrayList<String>();
				for (Organization org : orgs) {
					lists.addAll(SCEjbInvoke.getScExamFacade().getQJFDAnalyseDetail(org.getId(), examSubjectId,
							Double.parseDouble(max), Double.parseDouble(min)));
				}
				// lists is never null here; the size check skips the search when nothing matched,
				// leaving "results" unset in the model.
				if (lists != null && lists.size() > 0) {
					List<ScSearchScoreVO> results = SCEjbInvoke.getScExamFacade().searchScoreByAnalyse(examSubjectId,
							lists);
					model.addAttribute("results", results);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			List<String> jctb020120s = SCEjbInvoke.getScExamFacade().getQJFDAnalyseDetail(Long.parseLong(orgId),
					examSubjectId, Double.parseDouble(max), Double.parseDouble(min));
			try {
				if (jctb020120s != null && jctb020120s.size() > 0) {
					List<ScSearchScoreVO> results = SCEjbInvoke.getScExamFacade().searchScoreByAnalyse(examSubjectId,
							jctb020120s);
					model.addAttribute("results", results);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 获取档位
		try {
			// The level map is loaded in its own try, so DDMAP is still set when the search above
			// failed.
			ScExamSubject scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(examSubjectId);
			Map<String, String> ddMap = new HashMap<String, String>();
			// PERCENT level type reads configuration type "dd_bfb", any other level type reads
			// "dd_fz"; each entry maps its key to its name.
			if (SCLevelType.PERCENT.getCode().equals(scExamSubject.getExam().getLevelType())) {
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
			model.addAttribute("DDMAP", ddMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "analyseDetail";
	}
	/**
	 * 前后比例分析详细
	 * 
	 * @param model
	 * @return
	 */
	@RequestMapping("/analyseQHBLDetail")
	public String analyseQHBLDetail(HttpServletRequest request, Model model) {
		Long examSubjectId = ConverterUtils.convertToLong(request.getParameter("examSubjectId"));
		String orgId = request.getParameter("orgId");
		String max = request.getParameter("max");
		String min = request.getParameter("min");
		// type is forwarded to getQHBLAnalyseDetail as the direction string, as the front and back
		// endpoints pass "qbfb" or "hbfb".
		String type=request.getParameter("type");
		// Same organization fan-out as analyseDetail, but max and min are parsed as ints for the
		// front or back cut.
		if (StringUtils.isEmpty(orgId)) {
			try {
				ScExamSubject scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(examSubjectId);
				ScExam exam = scExamSubject.getExam();
				List<Organization> orgs = EjbInvoke.getOrganizationFacade().getOrganizationsByPid(exam.getOrgId());
				List<String> lists = new ArrayList<String>();
				for (Organization org : orgs) {
				
					lists.addAll(SCEjbInvoke.getScExamFacade().getQHBLAnalyseDetail(org.getId(), examSubjectId,
							Integer.parseInt(max), Integer.parseInt(min),type));
				}
				// Skips the search when no identifiers were collected, so "results" is then
				// absent.
				if (lists != null && lists.size() > 0) {
					List<ScSearchScoreVO> results = SCEjbInvoke.getScExamFacade().searchScoreByAnalyse(examSubjectId,
							lists);
					model.addAttribute("results", results);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			List<String> jctb020120s = SCEjbInvoke.getScExamFacade().getQHBLAnalyseDetail(Long.parseLong(orgId),
					examSubjectId,Integer.parseInt(max), Integer.parseInt(min),type);
			try {
				if (jctb020120s != null && jctb020120s.size() > 0) {
					List<ScSearchScoreVO> results = SCEjbInvoke.getScExamFacade().searchScoreByAnalyse(examSubjectId,
							jctb020120s);
					model.addAttribute("results", results);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 获取档位
		try {
			// Same level-map lookup as analyseDetail; both handlers render the analyseDetail view.
			ScExamSubject scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(examSubjectId);
			Map<String, String> ddMap = new HashMap<String, String>();
			if (SCLevelType.PERCENT.getCode().equals(scExamSubject.getExam().getLevelType())) {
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
			model.addAttribute("DDMAP", ddMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "analyseDetail";
	}
	


}
