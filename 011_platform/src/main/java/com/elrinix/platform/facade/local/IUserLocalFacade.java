package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IUserFacade;

/** 
 * 用户
 */
public interface IUserLocalFacade  extends IUserFacade{
	
}
