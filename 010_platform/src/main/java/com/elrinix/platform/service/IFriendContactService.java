/*
 * Friend-contact service keyed by username: it checks and removes a friend and lists friends as
 * Jctb0201 entities.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.FriendContact;
import com.elrinix.platform.entity.Jctb0201;

import java.util.List;

public interface IFriendContactService extends IBaseService<FriendContact>{

	/**
	 * 判断username用户是否是好友
	 * @param username
	 * @return
	 */
	public boolean isFriend(String username);
	
	/**
	 * 删除好友
	 * @param username
	 */
	public void delFriend(String username);
	
	/**
	 * Returns Jctb0201 entities rather than FriendContact records, filtered by keyword.
	 */
	public List<Jctb0201> getFriends(String keyword);
}
