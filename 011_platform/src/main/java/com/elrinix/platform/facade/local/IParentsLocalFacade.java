package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IParentsFacade;

/** 
 * 家长信息表接口
 */
public interface IParentsLocalFacade extends IParentsFacade{
	
}
