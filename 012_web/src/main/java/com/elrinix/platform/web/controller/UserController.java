/*
 * Spring MVC controller under /user that serves the user and organization management pages and
 * their JSON endpoints. GET handlers read request parameters, query remote facades obtained
 * through EjbInvoke, and put the results and code tables into request attributes before returning
 * a view name. POST handlers redirect back to the list or view page, while DELETE and phone
 * handlers return a JsonResult rendered as a string. Saving a user runs through doAddUser: it
 * merges the form onto any stored record, rebuilds global roles and organization-role relations
 * from request parameters, updates once, then rewrites child links for parent users. Many handlers
 * log facade failures and still redirect.
 */
package com.elrinix.platform.web.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrinix.platform.annotation.UserActionLog;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.entity.Zxxx03;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.SubOrganizationCount;
import com.elrinix.platform.vo.UserSearchCriteria;
import com.elrinix.platform.web.common.utilities.GetGradesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/user")
public class UserController extends BaseController
{
	/**
	 * Shared by every handler to log caught facade exceptions with their stack traces.
	 */
	private static Logger logger = LogManager.getLogger(UserController.class);
	
	@RequestMapping
	public String index()
	{
		// A relative redirect, resolved by the browser against the current request URL.
		return "redirect:user/list";
	}
	/**
	 * 用户列表，包括无组织用户信息，组织树
	 * @param pageModel
	 * @param request
	 * @return
	 */
	@RequestMapping("/list")
	public String userSearchList(PageModel pageModel, HttpServletRequest request)
	{
		String userTypeStr = request.getParameter("userType");
		Integer userType = ConverterUtils.convertToInteger(userTypeStr);
		String sexKey = request.getParameter("sexKey");
		String name = request.getParameter("name"); 
		String orgIdStr = request.getParameter("orgId");
		Long orgId = ConverterUtils.convertToLong(orgIdStr);
		
		// Only sex, name and user type count as search criteria; orgId alone does not, so browsing
		// into an organization is not treated as a search.
		boolean searchByCriteria = false;
		if (!StringUtils.isEmpty(sexKey) || !StringUtils.isEmpty(name) || !StringUtils.isNull(userType))
			searchByCriteria = true;
		
		// Decides which organizations appear beside the users. A sex or user type filter leaves
		// the organization list empty. Otherwise orgId wins over name: with orgId=5 and name="a",
		// the children of organization 5 are listed and the name is ignored for organizations.
		// Without orgId, the organizations are looked up by name.
		List<Organization> organizations = null;
		if (!StringUtils.isEmpty(sexKey) || !StringUtils.isNull(userType))
			organizations = new ArrayList<Organization>(0);
		else
		{
			if (!StringUtils.isNull(orgId))
				organizations = EjbInvoke.getOrganizationFacade().getOrganizationsByPid(orgId);
			else
				organizations = EjbInvoke.getOrganizationFacade().getOrganizationsByName(name);
		}
		
		// Sub-organization counts are requested for whatever list was chosen above, including an
		// empty one.
		Map<Long, SubOrganizationCount> subOrganizationCounts = EjbInvoke.getOrganizationFacade().getSubOrganizationCount(organizations);
		
		// Users are chosen by a separate rule. Without orgId, any criterion triggers a paged
		// criteria search, and no criteria lists users that have no organization. With orgId, that
		// organization's users are listed and the sex, name and type filters are not applied.
		if (StringUtils.isNull(orgId))
		{
			if (searchByCriteria)
			{
				UserSearchCriteria criteria = new UserSearchCriteria();
				criteria.setName(name);
				criteria.setSex(sexKey);
				criteria.setUserType(userType);
				
				pageModel = EjbInvoke.getUserFacade().getUsersByCriteria(pageModel, criteria);
			}
			else 
				pageModel = EjbInvoke.getUserFacade().getUsersWithoutOrganization(pageModel);
		}
		else
		{
			//查找这个组织的用户
			pageModel = EjbInvoke.getUserFacade().getUsersByOrgId(pageModel, orgId);
			request.setAttribute("ORGANIZATION", EjbInvoke.getOrganizationFacade().getOrganizationById(orgId));
		}
		
		// The raw filter values are echoed back so the search form can redisplay them.
		request.setAttribute("searchByCriteria", searchByCriteria);
		request.setAttribute("GENDERS", EjbInvoke.getCodeTableFacade().getGenderMap());
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("USER_TYPES", UserType.getUserTypes());
		request.setAttribute("ORGANIZATION_TYPES", OrganizationType.getOrganizationTypes());
		request.setAttribute("USERS", pageModel.getPageData());
		request.setAttribute("USER_EMPTY", pageModel.getTotalRecord() == 0);
		request.setAttribute("ORGANIZATIONS", organizations);
		// The null check guards the emptiness flag for the view; in the code above, organizations
		// is always assigned the empty list or a facade result.
		request.setAttribute("ORGANIZATION_EMPTY", organizations == null || organizations.isEmpty());
		request.setAttribute("SUB_ORG_COUNTS", subOrganizationCounts);
		
		// Filter values go back to the page so that paging links can carry them.
		request.setAttribute("userType", userType);
		request.setAttribute("sexKey", sexKey);
		request.setAttribute("name", name);
		request.setAttribute("orgId", orgId);
		
		return "user-manage/user_list";
	}
	
	/** 
	 * 撤销用户（user）
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/user-revoke/{orgId}", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String revokeUserFromOrganization(HttpServletRequest request, @PathVariable("orgId") Long orgId)
	{
		// Success is preset and is only replaced by the failure message if the parameter is empty
		// or the delete throws.
		JsonResult jr = new JsonResult();
		jr.setSuccess("用户撤销成功！");
		
		String username = request.getParameter("usernames");
		if (StringUtils.isEmpty(username))
		{
			jr.setFaild("参数为空！");
			return jr.toString();
		}
		// Usernames arrive comma-separated and are not trimmed, so "a, b" yields "a" and " b".
		String[] usernames = username.split(",");
		// All named users are detached from the organization in one facade call. Any exception
		// turns the JSON result into a failure that carries the exception message.
		try
		{
			//删除关系
			EjbInvoke.getUserOrgRoleRelationFacade().deleteByUsernamesAndOrgId(orgId, usernames);
		} catch (Exception e)
		{
			jr.setFaild("用户撤销失败："+e.getMessage());
			logger.error(e.getMessage(), e);
		}
		
		return jr.toString();
	}
	
	/**
	 * 选择用户添加到组织下
	 * @param request
	 * @param orgId
	 * @param pageModel
	 * @return
	 */
	@RequestMapping(value = "/organization-user-add/{orgId}", method = RequestMethod.GET)
	public String toAddUserForOrganization(HttpServletRequest request, @PathVariable("orgId") Long orgId, PageModel pageModel)
	{
		String userTypeStr = request.getParameter("userType");
		Integer userType = ConverterUtils.convertToInteger(userTypeStr);
		String sexKey = request.getParameter("sexKey");
		String name = request.getParameter("name"); 
		
		// This flag is passed through to the criteria unchanged, so the facade decides how it
		// filters users by organization membership.
		Boolean hasOrganization = ConverterUtils.convertToBoolean(request.getParameter("hasOrganization"));
		
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setName(name);
		criteria.setSex(sexKey);
		criteria.setUserType(userType);
		criteria.setHasOrganization(hasOrganization);
		//排除这个组织下的用户
		criteria.setExcludeOrgId(orgId);
		
		// The criteria search is paged through pageModel and excludes users already in orgId, so
		// the selection page only offers users that can be added.
		pageModel = EjbInvoke.getUserFacade().getUsersByCriteria(pageModel, criteria);
		
		request.setAttribute("GENDERS", EjbInvoke.getCodeTableFacade().getGenderMap());
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("USER_TYPES", UserType.getUserTypes());
		
		request.setAttribute("userType", userType);
		request.setAttribute("sexKey", sexKey);
		request.setAttribute("name", name);
		request.setAttribute("hasOrganization", hasOrganization);
		
		request.setAttribute("ORG_ID", orgId);
		
		// This flag lets the selection page show an empty state when the filtered search has no
		// hits.
		request.setAttribute("USER_EMPTY", pageModel.getTotalRecord() == 0);
		
		request.setAttribute("ORGANIZATION", EjbInvoke.getOrganizationFacade().getOrganizationById(orgId));
		
		return "user-manage/user_select";
	}
	
	/**
	 * 将用户添加到组织下
	 * @param request
	 * @param orgId
	 * @return
	 */
	@RequestMapping(value = "/organization-user-add/{orgId}", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
	@UserActionLog(description = "添加组织用户")
	public String doAddUserForOrganization(HttpServletRequest request, @PathVariable("orgId") Long orgId)
	{
		// Success is set only after the parameter check, so an empty usernames value always yields
		// the failure result.
		JsonResult jr = new JsonResult();
		
		String usernamesStr = request.getParameter("usernames");
		if (StringUtils.isEmpty(usernamesStr))
		{
			jr.setFaild("参数为空！");
			return jr.toString();
		}
		jr.setSuccess("用户添加成功！");
		
		String[] usernames = usernamesStr.split(",");
		try
		{
			// Usernames come from the comma-split parameter without trimming. A failure replaces
			// the success message with the exception text.
			EjbInvoke.getUserOrgRoleRelationFacade().addUsersForOrganization(orgId, usernames);
		} catch (Exception e)
		{
			jr.setFaild("用户添加失败:"+e.getMessage());
			logger.error(e.getMessage(), e);
		}
		
		return jr.toString();
	}
	
	/**
	 * 新建组织或部门，教研组，年级
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/organization", method = RequestMethod.GET)
	public String toAddOrganization(HttpServletRequest request)
	{
        // The add form gets only the organization type map; no ORGANIZATION attribute is set, so
        // the shared edit view renders empty.
        request.setAttribute("ORG_TYPE_MAP", OrganizationType.getOrganizationTypes());
		
		return "user-manage/organization_edit";
	}
	
	/**
	 * 修改组织或部门，教研组，年级
	 * @param orgId
	 * @return
	 */
	@RequestMapping(value = "/organization/{orgId}", method = RequestMethod.GET)
	public String toEditOrganization(HttpServletRequest request, @PathVariable("orgId") Long orgId)
	{
		// The orgType query parameter selects the entity to load. Only the class code takes the
		// Zxxx03 path; a missing or different value falls to the general Organization path.
		Integer orgType = ConverterUtils.convertToInteger(request.getParameter("orgType"));
		try
		{
			if (OrganizationType.CLASS.getCode().equals(orgType))
			{
				// If this lookup returns null, the getPid call below throws. The catch logs it and
				// the page renders without ORGANIZATION.
				Zxxx03 zxxx03 = EjbInvoke.getZxxx03Facade().get(orgId);
				request.setAttribute("ORGANIZATION", zxxx03);
				if (!StringUtils.isNull(zxxx03.getPid()))
					request.setAttribute("PARENT_ORG", EjbInvoke.getOrganizationFacade().get(zxxx03.getPid()));
				
				// Class editing also needs its two code tables for the form's select lists.
				request.setAttribute("BJLX", EjbInvoke.getCodeTableFacade().getZXXBJLX());
				request.setAttribute("SFBZ", EjbInvoke.getCodeTableFacade().getSFBZ());
			}
			else
			{
				// This lookup variant is the one used when the edit page also shows the
				// organization's related Zxjx01 subjects.
				Organization organization = EjbInvoke.getOrganizationFacade().getOrganizationByIdLazyZxjx01(orgId);
				request.setAttribute("ORGANIZATION", organization);
				if (!StringUtils.isNull(organization.getPid()))
					request.setAttribute("PARENT_ORG", EjbInvoke.getOrganizationFacade().get(organization.getPid()));
			}
		} catch (Exception e)
		{
			logger.error(e.getMessage(), e);
		}
        // Set outside the try so that the type map is present even when the lookup failed.
        request.setAttribute("ORG_TYPE_MAP", OrganizationType.getOrganizationTypes());
		
		return "user-manage/organization_edit";
	}
	
	
	@RequestMapping(value = "/grade", method = RequestMethod.GET)
	public String toAddGrade(HttpServletRequest request)
	{
		List<Organization> grades = null;
		try
		{
			// If the utility throws, GRADES stays null and the page receives null rather than an
			// empty list.
			grades = GetGradesUtil.getGrade();
		} catch (Exception e)
		{
			logger.error(e.getMessage(), e);
		}
		
		request.setAttribute("GRADES", grades);
		// Grades that already exist are passed to the page so that it can tell them apart from the
		// full grade list.
		request.setAttribute("EXIST_GRADES", EjbInvoke.getOrganizationFacade().getOranizationsGradeMap());
		
		return "user-manage/grade_add";
	}
	
	@RequestMapping(value = "/grade", method = RequestMethod.POST)
	@UserActionLog(description = "添加年级")
	public String doAddGrade(HttpServletRequest request)
	{
		String[] gradeIdArr = request.getParameterValues("iptGrade");
		// Maps each grade id to its display name, giving the name for each newly created grade.
		Map<Long, String> gradeMap = GetGradesUtil.getGradeMap();
		
		// Each submitted id becomes a new GRADE organization with that preset id and the mapped
		// name; an id missing from the map gets a null name. A failed add is logged and the loop
		// continues with the next id, so some grades can be saved while others are not.
		if (!StringUtils.isEmpty(gradeIdArr))
		{
			Organization grade = null;
			for (String gradeId : gradeIdArr)
			{
				Long orgId = ConverterUtils.convertToLong(gradeId);
				grade = new Organization();
				grade.setId(orgId);
				grade.setName(gradeMap.get(orgId));
				grade.setOrgType(OrganizationType.GRADE);
				
				try
				{
					EjbInvoke.getOrganizationFacade().add(grade);
				} catch (Exception e)
				{
					logger.error(e.getMessage(), e);
				}
			}
			
			
			// Both branches redirect to the list, so an empty submission behaves exactly like a
			// successful one.
			return "redirect:list";
		}
		
		return "redirect:list";
	}
	
	/**
	 * 选择上级【分母】, 包分母+分子
	 * @param request
	 * @param pageModel
	 * @return
	 */
	@RequestMapping(value = "/parent-organization-select")
	public String toSelectParentOrganization(HttpServletRequest request, PageModel pageModel)
	{
		String name = request.getParameter("name");
		String typeStr = request.getParameter("type");
		
		Integer type = ConverterUtils.convertToInteger(typeStr);
		
		// Paged lookup filtered by the optional name and organization type code. Both filters are
		// echoed back so paging keeps them.
		pageModel = EjbInvoke.getOrganizationFacade().getOrganizationsByNameAndType(pageModel, name, type);
		
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("ORGANIZATION_TYPES", OrganizationType.getOrganizationTypes());
		request.setAttribute("name", name);
		request.setAttribute("type", type);
		
		return "user-manage/parent_organization_select";
	}
	
	/**
	 * 学科分类列表
	 * @param pageModel
	 * @return
	 */
	@RequestMapping(value = "subject-select")
	public String toSelectSubject(HttpServletRequest request, PageModel pageModel)
	{
		//获取所有
		pageModel = EjbInvoke.getZxjx01Facade().getZxjx01s(pageModel);
		
		request.setAttribute("pageModel", pageModel);
		
		return "user-manage/subject_select";
	}
	
	/**
	 * 编辑分类【年级】
	 * @param request
	 * @param organization
	 * @return
	 */
	@RequestMapping(value = "/organization/0", method = RequestMethod.POST)
	@UserActionLog(description = "修改年级")
	public String doEditGrade(HttpServletRequest request, Organization organization)
	{
		// With an id that loads, only name, description and pid are copied onto the stored entity,
		// so all other stored fields keep their values. Without an id, or when the load fails, the
		// bound form object itself is passed to update.
		Long orgId = organization.getId();
		if (!StringUtils.isNull(orgId))
		{
			Organization oldOrg = null;
			try
			{
				oldOrg = EjbInvoke.getOrganizationFacade().get(orgId);
			} catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
			if (oldOrg != null)
			{
				oldOrg.setName(organization.getName());
				oldOrg.setDescription(organization.getDescription());
				oldOrg.setPid(organization.getPid());
				organization = oldOrg;
			}
		}
		
		try
		{
			EjbInvoke.getOrganizationFacade().update(organization);
		} catch (Exception e)
		{
			logger.error(e.getMessage(), e);
		}
		
		// From /user/organization/0 this resolves to /user/list.
		return "redirect:../list";
	}
	/**
	 * 编辑班级
	 * @param request
	 * @param zxxx03
	 * @return
	 */
	@RequestMapping(value = "/organization/1", method = RequestMethod.POST)
	@UserActionLog(description = "修改班级")
	public String doEditClass(HttpServletRequest request, Zxxx03 zxxx03)
	{
		// Merge rule as for grades: when the stored class loads, only the fields copied below are
		// taken from the form, and everything else keeps its stored value.
		Long orgId = zxxx03.getId();
		if (!StringUtils.isNull(orgId))
		{
			Zxxx03 oldOrg = null;
			try
			{
				oldOrg = EjbInvoke.getZxxx03Facade().get(orgId);
			} catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
			if (oldOrg != null)
			{
				oldOrg.setName(zxxx03.getName());
				oldOrg.setDescription(zxxx03.getDescription());
				oldOrg.setPid(zxxx03.getPid());
				oldOrg.setJcxx020002(zxxx03.getName());
				oldOrg.setJcxx020002(zxxx03.getJcxx020002());
				oldOrg.setJcxx020003(zxxx03.getJcxx020003());
				oldOrg.setZxxx030001(zxxx03.getZxxx030001());
				oldOrg.setZxxx030002(zxxx03.getZxxx030002());
				oldOrg.setZxxx030003(zxxx03.getZxxx030003());
				oldOrg.setZxxx030004(zxxx03.getZxxx030004());
				oldOrg.setZxxx030005(zxxx03.getZxxx030005());
				oldOrg.setZxxx030006(zxxx03.getZxxx030006());
				oldOrg.setZxxx030007(zxxx03.getZxxx030007());
				
				zxxx03 = oldOrg;
			}
		}
		
		// An update failure is only logged, and the user is still redirected to the list.
		try
		{
			EjbInvoke.getZxxx03Facade().update(zxxx03);
		} catch (Exception e)
		{
			logger.error(e.getMessage(), e);
		}
		
		return "redirect:../list";
	}
	/**
	 * 编辑部门
	 * @param request
	 * @param organization
	 * @return
	 */
	@RequestMapping(value = "/organization/2", method = RequestMethod.POST)
	@UserActionLog(description = "修改部门")
	public String doEditDepartment(HttpServletRequest request, Organization organization)
	{
		Long orgId = organization.getId();
		if (!StringUtils.isNull(orgId))
		{
			Organization oldOrg = null;
			try
			{
				// Departments are reloaded with getOrganizationById rather than get; only name,
				// description and pid are taken from the form.
				oldOrg = EjbInvoke.getOrganizationFacade().getOrganizationById(orgId);
			} catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
			if (oldOrg != null)
			{
				oldOrg.setName(organization.getName());
				oldOrg.setDescription(organization.getDescription());
				oldOrg.setPid(organization.getPid());
				
				organization = oldOrg;
			}
		}
		
		try
		{
			EjbInvoke.getOrganizationFacade().update(organization);
		} catch (Exception e)
		{
			logger.error(e.getMessage(), e);
		}
		
		return "redirect:../list";
	}

	/**
	 * 编辑教研组
	 * @param request
	 * @param organization
	 * @return
	 */
	@RequestMapping(value = "/organization/3", method = RequestMethod.POST)
	@UserActionLog(description = "修改教研组")
	public String doEditOrganization(HttpServletRequest request, Organization organization)
	{
		// Name, description and pid are merged as in the other edit handlers. After that, the
		// subject set is rebuilt from the request.
		Long orgId = organization.getId();
		if (!StringUtils.isNull(orgId))
		{
			Organization oldOrg = null;
			try
			{
				oldOrg = EjbInvoke.getOrganizationFacade().getOrganizationById(orgId);
			} catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
			if (oldOrg != null)
			{
				oldOrg.setName(organization.getName());
				oldOrg.setDescription(organization.getDescription());
				oldOrg.setPid(organization.getPid());
				
				organization = oldOrg;
			}
		}
		// The subject set is replaced, not merged: each subjectIds value is loaded and collected.
		// With no subjectIds parameter, the organization is saved with an empty set.
		String[] subjectIds = request.getParameterValues("subjectIds");
		Set<Zxjx01> zxjx01s = new HashSet<Zxjx01>();
		Zxjx01 zxjx01 = null;
		if (subjectIds != null)
		{
			for (String subjectId : subjectIds)
			{
				try
				{
					zxjx01 = EjbInvoke.getZxjx01Facade().get(subjectId);
				} catch (Exception e)
				{
					logger.error(e.getMessage(), e);
				}
				if (zxjx01 != null)
					zxjx01s.add(zxjx01);
			}
		}
		
		// The type is forced to TEACHGROUP whatever the form sent, so saving through this handler
		// always stores the organization as a teaching group.
		organization.setZxjx01(zxjx01s);
		//因为是在教研组编辑中
		organization.setOrgType(OrganizationType.TEACHGROUP);
		
		try
		{
			EjbInvoke.getOrganizationFacade().update(organization);
		} catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			// Unlike the other edit handlers, an update failure here shows the error page instead
			// of redirecting.
			return this.toErrorPage(request, "保存失败：" + e.getMessage());
		}
		
		return "redirect:../list";
	}
	
	/**
	 * 删除组织/教研组/年级
	 * @param orgId
	 * @return
	 */
	@RequestMapping(value = "/organization/{organizationId}", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String deleteOrganization(@PathVariable("organizationId") Long orgId)
	{
		JsonResult jr = new JsonResult();
		jr.setSuccess("恭喜，成功删除！");
		try
		{
			// A failure replaces the preset success with a message that includes the exception
			// text.
			EjbInvoke.getOrganizationFacade().delete(orgId);
		} catch (Exception e)
		{
			jr.setFaild("操作失败！" + e.getMessage());
			logger.error(e.getMessage(), e);
		}
		return jr.toString();
	}
	
	/**
	 * 添加用户
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/add", method = RequestMethod.GET)
	public String toAddUser(HttpServletRequest request)
	{
		// Fills the same code-table attributes as the edit page, so the shared form renders with
		// no USER attribute.
		this._ForUserEdit(request);
		
		return "user-manage/user_edit";
	}
	
	/**
	 * Puts the list-form code tables the edit form uses for its select boxes into the request. The
	 * view page uses the Map variants instead, which suit lookups by code.
	 */
	private void _ForUserEdit(HttpServletRequest request)
	{
		request.setAttribute("USER_TYPES", UserType.getUserTypes());
		request.setAttribute("GENDERS", EjbInvoke.getCodeTableFacade().getGender());
		request.setAttribute("BLOOD_TYPES", EjbInvoke.getCodeTableFacade().getXX());
		request.setAttribute("MZSX", EjbInvoke.getCodeTableFacade().getSZDMZSX());
		request.setAttribute("ZZMM", EjbInvoke.getCodeTableFacade().getZZMM());
		request.setAttribute("HKLB", EjbInvoke.getCodeTableFacade().getHKLB());
		request.setAttribute("HYZK", EjbInvoke.getCodeTableFacade().getHYZK());
		request.setAttribute("SFBZ", EjbInvoke.getCodeTableFacade().getSFBZ());
		request.setAttribute("GATQ", EjbInvoke.getCodeTableFacade().getGATQ());
		request.setAttribute("SFZJLX", EjbInvoke.getCodeTableFacade().getSFZJLX());
		// The administrative code table is requested with a null argument.
		request.setAttribute("XZQ", EjbInvoke.getCodeTableFacade().getAdmincode(null));
		request.setAttribute("ZJXY", EjbInvoke.getCodeTableFacade().getZJXY());
		request.setAttribute("DIQU", EjbInvoke.getCodeTableFacade().getDIQU());
	}
	
	/**
	 * 批量删除组织/教研组/年级
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/organization/batch", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String batchDeleteOrganization(HttpServletRequest request)
	{
		JsonResult jr = new JsonResult();
		jr.setSuccess("恭喜，成功删除！");
		
		String orgIdsStr = request.getParameter("orgIds");
		if (StringUtils.isEmpty(orgIdsStr))
		{
			jr.setFaild("参数为空！");
			return jr.toString();
		}
		// Ids are split on commas and converted to Longs by ConverterUtils; the whole batch is
		// sent in one facade call.
		String[] orgIds = orgIdsStr.split(",");
		try
		{
			EjbInvoke.getOrganizationFacade().batchDelete(ConverterUtils.convertionToLongArr(orgIds));
		} catch (Exception e)
		{
			jr.setFaild("操作失败！" + e.getMessage());
			logger.error(e.getMessage(), e);
		}
		return jr.toString();
	}
	/**
	 * 编辑用户
	 * @param request
	 * @param username
	 * @return
	 */
	@RequestMapping(value = "/edit/{username}", method = RequestMethod.GET)
	public String toEditUser(HttpServletRequest request, @PathVariable("username") String username)
	{
		// The code tables must be set before _GetUserInfo, which may return the error page instead
		// of the edit view.
		_ForUserEdit(request);
		
		return _GetUserInfo(request, username,"user-manage/user_edit");
	}

	/**
	 * Loads the user with getUserByUsernameLazyAll, places its organizations, roles and optional
	 * parent record into the request, and returns pagePath. If no user is found, it returns the
	 * error page instead.
	 */
	private String _GetUserInfo(HttpServletRequest request, String username,String pagePath)
	{
		Jctb0201 user = EjbInvoke.getUserFacade().getUserByUsernameLazyAll(username);
		if (user == null)
			return this.toErrorPage(request, "抱歉，没有该用户信息！");
		// Relies on the organization-role relations being populated by the lazy-all load.
		this._ProcessUserOrgRoleRelation(request, user);
		// For parent users, the Parents record is fetched with the same value used as the
		// username. A lookup failure is logged and the page renders without PARENT.
		if (UserType.PARENT.getCode().equals(user.getUserType()))
			try
			{
				request.setAttribute("PARENT", EjbInvoke.getParentsFacade().get(user.getJctb020120()));
			} catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
		request.setAttribute("USER", user);
		
		return pagePath;
	}
	
	/**
	 * 查看用户
	 * @param request
	 * @param username
	 * @return
	 */
	@RequestMapping("/view/{username}")
	public String toViewUser(HttpServletRequest request, @PathVariable("username") String username)
	{
		// The view page gets the Map forms of the code tables so that it can turn stored codes
		// into labels.
		request.setAttribute("USER_TYPES", UserType.getUserTypes());
		request.setAttribute("GENDERS", EjbInvoke.getCodeTableFacade().getGenderMap());
		request.setAttribute("BLOOD_TYPES", EjbInvoke.getCodeTableFacade().getXXMap());
		request.setAttribute("MZSX", EjbInvoke.getCodeTableFacade().getSZDMZSXMap());
		request.setAttribute("ZZMM", EjbInvoke.getCodeTableFacade().getZZMMMap());
		request.setAttribute("HKLB", EjbInvoke.getCodeTableFacade().getHKLBMap());
		request.setAttribute("HYZK", EjbInvoke.getCodeTableFacade().getHYZKMap());
		request.setAttribute("SFBZ", EjbInvoke.getCodeTableFacade().getSFBZMap());
		request.setAttribute("GATQ", EjbInvoke.getCodeTableFacade().getGATQMap());
		request.setAttribute("SFZJLX", EjbInvoke.getCodeTableFacade().getSFZJLXMap());
		request.setAttribute("XZQ", EjbInvoke.getCodeTableFacade().getAdmincodeMap());
		request.setAttribute("ZJXY", EjbInvoke.getCodeTableFacade().getZJXYMap());
		request.setAttribute("DIQU", EjbInvoke.getCodeTableFacade().getDIQUMap());
		
		
		return _GetUserInfo(request, username,"user-manage/user_view");
	}

	/**
	 * Splits the user's organization-role relations into a set of organizations and a map from
	 * organization id to roles. For example, relations (org 1, role A), (org 1, role B) and (org
	 * 2, no role) give ORGANIZATIONS {1, 2} and ROLE_MAP {1: {A, B}}. When the user has no
	 * relations, neither attribute is set.
	 */
	private void _ProcessUserOrgRoleRelation(HttpServletRequest request, Jctb0201 user)
	{
		Set<UserOrgRoleRelation> userOrgRoles = user.getUserOrgRoles();
		
		if (userOrgRoles != null && userOrgRoles.size() > 0)
		{
			
			
			//所属组织、部门set
			Set<Organization> organizations = new HashSet<Organization>();
			//组织下配置的角色Map
			Map<Long, Set<Role>> roleMap = new LinkedHashMap<Long, Set<Role>>();
			Set<Role> roles = null;
			for (UserOrgRoleRelation userOrgRoleRelation : userOrgRoles)
			{
				Organization org = userOrgRoleRelation.getOrganization();
				Role role = userOrgRoleRelation.getRole();
				
				if (!organizations.contains(org))
					organizations.add(org);
				
				// A relation without a role adds only its organization, so such organizations get
				// no ROLE_MAP entry.
				if (role != null)
				{
					// The role set for an organization id is created on first sight and then
					// reused. The put is repeated each time, which is harmless because it stores
					// the same set.
					if (roleMap.get(org.getId()) == null)
						roles = new HashSet<Role>();
					else
						roles = roleMap.get(org.getId());
					roles.add(role);
					roleMap.put(org.getId(), roles);
				}
			}
			request.setAttribute("ORGANIZATIONS", organizations);
			request.setAttribute("ROLE_MAP", roleMap);
		}
	}
	/**
	 * 选择组织，任意组织，不仅仅是部门，新增时选择对应组织下的所有用户
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/organizations-select")
	public String toSelectOrganizations(HttpServletRequest request)
	{
		String orgIdStr = request.getParameter("orgId");
		Long orgId = ConverterUtils.convertToLong(orgIdStr);
		
		// orgId may be null here when the parameter is absent or not numeric; it is passed to
		// getOrganizationsByPid as is.
		List<Organization> organizations = EjbInvoke.getOrganizationFacade().getOrganizationsByPid(orgId);
		Map<Long, SubOrganizationCount> subOrganizationCounts = EjbInvoke.getOrganizationFacade().getSubOrganizationCount(organizations);
		
		// The current organization is only looked up when an orgId was given.
		if (orgId != null)
			request.setAttribute("ORGANIZATION", EjbInvoke.getOrganizationFacade().getOrganizationById(orgId));
		
		request.setAttribute("OrganizationType", OrganizationType.getOrganizationTypes());
		request.setAttribute("SubOrganizationCounts", subOrganizationCounts);
		request.setAttribute("Organizations", organizations);
		request.setAttribute("orgId", orgId);
		
		return "user-manage/organization_select";
	}
	
	/**
	 * 选择角色（组织/部门 中的设置）
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/organization-roles-select")
	public String toSelectOrganizationRoles(HttpServletRequest request)
	{
		// Only organization-type roles are offered, with an empty string as the second filter
		// argument.
		List<Role> roles = EjbInvoke.getRoleFacade().getRolesByType(RoleType.ORGANIZATIONROLE, "");
		request.setAttribute("ROLES", roles);
		
		return "user-manage/organization_role_select";
	}
	
	/**
	 * 判断用户名是否存在
	 * @param request
	 * @param username
	 * @return
	 */
	@RequestMapping(value = "/username-exists-check/{username}", method = RequestMethod.POST,produces = "application/json; charset=utf-8")
	@ResponseBody
	public String checkUsernameExists(HttpServletRequest request, @PathVariable("username") String username)
	{
		// The facade's answer is wrapped directly in the JsonResult constructor, so this endpoint
		// never sets its own message.
		JsonResult jr = new JsonResult(EjbInvoke.getUserFacade().checkUsernameExists(username));
		return jr.toString();
	}
	
	/**
	 * 普通角色选择
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "normal-role-select")
	public String toSelectNormalRole(HttpServletRequest request)
	{
		// General roles are fetched with the same empty second argument as the organization role
		// list.
		List<Role> roles = EjbInvoke.getRoleFacade().getRolesByType(RoleType.GENERALROLE, "");
		request.setAttribute("ROLES", roles);
		
		return "user-manage/normal_role_select";
	}
	
	/**
	 * 编辑用户
	 * @param request
	 * @param user
	 * @return
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	@UserActionLog(description = "编辑用户信息")
	public String doAddUser(HttpServletRequest request, Jctb0201 user)
	{
		//先判断是新建还是修改
		Jctb0201 oldUser = EjbInvoke.getUserFacade().getUserByUsername(user.getJctb020120());
	
		// A user is treated as existing when the submitted username field matches a stored user.
		// In that case the listed form fields are copied onto the stored entity, and fields not
		// listed keep their stored values.
		if (oldUser != null)
		{
			oldUser.setJctb020101(user.getJctb020101());
			oldUser.setJctb020102(user.getJctb020102());
			oldUser.setJctb020103(user.getJctb020103());
			oldUser.setJctb020104(user.getJctb020104());
			oldUser.setJctb020105(user.getJctb020105());
			oldUser.setJctb020106(user.getJctb020106());
			oldUser.setJctb020107(user.getJctb020107());
			oldUser.setJctb020108(user.getJctb020108());
			oldUser.setJctb020109(user.getJctb020109());
			oldUser.setJctb020110(user.getJctb020110());
			oldUser.setJctb020111(user.getJctb020111());
			oldUser.setJctb020112(user.getJctb020112());
			oldUser.setJctb020113(user.getJctb020113());
			oldUser.setJctb020114(user.getJctb020114());
			oldUser.setJctb020115(user.getJctb020115());
			oldUser.setJctb020116(user.getJctb020116());
			oldUser.setJctb020117(user.getJctb020117());
			oldUser.setJctb020118(user.getJctb020118());
			oldUser.setJctb020120(user.getJctb020120());
			oldUser.setJctb020121(user.getJctb020121());
			oldUser.setJctb020122(user.getJctb020122());
			
			oldUser.setZxxs010106(user.getZxxs010106());
			oldUser.setZxxs010105(user.getZxxs010105());
			oldUser.setJctb020108(user.getJctb020108());
			oldUser.setZxxs010109(user.getZxxs010109());
			oldUser.setZxxs010110(user.getZxxs010110());
			oldUser.setZxxs010111(user.getZxxs010111());
			oldUser.setZxxs010112(user.getZxxs010112());
			oldUser.setZxxs010113(user.getZxxs010113());
			oldUser.setZxxs010108(user.getZxxs010108());
			
			// An empty password field keeps the stored password; a non-empty one is stored through
			// setPasswordUseMD5.
			if (!StringUtils.isEmpty(user.getPassword()))
				oldUser.setPasswordUseMD5(user.getPassword());
			
			user = oldUser;
		}
		else if (StringUtils.isEmpty(user.getPassword()))//添加，并且没有填写密码
			user.setPasswordUseMD5("elrinix");
		
		// Roles and organization relations are placed on the entity before the single update call
		// persists them. Any exception, including a non-numeric role id, shows the error page.
		try
		{
			//处理用户权限
			this._SetRoleInfo(request, user);
			//处理用户组织和角色
			this._SetOrganizationAndRoleInfo(request, user);

			user = EjbInvoke.getUserFacade().update(user);
			
			// Children are linked only after the update returns, using the user that update
			// returned.
			if (UserType.PARENT.getCode().equals(user.getUserType()))//如果是家长用户
			{
				//保存家长关联的子女
				this._SaveChildrenInfo(request, user);
			}
			
		} catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			return this.toErrorPage(request, "保存失败：" + e.getMessage());
		}
		
		// from_url is appended as received; when it is absent, string concatenation writes the
		// text null.
		return "redirect:view/"+user.getJctb020120()+"?"+"from_url"+"="+request.getParameter("from_url");
	}
	
	/**
	 * 先删除家长原有的子女关联，再把家长加入所选学生的家长集合
	 * @param request
	 * @param user
	 * @throws Exception
	 */
	private void _SaveChildrenInfo(HttpServletRequest request, Jctb0201 user) throws Exception
	{
		//先删除所有，避免重复
		EjbInvoke.getZxxs0101ParentsRelationFacade().deleteByParentsId(user.getJctb020120());
		
		//家长关联的子女
		String[] childrens = request.getParameterValues("childrens");
		// With no childrens values, the method stops here and the parent is left with no links.
		if (childrens != null)
		{
			Parents parents = null;
			try
			{
				parents = EjbInvoke.getParentsFacade().get(user.getJctb020120());
			} catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
			
			// If the Parents record is not found, no child is linked, even though the old links
			// were already deleted.
			if (parents != null)
			{
				Set<Parents> parentsSet = new HashSet<Parents>();
				parentsSet.add(parents);
				
				for (String username : childrens)
				{
					Zxxs0101 zxxs0101 = null;
					try
					{
						zxxs0101 = EjbInvoke.getZxxs0101Facade().get(username);
					} catch (Exception e)
					{
						logger.error(e.getMessage(), e);
					}
					if (zxxs0101 != null)
					{
						// A new set is built from this parent plus the student's existing parents,
						// so the other parents are kept. For example, a student with {P2} saved by
						// parent P1 ends with {P1, P2}.
						Set<Parents> childParents = new HashSet<Parents>(parentsSet);
						if (zxxs0101.getParents() != null && zxxs0101.getParents().size() > 0)
							childParents.addAll(zxxs0101.getParents());
						
						zxxs0101.setParents(childParents);
						EjbInvoke.getZxxs0101Facade().update(zxxs0101);
					}
				}
			}
		}
	}

	/**
	 * Global roles are always reset first, so a submission without roleIds leaves the user with no
	 * global roles. A non-numeric id throws NumberFormatException, which propagates to the caller.
	 */
	private void _SetRoleInfo(HttpServletRequest request, Jctb0201 user) throws NumberFormatException, Exception
	{
		user.setRoles(null);
		//设置权限
		String[] roleIdArr = request.getParameterValues("roleIds");
		if (roleIdArr != null && roleIdArr.length > 0)
		{
			Set<Role> roleSet = new HashSet<Role>();
			for (String roleId : roleIdArr)
			{
				Role role = EjbInvoke.getRoleFacade().get(Long.valueOf(roleId));
				roleSet.add(role);
			}
			user.setRoles(roleSet);
		}
	}
	
	/**
	 * 处理用户的组织，部门，组织角色，以及部门角色
	 * @param request
	 * @param user
	 * @throws Exception 
	 */
	private void _SetOrganizationAndRoleInfo(HttpServletRequest request, Jctb0201 user) throws Exception
	{
		// Stored relations are deleted before the new ones are built, so the submission fully
		// replaces the user's memberships.
		if (!StringUtils.isEmpty(user.getJctb020120()))
			EjbInvoke.getUserFacade().deleteUserOrgRoleRelation(user.getJctb020120());
		
		// When no orgIds are submitted, the relations stay null and the user ends with no
		// organizations.
		user.setUserOrgRoles(null);
		
		//设置组织，部门
		String[] orgIdArr = request.getParameterValues("orgIds");
		if (orgIdArr != null && orgIdArr.length > 0)
		{
			Set<UserOrgRoleRelation> relations = new HashSet<UserOrgRoleRelation>();
			for (String orgId : orgIdArr)
			{
				try
				{
					Organization organization = EjbInvoke.getOrganizationFacade().getOrganizationById(Long.valueOf(orgId));
					//角色设置，根据每个orgId设置
					String[] roleIdArr = request.getParameterValues("roleIds" + orgId);
					if (roleIdArr != null && roleIdArr.length > 0)
					{
						for (String roleId : roleIdArr)
						{
							UserOrgRoleRelation relation = new UserOrgRoleRelation();
							relation.setJctb0201(user);
							
							Role role = EjbInvoke.getRoleFacade().get(Long.valueOf(roleId));
							relation.setRole(role);
							
							relation.setOrganization(organization);
							
							relations.add(relation);
						}
					}
					else
					{
						UserOrgRoleRelation relation = new UserOrgRoleRelation();
						relation.setJctb0201(user);
						relation.setOrganization(organization);
						relations.add(relation);
					}
				} catch (Exception e)
				{
					// A failing organization is logged and skipped, and the others are still
					// saved.
					logger.error(e.getMessage(), e);
				}
			}
			user.setUserOrgRoles(relations);
		}
	}

	/**
	 * 删除用户
	 * @param username
	 * @return
	 */
	@RequestMapping(value = "/{username}", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String deleteUser(@PathVariable("username") String username)
	{
		JsonResult jr = new JsonResult();
		jr.setSuccess("恭喜，成功删除！");
		try
		{
			// Deletion is by username; any exception becomes the failure result with its message.
			EjbInvoke.getUserFacade().delete(username);
		} catch (Exception e)
		{
			jr.setFaild("操作失败！" + e.getMessage());
			logger.error(e.getMessage(), e);
		}
		return jr.toString();
	}
	
	/**
	 * 批量删除用户
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/batch", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String batchDeleteUser(HttpServletRequest request)
	{
		JsonResult jr = new JsonResult();
		jr.setSuccess("恭喜，成功删除！");
		
		String usernamesStr = request.getParameter("usernames");
		if (StringUtils.isEmpty(usernamesStr))
		{
			jr.setFaild("参数为空！");
			return jr.toString();
		}
		// Usernames are split on commas without trimming and deleted in one facade call.
		String[] usernames = usernamesStr.split(",");
		try
		{
			EjbInvoke.getUserFacade().batchDelete(usernames);
		} catch (Exception e)
		{
			jr.setFaild("操作失败！" + e.getMessage());
			logger.error(e.getMessage(), e);
		}
		return jr.toString();
	}
	
	/**
	 * 用户头像修改
	 * @return
	 */
	@RequestMapping(value="/user-picture-modify")
	public String toModifyUserPicture()
	{
		
		// Only returns the view; no attributes are prepared.
		return "user-manage/user_picture_modify";
	}
	
	/**
	 * 选择学生
	 * @param request
	 * @param pageModel
	 * @return
	 */
	@RequestMapping(value = "/children-select")
	public String toSelectChildren(HttpServletRequest request, PageModel pageModel)
	{
		// The page size is forced to 6, overriding any size bound from the request.
		pageModel.setPageSize(6);
		String name = request.getParameter("name");
		String sex = request.getParameter("sex");
		
		UserSearchCriteria criteria = new UserSearchCriteria();
		
		// Name and sex filter the search, and the user type is always fixed to students.
		criteria.setName(name);
		criteria.setSex(sex);
		//学生
		criteria.setUserType(UserType.STUDENT.getCode());
		
		pageModel = EjbInvoke.getUserFacade().getUsersByCriteria(pageModel, criteria);
		
		request.setAttribute("NAME", name);
		request.setAttribute("SEX", sex);
		request.setAttribute("GENDERS", EjbInvoke.getCodeTableFacade().getGenderMap());
		
		request.setAttribute("PageModel", pageModel);
		
		return "user-manage/children_select";
	}
	
	
	/**
	 * 修改手机
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/mod-phone",method=RequestMethod.POST ,produces = "application/json; charset=utf-8")
	@ResponseBody
	public String modPhone(HttpServletRequest request)
	{
		// The json parameter holds an array of objects, each with userId and phone. The counter j
		// tracks how many users were actually updated; failed records a missing user or any
		// exception.
		JsonResult jr = new JsonResult();
		int j = 0;
		boolean failed = false;
		String json = request.getParameter("json");
		
		JSONArray jSONArray = JSONArray.parseArray(json);
		for (int i = 0; i < jSONArray.size(); i++)
		{
			JSONObject jSONObject = jSONArray.getJSONObject(i);
			String userId = jSONObject.getString("userId");
			String phone = jSONObject.getString("phone");
			// Entries with an empty userId are skipped silently and affect neither the counter nor
			// failed.
			if(!StringUtils.isEmpty(userId)){
				try {
					Jctb0201 user = EjbInvoke.getUserFacade().get(userId);
					if(user != null){
						// A phone equal to the stored one is skipped without an update and is not
						// counted.
						if(!StringUtils.isEmpty(user.getZxxs010109())&&user.getZxxs010109().equals(phone)){
							continue;
						}
						user.setZxxs010109(phone);
						EjbInvoke.getUserFacade().update(user);
						j++;
					}else{
						failed = true;
					}
				} catch (Exception e) {
					failed = true;
					e.printStackTrace();
				}
			}
		}
		
		// A single failure reports failure even when other entries were saved. For example, three
		// entries with two updated and one user missing give j=2 and failed=true, so the failure
		// message is returned.
		if(j==0 || failed){
			jr.setFaild("保存失败或没有修改");
		}else{
			jr.setSuccess("保存成功");
		}
		return jr.toString();
	}

}
