package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IFriendContactFacade;

/** 
 * IM好友接口管理
 */
public interface IFriendContactLocalFacade  extends IFriendContactFacade{
	
}
