package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IToolInfoFacade;

/**
 * 工具信息管理服务接口
 */
public interface IToolInfoLocalFacade  extends IToolInfoFacade{
	
}
