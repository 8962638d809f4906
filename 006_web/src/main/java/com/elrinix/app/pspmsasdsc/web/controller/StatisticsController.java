/*
 * Shows exams for a school year and term with the reasons recorded since each exam's latest
 * statistics run, and recalculates statistics for one exam on request. toUpdateStatistics falls
 * back to the current year and term when parameters are missing, then loads the exam list, the
 * per-exam reasons and the full term-year list into request attributes. doUpdateStatistics runs
 * two facade calls in order and answers with a JSON string: a success message, or a failure
 * message that includes the exception text.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScReason;
import com.elrinix.app.pspmsasdsc.web.common.JsonResult;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/statistics")
public class StatisticsController extends BaseController{

	@RequestMapping("/toUpdate")
	public String toUpdateStatistics(HttpServletRequest request){
		String year = request.getParameter("year");
		String tearm = request.getParameter("term");
		// The current year and term ids are read even when both parameters are supplied.
		Termyear termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
		String currentYearId = termyear.getSchoolYear().getId();
		String currentTearmId = termyear.getTerm().getId();
		if(StringUtils.isEmpty(year)){
			year = currentYearId;
		}
		if(StringUtils.isEmpty(tearm)){
			tearm = currentTearmId;
		}
		List<ScExam> examList = null;
		// If the exam query fails it is only logged. EXAMS is then null and REASONMAP stays empty.
		try{
			examList = SCEjbInvoke.getScExamFacade().getExamList(year, tearm);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Maps each exam id to the reasons recorded after that exam's latest statistics time. A
		// failure for one exam leaves out only that exam's entry.
		Map<Long, List<ScReason>> reasonMap = new HashMap<Long,List<ScReason>>();
		if(examList!=null){
			for (ScExam scExam : examList) {
				try{
					reasonMap.put(scExam.getId(), SCEjbInvoke.getScReasonFacade().getReasonAfterLastTimeByExamId(scExam.getId(),scExam.getLastestStatisticsTime()));
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		request.setAttribute("REASONMAP", reasonMap);
		request.setAttribute("EXAMS", examList);
		request.setAttribute("YEAR", year);
		request.setAttribute("TERM", tearm);
		// The full term-year list feeds the year and term selectors on the page.
		request.setAttribute("termYear", EjbInvoke.getTermyearFacade().getTermyears());
		return "statistics/updateStatistics";
	}
	
	@ResponseBody
	@RequestMapping(value="/doUpdate/{examId}",method=RequestMethod.POST,produces = "application/json; charset=utf-8")
	public String doUpdateStatistics(HttpServletRequest request,@PathVariable("examId")Long examId){
		JsonResult jr = new JsonResult();
		// The success message is set first and is replaced only if a call below throws.
		jr.setSuccess("统计信息更新成功！");
		try{
			// calcBzf runs before updateDD. If calcBzf throws, updateDD is skipped and the failure
			// message shows the exception text after a line break.
			SCEjbInvoke.getScStatisticsFacade().calcBzf(examId);
			SCEjbInvoke.getScStatisticsFacade().updateDD(examId);
		}catch(Exception e){
			e.printStackTrace();
			jr.setFaild("统计信息更新失败！<br/>"+e.getMessage());
		}
		// The produces setting makes this string the UTF-8 JSON response body.
		return jr.getResult();
	}
	
}
