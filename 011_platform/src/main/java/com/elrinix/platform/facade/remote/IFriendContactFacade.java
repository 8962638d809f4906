/*
 * Declares friend-contact operations keyed by user name strings; getFriends returns Jctb0201
 * entities rather than FriendContact records.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.FriendContact;
import com.elrinix.platform.entity.Jctb0201;

import java.util.List;

public interface IFriendContactFacade extends IBaseFacade<FriendContact>{
    //是否是好友
    public abstract boolean isFriend(String friendName);
    //获取好友
    public abstract List<Jctb0201> getFriends(String username);
    //删除好友
    public abstract void delFriend(String firendName);
}
