package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IMessageGroupFacade;

/** 
 * 消息分组管理
 */
public interface IMessageGroupLocalFacade  extends IMessageGroupFacade{
	
}
