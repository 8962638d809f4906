package com.elrinix.platform.service;

import com.elrinix.platform.entity.PushNotification;

/**
 * The unread count is an int for one user and one application.
 */
public interface IPushNotificationService  extends IBaseService<PushNotification> {

	/**
	 * 获取指定用户的未读消息数量
	 * @param username
	 * @param appId
	 * @return
	 */
	public int getAppUnReadCountByUsername(String username,Long appId);
}
