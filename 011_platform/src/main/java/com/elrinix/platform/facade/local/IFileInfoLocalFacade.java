package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IFileInfoFacade;

/**
 * 文件信息管理
 */
public interface IFileInfoLocalFacade  extends IFileInfoFacade{
	
}
