package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IFileStorageInfoFacade;

/**
 * 文件存取信息管理
 */
public interface IFileStorageInfoLocalFacade   extends IFileStorageInfoFacade{
	
}
