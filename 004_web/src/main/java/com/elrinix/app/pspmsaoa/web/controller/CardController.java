/*
 * Serves the /card pages and endpoints for card scan records and card-to-user mappings: listing
 * them, creating mappings in bulk, switching a mapping's status and editing its card number and
 * description. The list handlers read optional classId and userId filters, put them into a
 * CardSearchCriteria, get a PageModel from a facade, and set both the page and the filter values
 * on the request so the view can redisplay them. The JSON handlers catch facade failures, print
 * them, and return a failed JsonResult string instead of throwing. After a bulk create, the user
 * is redirected back to the GET mappings view in its noCard mode.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.alibaba.fastjson.JSONObject;
import com.elrinix.app.pspmsaoa.attendance.common.enums.UseStatus;
import com.elrinix.app.pspmsaoa.attendance.entity.CardMapping;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/card")
public class CardController extends BaseController {
	@RequestMapping
	public String cardDeetails(PageModel pageModel, HttpServletRequest request) {
		String userId = request.getParameter("userId");
		String classId = request.getParameter("classId");
		// The class list returned here is extended in place with departments, so the filter
		// dropdown offers both kinds of organization.
		List<Organization> classes = EjbInvoke.getOrganizationFacade().getClasss();
		classes.addAll(EjbInvoke.getOrganizationFacade().getDepartments());
		CardSearchCriteria criteria = new CardSearchCriteria();
		// A non-empty classId must be numeric, because Long.parseLong throws NumberFormatException
		// here and nothing catches it.
		if (!StringUtils.isEmpty(classId))
			criteria.setOrgId(Long.parseLong(classId));
		if (!StringUtils.isEmpty(userId))
			criteria.setUserId(userId);
		pageModel = OAEjbInvoke.getCardScanDetailsFacade().getResultPageModel(criteria, pageModel);
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("classes", classes);
		request.setAttribute("classId", classId);
		request.setAttribute("userId", userId);
		return "card/card_scan_details";
	}
	@RequestMapping(value = "mappings", method = RequestMethod.GET)
	public String mappings(PageModel pageModel, HttpServletRequest request) {
		String classId = request.getParameter("classId");
		String userId = request.getParameter("userId");
		String type = request.getParameter("type");
		List<Organization> classes = EjbInvoke.getOrganizationFacade().getClasss();
		classes.addAll(EjbInvoke.getOrganizationFacade().getDepartments());
		CardSearchCriteria criteria = new CardSearchCriteria();
		if (!StringUtils.isEmpty(classId))
			criteria.setOrgId(Long.parseLong(classId));
		if (!StringUtils.isEmpty(userId))
			criteria.setUserId(userId);
		// Any type except "noCard", including a missing one, pages existing mappings. "noCard"
		// pages users who have no card instead.
		if (!"noCard".equals(type)) {
			pageModel = OAEjbInvoke.getCardMappingFacade().getResultPageModel(criteria, pageModel);
		} else {
			UserSearchCriteria userSearchCriteria = new UserSearchCriteria();
			// The ids of users who already have a card under the same org and user filter become
			// excluded usernames, which leaves only users without a card.
			userSearchCriteria.setExcludeUsernames(OAEjbInvoke.getCardMappingFacade().hasCardUserIds(criteria));
			if (!StringUtils.isEmpty(classId))
				userSearchCriteria.setOrgId(Long.parseLong(classId));
			if (!StringUtils.isEmpty(userId))
				userSearchCriteria.setName(userId);
			pageModel = EjbInvoke.getUserFacade().getUsersByCriteria(pageModel, userSearchCriteria);
			// HASCARDPOWER is set only in the noCard branch, so the view sees it only when listing
			// users without cards.
			request.setAttribute("HASCARDPOWER", EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.CARD));
		}
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("classes", classes);
		request.setAttribute("classId", classId);
		request.setAttribute("userId", userId);
		request.setAttribute("type", type);
		return "card/card_mapping";
	}

	@RequestMapping(value = "mappings", method = RequestMethod.POST)
	public String doMappings(HttpServletRequest request) {
		String classId = request.getParameter("classId");
		String userId = request.getParameter("userId");
		String[] cardNos = request.getParameterValues("cardNo");// 用户卡号拼接的数据为Json格式的字符串
		// A request with no cardNo values is treated as an empty array, so nothing is inserted.
		for (String cardNoValue : cardNos == null ? new String[0] : cardNos) {
			if (StringUtils.isEmpty(cardNoValue))
				continue;
			// A value such as {"cardNo":"A1","userId":"u1"} produces a mapping with card A1 for
			// user u1 in ACTIVATED status. Malformed JSON is not caught inside the loop.
			JSONObject json = JSONObject.parseObject(cardNoValue);
			CardMapping mapping = new CardMapping();
			mapping.setCardNo(json.getString("cardNo"));
			mapping.setCardStatus(UseStatus.ACTIVATED.getCode());
			mapping.setUserId(json.getString("userId"));

			// A failed add is only printed, and the loop carries on, so the other posted mappings
			// are still saved.
			try {
				OAEjbInvoke.getCardMappingFacade().add(mapping);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Filter values are concatenated as they are, so a missing parameter becomes the text
		// "null" in the redirect URL.
		return "redirect:mappings?userId=" + userId + "&classId=" + classId + "&type=noCard";
	}

	/**
	 * 启用卡映射
	 */
	@ResponseBody
	@RequestMapping(value = { "/mapping/toUse/{cardMappingId}" }, method = { RequestMethod.POST }, produces = "application/json")
	public String toUseMapping(HttpServletRequest request, @PathVariable("cardMappingId") String cardMappingId) {
		JsonResult jr = new JsonResult();
		// An empty id fails at once without calling the facade.
		if (StringUtils.isEmpty(cardMappingId)) {
			jr.setFaild("操作失败!");
			return jr.toString();
		}
		try {
			CardMapping cardMapping = new CardMapping();
			// The new CardMapping is discarded. A non-numeric id, a lookup error or a null record
			// all end in the catch, which reports failure.
			cardMapping = OAEjbInvoke.getCardMappingFacade().get(Long.parseLong(cardMappingId));
			cardMapping.setCardStatus(UseStatus.ACTIVATED.getCode());
			OAEjbInvoke.getCardMappingFacade().update(cardMapping);
			jr.setSuccess("操作成功!");
		} catch (Exception e) {
			e.printStackTrace();
			jr.setFaild("操作失败!");
		}
		return jr.toString();
	}

	/**
	 * 暂停使用卡映射
	 */
	@ResponseBody
	@RequestMapping(value = { "/mapping/toStop/{cardMappingId}" }, method = { RequestMethod.POST }, produces = "application/json")
	public String toStopMapping(HttpServletRequest request, @PathVariable("cardMappingId") String cardMappingId) {
		JsonResult jr = new JsonResult();
		if (StringUtils.isEmpty(cardMappingId)) {
			jr.setFaild("操作失败!");
			return jr.toString();
		}
		try {
			CardMapping cardMapping = new CardMapping();
			cardMapping = OAEjbInvoke.getCardMappingFacade().get(Long.parseLong(cardMappingId));
			// This mirrors toUseMapping with STOPPED as the only difference, so the two status
			// changes stay symmetric.
			cardMapping.setCardStatus(UseStatus.STOPPED.getCode());
			OAEjbInvoke.getCardMappingFacade().update(cardMapping);
			jr.setSuccess("操作成功!");
		} catch (Exception e) {
			e.printStackTrace();
			jr.setFaild("操作失败!");
		}
		return jr.toString();
	}
	@RequestMapping(value = { "/mapping/{cardMappingId}" }, method = { RequestMethod.GET })
	public String toMappingAdd(@PathVariable("cardMappingId") Long cardMappingId, HttpServletRequest request) {
		try {
			// The edit view is rendered even if the lookup fails, in which case the cardMapping
			// attribute is simply absent.
			CardMapping cardMapping = OAEjbInvoke.getCardMappingFacade().get(cardMappingId);
			request.setAttribute("cardMapping", cardMapping);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "card/mod_link_card";
	}
	@ResponseBody
	@RequestMapping(value = { "/mapping/{cardMappingId}" }, method = { RequestMethod.POST })
	public String doMappingAdd(@PathVariable("cardMappingId") Long cardMappingId, HttpServletRequest request,
			CardMapping oldCardMapping) {

		JsonResult jr = new JsonResult();
		CardMapping cardMapping = null;
		try {
			// A lookup failure and a missing record are reported with different messages before
			// any update is attempted.
			cardMapping = OAEjbInvoke.getCardMappingFacade().get(cardMappingId);
		} catch (Exception e) {
			jr.setFaild("获取卡映射失败");
			e.printStackTrace();
			return jr.toString();
		}
		if (cardMapping == null) {
			jr.setFaild("卡映射为空");
			return jr.toString();
		}
		// Only cardNo and description are taken from the bound form object. Every other field
		// keeps its stored value.
		cardMapping.setCardNo(oldCardMapping.getCardNo());
		cardMapping.setDescription(oldCardMapping.getDescription());
		try {
			OAEjbInvoke.getCardMappingFacade().update(cardMapping);
			jr.setSuccess("修改成功");
		} catch (Exception e) {
			jr.setFaild("更新卡映射失败");
			e.printStackTrace();
		}
		return jr.toString();
	}
}
