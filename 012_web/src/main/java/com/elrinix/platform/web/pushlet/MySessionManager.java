/*
 * Tracks which user owns which Pushlet session, using a static synchronized map from username to
 * session id, and broadcasts presence changes. addSession records the current user only if they
 * have no entry yet, then multicasts an ONLINE event and registers the session with the base
 * manager. removeSession looks up the user by session id, drops the entry and multicasts LEAVE.
 * The static helpers read and edit the same map, so online checks elsewhere see what these
 * callbacks write.
 */
package com.elrinix.platform.web.pushlet;

import com.alibaba.fastjson.JSONArray;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.web.common.enums.IMListenerEventType;
import com.elrinix.platform.web.common.enums.IMUserStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.justobjects.pushlet.core.Dispatcher;
import nl.justobjects.pushlet.core.Event;
import nl.justobjects.pushlet.core.Session;
import nl.justobjects.pushlet.core.SessionManager;

/**
 * 自定义SessionManager
 * 通过上下文获取session,方便即时聊天
 *
 */
public class MySessionManager extends SessionManager {
	/**
	 * Holds one entry per user, keyed by username with the session id as value; a second session
	 * for the same user is not recorded.
	 */
	private static Map<String, String> map = Collections.synchronizedMap(new HashMap<String, String>());

	public static Map<String, String> getMap() {
		return map;
	}
	//某人开始聊天前先检查他是否在线
	public static boolean hasUser(String username) {
		return map.containsKey(username);
	}
	//找xx用户 的sessionid
	public static String getUserSessionId(String username) {
		return map.get(username);
	}
	
	//返回用户在线人数
	public static Integer checkUser() {
		return map.size();
	}
	//移除用户
	public static void removeUser(String username) {
		map.remove(username);
	}
	

	@Override
	public void addSession(Session session) {
		// putIfAbsent returns null only when no entry existed; if the user is already mapped, the
		// new session is neither announced nor passed to super.addSession.
		if (map.putIfAbsent(PlatformUtil.getCurrentUsername(), session.getId()) == null) {
			// 当前用户在线
			_userStatus(IMUserStatus.ONLINE.getCode());
			super.addSession(session);
		}
	}

	private void _userStatus(Integer status) {
		_userStatus(status, PlatformUtil.getCurrentUsername());
	}

	/**
	 * The event carries the status code, the username and the user's organization ids as a JSON
	 * array string, e.g. [3,7].
	 */
	private void _userStatus(Integer status, String username) {
		Event event = Event.createDataEvent(IMListenerEventType.USERSTATUS.getCode());
		/** 参数说明
		 1 状态
		 2 用户名
		 3 机构
		 */
		event.setField(IMListenerEventType.USERSTATUS.getCode(), status.intValue());
		event.setField("username", username);
		List<Long> orgs = EjbInvoke.getOrganizationFacade().getOrganizationIdsByUsername(username);
		event.setField("orgs", JSONArray.toJSONString(orgs));
		
		// multicast ： 推送事件给所有订阅者
		Dispatcher.getInstance().multicast(event);
		
	}

	@Override
	public Session removeSession(Session aSession) {
		// The current user is the fallback name. The scan holds the map's lock, as iterating a
		// synchronized map needs, and replaces the fallback with the owner of this session id.
		// Breaking right after remove stops iteration over the changed map.
		String username = PlatformUtil.getCurrentUsername();
		synchronized (map) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				if (aSession.getId().equals(entry.getValue())) {
					username = entry.getKey();
					map.remove(username);
					break;
				}
			}
		}
		// 当前用户离线
		_userStatus(IMUserStatus.LEAVE.getCode(), username);
		return super.removeSession(aSession);
	}

}
