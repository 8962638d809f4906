package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IRoleFacade;

/** 
 * 角色
 */
public interface IRoleLocalFacade  extends IRoleFacade{
	
}
