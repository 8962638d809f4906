/*
 * Serves the /sms pages of a Spring MVC web layer. It lists SMS send records with filters, edits
 * SMS template types and templates, and sends messages to colleagues, to parents and to the
 * parents of a class's students, taking data through OAEjbInvoke, EjbInvoke and LicenseValidate
 * facades. GET handlers fill request attributes and return a view name. POST and DELETE handlers
 * return a JsonResult string, or a hand-built JSON array. Every send handler first checks the
 * remaining SMS quota for the local unit code, and the send-state endpoint passes the platform's
 * callback to updateSendResult.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.sms.common.enums.SmsSendResultType;
import com.elrinix.app.pspmsaoa.sms.entity.SmsRecord;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplate;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplateType;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.console.remote.LicenseValidate;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sms")
public class SmsController extends BaseController {
	private static Logger logger = LogManager.getLogger(SmsController.class);

	/**
	 * Builds an SmsCriteria from the query parameters, fetches one page of records, resolves user
	 * names, and counts successful sends and remaining quota. An exception anywhere in the try
	 * skips the remaining steps, so successCount and remainCount then reach the view as 0.
	 */
	@RequestMapping
	public String index(PageModel pageModel, HttpServletRequest request) {
		String smsCalleeNbr = request.getParameter("smsCalleeNbr");
		String sendUserId = request.getParameter("sendUserId");
		String smsSendResult = request.getParameter("smsSendResult");
		String startCreateDtm = request.getParameter("startCreateDtm");
		String endCreateDtm = request.getParameter("endCreateDtm");
		int successCount = 0;
		// 获取短信剩余数量
		int remainCount = 0;

		// Page size is forced to 10 whatever the bound PageModel carried.
		pageModel.setPageSize(10);
		try {
			SmsCriteria criteria = new SmsCriteria();
			criteria.setSmsCalleeNbr(smsCalleeNbr);
			criteria.setSendUserId(sendUserId);
			criteria.setSmsSendResult(ConverterUtils.convertToInteger(smsSendResult));
			// Dates must match "yyyy-MM-dd HH:mm"; a value without the minutes part makes parse
			// throw, which jumps to the catch before the query runs. The parsed Timestamp, not the
			// raw string, is put on the request, and only when the parameter is non-empty.
			if (!StringUtils.isEmpty(startCreateDtm) && startCreateDtm != null) {
				criteria.setStartCreateDtm(
						new Timestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(startCreateDtm).getTime()));
				request.setAttribute("startCreateDtm",
						new Timestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(startCreateDtm).getTime()));
			}
			if (!StringUtils.isEmpty(endCreateDtm) && endCreateDtm != null) {
				criteria.setEndCreateDtm(
						new Timestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(endCreateDtm).getTime()));
				request.setAttribute("endCreateDtm",
						new Timestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(endCreateDtm).getTime()));
			}
			// The facade returns the PageModel that replaces the local one, and its page data is
			// cast to a list of SmsRecord.
			pageModel = OAEjbInvoke.getSmsRecordFacade().getSmsRecordsByCriteria(criteria, pageModel);

			@SuppressWarnings("unchecked")
			List<SmsRecord> smsRecords = (List<SmsRecord>) pageModel.getPageData();
			// The map goes from user id to the name from getJctb020101, for both receiver and
			// sender, so a repeated id just overwrites the same key. Each record costs two remote
			// lookups, so a full page of 10 makes up to 20 calls. On an empty page the userNameMap
			// attribute is never set.
			if (smsRecords.size() != 0) {
				Map<String, String> userNameMap = new HashMap<String, String>();
				for (SmsRecord smsRecord : smsRecords) {
					userNameMap.put(smsRecord.getReceiveUserId(),
							EjbInvoke.getUserFacade().get(smsRecord.getReceiveUserId()).getJctb020101());
					userNameMap.put(smsRecord.getSendUserId(),
							EjbInvoke.getUserFacade().get(smsRecord.getSendUserId()).getJctb020101());
					// The same map object is set on every pass, so setting it inside the loop has
					// the same effect as setting it once after it.
					request.setAttribute("userNameMap", userNameMap);
				}
			}
			// 获取发送成功的短信条数
			SmsCriteria countCriteria = new SmsCriteria();
			countCriteria.setSmsSendResult(SmsSendResultType.SENDSUCCESS.getCode());
			successCount = OAEjbInvoke.getSmsRecordFacade().getSmsRecordCountByCriteria(countCriteria);

			String schoolCode = EjbInvoke.getCommonFacade().getLocalUnitCode();
			remainCount = LicenseValidate.getRegisterFacade().getSmsCount(schoolCode);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// These attributes are set after the try, so the view gets them even when the lookups
		// failed.
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("sendResultTypeMap", SmsSendResultType.sendResultTypeMap());
		request.setAttribute("smsCalleeNbr", smsCalleeNbr);
		request.setAttribute("sendUserId", sendUserId);
		request.setAttribute("smsSendResult", smsSendResult);
		request.setAttribute("successCount", successCount);
		request.setAttribute("remainCount", remainCount);

		return "sms/index";
	}

	/**
	 * An empty SmsCriteria is passed, so every template type is requested.
	 */
	@RequestMapping("/template-type")
	public String toTemplateType(HttpServletRequest request) {
		List<SmsTemplateType> smsTemplateTypes = new ArrayList<SmsTemplateType>();
		try {
			SmsCriteria criteria = new SmsCriteria();
			smsTemplateTypes = OAEjbInvoke.getSmsTemplateTypeFacade().getSmsTemplateTypesByCriteria(criteria);
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("smsTemplateTypes", smsTemplateTypes);
		return "sms/template_type";
	}

	/**
	 * Loads an existing type only when type is "edit" and id is non-empty; otherwise the form
	 * opens blank for a new type.
	 */
	@RequestMapping(value = "/template-type-add", method = RequestMethod.GET)
	public String toTemplateTypeAdd(HttpServletRequest request) {
		String type = request.getParameter("type");
		String id = request.getParameter("id");
		try {
			if (!StringUtils.isEmpty(type) && type.equals("edit") && !StringUtils.isEmpty(id)) {
				SmsTemplateType templateType = OAEjbInvoke.getSmsTemplateTypeFacade()
						.get(ConverterUtils.convertToLong(id));
				request.setAttribute("templateType", templateType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "sms/template_type_add";
	}

	/**
	 * Adds and edits through the same update call on the bound object. createUserId and createDtm
	 * are overwritten with the current user and time on every save, edits included.
	 */
	@RequestMapping(value = "/template-type-add", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doTemplateTypeAdd(SmsTemplateType smsTemplateType, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			smsTemplateType.setCreateUserId(PlatformUtil.getCurrentUsername());
			smsTemplateType.setCreateDtm(DateUtils.getCurrentTimestamp());
			OAEjbInvoke.getSmsTemplateTypeFacade().update(smsTemplateType);
			jr.setSuccess("更新成功");
		} catch (Exception e) {
			jr.setFaild("更新失败");
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * Deletes by the id in the path and reports the outcome as a JsonResult string, not an HTTP
	 * status.
	 */
	@RequestMapping(value = "/template-type-delete/{smsTemplateTypeId}", method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String delTemplateType(@PathVariable(value = "smsTemplateTypeId") Long smsTemplateTypeId,
			HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getSmsTemplateTypeFacade().delete(smsTemplateTypeId);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			jr.setFaild("删除失败");
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * Lists templates filtered by the given type id. smsTemplateMap maps each template's type id
	 * to that type's name, with one facade call per template even when several templates share a
	 * type.
	 */
	@RequestMapping("/template")
	public String toTemplate(HttpServletRequest request) {
		String smsTemplateTypeId = request.getParameter("smsTemplateTypeId");
		List<SmsTemplate> smsTemplates = new ArrayList<SmsTemplate>();
		try {
			SmsCriteria criteria = new SmsCriteria();
			criteria.setSmsTemplateTypeId(ConverterUtils.convertToLong(smsTemplateTypeId));
			smsTemplates = OAEjbInvoke.getSmsTemplateFacade().getSmsTemplatesByCriteria(criteria);

			Map<Long, String> smsTemplateMap = new HashMap<>();
			for (SmsTemplate smsTemplate : smsTemplates) {
				smsTemplateMap.put(smsTemplate.getSmsTemplateTypeId(), OAEjbInvoke.getSmsTemplateTypeFacade()
						.get(smsTemplate.getSmsTemplateTypeId()).getTemplateName());
				request.setAttribute("smsTemplateMap", smsTemplateMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("smsTemplateTypeId", smsTemplateTypeId);
		request.setAttribute("smsTemplates", smsTemplates);
		return "sms/template";
	}

	/**
	 * Same edit rule as the type form: a template is loaded only for type "edit" with an id.
	 * smsTemplateTypeId is passed back so the form can keep the parent type.
	 */
	@RequestMapping(value = "/template-add", method = RequestMethod.GET)
	public String toTemplateAdd(HttpServletRequest request) {
		String type = request.getParameter("type");
		String id = request.getParameter("id");
		String smsTemplateTypeId = request.getParameter("smsTemplateTypeId");
		try {
			if (!StringUtils.isEmpty(type) && type.equals("edit") && !StringUtils.isEmpty(id)) {
				SmsTemplate template = OAEjbInvoke.getSmsTemplateFacade().get(ConverterUtils.convertToLong(id));
				request.setAttribute("template", template);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		request.setAttribute("smsTemplateTypeId", smsTemplateTypeId);
		return "sms/template_add";
	}

	/**
	 * Like doTemplateTypeAdd, this both creates and updates, stamping creator and time on each
	 * save.
	 */
	@RequestMapping(value = "/template-add", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doTemplateAdd(SmsTemplate smsTemplate, HttpServletRequest request) {

		JsonResult jr = new JsonResult();
		try {
			smsTemplate.setCreateUserId(PlatformUtil.getCurrentUsername());
			smsTemplate.setCreateDtm(DateUtils.getCurrentTimestamp());
			OAEjbInvoke.getSmsTemplateFacade().update(smsTemplate);
			jr.setSuccess("更新成功");
		} catch (Exception e) {
			jr.setFaild("更新失败");
			e.printStackTrace();
		}
		return jr.toString();
	}

	@RequestMapping(value = "/template-delete/{smsTemplateId}", method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String delTemplate(@PathVariable(value = "smsTemplateId") Long smsTemplateId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getSmsTemplateFacade().delete(smsTemplateId);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			jr.setFaild("删除失败");
			e.printStackTrace();
		}
		return jr.toString();
	}

	@RequestMapping(value = "/colleague", method = RequestMethod.GET)
	public String toColleague(HttpServletRequest request) {
		return "sms/send_colleague";
	}

	/**
	 * Splits receiverArr on commas and sends the same content to each entry. The result starts as
	 * success and is switched to failure only on a shortfall or an exception. An empty receiverArr
	 * sends nothing and still reports success.
	 */
	@RequestMapping(value = "/colleague", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doColleague(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("发送成功！");
		String receiverArr = request.getParameter("receiverArr");
		String smsContent = request.getParameter("smsContent");

		List<String> receivers = new ArrayList<String>();
		if (!StringUtils.isEmpty(receiverArr)) {
			// String.split keeps inner empty items and drops trailing ones, so "a,,b" yields three
			// receivers and "a,b," yields two.
			String[] receiverSplit = receiverArr.split(",");
			for (String receiverItem : receiverSplit) {
				receivers.add(receiverItem);
			}
		}
		try {
			String schoolCode = EjbInvoke.getCommonFacade().getLocalUnitCode();
			int remainCount = LicenseValidate.getRegisterFacade().getSmsCount(schoolCode);
			// The quota must cover every receiver before anything is sent; with 3 messages left
			// and 5 receivers the request fails and none are sent.
			if (remainCount < receivers.size()) {
				jr.setFaild("发送失败！短信条数不够！");
				return jr.toString();
			}

			// The sends share one try, so an exception on one receiver stops the later ones while
			// earlier messages stay sent.
			if (receivers.size() != 0) {
				for (String receive : receivers) {
					OAEjbInvoke.getSmsRecordFacade().send(receive, smsContent);
				}
			}
		} catch (Exception e) {
			jr.setFaild("发送失败！");
			e.printStackTrace();
		}

		return jr.toString();
	}

	@RequestMapping(value = "/parent", method = RequestMethod.GET)
	public String toParent(HttpServletRequest request) {
		List<SmsTemplateType> smsTemplateTypes = new ArrayList<SmsTemplateType>();
		try {
			SmsCriteria criteria = new SmsCriteria();
			smsTemplateTypes = OAEjbInvoke.getSmsTemplateTypeFacade().getSmsTemplateTypesByCriteria(criteria);
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("smsTemplateTypes", smsTemplateTypes);
		return "sms/send_parent";
	}

	/**
	 * Like doColleague, but it appends an optional signature in 【】 brackets and isolates each send
	 * in its own try.
	 */
	@RequestMapping(value = "/parent", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doParent(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("发送成功！");
		String receiverArr = request.getParameter("receiverArr");
		String sign = request.getParameter("sign");
		if (!StringUtils.isEmpty(sign)) {
			sign = "【" + sign + "】";
		}
		// When sign is absent it is null and nothing is appended; for sign "X" the content becomes
		// content + "【X】".
		String smsContent = request.getParameter("smsContent") + (sign == null ? "" : sign);

		List<String> receivers = new ArrayList<String>();
		if (!StringUtils.isEmpty(receiverArr)) {
			String[] receiverSplit = receiverArr.split(",");
			for (String receiverItem : receiverSplit) {
				receivers.add(receiverItem);
			}
		}

		try {
			String schoolCode = EjbInvoke.getCommonFacade().getLocalUnitCode();
			int remainCount = LicenseValidate.getRegisterFacade().getSmsCount(schoolCode);
			if (remainCount < receivers.size()) {
				jr.setFaild("发送失败！短信条数不够！");
				return jr.toString();
			}
		} catch (Exception e) {
			jr.setFaild("发送失败！");
			e.printStackTrace();
		}

		// One failed send marks the whole result failed, but later receivers are still tried.
		for (String receiver : receivers) {
			try {
				OAEjbInvoke.getSmsRecordFacade().send(receiver, smsContent);
			} catch (Exception e) {
				jr.setFaild("发送失败！");
				e.printStackTrace();
			}
		}

		return jr.toString();
	}

	/**
	 * Opens the class send page with every template type for the template picker.
	 */
	@RequestMapping(value = "/class", method = RequestMethod.GET)
	public String toClass(HttpServletRequest request) {
		List<SmsTemplateType> smsTemplateTypes = new ArrayList<SmsTemplateType>();
		try {
			SmsCriteria criteria = new SmsCriteria();
			smsTemplateTypes = OAEjbInvoke.getSmsTemplateTypeFacade().getSmsTemplateTypesByCriteria(criteria);
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("smsTemplateTypes", smsTemplateTypes);
		return "sms/send_class";
	}

	/**
	 * Sends each student of the class identified by classId a personalised message, delivered to
	 * that student's parent. The text comes from a request parameter named after the student's
	 * getJctb020120 value followed by "content".
	 */
	@RequestMapping(value = "/class", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doClass(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("发送成功！");

		String classId = request.getParameter("classId");
		try {
			UserSearchCriteria criteria = new UserSearchCriteria();
			criteria.setOrgId(ConverterUtils.convertToLong(classId));
			List<Jctb0201> users = EjbInvoke.getUserFacade().getUserByCriteria(criteria);
			Map<String, String> map = new HashMap<>();

			// Only users whose type code equals STUDENT enter the map, keyed by getJctb020120; a
			// student without a matching parameter gets a null value.
			for (Jctb0201 user : users) {
				if (UserType.STUDENT.getCode() == user.getUserType()) {
					map.put(user.getJctb020120(), request.getParameter(user.getJctb020120() + "content"));
				}
			}
			String schoolCode = EjbInvoke.getCommonFacade().getLocalUnitCode();
			int remainCount = LicenseValidate.getRegisterFacade().getSmsCount(schoolCode);
			// The quota is compared with the size of the full user list for the organisation,
			// students or not.
			if (remainCount < users.size()) {
				jr.setFaild("发送失败！短信条数不够！");
				return jr.toString();
			}
			// Only the first parent returned receives the message, and a student with no parents
			// is skipped without marking failure. Each send has its own try, so one failure does
			// not stop the rest.
			for (Map.Entry<String, String> entry : map.entrySet()) {
				List<Parents> parents = EjbInvoke.getZxxs0101ParentsRelationFacade()
						.getParentsByChildId(entry.getKey());
				try {
					if (parents.size() != 0) {
						OAEjbInvoke.getSmsRecordFacade().send(parents.get(0).getJctb020120(), entry.getValue());
					}
				} catch (Exception e) {
					jr.setFaild("发送失败！");
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			jr.setFaild("发送失败！");
			e.printStackTrace();
		}

		return jr.toString();
	}

	/**
	 * Loads the chosen template type and all of its templates only when id is present; without it
	 * the view gets neither attribute.
	 */
	@RequestMapping(value = "/template-type-choose", method = RequestMethod.GET)
	public String toTemplateTypeChoose(HttpServletRequest request) {
		String id = request.getParameter("id");
		try {
			if (!StringUtils.isEmpty(id)) {
				SmsTemplateType templateType = OAEjbInvoke.getSmsTemplateTypeFacade()
						.get(ConverterUtils.convertToLong(id));
				request.setAttribute("templateType", templateType);

				List<SmsTemplate> smsTemplates = new ArrayList<SmsTemplate>();
				SmsCriteria criteria = new SmsCriteria();
				criteria.setSmsTemplateTypeId(ConverterUtils.convertToLong(id));
				smsTemplates = OAEjbInvoke.getSmsTemplateFacade().getSmsTemplatesByCriteria(criteria);
				request.setAttribute("smsTemplates", smsTemplates);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "sms/template_type_choose";
	}

	/**
	 * Returns the chosen template's content as the success message. JsonResult(false) is the
	 * starting value, so an exception leaves the response in that state with no content.
	 */
	@RequestMapping(value = "/template-type-choose", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doTemplateTypeChoose(HttpServletRequest request) {
		JsonResult jr = new JsonResult(false);
		String id = request.getParameter("id");
		try {
			SmsTemplate smsTemplate = OAEjbInvoke.getSmsTemplateFacade().get(ConverterUtils.convertToLong(id));
			jr.setSuccess(smsTemplate.getTemplateContent());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * Like toTemplateTypeChoose, and also puts the class's students on the request as a JSON array
	 * string of id and name pairs for the page's script.
	 */
	@RequestMapping(value = "/template-type-choose-class", method = RequestMethod.GET)
	public String toTemplateTypeChooseForClass(HttpServletRequest request) {
		String id = request.getParameter("id");
		String classId = request.getParameter("classId");
		try {
			if (!StringUtils.isEmpty(id)) {
				SmsTemplateType templateType = OAEjbInvoke.getSmsTemplateTypeFacade()
						.get(ConverterUtils.convertToLong(id));
				request.setAttribute("templateType", templateType);

				List<SmsTemplate> smsTemplates = new ArrayList<SmsTemplate>();
				SmsCriteria criteria = new SmsCriteria();
				criteria.setSmsTemplateTypeId(ConverterUtils.convertToLong(id));
				smsTemplates = OAEjbInvoke.getSmsTemplateFacade().getSmsTemplatesByCriteria(criteria);
				request.setAttribute("smsTemplates", smsTemplates);

				UserSearchCriteria userSearchCriteria = new UserSearchCriteria();
				userSearchCriteria.setOrgId(ConverterUtils.convertToLong(classId));
				List<Jctb0201> users = EjbInvoke.getUserFacade().getUserByCriteria(userSearchCriteria);
				// Each student adds an object followed by a comma and the trailing comma is then
				// cut off. Two students give [{"id":"a","name":"x"},{"id":"b","name":"y"}], while
				// no students leave '[' as the last character, so nothing is cut and the result is
				// [].
				StringBuffer buf = new StringBuffer();
				buf.append("[");
				if (users.size() != 0) {
					for (Jctb0201 user : users) {
						if (UserType.STUDENT.getCode() == user.getUserType()) {
							buf.append("{\"id\":\"" + user.getJctb020120() + "\",\"name\":\"" + user.getJctb020101()
									+ "\"},");
						}
					}
					if (buf.charAt(buf.length() - 1) == ',') {
						buf.deleteCharAt(buf.length() - 1);
					}
				}
				buf.append("]");
				request.setAttribute("users", buf.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "sms/template_type_choose_class";
	}

	/**
	 * Supplies grades and a map from grade id to that grade's classes, so the page can list the
	 * classes under each grade.
	 */
	@RequestMapping(value = "/class-select", method = RequestMethod.GET)
	public String toSelectClass(HttpServletRequest request) {
		List<Organization> grades = new ArrayList<Organization>();
		try {
			grades = EjbInvoke.getOrganizationFacade().getGrades();
			Map<Long, List<Organization>> classMap = EjbInvoke.getOrganizationFacade()
					.getOrganizationByGradeIdMap();
			request.setAttribute("grades", grades);
			request.setAttribute("classMap", classMap);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "sms/class_select";
	}

	/**
	 * Returns the same hand-built JSON array of students as toTemplateTypeChooseForClass for the
	 * organisation id posted, giving [] when it has no students.
	 */
	@RequestMapping(value = "/class-select", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doSelectClass(HttpServletRequest request) {
		String id = request.getParameter("id");
		StringBuffer buf = new StringBuffer();
		try {
			UserSearchCriteria criteria = new UserSearchCriteria();
			criteria.setOrgId(ConverterUtils.convertToLong(id));
			List<Jctb0201> users = EjbInvoke.getUserFacade().getUserByCriteria(criteria);
			buf.append("[");
			if (users.size() != 0) {
				for (Jctb0201 user : users) {
					if (UserType.STUDENT.getCode() == user.getUserType()) {
						buf.append("{\"id\":\"" + user.getJctb020120() + "\",\"name\":\"" + user.getJctb020101()
								+ "\"},");
					}
				}
				if (buf.charAt(buf.length() - 1) == ',') {
					buf.deleteCharAt(buf.length() - 1);
				}
			}
			buf.append("]");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buf.toString();
	}

	/**
	 * 电信短信平台回调业务
	 */
	@RequestMapping(value = "/send-state", produces = "text/plain")
	@ResponseBody
	public String getSmsSendStatus(HttpServletRequest request) {
		// The platform sends vSessionId and vStatus. The record update runs only for a non-empty
		// session id, and "success" is returned in every case, even when the update throws.
		String sessionId = request.getParameter("vSessionId");
		String vStatus = request.getParameter("vStatus");
		System.out.println("------------------接收到来自电信短信平台的回调------------------" 
				+" vSessionId:" + sessionId +" vStatus:" + vStatus);
		if (sessionId != null && !StringUtils.isEmpty(sessionId)) {
			try {
				OAEjbInvoke.getSmsRecordFacade().updateSendResult(sessionId, vStatus);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "success";

	}
}
