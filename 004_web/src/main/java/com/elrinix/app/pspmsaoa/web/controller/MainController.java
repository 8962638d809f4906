/*
 * Serves the office portal's main pages and small admin endpoints from one Spring MVC controller:
 * the home page, attendance sign-in and sign-out, home-module preferences, an editor for the
 * navigation and sidebar tree, and pickers for users, roles, organizations and URLs. Each handler
 * fetches data through the OAEjbInvoke or EjbInvoke facade lookups. It then either puts the data
 * on the request as attributes for a view name, or returns a JsonResult serialised to a string for
 * AJAX callers. The user-picker handlers build one UserSearchCriteria per request, and the private
 * helpers change it before each query, so values set for one query carry into the next. Most
 * failures are caught, printed, and turned into a failure message or a fallback page rather than
 * rethrown.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.common.enums.NavigationBarStatus;
import com.elrinix.app.pspmsaoa.main.common.enums.NavigationBarType;
import com.elrinix.app.pspmsaoa.main.common.enums.UserSelectType;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.entity.NavigationBarCustom;
import com.elrinix.app.pspmsaoa.main.entity.PersonalModule;
import com.elrinix.app.pspmsaoa.main.vo.PersonalModuleView;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;
import com.elrinix.platform.annotation.UserActionLog;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.AppModuleType;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Application;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.FileUtil;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.HtmlUtils;

@Controller
public class MainController extends BaseController {

	@RequestMapping
	public String index(HttpServletRequest request) {
		// Only the top-level sidebar entries are loaded here; the home view gets them under the
		// SIDEBAR attribute.
		request.setAttribute("SIDEBAR", OAEjbInvoke.getNavigationBarCustomFacade().getTopNavigationBarsByType(NavigationBarType.SIDEBAR));
		// 1. 签到相关信息
		try {
			// The four attendance lookups share one try block. If one of them throws, the
			// attributes already set stay on the request, the later ones are skipped, and the page
			// still renders.
			request.setAttribute("signInStatus", OAEjbInvoke.getAttendanceRecordFacade().checkSignInStatus());
			request.setAttribute("signOutStatus", OAEjbInvoke.getAttendanceRecordFacade().checkSignOutStatus());
			request.setAttribute("signInSuccessDayCount", OAEjbInvoke.getAttendanceRecordFacade().getSuccessSignInCount());
			request.setAttribute("signOutSuccessDayCount", OAEjbInvoke.getAttendanceRecordFacade().getSuccessSignOutCount());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 2. 常用模块
		request.setAttribute("PERONAL_MODULES", OAEjbInvoke.getPersonalModuleFacade().getMyIndexModule());

		// 3. 代办事宜
		request.setAttribute("TODO_LIST", OAEjbInvoke.getPersonalModuleFacade().getMyToDoListView());

		// The home view expects the attributes set above: sidebar, attendance status and counts,
		// personal modules and the to-do list.
		return "main/index";
	}

	@RequestMapping("/index")
	public String toIndex() {
		// Sends /index back to the root mapping, so there is one home URL and the page data is
		// always loaded by index().
		return "redirect:/";
	}

	@RequestMapping(value = "/sign-in", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String signIn(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			// The client address from the request is passed to the facade with the sign-in. Any
			// exception becomes a JSON failure message instead of an HTTP error.
			OAEjbInvoke.getAttendanceRecordFacade().attendanceSignIn(request.getRemoteAddr());
			jr.setSuccess("签到成功");
		} catch (Exception e) {
			jr.setFaild("签到失败！请重试");
			e.printStackTrace();
		}
		return jr.toString();
	}

	@RequestMapping(value = "/sign-in-count", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String signInDaysCount(HttpServletRequest request) {
		// Returns the current user's count of successful sign-in days, wrapped by JsonResult, so
		// the page can refresh it after signing in.
		return JsonResult.toString(OAEjbInvoke.getAttendanceRecordFacade().getSuccessSignInCount());
	}

	@RequestMapping(value = "/sign-out-count", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String signOutDaysCount(HttpServletRequest request) {
		// Same as the sign-in count, but for successful sign-out days.
		return JsonResult.toString(OAEjbInvoke.getAttendanceRecordFacade().getSuccessSignOutCount());
	}
	
	@RequestMapping(value = "/sign-out", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String signOut(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			// Mirrors signIn: the remote address goes to the facade, and an exception becomes a
			// failure message in the JSON body.
			OAEjbInvoke.getAttendanceRecordFacade().attendanceSignOut(request.getRemoteAddr());
			jr.setSuccess("退签成功");
		} catch (Exception e) {
			jr.setFaild("退签失败！请重试");
			e.printStackTrace();
		}
		return jr.toString();
	}

	@RequestMapping(value = "/module-set", method = RequestMethod.GET)
	public String toModuleSet(HttpServletRequest request) {
		// The page needs both lists: every module the user may pick from, and the user's saved
		// choices to pre-fill the count and sort fields.
		request.setAttribute("DEFAULT_MODULES", OAEjbInvoke.getPersonalModuleFacade().getDefaultModules());
		request.setAttribute("PERSONAL_MODULES", OAEjbInvoke.getPersonalModuleFacade().getPersonalModule());
		return "main/index_module_set";
	}

	@RequestMapping(value = "/module-set", method = RequestMethod.POST)
	@ResponseBody
	@UserActionLog(description="首页模块设置")
	public String doModuleSet(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		List<PersonalModule> personModules = new ArrayList<>();
		// The default module list is reloaded here so that only known modules are accepted.
		// Request parameters for any other key are never read.
		List<PersonalModuleView> modules = OAEjbInvoke.getPersonalModuleFacade().getDefaultModules();
		String username = PlatformUtil.getCurrentUsername();
		for (PersonalModuleView module : modules) {
			// Form fields are named by app and module id. For example, appId 3 with moduleId 7
			// reads "count3-7" and "sort3-7", and appId 3 with no module reads "count3-".
			String key = module.getAppId() + "-";
			if (module.getModuleId() != null)
				key += module.getModuleId();
			Integer count = ConverterUtils.convertToInteger(request.getParameter("count" + key));
			Integer sort = ConverterUtils.convertToInteger(request.getParameter("sort" + key));
			// Only modules with a positive count are kept. A missing, zero or negative count
			// leaves the module out of the saved list, and that is how a user turns a module off.
			if (count != null && count > 0) {
				PersonalModule personalModule = new PersonalModule();
				personalModule.setAppId(module.getAppId());
				personalModule.setUserId(username);
				personalModule.setModuleId(module.getModuleId());
				personalModule.setViewCount(count);
				// A missing sort value is stored as 0 rather than null.
				if (sort == null)
					personalModule.setSort(0);
				else
					personalModule.setSort(sort);
				personModules.add(personalModule);
			}
		}
		try {
			// The whole list is handed to the facade in one call, so an empty list is also sent
			// when every count was zero or missing.
			OAEjbInvoke.getPersonalModuleFacade().saveMyPersonalModul(personModules);
			jr.setSuccess("设置成功");
		} catch (Exception e) {
			jr.setFaild("设置失败", e);
			e.printStackTrace();
		}
		// The result message is also kept as a request attribute, next to the JSON body that is
		// returned.
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	@RequestMapping(value = "/platform-setting/{barType}/{pid}", method = RequestMethod.GET)
	public String platformSetting(@PathVariable("barType") Integer barType, @PathVariable("pid") Long pid, HttpServletRequest request) {
		List<NavigationBarCustom> lists = null;
		// Any barType other than the NAVIGATION code is treated as the sidebar.
		if (NavigationBarType.NAVIGATION.getCode() == barType) {
			lists = OAEjbInvoke.getNavigationBarCustomFacade().getAllStatusNavigationBarsByTypeAndPid(NavigationBarType.NAVIGATION, pid);
		} else {
			lists = OAEjbInvoke.getNavigationBarCustomFacade().getAllStatusNavigationBarsByTypeAndPid(NavigationBarType.SIDEBAR, pid);
		}
		// The breadcrumb is only built below the root level. The walk follows parent ids up to
		// ROOT_ID and puts each link in front, so the root-most entry comes first. Example: pid 12
		// with parent 5 whose parent is root gives "link5 >> link12 >> ".
		if (StringConstants.ROOT_ID != pid) {
			String ntitle = "";
			while (StringConstants.ROOT_ID != pid) {
				NavigationBarCustom navigationBarCustom = null;
				try {
					navigationBarCustom = OAEjbInvoke.getNavigationBarCustomFacade().get(pid);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (navigationBarCustom != null) {
					// The name and the context path are HTML-escaped, because ntitle is assembled
					// as raw markup for the view. A null name becomes an empty link text.
					String name = navigationBarCustom.getName() == null ? "" : HtmlUtils.htmlEscape(navigationBarCustom.getName());
					ntitle = ("<a href='" + HtmlUtils.htmlEscape(request.getContextPath()) + "/platform-setting/" + navigationBarCustom.getType() + "/" + navigationBarCustom.getId() + "'>" + name + "</a> >> ")
							+ ntitle;
					// This reassigns the method's pid. After the loop, the "pid" attribute set
					// below holds ROOT_ID, or the id whose lookup failed, not the pid from the
					// URL.
					pid = navigationBarCustom.getPid();
				} else {
					// A missing or failing node ends the walk, and the breadcrumb keeps only the
					// levels collected so far.
					break;
				}
			}
			try {
				request.setAttribute("ntitle", ntitle);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		request.setAttribute("pid", pid);
		request.setAttribute("lists", lists);
		request.setAttribute("barType", barType);
		// The status map lets the list view show labels for each entry's status code.
		request.setAttribute("statusMap", NavigationBarStatus.getNavigationBarStatusMap());
		return "main/platform_setting";
	}

	@RequestMapping(value = "/navigation", method = RequestMethod.GET)
	public String navigation(HttpServletRequest request) {
		// With no pid parameter, the new entry goes under parent 0. generateSort supplies a
		// starting sort value for the form.
		String pid = request.getParameter("pid");
		Long lPid = 0L;
		if (!StringUtils.isEmpty(pid)) {
			lPid = ConverterUtils.convertToLong(pid);
		}
		request.setAttribute("sort", OAEjbInvoke.getNavigationBarCustomFacade().generateSort(lPid, NavigationBarType.NAVIGATION));
		request.setAttribute("pid", lPid);
		return "main/navigation";
	}

	@RequestMapping(value = "/navigation/{navigationId}", method = RequestMethod.GET)
	public String navigation(@PathVariable("navigationId") Long navigationId, HttpServletRequest request) {
		try {
			// Used for editing an existing navigation entry. Any failure in the lookup sends the
			// user to the error page.
			NavigationBarCustom navigationBarCustom = OAEjbInvoke.getNavigationBarCustomFacade().get(navigationId);
			request.setAttribute("navigationBarCustom", navigationBarCustom);
			request.setAttribute("navigationId", navigationId);
			return "main/navigation";
		} catch (Exception e) {
			return toErrorPage(request, "导航不存在");
		}
	}

	@RequestMapping(value = "/sidebar", method = RequestMethod.GET)
	public String sidebar(HttpServletRequest request) {
		// Same as the navigation add form, but the sort value is generated for the SIDEBAR type.
		String pid = request.getParameter("pid");
		Long lPid = 0L;
		if (!StringUtils.isEmpty(pid)) {
			lPid = ConverterUtils.convertToLong(pid);
		}
		request.setAttribute("sort", OAEjbInvoke.getNavigationBarCustomFacade().generateSort(lPid, NavigationBarType.SIDEBAR));
		request.setAttribute("pid", lPid);
		return "main/sidebar";
	}

	@RequestMapping(value = "/sidebar/{sidebarId}", method = RequestMethod.GET)
	public String sidebar(@PathVariable("sidebarId") Long sidebarId, HttpServletRequest request) {
		try {
			// Same as the navigation edit form, but for a sidebar entry. The form uses sidebarId
			// instead of navigationId.
			NavigationBarCustom navigationBarCustom = OAEjbInvoke.getNavigationBarCustomFacade().get(sidebarId);
			request.setAttribute("navigationBarCustom", navigationBarCustom);
			request.setAttribute("sidebarId", sidebarId);
			return "main/sidebar";
		} catch (Exception e) {
			return toErrorPage(request, "导航不存在");
		}
	}

	@RequestMapping(value = "/navigation", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doNavigation(HttpServletRequest request, NavigationBarCustom navigationBarCustom) {
		// The icon can come from two sources. First, an icon picked by path from the web app's
		// resources is loaded. Then a non-empty uploaded file, if present, replaces it, so the
		// upload wins when both are given.
		String select_icon = request.getParameter("select_icon");

		if (!StringUtils.isEmpty(select_icon)) {
			navigationBarCustom.setIcon(_getIconByPath(request, select_icon));
		}

		byte[] icon = null;
		try {
			icon = FileUtil.getFile(request);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if (icon != null && icon.length > 0) {
			navigationBarCustom.setIcon(icon);
		}

		JsonResult jr = new JsonResult();
		// A present id means edit. Only name, sort, status, target, url and a non-empty icon are
		// copied onto the stored record, so its other fields stay as stored, and leaving the icon
		// out keeps the old one.
		if (navigationBarCustom != null && !StringUtils.isNull(navigationBarCustom.getId())) {
			try {
				NavigationBarCustom old = OAEjbInvoke.getNavigationBarCustomFacade().get(navigationBarCustom.getId());
				old.setName(navigationBarCustom.getName());
				old.setSort(navigationBarCustom.getSort());
				old.setStatus(navigationBarCustom.getStatus());
				old.setTarget(navigationBarCustom.getTarget());
				old.setUrl(navigationBarCustom.getUrl());
				if (navigationBarCustom.getIcon() != null && navigationBarCustom.getIcon().length > 0)
					old.setIcon(navigationBarCustom.getIcon());
				OAEjbInvoke.getNavigationBarCustomFacade().update(old);
				jr.setSuccess("更新成功");
			} catch (Exception e) {
				jr.setFaild("更新失败");
				e.printStackTrace();
			}
		} else {
			try {
				// With no id, the bound object goes through the facade's update call, and the
				// result is reported as an add.
				OAEjbInvoke.getNavigationBarCustomFacade().update(navigationBarCustom);
				jr.setSuccess("添加成功");
			} catch (Exception e) {
				jr.setFaild("添加失败");
				e.printStackTrace();
			}
		}
		return jr.toString();
	}

	public byte[] _getIconByPath(HttpServletRequest request, String path) {
		// Every occurrence of the context path is removed, so "/app/images/a.png" under context
		// "/app" becomes "/images/a.png". The check that follows uses a copy with forward slashes
		// in upper case, so "web-inf", "..\\" and similar forms are matched too.
		path = path.replace(request.getContextPath(), "");
		String checkPath = path.replace('\\', '/').toUpperCase();
		if (checkPath.contains("WEB-INF") || checkPath.contains("META-INF") || checkPath.contains("..")) {
			return null;
		}
		// The path is resolved against the servlet context. A missing resource, a rejected path or
		// a read error all return null, and the caller then leaves the icon unchanged.
		InputStream is = request.getServletContext().getResourceAsStream(path);
		if (is != null) {
			try {
				return FileUtil.inputStream2Byte(is);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

	@RequestMapping(value = "/navigation/{navigationId}", method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String delNavigation(@PathVariable("navigationId") Long navigationId) {
		JsonResult jr = new JsonResult();
		try {
			// A failed delete returns a failure message in the JSON body instead of an exception.
			OAEjbInvoke.getNavigationBarCustomFacade().delete(navigationId);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			e.printStackTrace();
			jr.setFaild("删除失败");
		}
		return jr.toString();
	}

	@RequestMapping(value = "/navigationsort-change/{navigationId}/{changeSortType}", method = RequestMethod.GET)
	public String changeNavigationSort(@PathVariable("navigationId") Long navigationId, @PathVariable("changeSortType") Integer changeSortType, HttpServletRequest request) {
		try {
			// Only the DOWN code moves the entry down. Any other value, including an unknown one,
			// moves it up.
			if (ChangeSortType.DOWN.getCode().equals(changeSortType))
				OAEjbInvoke.getNavigationBarCustomFacade().changeSort(navigationId, ChangeSortType.DOWN);
			else
				OAEjbInvoke.getNavigationBarCustomFacade().changeSort(navigationId, ChangeSortType.UP);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		NavigationBarCustom navigationBarCustom = null;
		try {
			// The entry is loaded again after the move to find the level to return to. If the move
			// failed, the redirect still happens.
			navigationBarCustom = OAEjbInvoke.getNavigationBarCustomFacade().get(navigationId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the entry cannot be loaded, the user goes back to the root navigation list. Otherwise
		// the redirect goes to the list under the entry's parent, for the entry's own bar type.
		if (navigationBarCustom == null)
			return "redirect:/platform-setting/" + NavigationBarType.NAVIGATION.getCode() + "/" + StringConstants.ROOT_ID;
		return "redirect:/platform-setting/" + navigationBarCustom.getType() + "/" + (navigationBarCustom != null ? navigationBarCustom.getPid() : StringConstants.ROOT_ID);
	}

	@RequestMapping("/user-select")
	public String toUserSelect(HttpServletRequest request) {
		// The type from the "t" parameter is replaced by a non-empty userType parameter. If the
		// result matches none of the four branches, the view gets only the base attributes.
		String userSelectType = UserSelectType.getType(request.getParameter("t"));
		String name = request.getParameter("name");
		String userType = request.getParameter("userType");
		if (!StringUtils.isEmpty(userType)) {
			userSelectType = userType;
		}

		UserSearchCriteria criteria = new UserSearchCriteria();
		// Every branch starts from staff users filtered by name. The student branch changes the
		// user type itself.
		criteria.setUserType(UserType.STAFF.getCode());
		criteria.setName(name);
		if (UserSelectType.ROLE.toString().equals(userSelectType)) {
			_UserSelectByRole(request, criteria);
			request.setAttribute("isRole", true);
		} else if (UserSelectType.ORGANIZATION.toString().equals(userSelectType)) {
			_UserSelectByOrg(request, criteria);
			request.setAttribute("isOrg", true);
		} else if (UserSelectType.STUDENT.toString().equals(userSelectType)) {
			_StuSelectByOrg(request, criteria);
			request.setAttribute("isStu", true);
		} else if (UserSelectType.PARENT.toString().equals(userSelectType)) {
			_ParentSelectByOrg(request, criteria);
			request.setAttribute("isParent", true);
		}
		request.setAttribute("UserSelectType", userSelectType);
		request.setAttribute("NAME", name);
		request.setAttribute("userType", userType);
		return "main/user_select";
	}

	/**
	 * 按角色选择用户
	 */
	private void _UserSelectByRole(HttpServletRequest request, UserSearchCriteria criteria) {
		// One query runs per role, and the result is keyed by role id. Setting roleId on each pass
		// replaces the previous role's filter.
		Map<Long, List<Jctb0201>> userMap = new HashMap<Long, List<Jctb0201>>();
		List<Role> roles = EjbInvoke.getRoleFacade().getRoles();
		List<Role> normalRoles = new ArrayList<Role>();
		List<Role> organizationRoles = new ArrayList<Role>();
		// 将角色分为普通角色、组织角色
		for (Role role : roles) {
			criteria.setRoleId(role.getId());
			userMap.put(role.getId(), EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			// Roles whose type matches the organization-role code go to one list, and every other
			// role goes to the normal list.
			if (RoleType.ORGANIZATIONROLE.getCode().equals(role.getRoleType())) {
				organizationRoles.add(role);
			} else {
				normalRoles.add(role);
			}
		}
		request.setAttribute("NORMAL_ROLES", normalRoles);
		request.setAttribute("ORGANIZATION_ROLES", organizationRoles);
		request.setAttribute("ROLE_USER_MAP", userMap);
	}

	/**
	 * [家长]按组织选择用户
	 */
	private void _ParentSelectByOrg(HttpServletRequest request, UserSearchCriteria criteria) {
		Long orgId = ConverterUtils.convertToLong(request.getParameter("orgId"));
		List<Organization> classs = EjbInvoke.getOrganizationFacade().getClasss();
		request.setAttribute("CLASSS_FOR_SELECT", classs);

		Map<Long, List<Jctb0201>> userMap = new HashMap<Long, List<Jctb0201>>();
		// With no orgId, every class is listed with its parents. The criteria then has its org
		// cleared and hasOrganization set to false, to fetch the parents with no class.
		if (orgId == null) {// 展示全部
			userMap = new HashMap<Long, List<Jctb0201>>();
			for (Organization organization : classs) {
				criteria.setOrgId(organization.getId());
				userMap.put(organization.getId(), EjbInvoke.getUserFacade().getParentByCriteria(criteria));
			}
			request.setAttribute("CLASS_USER_MAP", userMap);
			userMap = new HashMap<Long, List<Jctb0201>>();

			criteria.setOrgId(null);
			criteria.setHasOrganization(false);
			// Key -1 matches the placeholder Organization(-1) built below, so the view can show
			// unassigned users like one more class.
			userMap.put(-1L, EjbInvoke.getUserFacade().getParentByCriteria(criteria));
			request.setAttribute("NO_ORG_USER_MAP", userMap);

			List<Organization> noOrg = new ArrayList<Organization>();
			Organization o1 = new Organization(-1L);
			o1.setName("未分配班级");
			noOrg.add(o1);
			request.setAttribute("NO_ORGANIZATIONS", noOrg);

			request.setAttribute("CLASSS", classs);
		} else {// 展示当前组织详情
			Organization org = null;
			try {
				org = EjbInvoke.getOrganizationFacade().get(orgId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (org != null) {
				List<Organization> orgs = new ArrayList<Organization>();
				orgs.add(org);
				// The CLASS attribute is set only when the chosen organization is a class. The
				// parents map for orgId is still set for any type.
				if (OrganizationType.CLASS.getCode().equals(org.getOrgType())) {
					request.setAttribute("CLASS", orgs);
				}
				criteria.setOrgId(orgId);
				userMap.put(orgId, EjbInvoke.getUserFacade().getParentByCriteria(criteria));
				request.setAttribute("CLASS_USER_MAP", userMap);
			}
		}
		request.setAttribute("ORG_ID", orgId);
	}

	/**
	 * 按组织选择学生
	 */
	private void _StuSelectByOrg(HttpServletRequest request, UserSearchCriteria criteria) {
		Long orgId = ConverterUtils.convertToLong(request.getParameter("orgId"));
		List<Organization> classs = EjbInvoke.getOrganizationFacade().getClasss();
		request.setAttribute("CLASSS_FOR_SELECT", classs);

		Map<Long, List<Jctb0201>> userMap = new HashMap<Long, List<Jctb0201>>();
		// Same layout as the parent picker, but queries users with the student type.
		if (orgId == null) {// 展示全部
			userMap = new HashMap<Long, List<Jctb0201>>();
			for (Organization organization : classs) {
				criteria.setOrgId(organization.getId());
				// The student user type is set again on each pass. It replaces the staff type the
				// caller set.
				criteria.setUserType(UserType.STUDENT.getCode());
				userMap.put(organization.getId(), EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
			request.setAttribute("CLASS_USER_MAP", userMap);
			userMap = new HashMap<Long, List<Jctb0201>>();

			criteria.setOrgId(null);
			criteria.setHasOrganization(false);
			criteria.setUserType(UserType.STUDENT.getCode());
			userMap.put(-1L, EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			request.setAttribute("NO_ORG_USER_MAP", userMap);

			List<Organization> noOrg = new ArrayList<Organization>();
			Organization o1 = new Organization(-1L);
			o1.setName("未分配班级");
			noOrg.add(o1);
			request.setAttribute("NO_ORGANIZATIONS", noOrg);

			request.setAttribute("CLASSS", classs);
		} else {// 展示当前组织详情
			Organization org = null;
			try {
				org = EjbInvoke.getOrganizationFacade().get(orgId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (org != null) {
				List<Organization> orgs = new ArrayList<Organization>();
				orgs.add(org);
				if (OrganizationType.CLASS.getCode().equals(org.getOrgType())) {
					request.setAttribute("CLASS", orgs);
				}
				criteria.setOrgId(orgId);
				criteria.setUserType(UserType.STUDENT.getCode());
				userMap.put(orgId, EjbInvoke.getUserFacade().getUserByCriteria(criteria));
				request.setAttribute("CLASS_USER_MAP", userMap);
			}
		}
		request.setAttribute("ORG_ID", orgId);
	}

	/**
	 * 按组织选择用户
	 */
	private void _UserSelectByOrg(HttpServletRequest request, UserSearchCriteria criteria) {
		Long orgId = ConverterUtils.convertToLong(request.getParameter("orgId"));
		List<Organization> departments = EjbInvoke.getOrganizationFacade().getDepartments();
		List<Organization> teachgroups = EjbInvoke.getOrganizationFacade().getTeachgroups();
		List<Organization> grades = EjbInvoke.getOrganizationFacade().getGrades();
		List<Organization> classs = EjbInvoke.getOrganizationFacade().getClasss();
		request.setAttribute("DEPARTMENTS_FOR_SELECT", departments);
		request.setAttribute("TEACHGROUPS_FOR_SELECT", teachgroups);
		request.setAttribute("GRADES_FOR_SELECT", grades);
		request.setAttribute("CLASSS_FOR_SELECT", classs);

		Map<Long, List<Jctb0201>> userMap = new HashMap<Long, List<Jctb0201>>();
		if (orgId == null) {// 展示全部
			// Each organization kind gets its own map. A new map is made after each attribute is
			// set, so the four attributes never share entries.
			for (Organization organization : departments) {
				criteria.setOrgId(organization.getId());
				userMap.put(organization.getId(), EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
			request.setAttribute("DEPARTMENT_USER_MAP", userMap);
			userMap = new HashMap<Long, List<Jctb0201>>();

			for (Organization organization : teachgroups) {
				criteria.setOrgId(organization.getId());
				userMap.put(organization.getId(), EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
			request.setAttribute("TEACHGROUP_USER_MAP", userMap);
			userMap = new HashMap<Long, List<Jctb0201>>();

			for (Organization organization : grades) {
				criteria.setOrgId(organization.getId());
				userMap.put(organization.getId(), EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
			request.setAttribute("GRADE_USER_MAP", userMap);
			userMap = new HashMap<Long, List<Jctb0201>>();

			for (Organization organization : classs) {
				criteria.setOrgId(organization.getId());
				userMap.put(organization.getId(), EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
			request.setAttribute("CLASS_USER_MAP", userMap);
			userMap = new HashMap<Long, List<Jctb0201>>();

			// 无组织用户
			criteria.setOrgId(null);
			criteria.setHasOrganization(false);
			userMap.put(-1L, EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			request.setAttribute("NO_ORG_USER_MAP", userMap);

			List<Organization> noOrg = new ArrayList<Organization>();
			Organization o1 = new Organization(-1L);
			o1.setName("无组织用户");
			noOrg.add(o1);
			request.setAttribute("NO_ORGANIZATIONS", noOrg);

			request.setAttribute("DEPARTMENTS", departments);
			request.setAttribute("TEACHGROUPS", teachgroups);
			request.setAttribute("GRADES", grades);
			request.setAttribute("CLASSS", classs);
		} else {// 展示当前组织详情
			Organization org = null;
			try {
				org = EjbInvoke.getOrganizationFacade().get(orgId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (org != null) {
				List<Organization> orgs = new ArrayList<Organization>();
				orgs.add(org);
				// The organization type decides which attribute names the view gets. Any type
				// other than department, teaching group or grade falls through to the class
				// attributes.
				if (OrganizationType.DEPARTMENT.getCode().equals(org.getOrgType())) {
					request.setAttribute("DEPARTMENTS", orgs);
					request.setAttribute("DEPARTMENT_USER_MAP", userMap);
				} else if (OrganizationType.TEACHGROUP.getCode().equals(org.getOrgType())) {
					request.setAttribute("TEACHGROUPS", orgs);
					request.setAttribute("TEACHGROUP_USER_MAP", userMap);
				} else if (OrganizationType.GRADE.getCode().equals(org.getOrgType())) {
					request.setAttribute("GRADES", orgs);
					request.setAttribute("GRADE_USER_MAP", userMap);
				} else {
					request.setAttribute("CLASSS", orgs);
					request.setAttribute("CLASS_USER_MAP", userMap);
				}
				criteria.setOrgId(orgId);
				// This fills the map after it was set as an attribute. It still shows in the view,
				// because the attribute holds the same map object.
				userMap.put(orgId, EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
		}
		request.setAttribute("ORG_ID", orgId);
	}

	@RequestMapping("/role-select")
	public String toRoleSelect(HttpServletRequest request) {
		_SelectByRole(request);
		return "main/role_select";
	}

	private void _SelectByRole(HttpServletRequest request) {
		List<Role> roles = EjbInvoke.getRoleFacade().getRoles();
		List<Role> normalRoles = new ArrayList<Role>();
		List<Role> organizationRoles = new ArrayList<Role>();
		// 将角色分为普通角色、组织角色
		for (Role role : roles) {
			// Same role split as the user picker, but without loading any users. The role type
			// values are also exposed for the view.
			if (RoleType.ORGANIZATIONROLE.getCode().equals(role.getRoleType())) {
				organizationRoles.add(role);
			} else {
				normalRoles.add(role);
			}
		}
		request.setAttribute("NORMAL_ROLES", normalRoles);
		request.setAttribute("ORGANIZATION_ROLES", organizationRoles);
		request.setAttribute("roleTypes", RoleType.values());
	}

	@RequestMapping("/org-select")
	public String toOrgSelect(HttpServletRequest request) {
		_SelectByOrg(request);
		return "main/org_select";
	}

	private void _SelectByOrg(HttpServletRequest request) {
		// One facade call returns every organization grouped by type. The view iterates the type
		// values to lay out the groups.
		Map<OrganizationType, List<Organization>> map = EjbInvoke.getOrganizationFacade().getOrganizationByTypeMap();
		request.setAttribute("orgTypes", OrganizationType.values());
		request.setAttribute("map", map);
	}

	@RequestMapping(value = "/url-select", method = RequestMethod.GET)
	public String urlSelect(HttpServletRequest request) {
		// The URL picker offers deployed office-module applications and the top-level repair
		// classifications of the module type.
		List<Application> lists = EjbInvoke.getApplicationFacade().getAllDeployedAppsByModuleType(AppModuleType.OFFICE);
		request.setAttribute("lists", lists);

		List<RepairClassification> classifications = OAEjbInvoke.getRepairClassificationFacade().getClassificationByTypeAndPid(RepairType.MODULE, StringConstants.ROOT_ID);
		request.setAttribute("REPAIR_CLASSIFICATION", classifications);

		return "main/url_select";
	}
}
