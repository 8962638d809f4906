package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IMessageFacade;

/** 
 * 应用消息提醒(数据)管理
 */
public interface IMessageLocalFacade  extends IMessageFacade{
	
}
