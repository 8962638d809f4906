package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.ILoginRecordFacade;

/** 
 * 登录记录服务接口
 */
public interface ILoginRecordLocalFacade  extends ILoginRecordFacade{
	
}
