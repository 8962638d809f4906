/*
 * Declares per-user disk quota operations on top of IBaseFacade for UserDiskSpaceSet. They read
 * the quota of a named user or of the current user, and set a user's quota.
 */
package com.elrinix.app.pspmsaoa.disk.facade.remote;

import com.elrinix.app.pspmsaoa.disk.entity.UserDiskSpaceSet;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;

public interface IUserDiskSpaceSetFacade extends IBaseFacade<UserDiskSpaceSet> {
	/**
	 * @Description: 获取用户可用空间数
	 * @param username
	 */
	public Integer getSpaceSizeByUsername(String username);
	/**
     * @Description: 获取当前用户可用空间数
     */
    public Integer getMySpaceSize();
	
	public void setUserSpaceSize(String username, Integer spaceSize) throws Exception;
}
