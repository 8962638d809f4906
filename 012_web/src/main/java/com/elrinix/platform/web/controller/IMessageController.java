/*
 * Serves the instant-messaging endpoints under /im: listing colleagues and friends with online
 * status, opening a chat window, sending messages, paging history, marking messages read, and
 * managing friends. Presence comes from MySessionManager, which maps a user id to a pushlet
 * session; a user counts as online when that lookup finds them. Person-to-person messages are
 * stored with NOREAD status and unicast to the receiver's session when one exists. Organization
 * messages are stored and multicast with the organization id as the event subject. Read state is
 * kept per type: person messages carry a status, while group messages get one read-user row per
 * message and reader.
 */
package com.elrinix.platform.web.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrinix.platform.common.enums.IMessageStatus;
import com.elrinix.platform.common.enums.IMessageType;
import com.elrinix.platform.entity.FriendContact;
import com.elrinix.platform.entity.IMessage;
import com.elrinix.platform.entity.IMessageGroup;
import com.elrinix.platform.entity.IMessageGroupReadUser;
import com.elrinix.platform.entity.IMessageGroupReadUserId;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.web.common.enums.IMListenerEventType;
import com.elrinix.platform.web.common.enums.IMUserStatus;
import com.elrinix.platform.web.pushlet.MySessionManager;
import com.elrinix.platform.web.vo.Friend;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;

import nl.justobjects.pushlet.core.Dispatcher;
import nl.justobjects.pushlet.core.Event;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping(value = "/im")
public class IMessageController extends BaseController {
	private static Logger logger = LogManager.getLogger(IMessageController.class);
	
	@RequestMapping(value = "/im-orgusers", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String getOtherUser(HttpServletRequest request) {
		// With no id, lists users who belong to no organization; otherwise lists the members of
		// organization id. The current user is excluded either way.
		String id=request.getParameter("id");
		String username = PlatformUtil.getCurrentUsername();
 		List<Jctb0201> users=null;
 		if(StringUtils.isEmpty(id)){
 			users = EjbInvoke.getUserFacade().getUsersWithoutOrganizationsNoCurrentUser(username);
 		}else{
 			users = EjbInvoke.getUserFacade().getUsersOrganizationsNoCurrentUser(username,ConverterUtils.convertToLong(id));
 		}
		// TreeSet orders the result by Friend's own ordering and drops entries that ordering
		// treats as equal.
		Set<Friend> friendList = new TreeSet<>();
		for (Jctb0201 user : users) {
			Friend f = new Friend();
			f.setId(user.getJctb020120());
			f.setUsername(user.getJctb020101());  
			// ONLINE when MySessionManager holds a session for the user id, otherwise LEAVE.
			f.setStatus(MySessionManager.hasUser(user.getJctb020120())?IMUserStatus.ONLINE.getCode():IMUserStatus.LEAVE.getCode());
			friendList.add(f);
		}
		return JSONObject.toJSONString(friendList);
	}
	
	@RequestMapping(value = "/im-orgusers-count", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String getOtherUserCount(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		String id=request.getParameter("id");
		String username = PlatformUtil.getCurrentUsername();
 		List<Jctb0201> users=null;
 		if(StringUtils.isEmpty(id)){
 			users = EjbInvoke.getUserFacade().getUsersWithoutOrganizationsNoCurrentUser(username);
 		}else{
 			users = EjbInvoke.getUserFacade().getUsersOrganizationsNoCurrentUser(username,ConverterUtils.convertToLong(id));
 		}
 		// The total comes from a separate count query, while the online figure counts only users
 		// in the fetched list who have a session.
 		int num=0;
 		if(StringUtils.isEmpty(id)){
 			num = EjbInvoke.getUserFacade().getUsersWithoutOrganizationsNoCurrentUserCount(username);
 		}else{
 			num = EjbInvoke.getUserFacade().getUsersOrganizationsNoCurrentUserCount(username,ConverterUtils.convertToLong(id));
 		}
		int i=0;
		for (Jctb0201 user : users) {
			if(MySessionManager.hasUser(user.getJctb020120())){
				i++;
			}
		}
		// The message is "total,online": 12 members with 3 online gives "12,3".
		jr.setMsg(new StringBuilder().append(num).append(",").append(i).toString());
		return jr.toString();
	}
	
	@RequestMapping(value = "/tochat/{cid}/{type}", method = RequestMethod.GET)
	public ModelAndView tochat(@PathVariable("cid") String cid,@PathVariable("type") String type,HttpServletRequest request) {
		// type selects a person chat (the PERSON code) or an organization chat, in which cid is an
		// organization id.
		Integer itype=ConverterUtils.convertToInteger(type);
		Map<String, Object> map = new HashMap<String, Object>();
		String username = PlatformUtil.getCurrentUsername();
		// Guards run in order: empty cid, chatting with oneself, then, for group chat, membership
		// of the organization. Each failure renders "chaterror" with its message.
		if(StringUtils.isEmpty(cid)){
			map.put("errorpage", "此用户不存在");
			return new ModelAndView("chaterror", map);
		}
		if(cid.equals(username)){
			map.put("errorpage", "不能和自己聊天");
			return new ModelAndView("chaterror", map);
		}
		if(itype != IMessageType.PERSON.getCode() && !EjbInvoke.getOrganizationFacade().getOrganizationIdsByUsername(username).contains(Long.valueOf(cid))){
			map.put("errorpage", "不是此组织的成员");
			return new ModelAndView("chaterror", map);
		}
		map.put("user", username);
		try {
			// A failed name lookup leaves "username" out of the model, and the page still opens.
			map.put("username", EjbInvoke.getUserFacade().getUserName(username));
		} catch (Exception e) {
		}
		if(itype != IMessageType.PERSON.getCode()){
			// Each unread group message is marked read for this user by storing a read-user row
			// keyed by message id and username. A failed update is printed and the loop continues.
			List<IMessageGroup> messages=EjbInvoke.getImessageGroupFacade().getNoReadIMessages(Long.valueOf(Long.parseLong(cid)), username);
			for (IMessageGroup iMessageGroup : messages) {
				IMessageGroupReadUser readUser=new IMessageGroupReadUser();
				IMessageGroupReadUserId id=new IMessageGroupReadUserId();
				id.setMid(iMessageGroup.getId());
				id.setUserId(username);
				readUser.setId(id);
				try {
					EjbInvoke.getImessageGroupReadUserFacade().update(readUser);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The list was fetched before marking, so the view still shows these messages.
			map.put("messages", messages);
		}else {
			// Unread messages from cid to the current user are fetched first and then all flagged
			// read, so opening the chat both shows them and consumes them.
			List<IMessage> messages=EjbInvoke.getImessageFacade().getNoReadIMessages(cid, username);
			EjbInvoke.getImessageFacade().updateIMessagesStatus(cid, username);
			map.put("messages", messages);
			map.put("isFriend", EjbInvoke.getFriendContactFacade().isFriend(cid));
		}
		map.put("cid", cid);
		map.put("ctype", type);
		return new ModelAndView("chat", map);
	}
	
	@RequestMapping(value = "/sendMsg",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String sendMsg(HttpServletRequest request) throws UnsupportedEncodingException {
		JsonResult jr=new JsonResult();
		String cid = request.getParameter("cid");
		Integer ctype=null;
		String ctypes = request.getParameter("ctype");
		if(!StringUtils.isEmpty(ctypes)){
			ctype =Integer.parseInt(ctypes);
		}
		String username = PlatformUtil.getCurrentUsername();
		String content = request.getParameter("content");
		// TODO 未处理其他消息类型
		try {
			String name = EjbInvoke.getUserFacade().getUserName(username);
			// Person message: stored as NOREAD. A save failure is rethrown so the outer catch
			// reports "发送失败".
			if(IMessageType.PERSON.getCode() == ctype){
				IMessage iMessage=new IMessage();
				iMessage.setSend(username);
				iMessage.setReceive(cid);
				iMessage.setTime(new Timestamp(System.currentTimeMillis()));
				iMessage.setContent(content);
				iMessage.setStatus(IMessageStatus.NOREAD.getCode());
				try {
					iMessage=EjbInvoke.getImessageFacade().add(iMessage);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					throw e;
				}
				// Pushes only when the receiver has a pushlet session; an offline receiver still
				// has the stored message as unread, which index and tochat later list.
				if(!StringUtils.isEmpty(MySessionManager.getUserSessionId(cid))){
					Event event = Event.createDataEvent(IMListenerEventType.SENDMESSAGE.getCode());
					event.setField("time", DateUtils.getCurrentDateString("yyyy-MM-dd HH:mm:ss"));
					// Content is URL-encoded as UTF-8 and each '+' is replaced by "%20", so a
					// space reaches the client as %20 rather than '+'.
					event.setField("message",URLEncoder.encode(content, "utf-8").replace("+", "%20") );
					event.setField("sender", username);
					event.setField("receive", cid);
					// The id comes from the stored message returned by add.
					event.setField("id", iMessage.getMid().longValue());
					event.setField("name", URLEncoder.encode(name, "utf-8"));
					Dispatcher.getInstance().unicast(event, MySessionManager.getUserSessionId(cid));
				}
			}if(IMessageType.ORGENIZATION.getCode() == ctype){
				IMessageGroup iMessage=new IMessageGroup();
				iMessage.setSend(username);
				iMessage.setTime(new Timestamp(System.currentTimeMillis()));
				iMessage.setContent(content);
				iMessage.setOrgId(ConverterUtils.convertToLong(cid));
				try {
					iMessage=EjbInvoke.getImessageGroupFacade().add(iMessage);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
				Event event = Event.createDataEvent(cid);
				event.setField("time", DateUtils.getCurrentDateString("yyyy-MM-dd HH:mm:ss"));
				event.setField("message",URLEncoder.encode(content, "utf-8").replace("+", "%20") );
				event.setField("sender", username);
				event.setField("id", iMessage.getId().longValue());
				// For group events, "name" carries the organization's name, URL-encoded, rather
				// than the sender's.
				String orgName=EjbInvoke.getOrganizationFacade().get(ConverterUtils.convertToLong(cid)).getName();
				event.setField("name", URLEncoder.encode(orgName, "utf-8"));
				event.setField("orgId", ConverterUtils.convertToLong(cid).longValue());
				Dispatcher.getInstance().multicast(event);
			}
			jr.setSuccess("发送成功");
		} catch (Exception e) {
			jr.setFaild("发送失败");
			logger.error(e.getMessage(), e);
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/tochatnotes/{cid}/{ctype}", method = RequestMethod.GET)
	public String tochatnotes(@PathVariable("cid") String cid,@PathVariable("ctype") Integer ctype,Model model,PageModel pageModel) {
		// Person history is paged by cid. Group history is loaded only if the current user belongs
		// to organization cid; otherwise pageModel stays as bound from the request.
		if(ctype==IMessageType.PERSON.getCode()){
			pageModel = EjbInvoke.getImessageFacade().getIMessagesRecords(pageModel,cid);
		}else if(EjbInvoke.getOrganizationFacade().getOrganizationIdsByUsername(PlatformUtil.getCurrentUsername()).contains(Long.valueOf(cid))){
			pageModel=EjbInvoke.getImessageGroupFacade().getIMessagesRecords(pageModel,Long.parseLong(cid));
		}
		model.addAttribute("messages", pageModel.getPageData());
		model.addAttribute("pageModel", pageModel);
		model.addAttribute("cid", cid);
		model.addAttribute("ctype", ctype);
		model.addAttribute("user", PlatformUtil.getCurrentUsername());
		return "chatnote";
	}
	
	@RequestMapping(value = "/searchUser/{name}",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String searchUser(@PathVariable("name") String name) {
		List<Jctb0201> oldlists = EjbInvoke.getUserFacade().getUsersByCriteria(name);
		List<Jctb0201>  lists = new ArrayList<Jctb0201>();
		for (Jctb0201 jctb0201 : oldlists) {
			// Role associations are cleared on each returned user before serializing, so they are
			// left out of the JSON.
			jctb0201.setRoles(null);
			jctb0201.setUserOrgRoles(null);
			lists.add(jctb0201);
		}
		return JSONArray.toJSONString(lists);
	}
	
	@RequestMapping(value = "/updateMessage/{id}", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String updateMessage(@PathVariable("id") Long id) {
		JsonResult jr = new JsonResult();
		try {
			// Marks the single person message with this id as read.
			EjbInvoke.getImessageFacade().updateIMessagesStatus(id);
			jr.setSuccess("更新成功");
		} catch (Exception e) {
			jr.setFaild(e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/updateMessageGroup/{id}", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String updateMessageGroup(@PathVariable("id") Long id) {
		JsonResult jr = new JsonResult();
		// A group message is marked read for the current user by adding a read-user row made of
		// the message id and the username.
		IMessageGroupReadUser img=new IMessageGroupReadUser();
		IMessageGroupReadUserId imgid=new IMessageGroupReadUserId();
		imgid.setMid(id);
		imgid.setUserId(PlatformUtil.getCurrentUsername());
		img.setId(imgid);
		try {
			EjbInvoke.getImessageGroupReadUserFacade().add(img);
			jr.setSuccess("更新成功");
		} catch (Exception e) {
			jr.setFaild(e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/friend/{id}", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String friend(@PathVariable("id") String id) {
		JsonResult jr = new JsonResult();
		// Records id as a friend of the current user; if the add fails, the exception's message is
		// returned.
		FriendContact fc=new FriendContact();
		fc.setFriend(id);
		fc.setUserId(PlatformUtil.getCurrentUsername());
		try {
			EjbInvoke.getFriendContactFacade().add(fc);
			jr.setSuccess("添加成功");
		} catch (Exception e) {
			jr.setFaild(e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/friend/{id}", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String delfriend(@PathVariable("id") String id) {
		JsonResult jr = new JsonResult();
		try {
			// Only the friend id is passed; the current user is not given to the facade here.
			EjbInvoke.getFriendContactFacade().delFriend(id);
			jr.setSuccess("删除成功");
		} catch (Exception e) {
			jr.setFaild(e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/friend", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ResponseBody
	public String getfriend() {
		// Builds the same Friend entries and presence status as getOtherUser, taken from the
		// current user's friends.
		List<Jctb0201> users = EjbInvoke.getFriendContactFacade().getFriends(PlatformUtil.getCurrentUsername());
		Set<Friend> friendList = new TreeSet<>();
		for (Jctb0201 user : users) {
			Friend f = new Friend();
			f.setId(user.getJctb020120());
			f.setUsername(user.getJctb020101());
			f.setStatus(MySessionManager.hasUser(user.getJctb020120())?IMUserStatus.ONLINE.getCode():IMUserStatus.LEAVE.getCode());
			friendList.add(f);
		}
		return JSONObject.toJSONString(friendList);
	}
	
}
