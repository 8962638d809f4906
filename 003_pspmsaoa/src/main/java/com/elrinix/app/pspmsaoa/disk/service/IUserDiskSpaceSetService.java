/*
 * Service contract for per-user quotas, implemented by UserDiskSpaceSetServiceImpl: read a quota
 * with a default fallback, and set or reset it.
 */
package com.elrinix.app.pspmsaoa.disk.service;

import com.elrinix.app.pspmsaoa.disk.entity.UserDiskSpaceSet;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;

public interface IUserDiskSpaceSetService extends IBaseService<UserDiskSpaceSet> {
	public Integer getSpaceSizeByUsername(String username);
	
	public void setUserSpaceSize(String username, Integer spaceSize) throws Exception;

}
