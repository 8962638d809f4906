/*
 * Spring MVC controller under /message for a messaging module: it manages message classifications
 * and their nested sub-classifications, and lets users send, edit, forward, view, reply to,
 * approve, trash, restore and delete messages, and view per-classification statistics. Every
 * handler fetches a facade through OAEjbInvoke or EjbInvoke on each call and keeps no state of its
 * own. Page handlers put attributes on the request and return a view name or a redirect. The
 * @ResponseBody handlers return a JsonResult string, and many of them also put its message in the
 * "user_operating_result" request attribute. The private helpers _GetAttachFile, _GetUsernames and
 * _IsLocalUrl read request parameters or strings for the send, reply and edit handlers.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.alibaba.fastjson.JSON;
import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.message.common.enums.MessageStatus;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;
import com.elrinix.app.pspmsaoa.message.entity.MessageInfo;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiver;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiverId;
import com.elrinix.app.pspmsaoa.message.entity.MessageSubClassification;
import com.elrinix.app.pspmsaoa.message.vo.MessageCriteria;
import com.elrinix.platform.annotation.UserActionLog;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Holds no fields, so handlers share nothing between requests; toErrorPage, used by several
 * handlers when an entity is missing, comes from BaseController.
 */
@Controller
@RequestMapping("/message")
public class MessageController extends BaseController {

	/**
	 * Bare mapping, so this serves /message itself. It first clears expired top flags, then
	 * settles on a classification id, and only then loads sub-classifications, send permission and
	 * the paged listing, because each of those lookups uses criteria.getClassificationId().
	 */
	@RequestMapping
	public String toIndex(HttpServletRequest request, PageModel pageModel, MessageCriteria criteria) {
		// A failure while clearing expired top flags is printed and ignored, so the listing still
		// renders.
		try {
			OAEjbInvoke.getMessageInfoFacade().unTopWhenDue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<MessageClassification> classifications = OAEjbInvoke.getMessageClassificationFacade().getClassifications();
		// With no classificationId parameter the first classification is used; for example,
		// classifications with ids 3 and 7 and no parameter give criteria id 3.
		if (classifications != null && !classifications.isEmpty()) {
			if (criteria.getClassificationId() == null) {
				criteria.setClassificationId(classifications.get(0).getId());
			}
		} else {
			// When no classifications exist, initClassification is called and the list is read
			// again; if it is still empty the criteria id stays null and the later lookups get
			// null.
			OAEjbInvoke.getMessageClassificationFacade().initClassification();
			classifications = OAEjbInvoke.getMessageClassificationFacade().getClassifications();
			if (classifications != null && !classifications.isEmpty() && criteria.getClassificationId() == null) {
				criteria.setClassificationId(classifications.get(0).getId());
			}
		}
		request.setAttribute("CLASSIFICATIONS", classifications);
		// Only the top-level sub-classifications (pid ROOT_ID) go in SUBCLASSIFICATIONS; the
		// deeper levels come from the map built on the next call.
		request.setAttribute("SUBCLASSIFICATIONS", OAEjbInvoke.getMessageSubClassificationFacade()
				.getSubClassificationByClassificationIdAndPid(criteria.getClassificationId(), StringConstants.ROOT_ID));

		request.setAttribute("SUBCLASSIFICATIONMAP", OAEjbInvoke.getMessageSubClassificationFacade()
				.getSubClassificationMap(criteria.getClassificationId()));
		request.setAttribute("SENDPOWER",
				OAEjbInvoke.getMessageClassificationFacade().sendPower(criteria.getClassificationId()));

		// The listing uses the bound page model and the criteria after the default classification
		// id has been filled in.
		request.setAttribute("DATA",
				OAEjbInvoke.getMessageInfoFacade().getMyMessageInfosByCriteria(pageModel, criteria));

		request.setAttribute("CRITERIA", criteria);
		// If the classification cannot be loaded, CLASSIFICATION is left unset and the page still
		// renders.
		try {
			request.setAttribute("CLASSIFICATION", OAEjbInvoke.getMessageClassificationFacade().get(criteria.getClassificationId()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "message/index";
	}

	/**
	 * Builds a fresh criteria, so the classification id is the only filter; count from the path
	 * goes to the PageModel constructor.
	 */
	@RequestMapping(value = { "/index-module/{classificationId}/{count}" })
	public String toIndexModule(@PathVariable("classificationId") Long classificationId, @PathVariable("count") Integer count, HttpServletRequest request) {
		MessageCriteria criteria = new MessageCriteria();
		criteria.setClassificationId(classificationId);
		PageModel pageModel = new PageModel(count);
		request.setAttribute("DATA", OAEjbInvoke.getMessageInfoFacade().getMyMessageInfosByCriteria(pageModel, criteria));
		try {
			request.setAttribute("MESSAGE_CLASSI", OAEjbInvoke.getMessageClassificationFacade().get(classificationId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("SENDPOWER", OAEjbInvoke.getMessageClassificationFacade().sendPower(classificationId));
		return "message/index_module";
	}

	@RequestMapping(value = "/classification-manage")
	public String toClassificationManage(HttpServletRequest request) {
		request.setAttribute("CLASSIFICATIONS", OAEjbInvoke.getMessageClassificationFacade().getClassifications());
		return "message/classification_manage";
	}

	/**
	 * DEFAULT_SORT pre-fills the sort field of the empty add form.
	 */
	@RequestMapping(value = "/classification-add", method = RequestMethod.GET)
	public String toAddClassification(HttpServletRequest request) {
		request.setAttribute("DEFAULT_SORT", OAEjbInvoke.getMessageClassificationFacade().getDefaultClassificationSort());
		return "message/classification_add";
	}

	/**
	 * The response body is the fastjson serialization of the child sub-classification list under
	 * pid, not a JsonResult wrapper.
	 */
	@RequestMapping(value = "/sub-classification-list/{classificationId}/{pid}", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String toGetRootSubClassification(@PathVariable("classificationId") Long classificationId, @PathVariable("pid") Long pid,
			HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess(true);
		return JSON.toJSONString(OAEjbInvoke.getMessageSubClassificationFacade().getSubClassificationByClassificationIdAndPid(classificationId, pid));
	}

	/**
	 * Spring binds the posted fields into classification. On failure the JsonResult carries the
	 * error, and user_operating_result gets the message followed by the exception text after a
	 * <br/>.
	 */
	@RequestMapping(value = "/classification-add", method = RequestMethod.POST)
	@ResponseBody
	@UserActionLog(description = "添加消息分类")
	public String doAddClassification(HttpServletRequest request, MessageClassification classification) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getMessageClassificationFacade().add(classification);
		} catch (Exception e) {
			jr.setFaild("分类添加失败：", e);
			request.setAttribute("user_operating_result", "分类添加失败：<br/>" + e.getMessage());
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * Offers the top-level sub-classifications as parent choices and pre-fills the sort value from
	 * getMaxSubClassificationByType.
	 */
	@RequestMapping(value = "/sub-classification-add/{classificationId}", method = RequestMethod.GET)
	public String toAddSubClassification(@PathVariable("classificationId") Long classificationId, HttpServletRequest request) {
		request.setAttribute("ROOT_CLASSIFICATIONS",
				OAEjbInvoke.getMessageSubClassificationFacade().getSubClassificationByClassificationIdAndPid(classificationId, StringConstants.ROOT_ID));
		request.setAttribute("DEFAULT_SORT",
				OAEjbInvoke.getMessageSubClassificationFacade().getMaxSubClassificationByType(classificationId));
		return "message/sub_classification_add";
	}

	/**
	 * The classification id from the path overrides any posted value.
	 */
	@RequestMapping(value = "/sub-classification-add/{classificationId}", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "添加消息子分类")
	public String doAddSubClassification(@PathVariable("classificationId") Long classificationId, HttpServletRequest request,
			MessageSubClassification classification) {
		JsonResult jr = new JsonResult();
		classification.setClassificationId(classificationId);
		// A sub-classification posted without a parent becomes top-level by taking ROOT_ID as its
		// pid.
		if (StringUtils.isNull(classification.getPid())) {
			classification.setPid(StringConstants.ROOT_ID);
		}
		try {
			OAEjbInvoke.getMessageSubClassificationFacade().add(classification);
		} catch (Exception e) {
			jr.setFaild("子分类添加失败：", e);
			e.printStackTrace();
			request.setAttribute("user_operating_result", jr.getMsg());
		}
		return jr.toString();
	}

	@RequestMapping(value = "/sub-classification-manage/{classificationId}")
	public String toSubClassificationManage(@PathVariable("classificationId") Long classificationId, HttpServletRequest request) {
		request.setAttribute("SUBCLASSIFICATIONS",
				OAEjbInvoke.getMessageSubClassificationFacade().getSubClassificationByClassificationIdAndPid(classificationId, StringConstants.ROOT_ID));
		request.setAttribute("SUBCLASSIFICATIONMAP", OAEjbInvoke.getMessageSubClassificationFacade().getSubClassificationMap(classificationId));
		request.setAttribute("CLASSIFICATION_ID", classificationId);
		return "message/sub_classification_manage";
	}

	/**
	 * Reuses the add view with CLASSIFICATION set. An exception from get is treated the same as a
	 * missing record, so both lead to the error page.
	 */
	@RequestMapping(value = "/sub-classification/{classiId}", method = RequestMethod.GET)
	public String toEditSubClassification(@PathVariable("classiId") Long classiId, HttpServletRequest request) {
		MessageSubClassification classification = null;
		try {
			classification = OAEjbInvoke.getMessageSubClassificationFacade().get(classiId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (classification == null) {
			return toErrorPage(request, "该分类已不存在！");
		}
		request.setAttribute("CLASSIFICATION", classification);
		request.setAttribute("DEFAULT_SORT", classification.getSort());
		request.setAttribute("ROOT_CLASSIFICATIONS", OAEjbInvoke.getMessageSubClassificationFacade()
				.getSubClassificationByClassificationIdAndPid(classification.getClassificationId(), StringConstants.ROOT_ID));
		return "message/sub_classification_add";
	}

	/**
	 * The id from the path is forced onto the bound object so the update targets that record
	 * whatever id was posted.
	 */
	@RequestMapping(value = "/sub-classification/{classiId}", method = RequestMethod.POST)
	@ResponseBody
	@UserActionLog(description = "编辑消息分类")
	public String doEditSubClassification(@PathVariable("classiId") Long classiId, HttpServletRequest request, MessageSubClassification classification) {
		JsonResult jr = new JsonResult();
		classification.setId(classiId);
		try {
			OAEjbInvoke.getMessageSubClassificationFacade().update(classification);
		} catch (Exception e) {
			jr.setFaild("分类修改失败：", e);
			request.setAttribute("user_operating_result", "分类修改失败：<br/>" + e.getMessage());
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * The result starts as success and is replaced only if delete throws; user_operating_result
	 * gets whichever message remains.
	 */
	@RequestMapping(value = "/sub-classification/{classiId}", method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "删除消息分类")
	public String deleteSubClassification(@PathVariable("classiId") Long classiId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("分类删除成功！");
		try {
			OAEjbInvoke.getMessageSubClassificationFacade().delete(classiId);
		} catch (Exception e) {
			jr.setFaild("分类删除失败!", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * Binds a top-level MessageClassification and adds it through the classification facade, the
	 * same steps as doAddClassification.
	 */
	@RequestMapping(value = "/sub-classification-add", method = RequestMethod.POST)
	@ResponseBody
	@UserActionLog(description = "添加消息分类")
	public String doAddSubClassification(HttpServletRequest request, MessageClassification classification) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getMessageClassificationFacade().add(classification);
		} catch (Exception e) {
			jr.setFaild("分类添加失败：", e);
			request.setAttribute("user_operating_result", "分类添加失败：<br/>" + e.getMessage());
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * Deletes a top-level classification and reports the outcome the same way as
	 * deleteSubClassification.
	 */
	@RequestMapping(value = "/classification/{classiId}", method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "删除消息分类")
	public String deleteClassification(@PathVariable("classiId") Long classiId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("分类删除成功！");
		try {
			OAEjbInvoke.getMessageClassificationFacade().delete(classiId);
		} catch (Exception e) {
			jr.setFaild("分类删除失败!", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * The publisher and reviewer name strings are split into lists for the form before the
	 * classification is exposed; a missing record goes to the error page.
	 */
	@RequestMapping(value = "/classification/{classiId}", method = RequestMethod.GET)
	public String toEditClassification(@PathVariable("classiId") Long classiId, HttpServletRequest request) {
		MessageClassification classification = null;
		try {
			classification = OAEjbInvoke.getMessageClassificationFacade().get(classiId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (classification == null) {
			return toErrorPage(request, "该分类已不存在！");
		}

		request.setAttribute("PublishUsernames", _GetUsernames(classification.getPublishUsesrnames()));
		request.setAttribute("ReviewUsernames", _GetUsernames(classification.getReviewUsernames()));
		request.setAttribute("CLASSIFICATION", classification);
		request.setAttribute("DEFAULT_SORT", classification.getSort());
		return "message/classification_add";
	}

	/**
	 * Splits a comma-separated name string and drops empty entries, so "a,,b" gives [a, b].
	 * Returns null, not an empty list, when the input is empty.
	 */
	private List<String> _GetUsernames(String usernameStr) {
		if (!StringUtils.isEmpty(usernameStr)) {
			String[] usernameArr = usernameStr.split(",");
			if (usernameArr != null) {
				List<String> usernames = new ArrayList<>();
				for (String username : usernameArr) {
					if (!StringUtils.isEmpty(username)) {
						usernames.add(username);
					}
				}
				return usernames;
			}
		}

		return null;
	}

	/**
	 * Success is preset, the path id is forced onto the bound classification, and the message is
	 * replaced only if update throws.
	 */
	@RequestMapping(value = "/classification/{classiId}", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "修改消息分类")
	public String doEditClassification(@PathVariable("classiId") Long classiId, HttpServletRequest request, MessageClassification classification) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("分类修改成功！");
		classification.setId(classiId);
		try {
			OAEjbInvoke.getMessageClassificationFacade().update(classification);
		} catch (Exception e) {
			jr.setFaild("分类修改失败！", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * sortType is compared with the UP and DOWN codes of ChangeSortType; any other value changes
	 * nothing. Both outcomes and any failure redirect back to the manage page.
	 */
	@RequestMapping(value = "/classification-sort/{classiId}/{sortType}")
	public String changeClassificationSort(HttpServletRequest request, @PathVariable("classiId") Long classiId, @PathVariable("sortType") Integer sortType) {
		try {
			if (ChangeSortType.UP.getCode().equals(sortType)) {
				OAEjbInvoke.getMessageClassificationFacade().changeSortToUp(classiId);
			} else if (ChangeSortType.DOWN.getCode().equals(sortType)) {
				OAEjbInvoke.getMessageClassificationFacade().changeSortToDown(classiId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "redirect:/message/classification-manage";
	}

	/**
	 * Same as changeClassificationSort, but for a sub-classification; the redirect keeps the
	 * parent classification id so the same management page reloads.
	 */
	@RequestMapping(value = "/sub-classification-sort/{classificationId}/{cid}/{sortType}")
	public String changeSubClassificationSort(HttpServletRequest request, @PathVariable("cid") Long cid, @PathVariable("classificationId") Long classificationId,
			@PathVariable("sortType") Integer sortType) {
		try {
			if (ChangeSortType.UP.getCode().equals(sortType)) {
				OAEjbInvoke.getMessageSubClassificationFacade().changeSortToUp(cid);
			} else if (ChangeSortType.DOWN.getCode().equals(sortType)) {
				OAEjbInvoke.getMessageSubClassificationFacade().changeSortToDown(cid);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "redirect:/message/sub-classification-manage/" + classificationId;
	}

	/**
	 * The startDate and endDate parameters are passed to the facade as raw strings; parsing them
	 * and choosing the range are left to deleteByDate.
	 */
	@RequestMapping(value = { "/delete-by-date/{classiId}" }, method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "删除消息")
	public String deleteMessageByDate(@PathVariable("classiId") Long classiId, HttpServletRequest request, MessageCriteria criteria) {
		JsonResult jr = new JsonResult();
		try {
			criteria.setClassificationId(classiId);
			OAEjbInvoke.getMessageInfoFacade().deleteByDate(criteria, request.getParameter("startDate"),
					request.getParameter("endDate"));
		} catch (Exception e) {
			jr.setFaild("删除失败！", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * Like deleteMessageByDate, but calls moveToTrashByDate, with the classification id from the
	 * path set on the bound criteria.
	 */
	@RequestMapping(value = { "/to-trash-by-date/{classiId}" }, method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "移到回收站")
	public String moveToTrashByDate(@PathVariable("classiId") Long classiId, HttpServletRequest request, MessageCriteria criteria) {
		JsonResult jr = new JsonResult();
		try {
			criteria.setClassificationId(classiId);
			OAEjbInvoke.getMessageInfoFacade().moveToTrashByDate(criteria, request.getParameter("startDate"),
					request.getParameter("endDate"));
		} catch (Exception e) {
			jr.setFaild("删除失败！", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * Loads the message, records the visit, and then gathers receivers, replies, attachments and
	 * read rate for the detail page; a failed or empty load goes to the error page.
	 */
	@RequestMapping(value = { "/view/{messageId}" })
	public String toDetail(@PathVariable("messageId") Long messageId, HttpServletRequest request) {
		MessageInfo message = null;
		try {
			message = OAEjbInvoke.getMessageInfoFacade().get(messageId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (message == null) {
			return toErrorPage(request, "没有该数据！");
		}

		// The click count and the read mark are written before the view data is gathered, so each
		// successful open of this page counts once.
		OAEjbInvoke.getMessageInfoFacade().addClickCount(messageId);
		OAEjbInvoke.getMessageReceiverFacade().setToRead(messageId);
		// Receivers are shown only if the classification allows it and either the message opens
		// its receivers or the current user is the sender.
		if (message.getClassification().getCanOpenReceiver()
				&& (message.getIsOpenReceiver() || message.getSendUser().equals(PlatformUtil.getCurrentUsername()))) {
			// RECEIVERS_MAP is computed from the real organizations before the placeholder is
			// added to the list.
			List<Organization> orgs = EjbInvoke.getOrganizationFacade().getAllOrganizations();
			request.setAttribute("RECEIVERS_MAP",
					OAEjbInvoke.getMessageReceiverFacade().getReceiversByOrg(orgs, messageId));
			// Appends a placeholder organization with id -1, labelled for users without an
			// organization, so the view has a group for them.
			Organization noOrg = new Organization();
			noOrg.setId(-1L);
			noOrg.setName("无组织用户");
			orgs.add(noOrg);
			request.setAttribute("ORGANIZATIONS", orgs);
		}
		MessageClassification classification = message.getClassification();
		// Replies are loaded only when the classification allows replies: top-level replies (pid
		// ROOT_ID), a map of child replies and the total count.
		if (classification.getCanReply()) {
			request.setAttribute("MESSAGE_REPLIES",
					OAEjbInvoke.getMessageReplyFacade().getReplyByMessageIdAndPid(messageId, StringConstants.ROOT_ID));
			request.setAttribute("REPLY_MAP", OAEjbInvoke.getMessageReplyFacade().getChildReplyByMessageId(messageId));
			request.setAttribute("REPLY_COUNT", OAEjbInvoke.getMessageReplyFacade().getReplyCountByMessageid(messageId));
		}
		request.setAttribute("CurrentUsername", PlatformUtil.getCurrentUsername());
		request.setAttribute("CAN_REPLY", classification.getCanReply());
		request.setAttribute("MESSAGE", message);
		request.setAttribute("ATTACH_FILES", OAEjbInvoke.getMessageAttachFileFacade().getAttachFilesByMessageId(messageId));
		request.setAttribute("READRATE", OAEjbInvoke.getMessageInfoFacade().getReadRate(messageId));
		return "message/message_detail";
	}

	@RequestMapping(value = { "/reply" })
	public String toReply() {
		return "message/message_reply";
	}

	/**
	 * Deletes a single reply by id and reports the outcome in both the JSON body and
	 * user_operating_result.
	 */
	@RequestMapping(value = { "/reply/{replyId}" }, method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "删除消息回复")
	public String deleteReply(@PathVariable("replyId") Long replyId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("删除成功！");
		try {
			OAEjbInvoke.getMessageReplyFacade().deleteReply(replyId);
		} catch (Exception e) {
			jr.setFaild("删除失败:", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * The reply text comes from the "content" parameter and its attachments from the same
	 * attachFile parameters that doSend reads.
	 */
	@RequestMapping(value = { "/reply/{messageId}" }, method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "回复消息")
	public String doReply(@PathVariable("messageId") Long messageId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("回复成功！");
		String content = request.getParameter("content");
		try {
			// 附件
			OAEjbInvoke.getMessageReplyFacade().addMessageReply(messageId, content, _GetAttachFile(request));
		} catch (Exception e) {
			jr.setFaild("回复失败，请重试！", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * Adds a reply nested under replyId and addressed to username, both taken from the path; this
	 * path attaches no files.
	 */
	@RequestMapping(value = { "/reply-to/{messageId}/{username}/{replyId}" }, method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "回复消息")
	public String doReplyTo(@PathVariable("messageId") Long messageId, @PathVariable("username") String username, @PathVariable("replyId") Long replyId,
			HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("回复成功！");
		String content = request.getParameter("content");
		try {
			OAEjbInvoke.getMessageReplyFacade().addReplyTo(messageId, replyId, username, content);
		} catch (Exception e) {
			jr.setFaild("回复失败，请重试！", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * Relative references with no scheme and no authority count as local, so "/message?x=1" is
	 * true. Otherwise the scheme must be http or https and the host must equal the request's
	 * server name, ignoring case; the port is not compared. "//other/x" has an authority but no
	 * scheme, so it is false, and an unparsable string is also false.
	 */
	private boolean _IsLocalUrl(String url, HttpServletRequest request) {
		try {
			URI uri = new URI(url);
			if (uri.getScheme() == null && uri.getRawAuthority() == null) {
				return true;
			}
			String scheme = uri.getScheme();
			return scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			return false;
		}
	}

	/**
	 * Each attachFile value is a file id, and its name and size are read from parameters built
	 * from that id: attachFile=42 reads name42 and size42. A missing size leaves fileSize unset.
	 * The result is an empty list, never null, when there are no attachFile values.
	 */
	private List<MessageAttachFile> _GetAttachFile(HttpServletRequest request) {
		String[] attachFiles = request.getParameterValues("attachFile");
		List<MessageAttachFile> messageAttachFiles = new ArrayList<>();
		if (attachFiles != null && attachFiles.length > 0) {
			for (String attachFile : attachFiles) {
				MessageAttachFile messageAttachFile = new MessageAttachFile();
				messageAttachFile.setFileId(attachFile);
				String fileName = request.getParameter("name" + attachFile);
				messageAttachFile.setName(fileName);
				String fileSize = request.getParameter("size" + attachFile);
				if (!StringUtils.isEmpty(fileSize)) {
					messageAttachFile.setFileSize(ConverterUtils.convertToLong(fileSize));
				}
				messageAttachFiles.add(messageAttachFile);
			}
		}
		return messageAttachFiles;
	}

	/**
	 * Moves receiver records of the classification into the trash by date range, with the raw date
	 * strings handed to the facade.
	 */
	@RequestMapping(value = { "/to-trash-receiver-by-date/{classiId}" }, method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "移到回收站")
	public String moveToTrashReceiverByDate(@PathVariable("classiId") Long classiId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getMessageReceiverFacade().moveToTrashReceiversByDate(classiId, request.getParameter("startDate"),
					request.getParameter("endDate"));
		} catch (Exception e) {
			jr.setFaild("删除失败！", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * Receiver records are deleted before message records; if the first call throws, the second is
	 * skipped and a failure is reported.
	 */
	@RequestMapping(value = { "/trash-del/{classiId}" }, method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@UserActionLog(description = "删除回收站")
	public String delTrash(@PathVariable("classiId") Long classiId, HttpServletRequest request, MessageCriteria criteria) {
		JsonResult jr = new JsonResult();
		try {
			criteria.setClassificationId(classiId);
			OAEjbInvoke.getMessageReceiverFacade().deleteByDate(classiId, request.getParameter("startDate"),
					request.getParameter("endDate"));
			OAEjbInvoke.getMessageInfoFacade().deleteByDate(criteria, request.getParameter("startDate"), request.getParameter("endDate"));
		} catch (Exception e) {
			jr.setFaild("删除失败！", e);
			e.printStackTrace();
		}
		request.setAttribute("user_operating_result", jr.getMsg());
		return jr.toString();
	}

	/**
	 * If loading the classification throws, the message count is skipped as well, because both
	 * share one try block. The statistics map is still built from the raw time strings.
	 */
	@RequestMapping(value = { "/statistics/{classificationId}" }, method = RequestMethod.GET)
	public String statistics(@PathVariable("classificationId") Long classificationId, HttpServletRequest request, MessageCriteria criteria) {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		try {
			request.setAttribute("CLASSIFICATION", OAEjbInvoke.getMessageClassificationFacade().get(classificationId));
			criteria.setClassificationId(classificationId);
			request.setAttribute("count", OAEjbInvoke.getMessageInfoFacade().getMessageCountByCriteria(criteria));
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("map", OAEjbInvoke.getMessageReceiverFacade().getStatisticsByClassificationMap(startTime, endTime, classificationId));
		// Non-empty dates are parsed and re-formatted as yyyy-MM-dd, so the view shows the same
		// date in that fixed form.
		if (!StringUtils.isEmpty(startTime)) {
			request.setAttribute("startTime",
					DateUtils.getDateString(DateUtils.getDateFromString(startTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
		}
		if (!StringUtils.isEmpty(endTime)) {
			request.setAttribute("endTime",
					DateUtils.getDateString(DateUtils.getDateFromString(endTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
		}
		return "message/statistics";
	}

	/**
	 * Feeds the same statistics map as statistics() to the spreadsheet view, plus just the
	 * classification name.
	 */
	@RequestMapping(value = { "/statistics-xls/{classificationId}" }, method = RequestMethod.GET)
	public String statisticsXls(@PathVariable("classificationId") Long classificationId, HttpServletRequest request) {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		try {
			request.setAttribute("CLASSIFICATIONNAME",
					OAEjbInvoke.getMessageClassificationFacade().get(classificationId).getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("map", OAEjbInvoke.getMessageReceiverFacade().getStatisticsByClassificationMap(startTime, endTime, classificationId));

		return "message/statistics_xls";
	}

	/**
	 * Opens the edit form for an existing message. A classification without canModify redirects to
	 * the read-only view, and any exception falls through to the edit view with whatever
	 * attributes were already set.
	 */
	@RequestMapping(value = { "/mod/{id}" }, method = RequestMethod.GET)
	public String mod(@PathVariable("id") Long id, HttpServletRequest request) {
		try {
			MessageInfo messageInfo = OAEjbInvoke.getMessageInfoFacade().get(id);
			if (messageInfo == null) {
				return toErrorPage(request, "没有该数据！");
			}
			if (!messageInfo.getClassification().getCanModify()) {
				return "redirect:/message/view/" + id;
			}
			request.setAttribute("messageInfo", messageInfo);
			// The classification is loaded again by id instead of using the one attached to the
			// message.
			request.setAttribute("CLASSIFICATION", OAEjbInvoke.getMessageClassificationFacade().get(messageInfo.getClassification().getId()));
			if (messageInfo.getSubClassification() != null) {
				request.setAttribute("SUB_CLASSIFICATION", OAEjbInvoke.getMessageSubClassificationFacade()
						.get(messageInfo.getSubClassification().getId()));
			}
			request.setAttribute("classifications", OAEjbInvoke.getMessageClassificationFacade().getClassifications());
			List<MessageAttachFile> messageAttachFiles = OAEjbInvoke.getMessageAttachFileFacade().getAttachFilesByMessageId(messageInfo.getId());
			request.setAttribute("messageAttachFiles", messageAttachFiles);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "message/message_edit";
	}

	/**
	 * Builds a new, unsaved MessageInfo for the edit form with a prefixed title and a quoted
	 * header over the original content, keeping the original classification; ISFORWARD tells the
	 * view it is a forward. A classification without canForward redirects to the view page.
	 */
	@RequestMapping(value = { "/forward/{id}" }, method = RequestMethod.GET)
	public String forward(@PathVariable("id") Long id, HttpServletRequest request) {
		try {
			MessageInfo oldMessageInfo = OAEjbInvoke.getMessageInfoFacade().get(id);
			if (!oldMessageInfo.getClassification().getCanForward()) {
				return "redirect:/message/view/" + id;
			}
			MessageInfo forward = new MessageInfo();
			forward.setTitle("转发:" + oldMessageInfo.getTitle());
			String enter = "<br/>";
			String oldMailString = "------------------ 原始信息 ------------------";
			String sendUser = oldMessageInfo.getSendUser();
			String sendDtm = oldMessageInfo.getSendDtm().toString();
			String allReceivers = "";
			// Receivers come from a separate lazy-loading call; a failure there is printed and the
			// forward is still built with the names gathered so far.
			MessageInfo info = OAEjbInvoke.getMessageInfoFacade().getLazyReceivers(oldMessageInfo.getId());
			Set<MessageReceiver> receivers = new HashSet<>();
			try {
				receivers = info.getReceivers();
				MessageReceiver messageReceiver = null;
				int count = 0;
				// Lists at most five receiver usernames, each followed by ";", then "...". Seven
				// receivers give "a;b;c;d;e;...", and exactly five also end with "...", because
				// the check runs right after the fifth is added. Set iteration order decides which
				// five appear.
				for (Iterator<MessageReceiver> receiver = receivers.iterator(); receiver.hasNext();) {
					messageReceiver = receiver.next();
					allReceivers = allReceivers + messageReceiver.getId().getUsername() + ";";
					messageReceiver = null;
					count++;
					if (count == 5) {
						allReceivers = allReceivers + "...";
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The forwarded body starts with three <br/> line breaks so the user can type above
			// the quoted block of sender, send time, receivers, subject and original content.
			forward.setContent(enter + enter + enter + oldMailString + enter + "发件人：" + "\"" + sendUser + "\"" + enter + "发送时间：" + sendDtm + enter + "收件人："
					+ allReceivers + enter + "主题：" + oldMessageInfo.getTitle() + enter + oldMessageInfo.getContent());
			forward.setClassification(oldMessageInfo.getClassification());
			request.setAttribute("messageInfo", forward);
			if (oldMessageInfo.getSubClassification() != null) {
				request.setAttribute("SUB_CLASSIFICATION", OAEjbInvoke.getMessageSubClassificationFacade().get(oldMessageInfo
						.getSubClassification().getId()));
			}
			request.setAttribute("CLASSIFICATION", oldMessageInfo.getClassification());
			request.setAttribute("ISFORWARD", true);
			request.setAttribute("classifications", OAEjbInvoke.getMessageClassificationFacade().getClassifications());
			// Attachments of the original are listed on the form, looked up by the original
			// message id.
			List<MessageAttachFile> messageAttachFiles = OAEjbInvoke.getMessageAttachFileFacade().getAttachFilesByMessageId(oldMessageInfo.getId());
			request.setAttribute("messageAttachFiles", messageAttachFiles);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "message/message_edit";
	}

	/**
	 * Without send permission for the classification the error page is shown. An optional
	 * subClassificationId parameter pre-selects a sub-classification, and the classification list
	 * is the one returned by getClassificationsForMe.
	 */
	@RequestMapping(value = { "/send/{classificationId}" }, method = RequestMethod.GET)
	public String send(@PathVariable("classificationId") Long classificationId, HttpServletRequest request) {
		if (!OAEjbInvoke.getMessageClassificationFacade().sendPower(classificationId)) {
			return toErrorPage(request, "您没有该分类的发布权限！");
		}
		try {
			String subClassificationStr = request.getParameter("subClassificationId");
			if (!StringUtils.isEmpty(subClassificationStr)) {
				request.setAttribute("SUB_CLASSIFICATION",
						OAEjbInvoke.getMessageSubClassificationFacade().get(ConverterUtils.convertToLong(subClassificationStr)));
			}
			request.setAttribute("CLASSIFICATION", OAEjbInvoke.getMessageClassificationFacade().get(classificationId));
			request.setAttribute("classifications", OAEjbInvoke.getMessageClassificationFacade().getClassificationsForMe());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "message/message_edit";
	}

	/**
	 * A bound message with no id is sent as new; one with an id is treated as an edit of that
	 * stored message. Attachments are read from the request first, because both branches use them.
	 */
	@RequestMapping(value = { "/send" }, method = RequestMethod.POST)
	@UserActionLog(description = "发送消息")
	public String doSend(MessageInfo messageInfo, HttpServletRequest request) {
		List<MessageAttachFile> messageAttachFiles = _GetAttachFile(request);
		if (StringUtils.isNull(messageInfo.getId())) {
			String classificationId = request.getParameter("classificationId");
			String receiverArr = request.getParameter("receiverArr");
			// The parameter names subClassficationId and childSubClassficationId are read as
			// spelled. A non-empty child id wins over the sub id.
			String subClassificationId = request.getParameter("subClassficationId");
			String childSubClassificationId = request.getParameter("childSubClassficationId");
			if (!StringUtils.isEmpty(childSubClassificationId)) {
				subClassificationId = childSubClassificationId;
			}
			if (!StringUtils.isEmpty(subClassificationId)) {
				MessageSubClassification messageSubClassification = null;
				// A failed or empty sub-classification lookup leaves the bound value in place.
				try {
					messageSubClassification = OAEjbInvoke.getMessageSubClassificationFacade().get(
							ConverterUtils.convertToLong(subClassificationId));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (messageSubClassification != null) {
					messageInfo.setSubClassification(messageSubClassification);
				}
			}
			if (!StringUtils.isEmpty(classificationId)) {
				MessageClassification messageClassification = null;
				// A failed or empty classification lookup likewise leaves the bound value in
				// place.
				try {
					messageClassification = OAEjbInvoke.getMessageClassificationFacade().get(ConverterUtils.convertToLong(classificationId));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (messageClassification != null) {
					messageInfo.setClassification(messageClassification);
				}
			}
			// The sender is set to the current user, whatever was posted.
			messageInfo.setSendUser(PlatformUtil.getCurrentUsername());
			List<String> receivers = new ArrayList<>();
			// Receivers come from the comma-separated receiverArr parameter; when it is empty, the
			// ids of all users of type STAFF are used instead.
			if (!StringUtils.isEmpty(receiverArr)) {
				for (String receiverName : receiverArr.split(",")) {
					receivers.add(receiverName);
				}
			} else {
				UserSearchCriteria criteria = new UserSearchCriteria();
				criteria.setUserType(UserType.STAFF.getCode());
				receivers = EjbInvoke.getUserFacade().getUseIdsrByCriteria(criteria);
			}

			try {
				OAEjbInvoke.getMessageInfoFacade().sendMessage(messageInfo, receivers, messageAttachFiles);
				request.setAttribute("user_operating_result", "发送成功");
			} catch (Exception e) {
				request.setAttribute("user_operating_result", "发送失败，请重试");
				e.printStackTrace();
			}
			// Redirects to from_url only when _IsLocalUrl accepts it; otherwise it redirects to
			// the listing using the raw classificationId parameter string.
			String backUrl = request.getParameter("from_url");
			if (!StringUtils.isEmpty(backUrl) && _IsLocalUrl(backUrl, request)) {
				return "redirect:" + backUrl;
			}
			return "redirect:/message?classificationId=" + classificationId;
		}

		// The edit path goes on only if the classification allows modification and the current
		// user is the original sender; otherwise it redirects to /message.
		MessageInfo oldMessageInfo = null;
		try {
			oldMessageInfo = OAEjbInvoke.getMessageInfoFacade().get(messageInfo.getId());
			if (!oldMessageInfo.getClassification().getCanModify()
					|| !PlatformUtil.getCurrentUsername().equals(oldMessageInfo.getSendUser())) {
				request.setAttribute("user_operating_result", "修改失败");
				return "redirect:/message";
			}
			// Only the attachments, content, title, top flag and top expiry are copied from the
			// posted form onto the stored entity. The posted attachments replace the stored set,
			// and receivers are passed as null to sendMessage.
			oldMessageInfo.setAttachFiles(new HashSet<>(messageAttachFiles));
			oldMessageInfo.setContent(messageInfo.getContent());
			oldMessageInfo.setTitle(messageInfo.getTitle());
			oldMessageInfo.setIsTop(messageInfo.getIsTop());
			oldMessageInfo.setTopExpireDtm(messageInfo.getTopExpireDtm());
			OAEjbInvoke.getMessageInfoFacade().sendMessage(oldMessageInfo, null, messageAttachFiles);
			request.setAttribute("user_operating_result", "修改成功");
			return "redirect:/message?classificationId=" + oldMessageInfo.getClassification().getId();
		} catch (Exception e) {
			request.setAttribute("user_operating_result", "修改失败");
			e.printStackTrace();
		}
		return "redirect:/message";
	}

	/**
	 * Lists deleted messages for the classification. Unlike toIndex, it passes null rather than
	 * ROOT_ID as the pid when loading sub-classifications.
	 */
	@RequestMapping(value = { "/delbox/{classificationId}" }, method = RequestMethod.GET)
	public String delbox(@PathVariable("classificationId") Long classificationId, HttpServletRequest request, PageModel pageModel, MessageCriteria criteria) {
		criteria.setClassificationId(classificationId);
		List<MessageClassification> classifications = OAEjbInvoke.getMessageClassificationFacade().getClassifications();
		request.setAttribute("CLASSIFICATIONS", classifications);
		request.setAttribute("classificationId", classificationId);
		request.setAttribute("SUBCLASSIFICATIONS",
				OAEjbInvoke.getMessageSubClassificationFacade().getSubClassificationByClassificationIdAndPid(criteria.getClassificationId(), null));
		request.setAttribute("SUBCLASSIFICATIONMAP", OAEjbInvoke.getMessageSubClassificationFacade().getSubClassificationMap(criteria.getClassificationId()));
		try {
			request.setAttribute("classificationName",
					OAEjbInvoke.getMessageClassificationFacade().get(classificationId).getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("CRITERIA", criteria);
		request.setAttribute("pageModel", OAEjbInvoke.getMessageInfoFacade().getDelMessageViewByClassificationId(criteria, pageModel));
		request.setAttribute("SENDPOWER", OAEjbInvoke.getMessageClassificationFacade().sendPower(criteria.getClassificationId()));

		return "message/message_delbox";
	}

	/**
	 * The title parameter is copied into the criteria and echoed back so the search box keeps its
	 * value.
	 */
	@RequestMapping(value = { "/outbox/{classificationId}" }, method = RequestMethod.GET)
	public String outbox(@PathVariable("classificationId") Long classificationId, HttpServletRequest request, MessageCriteria criteria, PageModel pageModel) {
		criteria.setClassificationId(classificationId);
		List<MessageClassification> classifications = OAEjbInvoke.getMessageClassificationFacade().getClassifications();
		request.setAttribute("CLASSIFICATIONS", classifications);
		request.setAttribute("SUBCLASSIFICATIONS",
				OAEjbInvoke.getMessageSubClassificationFacade().getSubClassificationByClassificationIdAndPid(criteria.getClassificationId(), null));
		request.setAttribute("SUBCLASSIFICATIONMAP", OAEjbInvoke.getMessageSubClassificationFacade().getSubClassificationMap(criteria.getClassificationId()));
		request.setAttribute("classificationId", classificationId);
		try {
			request.setAttribute("classificationName",
					OAEjbInvoke.getMessageClassificationFacade().get(classificationId).getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		String title = request.getParameter("title");
		request.setAttribute("title", title);
		criteria.setTitle(title);
		request.setAttribute("SENDPOWER", OAEjbInvoke.getMessageClassificationFacade().sendPower(classificationId));
		request.setAttribute("pageModel", OAEjbInvoke.getMessageInfoFacade().getOutMessageViewByClassificationId(criteria, pageModel));
		request.setAttribute("CRITERIA", criteria);
		return "message/message_outbox";
	}

	/**
	 * Spring binds request parameters onto criteria by name, and the path id is then set on it.
	 * The title and user parameters are echoed back for the filter fields.
	 */
	@RequestMapping(value = { "/approval/{classificationId}" }, method = RequestMethod.GET)
	public String approval(@PathVariable("classificationId") Long classificationId, MessageCriteria criteria, HttpServletRequest request, PageModel pageModel) {
		List<MessageClassification> classifications = OAEjbInvoke.getMessageClassificationFacade().getClassifications();
		request.setAttribute("CLASSIFICATIONS", classifications);
		request.setAttribute("classificationId", classificationId);
		String title = request.getParameter("title");
		String user = request.getParameter("user");
		request.setAttribute("title", title);
		request.setAttribute("user", user);

		criteria.setClassificationId(classificationId);
		request.setAttribute("pageModel", OAEjbInvoke.getMessageInfoFacade().getApprovalsByClassificationId(criteria, pageModel));
		try {
			request.setAttribute("classificationName",
					OAEjbInvoke.getMessageClassificationFacade().get(classificationId).getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "message/message_approval";
	}

	/**
	 * Approval loads the message, sets its status to the SENT code and saves it. A missing message
	 * leaves nothing changed but still reports success.
	 */
	@RequestMapping(value = { "/approval/{messageInfoId}" }, method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String approval(@PathVariable("messageInfoId") Long messageInfoId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			MessageInfo messageInfo = OAEjbInvoke.getMessageInfoFacade().get(messageInfoId);
			if (messageInfo != null) {
				messageInfo.setStatus(MessageStatus.SENT.getCode());
				OAEjbInvoke.getMessageInfoFacade().update(messageInfo);
			}
			jr.setSuccess("审核成功");
		} catch (Exception e) {
			jr.setFaild("审核失败");
			e.printStackTrace();
		}
		return jr.toString();
	}

	@RequestMapping(value = { "/upload-image-back" })
	public String uploadImageBack() {
		return "message/upload_image_back";
	}

	/**
	 * Deletes one attachment record by its id.
	 */
	@RequestMapping(value = { "/attachfile-del/{id}" }, method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String delAttachfile(@PathVariable("id") Long id) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getMessageAttachFileFacade().delete(id);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			jr.setFaild("删除失败");
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * Hands the message id to the facade's restore call and reports the outcome in the JSON body.
	 */
	@RequestMapping(value = { "/restore/{messageInfoId}" }, method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String restore(@PathVariable("messageInfoId") Long messageInfoId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getMessageInfoFacade().restore(messageInfoId);
			jr.setSuccess("还原成功");
		} catch (Exception e) {
			jr.setFaild("还原失败");
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * Marks only the current user's receiver record as DELETED; the composite key is the message
	 * id plus the current username, so other receivers keep the message. If no record is found,
	 * setStatus throws and the catch reports failure.
	 */
	@RequestMapping(value = { "/receiver-change/{messageId}" }, method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String changeReceiver(@PathVariable("messageId") Long messageId) {
		JsonResult jr = new JsonResult();
		MessageReceiverId id = new MessageReceiverId();
		id.setMessageId(messageId);
		id.setUsername(PlatformUtil.getCurrentUsername());
		try {
			MessageReceiver messageReceiver = OAEjbInvoke.getMessageReceiverFacade().get(id);
			messageReceiver.setStatus(MessageStatus.DELETED.getCode());
			OAEjbInvoke.getMessageReceiverFacade().update(messageReceiver);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			jr.setFaild("删除失败");
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * Moves the message itself to the trash through the info facade rather than changing one
	 * receiver's record.
	 */
	@RequestMapping(value = { "/out-change/{messageId}" }, method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String changeOut(@PathVariable("messageId") Long messageId) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getMessageInfoFacade().moveToTrashByMessageId(messageId);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			jr.setFaild("删除失败");
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * Deletes the message by id through deleteByMessageId.
	 */
	@RequestMapping(value = { "/delbox-del/{messageId}" }, method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String delBox(@PathVariable("messageId") Long messageId) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getMessageInfoFacade().deleteByMessageId(messageId);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			jr.setFaild("删除失败");
			e.printStackTrace();
		}
		return jr.toString();
	}
}
