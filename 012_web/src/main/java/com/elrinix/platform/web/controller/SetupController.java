/*
 * Serves the administration pages mapped under /setup: storage settings, login records, roles,
 * courses, unit information, school years and terms, applications and their permissions, campuses,
 * textbooks, unit history and code tables. It also pushes the unit's school, organizations and
 * users to a remote connector. Each handler reads path variables or request parameters and calls
 * remote facades obtained from EjbInvoke or ConnectorEjbInvoke. It then either fills the Model or
 * request attributes and returns a view name, returns a redirect after a POST, or returns a
 * JsonResult string for AJAX calls. Most facade failures are caught and logged, so a page still
 * renders with whatever attributes were set before the failure. The private helpers _ForUnitInfo
 * and _getCodeTableByPid are shared by the unit-info and code-table handlers, and syncUser and
 * toErrorPage come from the base class.
 */
package com.elrinix.platform.web.controller;

import cn.brararia.educationalconnector.base.entity.School;
import cn.brararia.educationalconnector.base.facade.remote.IOrganizationFacade;
import cn.brararia.educationalconnector.base.facade.remote.ISchoolFacade;
import cn.brararia.educationalconnector.common.enums.OrgUserStatus;
import cn.brararia.educationalconnector.common.utilities.ConnectorEjbInvoke;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrinix.platform.annotation.UserActionLog;
import com.elrinix.platform.common.constants.CodeTableIdConstants;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.ActiveType;
import com.elrinix.platform.common.enums.AppPayType;
import com.elrinix.platform.common.enums.CodeTableType;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.PermissiType;
import com.elrinix.platform.common.enums.PlatformType;
import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.common.enums.SysRegistryKeys;
import com.elrinix.platform.common.enums.SysRegistryType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.common.enums.YesOrNo;
import com.elrinix.platform.entity.Application;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.entity.CodeTableId;
import com.elrinix.platform.entity.FileStorageInfo;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Jcxx0102;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.SysRegistry;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.entity.UnitHistory;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.entity.Zxjx02;
import com.elrinix.platform.facade.remote.ISysRegistryFacade;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.RegisterUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;
import com.elrinix.platform.web.common.enums.PermissionViewType;
import com.elrinix.platform.web.common.enums.UnitFormNavigatorType;
import com.elrinix.platform.web.common.enums.Zxjx01SeachType;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Relative redirects such as "redirect:storage" resolve against the URL of the POST that returns
 * them. They land on /setup/... only because each of those POST mappings sits directly under
 * /setup.
 */
@Controller
@RequestMapping(value = "/setup")
public class SetupController extends BaseController {
	/**
	 * Single static logger shared by all handlers; several handlers print stack traces instead of
	 * using it.
	 */
	private static Logger logger = LogManager.getLogger(SetupController.class);
	
	/**
	 * A mapping with no value binds the bare /setup path to the landing view.
	 */
	@RequestMapping
	public String index() {
		return "setup/index";
	}
	
	/**
	 * The PageModel is bound from request parameters and handed to the facade with an explicit
	 * ordering on storageId descending, so the highest ids come first. Only the page data is
	 * exposed to the view, not the PageModel itself.
	 */
	@RequestMapping(value="/storage",method=RequestMethod.GET)
	public String toStorageList(Model model,PageModel pageModel){
		LinkedHashMap<String,String> orderBy=new LinkedHashMap<String, String>();
		orderBy.put("storageId","desc");
		pageModel=EjbInvoke.getFileStorageInfoFacade().getFileStorageInfoPageModel(pageModel,orderBy);
		model.addAttribute("lists", pageModel.getPageData());
		return "setup/storage";
	}
	
	@RequestMapping(value="/storage-add",method=RequestMethod.GET)
	public String toAddStorage(Model model){
		return "setup/add_storage";
	}
	
	/**
	 * Shares the add_storage view with toAddStorage. When the id is empty, or conversion or lookup
	 * fails, no fileStorageInfo attribute is set and the view renders as an empty form.
	 */
	@RequestMapping(value="/storage/{storageId}",method=RequestMethod.GET)
	public String toStorage(@PathVariable("storageId") String storageId,Model model){
		if(!StringUtils.isEmpty(storageId)){
			try {
				FileStorageInfo fileStorageInfo = EjbInvoke.getFileStorageInfoFacade().get(ConverterUtils.convertToLong(storageId));
				model.addAttribute("fileStorageInfo", fileStorageInfo);
			} catch (NumberFormatException e) {
				logger.error(e.getMessage(), e);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		return "setup/add_storage";
	}
	
	/**
	 * Whether the record is new or existing is decided by the facade's saveOrupdate call. Failures
	 * are only logged, and the user is always sent back to the list.
	 */
	@RequestMapping(value="/storage",method=RequestMethod.POST)
	@UserActionLog(description = "添加保存存储")
	public String doStorage(FileStorageInfo storage,HttpServletRequest request){
		try {
			EjbInvoke.getFileStorageInfoFacade().saveOrupdateStorageInfo(storage);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return "redirect:storage";
	}
	
	/**
	 * Answers with a null body whatever happens. A caller cannot tell from the response whether
	 * the facade switched the current storage.
	 */
	@RequestMapping(value = "/storage/current/{storageId}" ,method=RequestMethod.POST)
	@ResponseBody
	@UserActionLog(description = "设置当前使用存储")
	public String setCurrent(@PathVariable("storageId") Long storageId){
		try {
			EjbInvoke.getFileStorageInfoFacade().setCurrent(storageId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}
	
	/**
	 * An empty id and any exception from conversion or deletion produce the same failure message.
	 * The client cannot tell a bad id from a failed delete.
	 */
	@RequestMapping(value = "/storage/{id}", method = RequestMethod.DELETE,produces="application/json; charset=utf-8")
	@ResponseBody
	public String storageInfoDel(@PathVariable("id") String id) {
		JsonResult jr=new JsonResult();
		if(StringUtils.isEmpty(id)){
			jr.setFaild("删除失败");
		}
		else{
			try {
				EjbInvoke.getFileStorageInfoFacade().delete(ConverterUtils.convertToLong(id));
				jr.setSuccess("删除成功");
			} catch (NumberFormatException e) {
				jr.setFaild("删除失败");
			} catch (Exception e) {
				jr.setFaild("删除失败");
			}
		}
		return jr.toString();
	}
	
	/**
	 * The filter values go to the facade as raw strings, with no date parsing here. They are put
	 * back into the model after the try block so the search form keeps its values even when the
	 * search fails.
	 */
	@RequestMapping(value="/login-record")
	public String searchLoginRecord(PageModel pageModel,Model model,HttpServletRequest request){
		String userId=request.getParameter("userId");
		String beginTime=request.getParameter("beginTime");
		String endTime=request.getParameter("endTime");
		try {
			pageModel = EjbInvoke.getLoginRecordFacade().searchLoginRecordPageModel(userId,beginTime,endTime,pageModel);
			model.addAttribute("lists", pageModel.getPageData());
		    model.addAttribute("pageModel", pageModel);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		model.addAttribute("userId", userId);
		model.addAttribute("beginTime", beginTime);
		model.addAttribute("endTime", endTime);
		return "setup/login_record";
	}
	
	/**
	 * Removes every login record in one facade call, with no filter.
	 */
	@RequestMapping(value="/login-record",method=RequestMethod.DELETE,produces="application/json;charset=utf-8")
	@ResponseBody
	public String delLoginRecord(){
		JsonResult jr=new JsonResult();
		try {
			EjbInvoke.getLoginRecordFacade().deleteAll();
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			jr.setFaild("删除失败");
		}
		return jr.toString();
	}
	
	/**
	 * The role-type map is supplied next to the page so the view can turn each role's type code
	 * into a label.
	 */
	@RequestMapping(value="/role",method=RequestMethod.GET)
	public String toRoleLists(PageModel pageModel,Model model){
		pageModel = EjbInvoke.getRoleFacade().getRolePageModel(pageModel);
		model.addAttribute("lists", pageModel.getPageData());
		model.addAttribute("pageModel", pageModel);
		model.addAttribute("roleType", RoleType.getRoleTypeMap());
		return "setup/role";
	}
	
	/**
	 * A general role lists its users from the role's own collection, loaded by
	 * getRoleLazyJctb0201. Any other role type lists user/organization relations fetched by
	 * roleId. Any exception is printed, and the view renders with only the attributes set before
	 * it.
	 */
	@RequestMapping(value="/role-member/{roleId}",method=RequestMethod.GET)
	public String roleMember(@PathVariable("roleId") Long roleId, HttpServletRequest request) {
		Role role = null;
		try {
			role = EjbInvoke.getRoleFacade().getRoleLazyJctb0201(roleId);
			request.setAttribute("TITLE", role.getName());
			if(role.getRoleType().equals(RoleType.GENERALROLE.getCode()))
				request.setAttribute("users", role.getJctb0201s());
			else
				request.setAttribute("MAP", EjbInvoke.getUserOrgRoleRelationFacade().getRelationByRoleId(roleId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "setup/role-member";
	}
	
	/**
	 * The add form needs the same role-type map as the list so the type can be chosen.
	 */
	@RequestMapping(value="/role-add",method=RequestMethod.GET)
	public String toAddRole(Model model){
		model.addAttribute("roleType", RoleType.getRoleTypeMap());
		return "setup/add_role";
	}
	
	/**
	 * Reuses add_role. When lookup or conversion fails, the role attribute is absent and the form
	 * behaves as an add form.
	 */
	@RequestMapping(value="/role/{id}",method=RequestMethod.GET)
	public String toEditRole(@PathVariable("id") String id,Model model){
		model.addAttribute("roleType", RoleType.getRoleTypeMap());
		if(!StringUtils.isEmpty(id)){
			try {
				Role role=EjbInvoke.getRoleFacade().get(ConverterUtils.convertToLong(id));
				model.addAttribute("role", role);
			} catch (NumberFormatException e) {
				logger.error(e.getMessage(), e);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		return "setup/add_role";
	}
	
	/**
	 * When a stored role with the submitted id exists, its roleStatus is copied onto the bound
	 * role before update. This is needed because the form does not carry that field and the status
	 * would otherwise be overwritten. When no stored role is found, or the lookup itself throws,
	 * oldRole stays null and saveOrUpdateRole handles the role as new.
	 */
	@RequestMapping(value="/role",method=RequestMethod.POST)
	@UserActionLog(description = "添加保存角色")
	public String doEditRole(Role role){
		Role oldRole=null;
		try {
			oldRole=EjbInvoke.getRoleFacade().get(role.getId());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		try {
			if(oldRole!=null){
				role.setRoleStatus(oldRole.getRoleStatus());
				EjbInvoke.getRoleFacade().update(role);
			}
			else{
				EjbInvoke.getRoleFacade().saveOrUpdateRole(role);
			}
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return "redirect:role";
	}
	
	/**
	 * The JsonResult outcome is also stored in the request attribute user_operating_result next to
	 * the UserActionLog annotation. Exceptions are passed into setFaild together with the message.
	 */
	@RequestMapping(value = "/role/{roleId}", method = RequestMethod.DELETE,produces="application/json; charset=utf-8")
	@ResponseBody
	@UserActionLog(description = "删除角色")
	public String delRole(@PathVariable("roleId") Long roleId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			EjbInvoke.getRoleFacade().delete(roleId);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			jr.setFaild("删除失败", e);
		}
		request.setAttribute("user_operating_result", jr.getResult());
		return jr.toString();
	}
	
	/**
	 * Lists courses filtered by one of three search types, defaulting to GRADE when searchType is
	 * empty. The three lookup maps are loaded first, each in its own try so a failure leaves that
	 * map null and the page still renders.
	 */
	@RequestMapping(value="/course",method=RequestMethod.GET)
	public String course(Model model,HttpServletRequest request){
		String searchType=request.getParameter("searchType");
		String subSearchType=request.getParameter("subSearchType");
		if(StringUtils.isEmpty(searchType)){
			searchType=Zxjx01SeachType.GRADE.getCode();
		}
		List<Zxjx01> lists=null;
		Map<String,String> ZXXKCMap=null;
		Map<String,String> ZXXKCDJMap=null;
		Map<Long,String> ZXXX02Map=null;
		
		try {
			ZXXX02Map=EjbInvoke.getOrganizationFacade().getOranizationsGradeMap();
		} catch (Exception e2) {
			logger.error(e2.getMessage(), e2);
		}
		
		// Only the filter matching the chosen search type receives subSearchType; the other two
		// stay empty strings. For example, searchType = LEVEL with subSearchType "x" calls
		// getZxjx01s("x", "", convertToLong("")). If searchType matches no type, subTypeMap is
		// never set and all three filters stay empty.
		String zxjx010002 = "";
		String zxjx010001 = "";
		String zxxx020001 = "";
		
		try {
			ZXXKCMap=EjbInvoke.getCodeTableFacade().getZXXKCMap();
			ZXXKCDJMap=EjbInvoke.getCodeTableFacade().getZXXKCDJMap();
		} catch (Exception e1) {
			logger.error(e1.getMessage(), e1);
		}
		
		//搜索方式： 课程等级/课程类别/年级
		if(Zxjx01SeachType.LEVEL.getCode().equals(searchType)){
			model.addAttribute("subTypeMap",ZXXKCDJMap);
			zxjx010002 = subSearchType; 
		}
		else if(Zxjx01SeachType.COURSE.getCode().equals(searchType)){
			model.addAttribute("subTypeMap",ZXXKCMap);
			zxjx010001 = subSearchType;
		}
		else if(Zxjx01SeachType.GRADE.getCode().equals(searchType)){
			model.addAttribute("subTypeMap",ZXXX02Map);
			zxxx020001 = subSearchType;
		}
		
		// 组织搜索课程
		lists=EjbInvoke.getZxjx01Facade().getZxjx01s(zxjx010002,zxjx010001,ConverterUtils.convertToLong(zxxx020001));
		
		model.addAttribute("lists",lists);
		model.addAttribute("searchTypeMap", Zxjx01SeachType.getZxjx01SeachTypeMap());
		model.addAttribute("searchType", searchType);
		model.addAttribute("subSearchType", subSearchType);
		model.addAttribute("ZXXKC",ZXXKCMap);
		model.addAttribute("ZXXKCDJ",ZXXKCDJMap);
		model.addAttribute("ZXXX02",ZXXX02Map);
		// The three search-type codes are exposed so the view can compare them with searchType
		// without referencing the enum.
		model.addAttribute("GRADE", Zxjx01SeachType.GRADE.getCode());
		model.addAttribute("COURSE", Zxjx01SeachType.COURSE.getCode());
		model.addAttribute("LEVEL", Zxjx01SeachType.LEVEL.getCode());
		model.addAttribute("HASPARENTBODY",EjbInvoke.getCommonFacade().hasParentBody());
		return "setup/course";
	}
	
	/**
	 * The code-table and grade maps are loaded inside one try, so one failure drops the maps after
	 * it. The zxjx02s list is fetched outside the try and its exceptions propagate.
	 */
	@RequestMapping(value="/course-add",method=RequestMethod.GET)
	public String addCourse(Model model,HttpServletRequest request){
        try {
			model.addAttribute("ZXXKC", EjbInvoke.getCodeTableFacade().getZXXKCMap());
			model.addAttribute("ZXXX02", EjbInvoke.getOrganizationFacade().getOranizationsGradeMap());
			model.addAttribute("ZXXKCDJ", EjbInvoke.getCodeTableFacade().getZXXKCDJMap());
			model.addAttribute("SKFS", EjbInvoke.getCodeTableFacade().getSKFSMap());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
        request.setAttribute("zxjx02s", EjbInvoke.getZxjx02Facade().getZxjx02s());
		return "setup/add_course";
	}
	
	/**
	 * Fills the same add_course view as addCourse. Here the code-table maps come from the common
	 * facade's generic getCodeTableMap keyed by type name, rather than the code-table facade's
	 * dedicated getters.
	 */
	@RequestMapping(value="/course/{courseId}",method=RequestMethod.GET)
	public String toCourse(@PathVariable("courseId") String courseId, Model model){
		if(!StringUtils.isEmpty(courseId)){
			try {
				Zxjx01 zxjx01=EjbInvoke.getZxjx01Facade().get(courseId);
				model.addAttribute("zxjx01", zxjx01);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		try {
			model.addAttribute("ZXXKC", EjbInvoke.getCommonFacade().getCodeTableMap("ZXXKC"));
			model.addAttribute("ZXXX02", EjbInvoke.getOrganizationFacade().getOranizationsGradeMap());
			model.addAttribute("ZXXKCDJ", EjbInvoke.getCommonFacade().getCodeTableMap("ZXXKCDJ"));
			model.addAttribute("SKFS", EjbInvoke.getCommonFacade().getCodeTableMap("SKFS"));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
        model.addAttribute("zxjx02s", EjbInvoke.getZxjx02Facade().getZxjx02s());
		return "setup/add_course"; 
	}
	
	/**
	 * The course is saved only when an orgId parameter is present, converted to Long for the
	 * facade. Without orgId nothing is written, yet the redirect still happens, so the user sees
	 * the list unchanged.
	 */
	@RequestMapping(value="/course",method=RequestMethod.POST)
	@UserActionLog(description = "添加保存课程")
	public String addOreditCourseAction(Zxjx01 zxjx01, HttpServletRequest request){
        String orgId = request.getParameter("orgId");
        try {
        	if(!StringUtils.isEmpty(orgId))
        		EjbInvoke.getZxjx01Facade().saveOrUpdateZxjx01(zxjx01, ConverterUtils.convertToLong(orgId));
			
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return "redirect:course";
	}
	
	/**
	 * An empty id and a failed delete both give the same failure message.
	 */
	@RequestMapping(value = "/course/{courseId}", method = RequestMethod.DELETE,produces="application/json; charset=utf-8")
	@ResponseBody
	public String delCourse(@PathVariable("courseId") String courseId, HttpServletRequest request) {
		JsonResult jr=new JsonResult();
		if(StringUtils.isEmpty(courseId)){
			jr.setFaild("删除失败");
		}
		else{
			try {
				EjbInvoke.getZxjx01Facade().delete(courseId);
				jr.setSuccess("删除成功");
				} catch (Exception e) {
					jr.setFaild("删除失败");
				}
        }
		return jr.toString();
	}
	
	/**
	 * Each UNIT registry entry becomes a model attribute named by its key. UNIT_AREA is stored as
	 * a hyphen-joined path and only its last segment is shown, so "a-b-c" yields "c". UNIT_TYPE
	 * and UNIT_CITYTYPE are split into arrays, and all other keys pass through unchanged. The
	 * whole loop is in one try, so an exception on one entry stops the remaining entries.
	 */
	@RequestMapping(value="/unit-info",method=RequestMethod.GET)
	public String toUnitInfoList(Model model, HttpServletRequest request){
		try {
			List<SysRegistry> lists=EjbInvoke.getSysRegistryFacade().getSysRegistrysByType(SysRegistryType.UNIT);
			for(SysRegistry sysRegistry:lists){
				String value=sysRegistry.getValue();
				String key=sysRegistry.getKey();
				if(key.equals(SysRegistryKeys.UNIT_AREA.getKey())){
					String[] values=value.split("-");
					model.addAttribute(key, values[values.length-1]);
				}
				else
					if(key.equals(SysRegistryKeys.UNIT_TYPE.getKey()) || key.equals(SysRegistryKeys.UNIT_CITYTYPE.getKey())){
						String[] values=value.split("-");
						model.addAttribute(key, values);
					}
					else{
						model.addAttribute(key, value);
					}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		// STANDARDS entries are turned into display text: a value equal to the YES code becomes
		// the YES description, and anything else becomes the NO description. The edit view
		// (modUnitInfo) keeps the raw Integer instead.
		Map<String,String> STANDARDSMAP = new HashMap<String,String>();
		try {
			List<SysRegistry> STANDARDS = EjbInvoke.getSysRegistryFacade().getSysRegistrysByType(SysRegistryType.STANDARDS);
			for(SysRegistry sysRegistry:STANDARDS){
				STANDARDSMAP.put(sysRegistry.getKey(), ConverterUtils.convertToInteger(sysRegistry.getValue()).equals(YesOrNo.YES.getCode()) ? YesOrNo.YES.getDescription() : YesOrNo.NO.getDescription());
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		// Adds the lookup maps shared with the edit view. It is called outside any try, so a
		// failing lookup there aborts this handler.
		_ForUnitInfo(request);
		
		model.addAttribute("STANDARDSMAP", STANDARDSMAP);
		model.addAttribute("YesOrNo", YesOrNo.getYesOrNoMap());
		// These top-level lookup maps are fetched outside any try block.
		model.addAttribute("zhrmghgxzqhdm", EjbInvoke.getCodeTableFacade().getAdmincodeMapPName());
		model.addAttribute("SZDCXLX",EjbInvoke.getCodeTableFacade().getSZDCXLXMap());
		model.addAttribute("BXLX",EjbInvoke.getCodeTableFacade().getBXLXMap());

		try {
			// syncSchool reflects the SYNCCONNECTOR registry value, which syncConnector writes
			// after the school is added on the connector.
			request.setAttribute("syncSchool", EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.SYNCCONNECTOR));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "setup/unit_info";
	}
	
	/**
	 * Puts on the request every code-table lookup both unit-info views need, plus the platform
	 * types, the STANDARDS key list and the form navigator values. None of the calls is guarded,
	 * so a facade exception reaches the calling handler. formType is echoed back so the view can
	 * reopen the section the user was on; doUnitInfo carries it through its redirect.
	 */
	private void _ForUnitInfo(HttpServletRequest request){
		request.setAttribute("platformMap", PlatformType.getPlatformTypeMap());
		request.setAttribute("XXBB", EjbInvoke.getCodeTableFacade().getXXBBMap());
		request.setAttribute("SZDQJJSX", EjbInvoke.getCodeTableFacade().getSZDQJJSXMap());
		request.setAttribute("zggmzmcdlmzmpxfhdm", EjbInvoke.getCodeTableFacade().getSZDMZSXMap());
		request.setAttribute("XZ", EjbInvoke.getCodeTableFacade().getXZMap());
		request.setAttribute("ZJXYYM", EjbInvoke.getCodeTableFacade().getZJXYYMMap());
		request.setAttribute("FJXYYM", EjbInvoke.getCodeTableFacade().getFJXYYMMap());
		request.setAttribute("XXJYJGJBZ", EjbInvoke.getCodeTableFacade().getCodeTableMapByCodeType(CodeTableType.XXJYJGJBZ.getCode()));
		request.setAttribute("XXXZ", EjbInvoke.getCodeTableFacade().getCodeTableMapByCodeType(CodeTableType.XXXZ.getCode()));
		request.setAttribute("TDJZW", EjbInvoke.getCodeTableFacade().getMapByTypeAndPid(CodeTableType.GDXXGDZCFLJBM.getCode(), CodeTableIdConstants.TDJZW));
		request.setAttribute("STANDARDS", SysRegistryKeys.getSysRegistryKeysByType(SysRegistryType.STANDARDS));
		request.setAttribute("GBZWMCDM", EjbInvoke.getCodeTableFacade().getCodeTableMapByCodeType(CodeTableType.GBZWMCDM.getCode()));
		request.setAttribute("GSQK", EjbInvoke.getCodeTableFacade().getCodeTableMapByCodeType(CodeTableType.GSQK.getCode()));
		request.setAttribute("CSQK", EjbInvoke.getCodeTableFacade().getCodeTableMapByCodeType(CodeTableType.CSQK.getCode()));
		request.setAttribute("SSMZSYJXMS", EjbInvoke.getCodeTableFacade().getCodeTableMapByCodeType(CodeTableType.SSMZSYJXMS.getCode()));
		request.setAttribute("UnitFormNavigatorType",UnitFormNavigatorType.values());
		request.setAttribute("formType", request.getParameter("formType"));
	}
	
	/**
	 * Unlike the read-only view, registry values are exposed raw here, so the edit form sees the
	 * full hyphen-joined strings.
	 */
	@RequestMapping(value="unit-info-mod" , method=RequestMethod.GET)
	public String modUnitInfo(Model model, HttpServletRequest request){
		try {
			List<SysRegistry> lists=EjbInvoke.getSysRegistryFacade().getSysRegistrysByType(SysRegistryType.UNIT);
			for(SysRegistry sysRegistry:lists){
				model.addAttribute(sysRegistry.getKey(), sysRegistry.getValue());
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		try {
			// Each hyphen-separated segment i of UNIT_AREA becomes area<i>, paired with
			// zhrmghgxzqhdm<i>, the admin-code map the facade returns for that segment. For "p-q"
			// this gives area0 = "p" with getAdmincodeMap("p"), and area1 = "q" with
			// getAdmincodeMap("q"). The same indexing pattern is repeated below for unit type and
			// city type.
			String unit_area = EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.UNIT_AREA);
			if(!StringUtils.isEmpty(unit_area)){
				String[] areas = unit_area.split("-");
				int i = 0;
				for(String item : areas){
					model.addAttribute("area"+i, item);
					model.addAttribute("zhrmghgxzqhdm"+i, EjbInvoke.getCodeTableFacade().getAdmincodeMap(item));
					i++;
				}
			}
			
			String unitType = EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.UNIT_TYPE);
			if(!StringUtils.isEmpty(unitType)){
				String[] unitTypeArr = unitType.split("-");
				int i = 0;
				for(String item : unitTypeArr){
					model.addAttribute("unitType"+i, item);
					model.addAttribute("unitTypeMap"+i, EjbInvoke.getCodeTableFacade().getBXLXMap(item));
					i++;
				}
			}
			
			// All three split sections share one try, so a failure in the area section skips the
			// type and city sections as well.
			String cityType = EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.UNIT_CITYTYPE);
			if(!StringUtils.isEmpty(cityType)){
				String[] cityTypeArr = cityType.split("-");
				int i = 0;
				for(String item : cityTypeArr){
					model.addAttribute("cityType"+i, item);
					model.addAttribute("cityTypeMap"+i, EjbInvoke.getCodeTableFacade().getSZDCXLXMap(item));
					i++;
				}
			}
			
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		// The map keeps the converted Integer so the form controls can be matched against YesOrNo
		// codes. That is why YesOrNo.values() is passed below instead of the description map used
		// by the list view.
		Map<String,Integer> STANDARDSMAP = new HashMap<String,Integer>();
		try {
			List<SysRegistry> STANDARDS = EjbInvoke.getSysRegistryFacade().getSysRegistrysByType(SysRegistryType.STANDARDS);
			for(SysRegistry sysRegistry:STANDARDS){
				STANDARDSMAP.put(sysRegistry.getKey(), ConverterUtils.convertToInteger(sysRegistry.getValue()));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		_ForUnitInfo(request);
		model.addAttribute("STANDARDSMAP", STANDARDSMAP);
		model.addAttribute("YesOrNo", YesOrNo.values());
		// A null argument requests the top-level entries of each lookup, which seed the first
		// select before the indexed maps above take over.
		model.addAttribute("zhrmghgxzqhdm", EjbInvoke.getCodeTableFacade().getAdmincodeMap(null));
		model.addAttribute("SZDCXLX",EjbInvoke.getCodeTableFacade().getSZDCXLXMap(null));
		model.addAttribute("BXLX",EjbInvoke.getCodeTableFacade().getBXLXMap(null));
		return "setup/unit_info_mod";
	}
	
	/**
	 * Writes every UNIT key. A non-empty parameter replaces the entry with a new SysRegistry built
	 * from the key's name and type. An empty or missing parameter deletes any stored entry, except
	 * PLATFORM_TYPE, which is kept even when the form does not post it.
	 */
	@RequestMapping(value="unit-info" , method=RequestMethod.POST)
	@UserActionLog(description = "更新机构信息")
	public String doUnitInfo(Model model, HttpServletRequest request){
		List<SysRegistryKeys> srkeys=SysRegistryKeys.getSysRegistryKeysByType(SysRegistryType.UNIT);
		for(SysRegistryKeys sysRegistryKeys:srkeys){
			String value=request.getParameter(sysRegistryKeys.getKey());
			if(!StringUtils.isEmpty(value)){
				SysRegistry obj=new SysRegistry();
				obj.setKey(sysRegistryKeys.getKey());
				obj.setName(sysRegistryKeys.getName());
				obj.setType(sysRegistryKeys.getType());
				obj.setValue(value);
				try {
					EjbInvoke.getSysRegistryFacade().update(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else{
				if(!sysRegistryKeys.getKey().equals(SysRegistryKeys.PLATFORM_TYPE.getKey())){
					try {
						SysRegistry sysRegistry=EjbInvoke.getSysRegistryFacade().get(sysRegistryKeys.getKey());
						if(sysRegistry!=null)
							EjbInvoke.getSysRegistryFacade().delete(sysRegistry.getKey());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// STANDARDS keys are only ever written. An empty or missing parameter leaves the stored
		// value as it was; it is never deleted.
		List<SysRegistryKeys> STANDARDS=SysRegistryKeys.getSysRegistryKeysByType(SysRegistryType.STANDARDS);
		for(SysRegistryKeys sysRegistryKeys : STANDARDS ){
			String value=request.getParameter(sysRegistryKeys.getKey());
			if(!StringUtils.isEmpty(value)){
				SysRegistry obj=new SysRegistry();
				obj.setKey(sysRegistryKeys.getKey());
				obj.setName(sysRegistryKeys.getName());
				obj.setType(sysRegistryKeys.getType());
				obj.setValue(value);
				try {
					EjbInvoke.getSysRegistryFacade().update(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		// Passing formType back through the redirect lets toUnitInfoList reopen the same form
		// section.
		String formType = request.getParameter("formType");
		
		return "redirect:unit-info?formType="+formType;
	}
	
	/**
	 * For each school year, builds its term-year list and its Timestamp[] time range, both keyed
	 * by school-year id. Both maps are added even when the lookup fails part way, so the view
	 * always receives them, possibly empty.
	 */
	@RequestMapping(value="/year-term")
	public String term(Model model){
		Map<String,List<Termyear>> map=new HashMap<String, List<Termyear>>();
		Map<String,Timestamp[]> timeMap=new HashMap<String, Timestamp[]>();
		try {
			List<SchoolYear> schoolYears=EjbInvoke.getSchoolYearFacade().getSchoolYears();
			for(SchoolYear schoolYear:schoolYears){
				List<Termyear> lists=EjbInvoke.getTermyearFacade().getTermyears(schoolYear.getId());
				map.put(schoolYear.getId(), lists);
				Timestamp[] times = EjbInvoke.getTermyearFacade().getTermyearTimeBySchoolYearId(schoolYear.getId());
				timeMap.put(schoolYear.getId(), times);
			}
			model.addAttribute("schoolYears", schoolYears);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		model.addAttribute("map", map);
		model.addAttribute("timeMap", timeMap);
		return "setup/year_term";
	}
	
	/**
	 * Offers academic-year labels "i-(i+1)" for i from year - YEARRUS up to, but not including,
	 * year + YEARRUS. Labels already present as keys in the school-year map are skipped. With
	 * YEARRUS = 1 in 2020 the candidates are "2019-2020" and "2020-2021". getSchoolYearsMap is
	 * outside the try, so its failure propagates.
	 */
	@RequestMapping(value="/year-yerm-edit",method=RequestMethod.GET)
	public String toYearTerm(Model model){
		Calendar cal=Calendar.getInstance();
		int year=cal.get(Calendar.YEAR);
		List<String> lists=new ArrayList<String>();
		Map<String,SchoolYear> map=EjbInvoke.getSchoolYearFacade().getSchoolYearsMap();
		for(int i=year-StringConstants.YEARRUS;i<(year+StringConstants.YEARRUS);i++){
			if(map.get(i+"-"+(i+1))==null) lists.add(i+"-"+(i+1));
		}
		model.addAttribute("years", lists);
		try {
			model.addAttribute("terms", EjbInvoke.getTermFacade().getTerms());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return "setup/add_yearterm";
	}
	
	/**
	 * The edit variant lists every label in the window, including taken ones, so the year being
	 * edited can still be selected. Terms and their term-year map are loaded only when a
	 * schoolYearId is given.
	 */
	@RequestMapping(value="/year-yerm-edit/{schoolYearId}",method=RequestMethod.GET)
	public String toYearTerm(@PathVariable("schoolYearId") String schoolYearId,Model model){
		Calendar cal=Calendar.getInstance();
		int year=cal.get(Calendar.YEAR);
		List<String> lists=new ArrayList<String>();
		for(int i=year-StringConstants.YEARRUS;i<(year+StringConstants.YEARRUS);i++){
			lists.add(i+"-"+(i+1));
		}
		model.addAttribute("years", lists);
		if(!StringUtils.isEmpty(schoolYearId)){
			try {
				model.addAttribute("schoolYear", EjbInvoke.getSchoolYearFacade().get(schoolYearId));
				Map<String,Termyear> termMap = EjbInvoke.getTermyearFacade().getTermyearMap(schoolYearId);
				model.addAttribute("termyears", termMap);
				model.addAttribute("terms", EjbInvoke.getTermFacade().getTerms());
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		return "setup/add_yearterm";
	}
	
	/**
	 * The school year is updated first, then each term's dates are read from parameters named
	 * "<termId>-startTime" and "<termId>-endTime" in yyyy-MM-dd format. For a term with id "1"
	 * these are "1-startTime" and "1-endTime", turned into midnight Timestamps. A missing or
	 * malformed date makes parse throw, which skips the remaining terms while keeping the
	 * school-year update and the terms already saved.
	 */
	@RequestMapping(value="/year-yerm-edit",method=RequestMethod.POST)
	@UserActionLog(description = "添加保存学年")
	public String doYearTerm(Model model, SchoolYear schoolYear, HttpServletRequest request) {
		try {
			EjbInvoke.getSchoolYearFacade().update(schoolYear);
			List<Term> terms = EjbInvoke.getTermFacade().getTerms();
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			for (Term term : terms) {
				String startTime = request.getParameter(term.getId()+"-startTime");
				String endTime = request.getParameter(term.getId()+"-endTime");
				EjbInvoke.getTermyearFacade().saveOrUpdateTermyear(schoolYear, term,new Timestamp(format.parse(startTime).getTime()),new Timestamp(format.parse(endTime).getTime()));
			}
			return "redirect:year-term";
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return "redirect:year-term";
	}

	/**
	 * The school year and its term-year rows are removed through a single facade call.
	 */
	@RequestMapping(value = "/year-yerm-edit/{schoolYearId}", method = RequestMethod.DELETE, produces = "application/json;charset=utf-8")
	@ResponseBody
	public String delYearTerm(@PathVariable("schoolYearId") String schoolYearId, Model model) {
		JsonResult jr = new JsonResult();
		try {
			EjbInvoke.getSchoolYearFacade().delSchoolYearAndYearTerm(schoolYearId);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			jr.setFaild("删除失败");
		}
		return jr.toString();
	}
	
	/**
	 * This form is filled from getNoAddTerms. The /term/{id} editor fills the same XQ attribute
	 * from getXQMap instead.
	 */
	@RequestMapping(value="/term-edit",method=RequestMethod.GET)
	public String toEditTerm(Model model){
		model.addAttribute("XQ", EjbInvoke.getTermFacade().getNoAddTerms());
		return "setup/edit_term";
	}
	
	/**
	 * "redirect:term" resolves to /setup/term, the term list handled by toTermList.
	 */
	@RequestMapping(value="/term-edit",method=RequestMethod.POST)
	@UserActionLog(description = "更新学期")
	public String doEditTerm(Model model,Term term){
		try {
			EjbInvoke.getTermFacade().update(term);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return "redirect:term";
	}
	
	/**
	 * Besides the deployed apps, the page shows the platform version, domain, unit code and unit
	 * name, none of which is guarded by a try.
	 */
	@RequestMapping(value="/app-manage",method=RequestMethod.GET)
	public String toAppManageList(Model model){
		List<Application> lists=EjbInvoke.getApplicationFacade().getAllDeployedApps();
		model.addAttribute("apps", lists);
		model.addAttribute("appPayTypeMap",AppPayType.getAppPayTypeMap());
		model.addAttribute("PlatformVersion",RegisterUtil.getPlatformVersion());
		model.addAttribute("Domain",EjbInvoke.getCommonFacade().getPlatformDomain());
		model.addAttribute("UnitCode",EjbInvoke.getCommonFacade().getLocalUnitCode());
		model.addAttribute("UnitName",EjbInvoke.getCommonFacade().getLocalUnitName());
		return "setup/app_manage";
	}
	
	@RequestMapping(value="/app-manage/{appId}",method=RequestMethod.GET)
	public String toAppManage(@PathVariable("appId") String appId, Model model){
		if(!StringUtils.isEmpty(appId)){
			try {
				Application app = EjbInvoke.getApplicationFacade().get(ConverterUtils.convertToLong(appId));
				model.addAttribute("app", app);
			} catch (NumberFormatException e) {
				logger.error(e.getMessage(), e);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		return "setup/edit_app";
	}
	
	/**
	 * Only name, description and active are copied onto the stored application, so every other
	 * field keeps its stored value. A null active becomes ActiveType.OFF, which is how an unticked
	 * checkbox is saved. Without an id nothing happens.
	 */
	@RequestMapping(value="/app-manage",method=RequestMethod.POST)
	@UserActionLog(description = "更新应用信息")
	public String doAppManage(Model model, Application app){
		if(!StringUtils.isNull(app.getId())){
			try {
				Application oldApp=EjbInvoke.getApplicationFacade().get(app.getId());
				oldApp.setName(app.getName());
				oldApp.setDescription(app.getDescription());
				Integer active=app.getActive();
				if(StringUtils.isNull(active)){
					active=ActiveType.OFF.getCode();
				}
				oldApp.setActive(active);
				EjbInvoke.getApplicationFacade().update(oldApp);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		return "redirect:app-manage";
	}
	
	/**
	 * Three toTermList overloads are told apart by mapping and HTTP method: list, edit form, and
	 * JSON delete.
	 */
	@RequestMapping(value="/term",method=RequestMethod.GET)
	public String toTermList(Model model){
		try {
			List<Term> lists=EjbInvoke.getTermFacade().getTerms();
			model.addAttribute("lists", lists);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return "setup/term";
	}
	
	/**
	 * The edit form gets the XQ lookup even when id is empty, so it also serves as an add form.
	 */
	@RequestMapping(value="/term/{id}",method=RequestMethod.GET)
	public String toTermList(@PathVariable("id") String id,Model model){
		try {
			if(!StringUtils.isEmpty(id)){
				Term term=EjbInvoke.getTermFacade().get(id);
				model.addAttribute("term", term);
			}
			model.addAttribute("XQ", EjbInvoke.getCodeTableFacade().getXQMap());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return "setup/edit_term";
	}
	
	@RequestMapping(value="/term/{id}",method=RequestMethod.DELETE,produces="application/json; charset=utf-8")
	@ResponseBody
	public String toTermList(@PathVariable("id") String id){
		JsonResult jr=new JsonResult();
		try {
			EjbInvoke.getTermFacade().delTerm(id);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			jr.setFaild("删除失败");
		}
		return jr.toString();
	}
	
	/**
	 * The numeric type picks the one lookup the permission overview needs: apps, organizations
	 * grouped by type, roles grouped by type, or user types. An unmatched type only sets nowType.
	 */
	@RequestMapping(value="/permission/{type}",method=RequestMethod.GET)
	public String toPermission(@PathVariable("type") Integer type,Model model){
		if(PermissionViewType.APP.getCode().equals(type)){
			model.addAttribute("appLists", EjbInvoke.getApplicationFacade().getUsePermissionAllDeployedApps());
		}
		else if(PermissionViewType.ORGANIZATION.getCode().equals(type)){
			model.addAttribute("orgMaps", EjbInvoke.getOrganizationFacade().getOrganizationByTypeMap());
		}
		else if(PermissionViewType.ROLE.getCode().equals(type)){
			model.addAttribute("roleMaps", EjbInvoke.getRoleFacade().getRoleMapByType());
		}
		else if(PermissionViewType.USER.getCode().equals(type)){
			model.addAttribute("userType", UserType.values());
		}
		model.addAttribute("nowType",type);
		return "setup/permission";
	}
	
	/**
	 * For APP, builds an ordered map from each PermissiType to its candidates: user types for
	 * USER, organizations for ORGANIZATION, and roles for every other type. A non-empty key
	 * narrows each list. The app's current permissions are then loaded. For any other type, the
	 * subject (role, organization or user type) is resolved to get its id and name, and its
	 * permissions are loaded against the app list.
	 */
	@RequestMapping(value="/permission/{type}/{id}",method=RequestMethod.GET)
	public String toAppPermission(@PathVariable("type") Integer type,@PathVariable("id") String id,Model model,HttpServletRequest request){
		String key = request.getParameter("key");
		String url="setup/app_permission";
		if(type==PermissionViewType.APP.getCode()){
			Map<PermissiType,Object> map=new LinkedHashMap<PermissiType,Object>();
			for(PermissiType permissiType:PermissiType.values()){
				if(permissiType.getCode()==PermissiType.USER.getCode()){
					if(!StringUtils.isEmpty(key))
						map.put(permissiType, UserType.getUserTypeByKey(key));
					else
						map.put(permissiType, UserType.getUserTypes());
				}
				else
					if(permissiType.getCode()==PermissiType.ORGANIZATION.getCode()){
						if(!StringUtils.isEmpty(key))						
							map.put(permissiType, EjbInvoke.getOrganizationFacade().getOrganizationByTypeMap(key));
						else
							map.put(permissiType, EjbInvoke.getOrganizationFacade().getOrganizationByTypeMap());
					}
					else{
						if(!StringUtils.isEmpty(key))	
							map.put(permissiType, EjbInvoke.getRoleFacade().getRoleMapByType(key));
						else
							map.put(permissiType, EjbInvoke.getRoleFacade().getRoleMapByType());
					}
			}
			// The id conversion sits outside the try that follows, so a failing conversion
			// propagates.
			Long appId=ConverterUtils.convertToLong(id);
			model.addAttribute("map", map);
			try {
				model.addAttribute("permissionMap", EjbInvoke.getAppPermissionFacade().getAppPermissionMapByAppId(appId));
				Application app = EjbInvoke.getApplicationFacade().get(appId);
				model.addAttribute("app", app);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		else{
			// Each branch catches its own failure, so oid and name stay null when the subject
			// cannot be loaded, and the view gets null id and name.
			String oid=null;
			String name=null;
			if(type==PermissionViewType.ROLE.getCode()){
				try {
					Role role = EjbInvoke.getRoleFacade().get(ConverterUtils.convertToLong(id));
					oid=role.getId().toString();
					name=role.getName();
					model.addAttribute("permissionMap", EjbInvoke.getAppPermissionFacade().getAppPermissionMapByTypeIdAndPermissiType(role.getId(), PermissiType.ROLE.getCode()));
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
			else
				if(type==PermissionViewType.ORGANIZATION.getCode()){
					try {
						Organization org = EjbInvoke.getOrganizationFacade().get(ConverterUtils.convertToLong(id));
						oid=org.getId().toString();
						name=org.getName();
						model.addAttribute("permissionMap", EjbInvoke.getAppPermissionFacade().getAppPermissionMapByTypeIdAndPermissiType(org.getId(), PermissiType.ORGANIZATION.getCode()));
					} catch (Exception e) {
						logger.error(e.getMessage(), e);
					}
				}
				else{
					// Any type that is neither ROLE nor ORGANIZATION is treated as a user type
					// whose id is an integer code. A non-numeric id makes parseInt throw, which is
					// caught and logged.
					try {
						UserType userType=UserType.getUserType(Integer.parseInt(id));
						oid=userType.getCode().toString();
						name=userType.getDescription();
						model.addAttribute("permissionMap", 
								EjbInvoke.getAppPermissionFacade().getAppPermissionMapByTypeIdAndPermissiType(ConverterUtils.convertToLong(userType.getCode().toString()) , PermissiType.USER.getCode()));
					} catch (Exception e) {
						logger.error(e.getMessage(), e);
					}
				}
			
			if(StringUtils.isEmpty(key))	
				model.addAttribute("appPermissions", EjbInvoke.getApplicationFacade().getUsePermissionAllDeployedApps());
			else{
				try {
					model.addAttribute("appPermissions",EjbInvoke.getApplicationFacade().getAllDeployedAppsByKey(key));
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
			
			model.addAttribute("id", oid);
			model.addAttribute("name", name);
			url="setup/other_permission";
		}
		model.addAttribute("nowType",type);
		model.addAttribute("key",key);
		return url;
	}
	
	/**
	 * request.getParameterValues returns null when no permission box was posted, and that null
	 * goes to the facade unchanged. Only the APP branch is inside a try; exceptions from the other
	 * branches propagate. Every path redirects to the absolute GET view for the same type and id.
	 */
	@RequestMapping(value="/permission/{type}/{id}",method=RequestMethod.POST)
	@UserActionLog(description = "设置权限")
	public String permission(@PathVariable("type") Integer type,@PathVariable("id") String id,HttpServletRequest request){
		String[] permissions=request.getParameterValues("permission");
		if(type==PermissionViewType.APP.getCode())
			try {
				EjbInvoke.getAppPermissionFacade().updateAndDeleteAppPermission(permissions, ConverterUtils.convertToLong(id));
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		else{
			if(type==PermissionViewType.ROLE.getCode())
				EjbInvoke.getAppPermissionFacade().updateAndDeletePermission(permissions, id,PermissiType.ROLE.getCode());
			else
				if(type==PermissionViewType.ORGANIZATION.getCode())
					EjbInvoke.getAppPermissionFacade().updateAndDeletePermission(permissions, id,PermissiType.ORGANIZATION.getCode());
				else
					EjbInvoke.getAppPermissionFacade().updateAndDeletePermission(permissions, id,PermissiType.USER.getCode());
		}
		return "redirect:/setup/permission/"+type+"/"+id;
	}
	
	/**
	 * Returns the child codes of pid as a fastjson array so the page can fill a dependent select
	 * without reloading. The two handlers below do the same for school types and city types.
	 */
	@RequestMapping(value="/getAreaCode/{pid}" , method=RequestMethod.GET,produces="application/json; charset=utf-8")
	@ResponseBody
	public String getAreaCode(@PathVariable("pid") String pid) {
		List<CodeTable> codeTables = EjbInvoke.getCodeTableFacade().getAdmincode(pid);
		return JSONArray.toJSONString(codeTables);
	}
	
	@RequestMapping(value="/getBXLXCode/{pid}" , method=RequestMethod.GET,produces="application/json; charset=utf-8")
	@ResponseBody
	public String getBXLXCode(@PathVariable("pid") String pid) {
		List<CodeTable> codeTables = EjbInvoke.getCodeTableFacade().getBXLX(pid);
		return JSONArray.toJSONString(codeTables);
	}
	
	@RequestMapping(value="/getCityCodeCode/{pid}" , method=RequestMethod.GET,produces="application/json; charset=utf-8")
	@ResponseBody
	public String getCityCodeCode(@PathVariable("pid") String pid) {
		List<CodeTable> codeTables = EjbInvoke.getCodeTableFacade().getSZDCXLX(pid);
		return JSONArray.toJSONString(codeTables);
	}
	
	/**
	 * isGroup is true when the PLATFORM_TYPE registry value, converted to Integer, matches the
	 * GROUP code. It is computed in its own try so a failure there does not drop the domain and
	 * port attributes.
	 */
	@RequestMapping(value="/system",method=RequestMethod.GET)
	public String toSystem(Model model){
		try {
			model.addAttribute(SysRegistryKeys.PLATFORM_DOMAIN.getKey(), EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.PLATFORM_DOMAIN));
			model.addAttribute(SysRegistryKeys.PLATFORM_REMOTE_PORT.getKey(), EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.PLATFORM_REMOTE_PORT));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		try {
			
			model.addAttribute("isGroup", PlatformType.GROUP.getCode() == ConverterUtils.convertToInteger(EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.PLATFORM_TYPE)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "setup/system";
	}
	
	/**
	 * The domain is written before the port, so when modifyUnitDomain throws the port is not
	 * written.
	 */
	@RequestMapping(value="/system",method=RequestMethod.POST)
	@UserActionLog(description = "修改系统设置")
	public String system(Model model,HttpServletRequest request){
		String domain=request.getParameter(SysRegistryKeys.PLATFORM_DOMAIN.getKey());
		String port=request.getParameter(SysRegistryKeys.PLATFORM_REMOTE_PORT.getKey());
		try {
			EjbInvoke.getSysRegistryFacade().modifyUnitDomain(domain);
			EjbInvoke.getSysRegistryFacade().modifyRemotePort(port);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			request.setAttribute("user_operating_result", "保存失败："+e.getMessage());
		}
		return "redirect:system";
	}
	
	@RequestMapping(value = "/campus", method = RequestMethod.GET)
	public String toCampusList(HttpServletRequest request)  {
		request.setAttribute("CAMPUSES", EjbInvoke.getJcxx0102Facade().getJcxx0102s());
		return "setup/campus";
	}
	
	@RequestMapping(value="/textbook",method=RequestMethod.GET)
    public String toTextbookList(HttpServletRequest request) {
        request.setAttribute("TEXTBOOK", EjbInvoke.getZxjx02Facade().getZxjx02s());       
        return "setup/textbook";
    }
	
	@RequestMapping(value="/textbook-add")
    public String toAddTextbook() {
        return "setup/add_textbook";
    }
	
	/**
	 * The success path returns from inside the try. Only an exception reaches the shared error
	 * page.
	 */
	@RequestMapping(value="/textbook-edit/{id}",method=RequestMethod.GET)
    public String toEditTextbook(@PathVariable("id") String id ,HttpServletRequest request) {
       try {
        Zxjx02 zxjx02 = EjbInvoke.getZxjx02Facade().get(id);
        request.setAttribute("zxjx02", zxjx02);
        
        return "setup/add_textbook";
        } catch (Exception e) {
            e.printStackTrace();
            }
        return toErrorPage(request, "没有该数据！");
    }
	
	/**
	 * "redirect:textbook" resolves to /setup/textbook, the list handled by toTextbookList.
	 */
	@RequestMapping(value="/textbook-edit",method=RequestMethod.POST)
	@UserActionLog(description = "编辑教材")
    public String doEditTextbook(Zxjx02 zxjx02, HttpServletRequest request) {
        try {
            EjbInvoke.getZxjx02Facade().update(zxjx02);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            request.setAttribute("user_operating_result", "保存失败："+e.getMessage());
          }
        return "redirect:textbook";
    }
	
	@RequestMapping(value = "/textbook-delete/{id}", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
	@UserActionLog(description = "删除校区")
    public String deleteTextbook(@PathVariable("id") String id,HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        try {
            EjbInvoke.getZxjx02Facade().delete(id);
            jr.setSuccess("删除成功");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            jr.setFaild("删除失败");
            request.setAttribute("user_operating_result", "删除失败："+e.getMessage());
        }
        return jr.toString();
    }
	
	@RequestMapping(value="/campus-add")
    public String toAddCampus() {
        return "setup/add_campus";
    }
	
	/**
	 * Same pattern as toEditTextbook: only an exception from the lookup leads to the error page.
	 */
	@RequestMapping(value = "/campus-edit/{campusId}", method = RequestMethod.GET)
	public String toEditCampus(@PathVariable("campusId") String campusId, HttpServletRequest request){
	    try {
	    	Jcxx0102 jcxx0102 = EjbInvoke.getJcxx0102Facade().get(campusId);
	    	request.setAttribute("JCXX0102", jcxx0102);
            
            return "setup/add_campus";
        } catch (Exception e) {
            e.printStackTrace();
          }
	    return toErrorPage(request, "没有该数据！");
	}
	
	@RequestMapping(value = "/campus-edit", method = RequestMethod.POST)
	@UserActionLog(description = "编辑校区")
    public String doEditCampus(Jcxx0102 jcxx0102, HttpServletRequest request) {
        try {
            EjbInvoke.getJcxx0102Facade().update(jcxx0102);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            request.setAttribute("user_operating_result", "保存失败："+e.getMessage());
          }
        return "redirect:campus";
    }
	
	@RequestMapping(value = "/campus-delete/{campusId}", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
	@UserActionLog(description = "删除校区")
    public String deleteCampus(@PathVariable("campusId") String campusId,HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        try {
            EjbInvoke.getJcxx0102Facade().delete(campusId);
            jr.setSuccess("删除成功");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            jr.setFaild("删除失败");
            request.setAttribute("user_operating_result", "删除失败："+e.getMessage());
        }
        return jr.toString();
    }
	
	/**
	 * Backs a uniqueness check on the campus form. It returns "false" when the submitted number
	 * equals the record's current number, so an unchanged number is not flagged. For currentNum
	 * "A1": campusNum "A1" gives "false", while campusNum "B2" gives whatever hasCampusNum("B2")
	 * reports, as the text "true" or "false".
	 */
	@RequestMapping(value = "/campus-num-check", method = RequestMethod.POST, produces = MediaType.TEXT_HTML_VALUE)
    @ResponseBody
    public String checkCampusNum(HttpServletRequest request) {
        String campusNum = request.getParameter("campusNum");
        String currentNum = request.getParameter("currentNum");
        if (currentNum != null && currentNum.equals(campusNum)) {
            return String.valueOf(false);
        }
        return String.valueOf(EjbInvoke.getJcxx0102Facade().hasCampusNum(campusNum));
    }
	
	/**
	 * The returned JsonResult is never filled in, and the facade call is unguarded, so a failure
	 * surfaces as an exception rather than as a failure result.
	 */
	@RequestMapping(value = "/topbar-show/{appId}/{isShow}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public String showTopBar(@PathVariable("appId") Long appId, @PathVariable("isShow") Integer isShow) {
        JsonResult jr = new JsonResult();
        EjbInvoke.getApplicationFacade().changeApplicationShowTopBar(appId, isShow);
        return jr.toString();
    }
	
	/**
	 * The XXBG map lets the view turn each history record's change-type code into a label.
	 */
	@RequestMapping(value = "/unit-history")
	public String unitHistorys(HttpServletRequest request){
		
		request.setAttribute("UnitHistorys", EjbInvoke.getUnitHistoryFacade().findAll());
		
		request.setAttribute("XXBG", EjbInvoke.getCodeTableFacade().getCodeTableMapByCodeType("XXBG"));
		return "setup/unit_history";
	}
	
	/**
	 * The record is loaded only when the id parameter converts to a non-null Long. Otherwise the
	 * form renders as an add form with just the XXBG lookup.
	 */
	@RequestMapping(value = "/unit-history-mod", method = RequestMethod.GET)
	public String toAddUnitHistory(HttpServletRequest request) {
		Long id = ConverterUtils.convertToLong(request.getParameter("id"));
		if(id != null)
			try {
				request.setAttribute("UnitHistory", EjbInvoke.getUnitHistoryFacade().get(id));
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		request.setAttribute("XXBG", EjbInvoke.getCodeTableFacade().getCodeTableMapByCodeType("XXBG"));
		return "setup/add_history";
	}
	
	@RequestMapping(value = "/unit-history-mod", method = RequestMethod.POST)
	@UserActionLog(description = "保存历史沿革信息")
	public String doEditUnitHistory(UnitHistory history, HttpServletRequest request) {
		try {
			EjbInvoke.getUnitHistoryFacade().update(history);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			request.setAttribute("user_operating_result", "历史沿革保存失败！");
		}
		return "redirect:unit-history";
	}
	
	@RequestMapping(value = "/unit-history-delete/{historyId}", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
	@UserActionLog(description = "删除历史沿革")
    public String deleteUnitHistory(@PathVariable("historyId") Long historyId,HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        try {
            EjbInvoke.getUnitHistoryFacade().delete(historyId);
            jr.setSuccess("删除成功");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            jr.setFaild("删除失败");
            request.setAttribute("user_operating_result", "删除失败："+e.getMessage());
        }
        return jr.toString();
    }
	
	/**
	 * Page size is fixed at 100. Searching runs only when codeType or name is given. FIRST holds
	 * the top-level codes of codeType (pid null, name ""), fetched with the same PageModel. The
	 * main page is then fetched with pid and name, overwriting pageModel.
	 */
	@RequestMapping(value = "/setting-code" , method = RequestMethod.GET)
	public String settingCode(HttpServletRequest request,PageModel pageModel){
		pageModel.setPageSize(100);
		String name = request.getParameter("name");
		String pid = request.getParameter("pid");
		String codeType = request.getParameter("codeType");
		
		request.setAttribute("codeTableType", CodeTableType.values());
		
		if(!StringUtils.isEmpty(codeType) || !StringUtils.isEmpty(name)){
			if(!StringUtils.isEmpty(codeType))
				request.setAttribute("FIRST",EjbInvoke.getCodeTableFacade().getCodeTablesByPid(pageModel,codeType,null,"").getPageData());
			pageModel = EjbInvoke.getCodeTableFacade().getCodeTablesByPid(pageModel,codeType,pid,name);
			request.setAttribute("pageModel", pageModel);
		}
		
		// The ancestor chain of pid is collected child-first and reversed into root-first order.
		// For pid C with parent B and root A, the list [C, B, A] becomes [A, B, C]. pidCodeTables
		// then holds the children of A, B and C in that order, one list of options per level.
		List<CodeTable> pidCodeTable = _getCodeTableByPid(pid, codeType, new ArrayList<CodeTable>());
		Collections.reverse(pidCodeTable);
		request.setAttribute("pids", pidCodeTable.toArray(new CodeTable[pidCodeTable.size()]));
		
		List<List<CodeTable>> pidCodeTables = new ArrayList<List<CodeTable>>();
		for(CodeTable codeTable : pidCodeTable){
			List<CodeTable> children = EjbInvoke.getCodeTableFacade().getByTypeAndPid(codeTable.getId().getCodeType(), codeTable.getId().getCodeId());
			pidCodeTables.add(children);
		}
		request.setAttribute("pidCodeTables", pidCodeTables);
		request.setAttribute("pid", pid);
		request.setAttribute("codeType", codeType);
		request.setAttribute("codeTypeName", CodeTableType.getCodeTableTypeMap().get(codeType));
		request.setAttribute("codeTypePosition", pidCodeTable);
		request.setAttribute("name", name);
		return "setup/setting_code";
	}
	
	/**
	 * Follows parent links upward: each step looks up (pid, codeType), appends the record and
	 * recurses with the record's own pid and type. The recursion ends when a lookup returns null
	 * or throws. There is no depth limit, so the parent chain must end. The same list is filled
	 * and returned, so callers get the nodes ordered from pid towards the root.
	 */
	public List<CodeTable> _getCodeTableByPid(String pid,String codeType,List<CodeTable> codeTables){
		CodeTableId id = new CodeTableId();
		id.setCodeId(pid);
		id.setCodeType(codeType);
		
		try {
			CodeTable codeTable = EjbInvoke.getCodeTableFacade().get(id);
			if(codeTable != null){
				codeTables.add(codeTable);
				_getCodeTableByPid(codeTable.getPid(), codeTable.getId().getCodeType(), codeTables);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return codeTables;
	}
	
	@RequestMapping(value = "/setting-code-add/{codeType}" , method = RequestMethod.GET)
	public String settingCodeAdd(@PathVariable("codeType") String codeType,HttpServletRequest request){
		String pid = request.getParameter("pid");
		request.setAttribute("pid", pid);
		request.setAttribute("codeType", codeType);
		return "setup/edit_setting_code";
	}
	
	/**
	 * An empty pid is normalised to null so a top-level code is stored without a parent.
	 * Afterwards the handler redirects to the parent's listing when there is a pid, and to the
	 * plain list otherwise. backUrl replaces that target only when it is non-empty and isLocalPath
	 * accepts it.
	 */
	@RequestMapping(value="/setting-code",method=RequestMethod.POST)
	@UserActionLog(description = "保存教育标准代码")
	public String saveSettingCode(HttpServletRequest request,CodeTable codeTable){
		String backUrl = request.getParameter("backUrl");
		if(StringUtils.isEmpty(codeTable.getPid()))
			codeTable.setPid(null);
		try {
			EjbInvoke.getCodeTableFacade().update(codeTable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("pid", codeTable.getPid());
		request.setAttribute("codeType", codeTable.getId().getCodeType());
		
		String url=null;
		if(!StringUtils.isEmpty(codeTable.getPid())){
			url = "redirect:setting-code?pid="+codeTable.getPid()+"&codeType="+codeTable.getId().getCodeType();
		}else
			url = "redirect:setting-code";
		
		return StringUtils.isEmpty(backUrl) || !isLocalPath(backUrl) ? url : "redirect:"+backUrl;
	}
	
	private static boolean isLocalPath(String target) {
		for (int i = 0; i < target.length(); i++) {
			if (target.charAt(i) < 0x20 || target.charAt(i) == 0x7f) {
				return false;
			}
		}
		String normalized = target.trim().replace('\\', '/');
		if (normalized.startsWith("//")) {
			return false;
		}
		for (int i = 0; i < normalized.length(); i++) {
			char c = normalized.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				break;
			}
			if (c == ':') {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Reuses the edit form opened by settingCodeAdd. Here pid and codeType come from the stored
	 * record rather than from the request.
	 */
	@RequestMapping(value="/setting-code/{codeId}/{codeType}",method=RequestMethod.GET)
	public String settingCode(@PathVariable("codeId") String codeId,@PathVariable("codeType") String codeType,HttpServletRequest request){
		CodeTableId id = new CodeTableId();
		id.setCodeId(codeId);
		id.setCodeType(codeType);
		try {
			CodeTable codeTable = EjbInvoke.getCodeTableFacade().get(id);
			request.setAttribute("codeTable", codeTable);
			request.setAttribute("pid", codeTable.getPid());
			request.setAttribute("codeType", codeTable.getId().getCodeType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "setup/edit_setting_code";
	}
	
	/**
	 * Deletion is keyed by the composite (codeId, codeType) id, as with every other code-table
	 * call here.
	 */
	@RequestMapping(value = "/setting-code/{codeId}/{codeType}" , method=RequestMethod.DELETE,produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String delSettingCode(@PathVariable("codeId") String codeId,@PathVariable("codeType") String codeType){
		CodeTableId id = new CodeTableId();
		id.setCodeId(codeId);
		id.setCodeType(codeType);
		JsonResult jr = new JsonResult();
		try {
			EjbInvoke.getCodeTableFacade().delete(id);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			e.printStackTrace();
			jr.setFaild("删除失败");
		}
		return jr.toString();
	}
	
	/**
	 * The result starts as success and turns into a failure only when a record with this (codeId,
	 * codeType) exists. When the lookup throws, the id is reported as free.
	 */
	@RequestMapping(value="/check-code-id/{codeId}/{codeType}",method=RequestMethod.POST , produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String checkCodeId(@PathVariable("codeId") String codeId,@PathVariable("codeType") String codeType){
		JsonResult jr = new JsonResult();
		CodeTableId id = new CodeTableId();
		id.setCodeId(codeId);
		id.setCodeType(codeType);
		jr.setSuccess(true);
		try {
			CodeTable codeTable = EjbInvoke.getCodeTableFacade().get(id);
			if(codeTable !=null){
				jr.setFaild("ID已存在");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	/**
	 * Builds a School from the unit registry, keeping only the last hyphen segment of area and
	 * type, and adds it on the connector. It then records SYNCCONNECTOR as YES and pushes classes
	 * followed by departments as connector organizations. Each organization is followed by its
	 * students, teachers and parents, and finally users with no organization are pushed. Registry
	 * read failures leave School fields null but the add still runs. A failure in add or the
	 * registry update aborts everything with a failure result.
	 */
	@RequestMapping(value="/sync-connector",method=RequestMethod.POST , produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String syncConnector(){
		JsonResult jr = new JsonResult();
		ISysRegistryFacade sysRegistryFacade = EjbInvoke.getSysRegistryFacade();
		ISchoolFacade schoolFacade = ConnectorEjbInvoke.getSchoolFacade("access.connector.example",StringConstants.CONNECTOR_PORT);
		IOrganizationFacade organizationFacade = ConnectorEjbInvoke.getOrganizationFacade("access.connector.example",StringConstants.CONNECTOR_PORT);
		School school = new School();
		try {
			school.setAddress(sysRegistryFacade.getSysRegistryValue(SysRegistryKeys.UNIT_ADDRESS));
			school.setCode(sysRegistryFacade.getSysRegistryValue(SysRegistryKeys.UNIT_CODE));
			school.setEnglishName(sysRegistryFacade.getSysRegistryValue(SysRegistryKeys.UNIT_ENGNAME));
			school.setName(sysRegistryFacade.getSysRegistryValue(SysRegistryKeys.UNIT_NAME));
			
			String region = sysRegistryFacade.getSysRegistryValue(SysRegistryKeys.UNIT_AREA);
			if(!StringUtils.isEmpty(region)){
				school.setRegion(region.substring(region.lastIndexOf("-")+1, region.length()));
			}
			
			String schoolType = sysRegistryFacade.getSysRegistryValue(SysRegistryKeys.UNIT_TYPE);
			if(!StringUtils.isEmpty(schoolType)){
				school.setSchoolType(schoolType.substring(schoolType.lastIndexOf("-")+1, schoolType.length()));
			}
			
			school.setUnitType(sysRegistryFacade.getSysRegistryValue(SysRegistryKeys.UNIT_TEACHTYPE));
			school.setZipCode(sysRegistryFacade.getSysRegistryValue(SysRegistryKeys.UNIT_ZIP));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			school = schoolFacade.add(school);
			// This registry flag is what toUnitInfoList reads back as syncSchool.
			SysRegistry sync = new SysRegistry();
			sync.setKey(SysRegistryKeys.SYNCCONNECTOR.getKey());
			sync.setName(SysRegistryKeys.SYNCCONNECTOR.getName());
			sync.setValue(String.valueOf(YesOrNo.YES.getCode()));
			EjbInvoke.getSysRegistryFacade().update(sync);
			
			List<Organization> classs = EjbInvoke.getOrganizationFacade().getClasss();
			List<Organization> departments = EjbInvoke.getOrganizationFacade().getDepartments();
			classs.addAll(departments);
			// sort is the organization's position in the combined list and is incremented even
			// when saving that organization fails, so positions stay aligned with list order.
			int sort=0;
			for (Organization organization : classs) {
				cn.brararia.educationalconnector.base.entity.Organization org = new cn.brararia.educationalconnector.base.entity.Organization();
				org.setDescription(organization.getDescription());
				org.setOrgName(organization.getName());
				org.setOrgStatus(OrgUserStatus.IN_USE.getCode());
				org.setOrgType(organization.getOrgType());
				Integer gradeId=null;
				// A department passes its local pid as the connector orgId. Any other organization
				// with a pid passes that pid, parsed as an Integer, as gradeId, which stays null
				// when pid is null.
				if(organization.getOrgType().equals(OrganizationType.DEPARTMENT.getCode())){
					org.setOrgId(organization.getPid());
				}else
					if (organization.getPid() != null) {
						gradeId = Integer.parseInt(organization.getPid().toString());
					}
				org.setSchool(school);
				// Each organization and its users are synced inside their own try, so one failing
				// organization is printed and skipped while the loop continues.
				try {
					org = organizationFacade.saveOrUpdate(org, gradeId, sort);
					UserSearchCriteria criteria = new UserSearchCriteria();
					criteria.setOrgId(organization.getId());
					List<Jctb0201> students = EjbInvoke.getUserFacade().getUsersByOrgIdAndStudent(organization.getId());
					students.addAll(EjbInvoke.getUserFacade().getUsersByOrgIdAndTeacher(organization.getId()));
					for (Jctb0201 jctb0201 : students) {
						// Users are attached to the connector's returned orgId, not to the local
						// organization id.
						syncUser(jctb0201, school, org.getOrgId());
					}
					
					List<Jctb0201> parents = EjbInvoke.getUserFacade().getUsersByOrgIdAndParent(organization.getId());
					for (Jctb0201 jctb0201 : parents) {
						syncUser(jctb0201, school, org.getOrgId());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				sort++;
			}
			
			// Users without an organization are synced with a null organization after all
			// organizations are done.
			for(Jctb0201 noOrg : EjbInvoke.getUserFacade().getUsersWithoutOrganizationsNoCurrentUser(null)){
				syncUser(noOrg, school, null);
			}
			
			jr.setSuccess("开通成功");
		} catch (Exception e) {
			jr.setFaild("开通失败", e);
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	/**
	 * Syncs a comma-separated list of user ids against a school that must already exist on the
	 * connector. Input with no ids fails early; for example "," splits to an empty array.
	 */
	@RequestMapping(value="/batch-sync",method=RequestMethod.POST , produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String userBatchSyncConnector(HttpServletRequest request){
		JsonResult jr = new JsonResult();
		String usernames = request.getParameter("usernames");
		if(StringUtils.isEmpty(usernames) || usernames.split(",").length == 0){
			jr.setFaild("没有可开通的用户");
			return jr.toString();
		}
		// The school is fetched from the connector by the unit code. Any failure leaves it null,
		// which is reported as a network problem or an unopened school.
		School school = null;
		try {
			String schoolCode = EjbInvoke.getSysRegistryFacade().getSysRegistryValue(SysRegistryKeys.UNIT_CODE);
			school = ConnectorEjbInvoke.getSchoolFacade("access.connector.example",StringConstants.CONNECTOR_PORT).get(schoolCode);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		if(school == null){
			jr.setFaild("网络问题或者学校没有开通");
			return jr.toString();
		}
		
		// i counts users whose syncUser JSON parses and carries success true. Each user is tried
		// in its own try, so one failure does not stop the rest. For "u1,u2,u3" with two successes
		// the reply reports 2 users opened; with none it reports that all failed.
		int i=0;
		for(String userId : usernames.split(",")){
			try {
				Jctb0201 jctb0201 = EjbInvoke.getUserFacade().get(userId);
				String json = syncUser(jctb0201, school, null);
				JSONObject jSONObject = JSONObject.parseObject(json);
				if(jSONObject != null && jSONObject.getBoolean("success"))
					i++;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(i > 0)
			jr.setSuccess(i+"个用户成功开通");
		else
			jr.setFaild("全部用户开通失败");
		return jr.toString();
	}
	
}
