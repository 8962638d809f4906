/*
 * Gives controllers a request date binder and two helpers. Every Date request parameter is parsed
 * as yyyy-MM-dd. toErrorPage stores a message under ERROR_MSG and names the common error view.
 * syncUser opens an account on the remote connector service for a local person: it validates the
 * mobile number, refuses numbers already registered, creates the remote user, marks the local
 * record as synced, copies roles and organization membership, and for parents links children who
 * already have accounts, returning the outcome as a JsonResult string.
 */
package com.elrinix.platform.web.controller;

import cn.brararia.educationalconnector.base.entity.OrgMember;
import cn.brararia.educationalconnector.base.entity.School;
import cn.brararia.educationalconnector.base.entity.User;
import cn.brararia.educationalconnector.base.facade.remote.IOrgMemberFacade;
import cn.brararia.educationalconnector.base.facade.remote.IStuParentRelationFacade;
import cn.brararia.educationalconnector.base.facade.remote.IUserFacade;
import cn.brararia.educationalconnector.base.facade.remote.IUserRoleRelationFacade;
import cn.brararia.educationalconnector.common.enums.OrgUserStatus;
import cn.brararia.educationalconnector.common.enums.StudentParentRelationType;
import cn.brararia.educationalconnector.common.utilities.ConnectorEjbInvoke;

import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.common.enums.YesOrNo;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.ChildrenInfo;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;

import java.beans.PropertyEditorSupport;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

/**
 * Controller基类
 *
 */
public abstract class BaseController extends MultiActionController {
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		binder.registerCustomEditor(Date.class, new PropertyEditorSupport() {
			final SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

			@Override
			public void setAsText(String text) throws IllegalArgumentException {
				// Blank input binds null rather than failing, so optional date fields may be left
				// empty.
				if (text == null || text.trim().length() == 0) {
					setValue(null);
					return;
				}
				try {
					// DateFormat.parse reads only a leading date, so trailing text after a valid
					// date is ignored; unparseable text becomes IllegalArgumentException, which
					// the binder reports as a binding error.
					Date date = sf.parse(text); // 对请求参数中的时间类型参数进行时间解析
					setValue(date);
				} catch (ParseException e) {
					throw new IllegalArgumentException(e);
				}
			}
		});
	}

	/**
	 * 跳转到error
	 * 
	 * @param request
	 * @param errorMessage
	 * @return
	 */
	public String toErrorPage(HttpServletRequest request, String errorMessage) {
		// 定义错误信息
		request.setAttribute("ERROR_MSG", errorMessage);
		return "common/error";
	}

	public String syncUser(Jctb0201 jctb0201, School school, Long orgId) {
		// Accepts 11 digits starting with 13x, with 15x except 154, or with 180 or 185 to 189; for
		// example 13812345678 matches, while 15412345678 and 1381234567 do not. The same pattern
		// later screens children's numbers.
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
		// All four connector facades are looked up again on every call, against the same host and
		// port.
		IUserFacade userFacade = ConnectorEjbInvoke.getUserFacade("edu-connector.example", StringConstants.CONNECTOR_PORT);
		IOrgMemberFacade orgMemberFacade = ConnectorEjbInvoke.getOrgMemberFacade("edu-connector.example", StringConstants.CONNECTOR_PORT);
		IUserRoleRelationFacade userRoleRelationFacade = ConnectorEjbInvoke.getUserRoleRelationFacade("edu-connector.example",
				StringConstants.CONNECTOR_PORT);
		IStuParentRelationFacade stuParentRelationFacade = ConnectorEjbInvoke.getStuParentRelationFacade("edu-connector.example",
				StringConstants.CONNECTOR_PORT);
		// Starts as a failure, and each later setSuccess or setFaild replaces the state, so the
		// returned string reflects the last step that set one; a failure after the account was
		// created still reports failure although the remote user exists.
		JsonResult jr = new JsonResult(false);
		if (!StringUtils.isEmpty(jctb0201.getZxxs010109())) {
			Matcher m = p.matcher(jctb0201.getZxxs010109());
			if (m.matches()) {
				try {
					// A remote user found under this number means the person is already
					// registered; a lookup error stops the method before anything is created.
					User hasUser = userFacade.get(jctb0201.getZxxs010109());
					if (hasUser != null) {
						jr.setFaild("用户已存在(手机号已存在)");
						return jr.toString();
					}
				} catch (Exception e) {
					jr.setFaild("远程网络问题");
					e.printStackTrace();
					return jr.toString();
				}
				User user = new User();
				user.setAddress(jctb0201.getZxxs010104());
				user.setBirthday(jctb0201.getJctb020106());
				user.setEmail(jctb0201.getZxxs010112());
				// The first character of the local name becomes the last name and the rest the
				// first name, so a three-character name gives a one-character last name and a
				// two-character first name; an empty or null name throws here, outside any catch,
				// so syncUser ends with that exception instead of a result.
				user.setFirstName(jctb0201.getJctb020101().substring(1, jctb0201.getJctb020101().length()));
				user.setLastName(jctb0201.getJctb020101().substring(0, 1));
				user.setGender(jctb0201.getJctb020105());
				user.setIdentity(jctb0201.getJctb020112());
				user.setIdentityType(jctb0201.getJctb020111());
				user.setMobilePhone(jctb0201.getZxxs010109());
				user.setPassword(jctb0201.getPassword());
				user.setSchool(school);
				// The mobile number doubles as the remote user id, which the later role,
				// membership and parent links all refer to.
				user.setUserId(jctb0201.getZxxs010109());
				user.setUserPic(jctb0201.getJctb020119());
				user.setUserStatus(OrgUserStatus.IN_USE.getCode());
				user.setUserType(jctb0201.getUserType());
				user.setZipCode(jctb0201.getZxxs010111());
				try {
					// The steps from here run in order inside one catch: the first uncaught error
					// skips the rest and reports that opening did not complete, and this code does
					// not remove the remote user already created.
					user = userFacade.addOriginalPassword(user);
					jr.setSuccess("开通成功");

					// 开通成功后更改本地该人员的同步状态
					jctb0201.setSyncconnector(YesOrNo.YES.getCode());
					// A failed local update is only recorded in the result, and the role and
					// membership steps still run.
					try {
						EjbInvoke.getUserFacade().update(jctb0201);
					} catch (Exception e) {
						jr.setFaild("本地同步状态更新失败");
						e.printStackTrace();
					}

					// 首先按本地角色给用户分配权限
					Set<Role> roles = EjbInvoke.getUserFacade().getUserByUsernameLazyRoles(jctb0201.getJctb020120()).getRoles();
					for (Role role : roles) {
						if (role.getId().equals(RoleConstants.ADMINISTRATOR)) {
							userRoleRelationFacade.assigningRolesForUser(user.getUserId(), new Long[] { 1L });
						}
						if (role.getId().equals(4L)) {
							userRoleRelationFacade.assigningRolesForUser(user.getUserId(), new Long[] { 2L });
						}
					}
					// Without orgId no membership or organization roles are created.
					if (orgId != null) {
						OrgMember orgMember = orgMemberFacade.add(user, orgId);
						UserOrgRoleRelationCriteria userOrgRoleRelationCriteria = new UserOrgRoleRelationCriteria();
						userOrgRoleRelationCriteria.setOrgId(orgId);
						userOrgRoleRelationCriteria.setUserId(jctb0201.getJctb020120());
						List<UserOrgRoleRelation> userOrgRoles = EjbInvoke.getUserOrgRoleRelationFacade().getByCriteria(
								userOrgRoleRelationCriteria);
						// 取出当前用户在当前组织中的角色
						Long[] roleIds = new Long[userOrgRoles.size()];
						// Collects the id of each UserOrgRoleRelation record this user has in the
						// organization; an empty list passes an empty array.
						for (int i = 0; i < userOrgRoles.size(); i++) {
							roleIds[i] = userOrgRoles.get(i).getId();
						}
						try {// 在组织中给用户分配角色
							userFacade.assigningRoles(user.getUserId(), roleIds, orgMember.getMemberId());
						} catch (Exception e) {
							jr.setFaild("组织角色分配失败");
							e.printStackTrace();
						}
					}
					// For parents, each child whose number matches the pattern and already has a
					// remote account is linked with relation type OTHER; children without a number
					// or without a remote account are skipped.
					if (jctb0201.getUserType().equals(UserType.PARENT.getCode())) {
						List<ChildrenInfo> childrenInfos = EjbInvoke.getParentsFacade().getChildrenInfo(jctb0201.getJctb020120());
						for (ChildrenInfo childrenInfo : childrenInfos) {
							Jctb0201 child = EjbInvoke.getUserFacade().get(childrenInfo.getUsername());
							if (StringUtils.isEmpty(child.getZxxs010109())) {
								continue;
							}
							Matcher childMatcher = p.matcher(child.getZxxs010109());
							if (childMatcher.matches()) {
								User studentUser = userFacade.get(child.getZxxs010109());
								if (studentUser != null) {
									stuParentRelationFacade.saveParentStudentRelation(user.getUserId(), studentUser.getUserId(),
											StudentParentRelationType.OTHER);
								}
							}
						}
					}
				} catch (Exception e) {
					jr.setFaild("开通未完成");
					e.printStackTrace();
				}
			} else {
				jr.setFaild("手机号码格式有误，请检查");
			}
		} else {
			jr.setFaild("手机号码不能为空");
		}
		return jr.toString();
	}
}
