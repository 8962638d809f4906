package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IMessageGroupReadUserFacade;

/** 
 * 消息分组阅读用户关系表管理
 */
public interface IMessageGroupReadUserLocalFacade extends IMessageGroupReadUserFacade{
	
}
