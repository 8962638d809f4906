package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IAppPermissionFacade;

/** 
 * 应用授权
 */
public interface IAppPermissionLocalFacade  extends IAppPermissionFacade{
	
}
