package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.ITermFacade;

/** 
 * 学期维护接口
 */
public interface ITermLocalFacade  extends ITermFacade{
	
}
