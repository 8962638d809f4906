/*
 * Routes the landing request by the current user's roles, and fills the request for a staff picker
 * page. exam loads the current user and sends students to their score page. For anyone else it
 * checks five roles: if exactly one applies, it redirects to that role's page; otherwise it
 * renders a choice page with the flags and their count. toUserSelect reads the selection type and
 * fills request attributes by role or by organization. One search criteria object is passed down,
 * and each loop changes its role or organization id before each user query.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

import com.elrinix.app.pspmsasdsc.common.enums.UserSelectType;
import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 中心主页
 * 
 *
 */
@Controller
public class CenterController extends BaseController {
	final IScExamFacade examInter = SCEjbInvoke.getScExamFacade();

	@RequestMapping(value = { "" })
	public String exam(Model model) {
		Jctb0201 jctb0201 =null;
		// A failed lookup is only logged, so the user stays null and is handled like a
		// non-student.
		try {
			jctb0201 = EjbInvoke.getUserFacade().getCurrentUser();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(jctb0201 != null && UserType.STUDENT.getCode().equals(jctb0201.getUserType())){
			return "redirect:/student/stuCheckScore";
		}
		boolean isRKLS = EjbInvoke.getUserOrgRoleRelationFacade().isCurrentUserTeacher();
		boolean isInput = SCEjbInvoke.getScExamFacade().isInputPerson();
		boolean isBZR = EjbInvoke.getUserOrgRoleRelationFacade().checkCurrentUserRole(RoleConstants.BZR,OrganizationType.CLASS);
		boolean isJYZZ = EjbInvoke.getUserOrgRoleRelationFacade().checkCurrentUserRole(RoleConstants.JYZZ,OrganizationType.TEACHGROUP);
		boolean manager = EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.EXAM);
		int count = 0;
		// A teacher who is also an input person counts once. For example, with isRKLS and isInput
		// true and all other flags false, count is 1 and the user goes to enterTPExams.
		if (isRKLS) {
			count++;
			isInput = false;
		}
		if (isBZR) {
			count++;
		}
		if (isJYZZ) {
			count++;
		}

		if(manager)
			count++;
		if(isInput)
			count++;

		// Only a count of exactly one redirects. With zero roles, or with two or more, the choice
		// page is shown; for example, isBZR and manager together give count 2.
		if (1 == count) {
			if (isRKLS || isInput) {
				return "redirect:/teacher/enterTPExams";
			} else if (isBZR) {
				return "redirect:/homeroom/searchScoreByBzr";
			} else if (isJYZZ) {
				return "redirect:/headOfTAndRGroup";
			} else if (manager) {
				return "redirect:/manager/arrangeExam";
			}
		}
		// The choice view gets every flag plus the count so it can offer the matching entries.
		model.addAttribute("isRKLS",isRKLS);
		model.addAttribute("isInput",isInput);
		model.addAttribute("isBZR",isBZR);
		model.addAttribute("isJYZZ",isJYZZ);
		model.addAttribute("manager",manager);
		model.addAttribute("count",count);
		return "choice";
	}

	@RequestMapping(value="/nopermission")
	public String nopermission(){
		return "nopermission";
	}

	@RequestMapping(value = { "/user-select" })
	public String toUserSelect(HttpServletRequest request) {
		// The t parameter selects role or organization mode, and the name parameter filters every
		// user query made below.
		String userSelectType = UserSelectType.getType(request.getParameter("t"));
		String name = request.getParameter("name");
		UserSearchCriteria criteria = new UserSearchCriteria();
		//查询教师
		criteria.setUserType(UserType.STAFF.getCode());
		criteria.setName(name);
		
		// Any other type sets neither flag and fills no lists, but the page still renders with the
		// type and name.
		if (UserSelectType.ROLE.toString().equals(userSelectType)) {

			_UserSelectByRole(request, criteria);
			request.setAttribute("isRole", true);
		} else if (UserSelectType.ORGANIZATION.toString().equals(userSelectType)) {
			_UserSelectByOrg(request, criteria);
			request.setAttribute("isOrg", true);
		}
		request.setAttribute("UserSelectType", userSelectType);
		request.setAttribute("NAME", name);
		return  "common/user_select";
	}

	/**
	 * Runs one user query per role and stores the result in a map keyed by role id. It also splits
	 * the roles into organization roles and all others for the view.
	 */
	private void _UserSelectByRole(HttpServletRequest request,
			UserSearchCriteria criteria) {
		Map<Long, List<Jctb0201>> userMap = new HashMap<Long, List<Jctb0201>>();

		List<Role> roles = EjbInvoke.getRoleFacade().getRoles();
		List<Role> normalRoles = new ArrayList<Role>();
		List<Role> organizationRoles = new ArrayList<Role>();
		for (Role role : roles) {
			// The shared criteria is changed on each pass, so after the loop it still holds the
			// last role's id.
			criteria.setRoleId(role.getId());
			userMap.put(role.getId(), EjbInvoke.getUserFacade().getUserByCriteria(criteria));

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
	 * Always publishes the four organization lists for the selectors. With no orgId it queries
	 * users for every organization at each level, plus users with no organization. With an orgId
	 * it queries only that organization and files it under its level.
	 */
	private void _UserSelectByOrg(HttpServletRequest request,
			UserSearchCriteria criteria) {

		Long orgId = ConverterUtils.convertToLong(request.getParameter("orgId"));
		List<Organization> departments = EjbInvoke.getOrganizationFacade().getDepartments();
		List<Organization> teachgroups = EjbInvoke.getOrganizationFacade().getTeachgroups();

		List<Organization> grades = EjbInvoke.getOrganizationFacade().getGrades() ;
		List<Organization> classs =  EjbInvoke.getOrganizationFacade().getClasss();

		request.setAttribute("DEPARTMENTS_FOR_SELECT", departments);
		request.setAttribute("TEACHGROUPS_FOR_SELECT", teachgroups);
		request.setAttribute("GRADES_FOR_SELECT", grades);
		request.setAttribute("CLASSS_FOR_SELECT", classs);

		Map<Long, List<Jctb0201>> userMap = new HashMap<Long, List<Jctb0201>>();
		// No organization was chosen, so every level is loaded: one user query per organization.
		if (orgId == null) {
			for (Organization organization : departments) {
				criteria.setOrgId(organization.getId());
				userMap.put(organization.getId(), EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
			request.setAttribute("DEPARTMENT_USER_MAP", userMap);
			// A new map is made for each level so each attribute keeps only its own level's users.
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
			// Clears the organization id and asks for users with no organization. The result goes
			// under key -1, which matches the id of the placeholder organization built below.
			criteria.setOrgId(null);
			criteria.setHasOrganization(false);
			userMap.put(-1l, EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			request.setAttribute("NO_ORG_USER_MAP", userMap);
			List<Organization> noOrg = new ArrayList<Organization>();
			Organization o1 = new Organization(-1l);
			o1.setName("无组织用户");
			noOrg.add(o1);
			request.setAttribute("NO_ORGANIZATIONS", noOrg);
			request.setAttribute("DEPARTMENTS", departments);
			request.setAttribute("TEACHGROUPS", teachgroups);
			request.setAttribute("GRADES", grades);
			request.setAttribute("CLASSS", classs);
		} else {
			// If the lookup fails it is only logged. org stays null, and only the selector lists
			// and ORG_ID reach the view.
			Organization org = null;
			try {
				org = EjbInvoke.getOrganizationFacade().get(orgId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (org != null) {
				List<Organization> orgs = new ArrayList<Organization>();
				orgs.add(org);
				// The map is stored as an attribute while still empty, then filled further down
				// through the same reference.
				if (OrganizationType.DEPARTMENT.getCode().equals(org.getOrgType())) {
					request.setAttribute("DEPARTMENTS", orgs);
					request.setAttribute("DEPARTMENT_USER_MAP", userMap);
				} else if (OrganizationType.TEACHGROUP.getCode().equals(org.getOrgType())) {
					request.setAttribute("TEACHGROUPS", orgs);
					request.setAttribute("TEACHGROUP_USER_MAP", userMap);
				} else if (OrganizationType.GRADE.getCode().equals(org.getOrgType())) {
					request.setAttribute("GRADES", orgs);
					request.setAttribute("GRADE_USER_MAP", userMap);
				}else {
					request.setAttribute("CLASSS",orgs);
					request.setAttribute("CLASS_USER_MAP", userMap);
				}

				criteria.setOrgId(orgId);
				userMap.put(orgId, EjbInvoke.getUserFacade().getUserByCriteria(criteria));
			}
		}
		request.setAttribute("ORG_ID", orgId);
	}
}
