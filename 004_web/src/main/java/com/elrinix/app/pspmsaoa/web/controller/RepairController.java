/*
 * Serves the repair-request pages and JSON endpoints under /repair, all backed by facades from
 * OAEjbInvoke and EjbInvoke. Users list and page repair records for a top-level module
 * classification, apply, get replies from assigned staff, evaluate, and withdraw. Managers
 * maintain the classification tree and the per-classification handler list. Page handlers put data
 * into request attributes and return a view name. Most JSON handlers start a JsonResult as success
 * and switch it to failure with the exception message if the facade throws. The statistics
 * handlers share the two date helpers at the end, and xls=true switches them to a spreadsheet
 * view.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.alibaba.fastjson.JSON;
import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.common.enums.StatisType;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;
import com.elrinix.app.pspmsaoa.repair.entity.RepairPower;
import com.elrinix.app.pspmsaoa.repair.entity.RepairPowerId;
import com.elrinix.app.pspmsaoa.repair.entity.RepairRecord;
import com.elrinix.app.pspmsaoa.repair.vo.RepairCriteria;
import com.elrinix.platform.annotation.UserActionLog;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The controller keeps no fields; facades are looked up on every call, so state lives only in
 * request attributes and behind the facades.
 */
@Controller
@RequestMapping("/repair")
public class RepairController extends BaseController {
	/**
	 * The list page for one classification; criteria and pageModel are bound from request
	 * parameters.
	 */
	@RequestMapping
	public String index (HttpServletRequest request, PageModel pageModel, RepairCriteria criteria){
		// 默认是模块报修
		Long classificationId = _GetRepairClassification(request);
		// Only a request without type falls back, for example to the first root module id, or to 0
		// when none exist.
		if (criteria.getType() == null) {
			criteria.setType(classificationId);
		}
		// 判断是否有报修待评价
		Boolean flag =OAEjbInvoke.getRepairRecordFacade().hasNonEvaluateForMe(criteria.getType());
		request.setAttribute("flag", flag);
		// HasPower tells the view whether the current user is among the handlers of this
		// classification.
		request.setAttribute("HasPower", OAEjbInvoke.getRepairPowerFacade().hasPowerByCid(criteria.getType()));
		request.setAttribute("PageModel", OAEjbInvoke.getRepairRecordFacade().getRepairRecordsByCriteria(criteria, pageModel));
		request.setAttribute("CRITERIA", criteria);
		request.setAttribute("EvaluateMap", EvaluateStatus.getMap());
		request.setAttribute("My_Username", PlatformUtil.getCurrentUsername());
		return "repair/index";
	}
	
	/**
	 * Builds a compact list for embedding elsewhere: count becomes the page size, and no
	 * user-specific attributes or paging parameters are used.
	 */
	@RequestMapping("/index-module/{classificationId}/{count}")
	public String toIndexModule (@PathVariable("classificationId")Long classificationId,
			@PathVariable("count")Integer count, HttpServletRequest request){
		PageModel pageModel = new PageModel(count);
		RepairCriteria criteria = new RepairCriteria();
		criteria.setType(classificationId);
		request.setAttribute("PageModel", OAEjbInvoke.getRepairRecordFacade().getRepairRecordsByCriteria(criteria, pageModel));
		request.setAttribute("EvaluateMap", EvaluateStatus.getMap());
		request.setAttribute("CRITERIA", criteria);
		return "repair/index_module";
	}
	
	/**
	 * Publishes the root MODULE classifications and returns the id of the first one as the default
	 * type, or 0L when the list is null or empty.
	 */
	private Long _GetRepairClassification (HttpServletRequest request) {
		List<RepairClassification> classifications = OAEjbInvoke.getRepairClassificationFacade().getClassificationByTypeAndPid(RepairType.MODULE, StringConstants.ROOT_ID);
		request.setAttribute("REPAIR_CLASSIFICATION", classifications);
		if (classifications != null && !classifications.isEmpty()) {
			return classifications.get(0).getId();
		}
		return 0L;
	}
	
	@RequestMapping("/classification-manage")
	public String toClassificationManage (HttpServletRequest request) {
		List<RepairClassification> classifications = OAEjbInvoke.getRepairClassificationFacade().getClassificationByTypeAndPid(RepairType.MODULE, StringConstants.ROOT_ID);
		request.setAttribute("REPAIR_CLASSIFICATION", classifications);
		return "repair/classification_manage";
	}

	/**
	 * Moves a classification one place up or down; a sortType matching neither code changes
	 * nothing, and facade errors are only printed, so the redirect back to the manage page always
	 * happens.
	 */
	@RequestMapping("/classification-sort/{classiId}/{sortType}")
	public String changeClassificationSort (HttpServletRequest request, @PathVariable("classiId")Long classiId, @PathVariable("sortType")Integer sortType){
		try {
			if (ChangeSortType.UP.getCode().equals(sortType)) {
				OAEjbInvoke.getRepairClassificationFacade().changeSortToUp(classiId);
			} else if (ChangeSortType.DOWN.getCode().equals(sortType)) {
				OAEjbInvoke.getRepairClassificationFacade().changeSortToDown(classiId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "redirect:/repair/classification-manage";
	}

	/**
	 * Shows the apply form with the user's organizations and display name; cid is carried to the
	 * form so the POST goes to the same classification.
	 */
	@RequestMapping(value="/apply/{cid}", method={RequestMethod.GET})
	public String toApply (HttpServletRequest request, @PathVariable("cid")Long cid) {		
		List<Organization> myOrganizations = EjbInvoke.getOrganizationFacade().getOrganizationsByUsername(PlatformUtil.getCurrentUsername());
		request.setAttribute("MY_ORGANIZATIONS", myOrganizations);
		request.setAttribute("MY_NAME", EjbInvoke.getUserFacade().getCurrentUserName());
		request.setAttribute("CID", cid);
		Boolean flag =OAEjbInvoke.getRepairRecordFacade().hasNonEvaluateForMe(cid);
		// True from hasNonEvaluateForMe allows the form; otherwise the user is told to evaluate
		// earlier repairs first.
		if (flag) {
			return "repair/apply";
		}else {
			return toErrorPage(request, "您还有报修未评价，请先评价之前报修情况!");
		}
	}
	
	/**
	 * Creates a repair record from the bound form fields.
	 */
	@RequestMapping(value="/apply/{cid}", method={RequestMethod.POST})
	@UserActionLog(description="报修申请")
	public String doApply (HttpServletRequest request, @PathVariable("cid")Long cid, RepairRecord repairRecord){
		// Applicant and classification are overwritten from the session and the path, so any
		// values posted for them are ignored.
		repairRecord.setApplyUser(PlatformUtil.getCurrentUsername());
		repairRecord.setCid(cid);
		try {
			OAEjbInvoke.getRepairRecordFacade().add(repairRecord);
		} catch (Exception e) {
			e.printStackTrace();
			return toErrorPage(request, new StringBuilder("报修申请失败：<br/>").append(e.getMessage()).toString());
		}
		// Returns to the list filtered to the same classification via the type parameter index
		// reads.
		return new StringBuilder("redirect:/repair/?type=").append(cid).toString();
	}
	
	/**
	 * Proposes a sort position one past the current sibling count, for example 3 existing children
	 * of pid give DEFAULT_SORT 4.
	 */
	@RequestMapping(value="/classification-add/{type}", method={RequestMethod.GET})
	public String toClassificationAdd (HttpServletRequest request,@PathVariable("type")Integer type) {		
		Long pid = ConverterUtils.convertToLong(request.getParameter("pid"));
		// When the pid parameter converts to null the new entry is placed under the root.
		if (pid == null) pid = StringConstants.ROOT_ID;
		request.setAttribute("DEFAULT_SORT", OAEjbInvoke.getRepairClassificationFacade().getClassificationCountByTypeAndPid(RepairType.valueOf(type), pid) + 1);
		return "repair/classification_add";
	}
	
	/**
	 * Editing reuses the add view, prefilled with the entity and its current sort.
	 */
	@RequestMapping(value="/classification-edit/{cid}", method={RequestMethod.GET})
	public String toClassificationEdit (HttpServletRequest request, @PathVariable("cid")Long cid) {
		RepairClassification classification = null;
		try {
			classification = OAEjbInvoke.getRepairClassificationFacade().get(cid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed lookup and a missing id both end here, because the exception above is swallowed
		// and classification stays null.
		if (classification == null) {
			return toErrorPage(request, "没有相关数据！");
		}
		request.setAttribute("RepairClassification", classification);
		request.setAttribute("DEFAULT_SORT", classification.getSort());
		return "repair/classification_add";
	}
	
	/**
	 * Updates only name and sort of an existing classification; type and parent are left as
	 * stored.
	 */
	@RequestMapping(value="/classification-edit/{cid}", method={RequestMethod.POST}, produces="application/json")
	@ResponseBody
	public String doClassificationEdit (HttpServletRequest request, @PathVariable("cid")Long cid) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("修改成功！");
		String name = request.getParameter("name");
		Integer sort = ConverterUtils.convertToInteger(request.getParameter("sort"));
		RepairClassification classification = null;
		try {
			classification = OAEjbInvoke.getRepairClassificationFacade().get(cid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (classification == null) {
			jr.setFaild("没有相关数据！");
		} else {
			classification.setName(name);
			// Both values go in unchecked, so a sort parameter that converts to null is stored as
			// null.
			classification.setSort(sort);
			try {
				OAEjbInvoke.getRepairClassificationFacade().update(classification);
			} catch (Exception e) {
				jr.setFaild(new StringBuilder("修改失败：<br/>").append(e.getMessage()).toString());
				e.printStackTrace();
			}
		}
		return jr.toString();
	}
	
	/**
	 * Adds a classification of the given type under pid, using the same root default as the GET
	 * form.
	 */
	@RequestMapping(value="/classification-add/{type}", method={RequestMethod.POST}, produces="application/json")
	@ResponseBody
	public String doClassificationAdd (HttpServletRequest request, @PathVariable("type")Integer type) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("添加成功！");
		Long pid = ConverterUtils.convertToLong(request.getParameter("pid"));
		if (pid == null) pid = StringConstants.ROOT_ID;
		String name = request.getParameter("name");
		Integer sort = ConverterUtils.convertToInteger(request.getParameter("sort"));
		RepairClassification classification = new RepairClassification(name, sort, type, pid);
		try {
			OAEjbInvoke.getRepairClassificationFacade().add(classification);
		} catch (Exception e) {
			jr.setFaild(new StringBuilder("添加失败：<br/>").append(e.getMessage()).toString());
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	
	/**
	 * Deletes one classification; whatever rules apply to its children or records are left to the
	 * facade.
	 */
	@RequestMapping(value="/classification/{classiId}", method={RequestMethod.DELETE}, produces="application/json")
	@ResponseBody
	public String deleteClassification (@PathVariable("classiId")Long classiId) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("删除成功！");
		try {
			OAEjbInvoke.getRepairClassificationFacade().delete(classiId);
		} catch (Exception e) {
			jr.setFaild(new StringBuilder("删除失败：<br/>").append(e.getMessage()).toString());
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	/**
	 * Builds a map from each root module classification id to its handler list, one facade call
	 * per classification.
	 */
	@RequestMapping(value="/repair-user-set", method={RequestMethod.GET})
	public String toRepairUserSet (HttpServletRequest request){
		List<RepairClassification> classifications = OAEjbInvoke.getRepairClassificationFacade().getClassificationByTypeAndPid(RepairType.MODULE, StringConstants.ROOT_ID);
		Map<Long,List<RepairPower>> repairPowerMap = new HashMap<Long,List<RepairPower>>();
		for (RepairClassification repairClassification : classifications) {
			repairPowerMap.put(repairClassification.getId(), OAEjbInvoke.getRepairPowerFacade().getRepairPowers(repairClassification.getId()));
		}
		request.setAttribute("REPAIR_CLASSIFICATION", classifications);
		request.setAttribute("REPAIR_POWER_MAP", repairPowerMap);
		return "repair/repair_user_set";
	}
	
	/**
	 * Replaces the handler list of classification cid with the comma-separated usernames
	 * parameter.
	 */
	@RequestMapping(value="/repair-user-set/{cid}", method={RequestMethod.POST}, produces="application/json")
	@ResponseBody
	public String doRepairUserSet (HttpServletRequest request, @PathVariable("cid")Long cid) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("设置成功！");
		try {
			// Existing handlers are removed first, so an empty usernames value clears the list; a
			// failure here is only printed and the adds still run.
			OAEjbInvoke.getRepairPowerFacade().deleteByCid(cid);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String usernames = request.getParameter("usernames");
		if (!StringUtils.isEmpty(usernames)) {
			String[] usernameArr = usernames.split(",");
			try {
				if (usernameArr != null) {
					List<String> usernameList = new ArrayList<String>();
					for (String username : usernameArr) {
						usernameList.add(username);
					}
					// The set drops repeats, for example "a,b,a" yields two records, because the
					// handler key is cid plus username.
					Set<String> usernameSet = new HashSet<String>();
					usernameSet.addAll(usernameList);
					for (String username : usernameSet) {
						// Skips the empty pieces that inputs such as "a,,b" or a trailing comma
						// produce.
						if (!StringUtils.isEmpty(username)) {
							RepairPowerId id = new RepairPowerId();
							id.setCid(cid);
							id.setStaffId(username);
							RepairPower repairPower = new RepairPower();
							repairPower.setId(id);
							OAEjbInvoke.getRepairPowerFacade().add(repairPower);
						}
					}
				}
			} catch (Exception e) {
				jr.setFaild(new StringBuilder("设置失败：<br/>").append(e.getMessage()).toString());
				e.printStackTrace();
			}
		}
		return jr.toString();
	}
	
	/**
	 * Shows the reply form for a record, offering the handlers of the record's classification as
	 * choices.
	 */
	@RequestMapping(value="/reply/{recordId}", method={RequestMethod.GET})
	public String toRepairReply (HttpServletRequest request, @PathVariable("recordId")Long recordId) {
		RepairRecord record = null;
		try {
			record = OAEjbInvoke.getRepairRecordFacade().get(recordId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (record == null) {
			return toErrorPage(request, "没有该报修记录！");
		}
		List<RepairPower> powers = OAEjbInvoke.getRepairPowerFacade().getRepairPowers(record.getCid());
		request.setAttribute("REPAIR_POWERS", powers);// 负责人
		request.setAttribute("RECORD", record);
		return "repair/repair_reply";
	}
	
	/**
	 * Records the handling result; cond is converted to Long, while repairUser and note are passed
	 * as received.
	 */
	@RequestMapping(value="/reply/{recordId}", method={RequestMethod.POST})
	@ResponseBody
	public String doRepairReply (HttpServletRequest request, @PathVariable("recordId")Long recordId) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("处理成功！");
		String cond = request.getParameter("cond");
		String repairUser = request.getParameter("repairUser");
		String note = request.getParameter("note");
		try {
			OAEjbInvoke.getRepairRecordFacade().repairReply(recordId, ConverterUtils.convertToLong(cond), repairUser, note);
		} catch (Exception e) {
			jr.setFaild(new StringBuilder("处理失败：<br/>").append(e.getMessage()).toString());
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	/**
	 * Detail page; the current username lets the view decide whether the viewer may evaluate or
	 * withdraw.
	 */
	@RequestMapping(value = "/detail/{recordId}", method = {RequestMethod.GET})
	public String toDetail (HttpServletRequest request, @PathVariable("recordId")Long recordId) {
		RepairRecord record = null;
		try {
			record = OAEjbInvoke.getRepairRecordFacade().get(recordId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (record == null){
			return toErrorPage(request, "没有该记录!");
		}
		request.setAttribute("My_Username", PlatformUtil.getCurrentUsername());
		request.setAttribute("REPAIR_RECORD", record);
		request.setAttribute("RepairEvaluateStatus", EvaluateStatus.values());
		request.setAttribute("EvaluateMap", EvaluateStatus.getMap());
		return "repair/repair_detail";
	}
	
	/**
	 * Applies an evaluation; the evaluate parameter is converted to an Integer and mapped through
	 * EvaluateStatus.valueOf.
	 */
	@RequestMapping(value = "/evaluate/{recordId}", method={RequestMethod.POST}, produces="application/json")
	@ResponseBody
	public String doEvaluate (HttpServletRequest request, @PathVariable("recordId") Long recordId) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("评价成功！");
		Integer type = ConverterUtils.convertToInteger(request.getParameter("evaluate"));
		try {
			OAEjbInvoke.getRepairRecordFacade().doEvaluate(recordId, EvaluateStatus.valueOf(type));
		} catch(Exception e) {
			jr.setFaild(new StringBuilder("评价失败：<br/>").append(e.getMessage()).toString());
		}
		return jr.toString();
	}
	
	/**
	 * Withdraws a record, allowed only for its applicant or for a user passing hasAppWritePower.
	 */
	@RequestMapping(value = "/delete/{recordId}", method={RequestMethod.DELETE}, produces="application/json")
	@ResponseBody
	public String deleteRepairRecord (HttpServletRequest request, @PathVariable("recordId")Long recordId) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("撤消成功！");
		try {
			RepairRecord record = OAEjbInvoke.getRepairRecordFacade().get(recordId);
			// A missing record also fails here, so a wrong id returns failure instead of reaching
			// delete.
			if (record == null || !(PlatformUtil.getCurrentUsername().equals(record.getApplyUser()) || hasAppWritePower(request))) {
				jr.setFaild("撤消失败");
				return jr.toString();
			}
			OAEjbInvoke.getRepairRecordFacade().delete(recordId);
		} catch (Exception e) {
			jr.setFaild(new StringBuilder("撤消失败：<br/>").append(e.getMessage()).toString());
		}
		return jr.toString();
	}
	
	/**
	 * Returns the children of pid for the given type as a JSON array, for example to fill a
	 * dependent select.
	 */
	@RequestMapping(value = "/classification/{type}", method = { RequestMethod.POST }, produces = "application/json")
	@ResponseBody
	public String getRepairClassification (@PathVariable("type")Integer type, HttpServletRequest request) {
		Long pid = ConverterUtils.convertToLong(request.getParameter("pid"));
		if (pid == null) {
			pid = StringConstants.ROOT_ID;
		}
		List<RepairClassification> classifications = OAEjbInvoke.getRepairClassificationFacade().getClassificationByTypeAndPid(RepairType.valueOf(type), pid);
		// A null list gives a null body rather than "[]"; an empty list still serializes as "[]".
		if (classifications == null) {
			return null;
		}
		return JSON.toJSONString(classifications);
	}
	
	/**
	 * Applicant statistics, with users grouped by organization so the view can list everyone,
	 * including those with no records.
	 */
	@RequestMapping("/statis/{cid}/apply-user")
	public String statisByApplyUser (HttpServletRequest request, @PathVariable("cid") Long cid) {
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		List<Organization> orgs = EjbInvoke.getOrganizationFacade().getDepartments();
		List<Organization> teachGroups = EjbInvoke.getOrganizationFacade().getTeachgroups();
		for (Organization organization : teachGroups) {
			// Teaching groups are appended to the departments list returned by the facade, giving
			// one combined list.
			orgs.add(organization);
		}
		// 构造部门用户Map
		Map<Long, List<Jctb0201>> userOrgMap = new HashMap<Long, List<Jctb0201>>();
		for (Organization organization : orgs) {
			userOrgMap.put(organization.getId(), EjbInvoke.getUserFacade().getUsersByOrgIdAndTeacher(organization.getId()));
		}
		// The "no organization" group with id -1 is added only after the loop above, so the
		// per-organization query never runs for it; its users come from a separate call.
		Organization o = new Organization(-1L);
		o.setName("无组织用户");
		orgs.add(o);
		userOrgMap.put(-1L, EjbInvoke.getUserFacade().getUsersWithoutOrganizationsNoCurrentUser(null));
		request.setAttribute("STATIS_MAP", OAEjbInvoke.getRepairRecordFacade().statisticsByApplyUser(cid, startDate, endDate));
		request.setAttribute("USER_ORG_MAP", userOrgMap);
		request.setAttribute("ORGANIZATIONS", orgs);
		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("endDate", endDate);
		request.setAttribute("CID", cid);
		if ("true".equals(request.getParameter("xls"))) {
			return "repair/statis_apply_user_xls";
		}
		return "repair/statis_apply_user";
	}
	
	/**
	 * Statistics by applicant organization over departments and teaching groups; unlike the
	 * per-user view, no user lists are loaded.
	 */
	@RequestMapping("/statis/{cid}/apply-org")
	public String statisByApplyOrg (HttpServletRequest request, @PathVariable("cid") Long cid){
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		List<Organization> orgs = EjbInvoke.getOrganizationFacade().getDepartments();
		List<Organization> teachGroups = EjbInvoke.getOrganizationFacade().getTeachgroups();
		for (Organization organization : teachGroups) {
			orgs.add(organization);
		}
		
		request.setAttribute("STATIS_MAP", OAEjbInvoke.getRepairRecordFacade().statisticsByApplyOrg(cid, startDate, endDate));
		request.setAttribute("ORGANIZATIONS", orgs);
		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("endDate", endDate);
		request.setAttribute("CID", cid);
		if ("true".equals(request.getParameter("xls"))) {
			return "repair/statis_apply_org_xls";
		}
		return "repair/statis_apply_org";
	}

	/**
	 * Statistics by place, with the root PLACE classifications as row labels.
	 */
	@RequestMapping("/statis/{cid}/apply-place")
	public String statisByApplyPlace (HttpServletRequest request,  @PathVariable("cid") Long cid) {
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		List<RepairClassification> plcaces = OAEjbInvoke.getRepairClassificationFacade().getClassificationByTypeAndPid(RepairType.PLACE, StringConstants.ROOT_ID);
		request.setAttribute("STATIS_MAP", OAEjbInvoke.getRepairRecordFacade().statisticsByApplyPlace(cid, startDate, endDate));
		request.setAttribute("PLACES", plcaces);
		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("endDate", endDate);
		request.setAttribute("CID", cid);
		if ("true".equals(request.getParameter("xls"))){
			return "repair/statis_apply_place_xls";
		}
		return "repair/statis_apply_place";
	}
	
	/**
	 * Lists the records behind one statistics cell, with typeId choosing the StatisType shown.
	 */
	@RequestMapping("/statis/detail/{typeId}")
	public String toStatisDetail (HttpServletRequest request, @PathVariable("typeId")Integer typeId, RepairCriteria criteria, PageModel pageModel) {
		// Setting the page size to Integer.MAX_VALUE puts every matching record on one page.
		pageModel.setPageSize(Integer.MAX_VALUE);
		pageModel = OAEjbInvoke.getRepairRecordFacade().getRepairRecordsByCriteria(criteria, pageModel);
		request.setAttribute("PageModel", pageModel);
		request.setAttribute("StatisType", StatisType.getByType(typeId));
		return "repair/statis_detail";
	}
	
	/**
	 * Statistics by repairer; rows come back as raw Object arrays whose layout the view must
	 * match.
	 */
	@RequestMapping("/statis/{cid}/repairer")
	public String toRepairerStatis (HttpServletRequest request, @PathVariable("cid") Long cid) {
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		List<Object[]> objects = OAEjbInvoke.getRepairRecordFacade().statisticsByRepairer(cid, startDate, endDate);
		request.setAttribute("STATIS", objects);
		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("endDate", endDate);
		request.setAttribute("CID", cid);
		if ("true".equals(request.getParameter("xls"))) {
			return "repair/statis_repair_xls";
		}
		return "repair/statis_repair";
	}
	
	/**
	 * Parses startDate as yyyy-MM-dd and falls back to one month before now, via
	 * nMonthsAfterNowDate(-1), when it is missing or unparsable.
	 */
	private Date _GetStartDate (HttpServletRequest request){
		Date startDate = null;
		try {
			startDate = DateUtils.getDateFromString(request.getParameter("startDate"), "yyyy-MM-dd");
		} catch (RuntimeException e){
			// unparsable date falls back to the default below
		}
		if (startDate == null) {
			startDate = DateUtils.nMonthsAfterNowDate(-1);
		}
		return startDate;
	}
	
	/**
	 * Parses endDate as yyyy-MM-dd, then getEndDate adjusts it; null or a parse failure falls back
	 * to the current time.
	 */
	private Date _GetEndDate (HttpServletRequest request) {
		Date endDate = null;
		try {
			endDate = DateUtils.getDateFromString(request.getParameter("endDate"), "yyyy-MM-dd");
			// If either call throws, endDate keeps whatever was set before the throw, and only a
			// null value triggers the default below.
			endDate = DateUtils.getEndDate(endDate);
		} catch (RuntimeException e){
			// unparsable date falls back to the default below
		}
		if (endDate == null) {
			endDate = new Date();
		}
		return endDate;
	}

}
