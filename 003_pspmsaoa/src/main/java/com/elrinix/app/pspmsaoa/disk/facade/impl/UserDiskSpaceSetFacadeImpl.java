/*
 * Stateless EJB giving remote and local access to per-user disk space settings by forwarding each
 * call to the injected service. Space size is looked up in two ways: for a named user, or for the
 * caller, whose username comes from the platform utility first. setUserSpaceSize stores a size for
 * a named user.
 */
package com.elrinix.app.pspmsaoa.disk.facade.impl;

import com.elrinix.app.pspmsaoa.disk.entity.UserDiskSpaceSet;
import com.elrinix.app.pspmsaoa.disk.facade.local.IUserDiskSpaceSetLocalFacade;
import com.elrinix.app.pspmsaoa.disk.facade.remote.IUserDiskSpaceSetFacade;
import com.elrinix.app.pspmsaoa.disk.service.IUserDiskSpaceSetService;
import com.elrinix.platform.utilities.PlatformUtil;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IUserDiskSpaceSetFacade.class)
@Local(IUserDiskSpaceSetLocalFacade.class)
public class UserDiskSpaceSetFacadeImpl implements IUserDiskSpaceSetFacade, IUserDiskSpaceSetLocalFacade {
	
	@EJB private IUserDiskSpaceSetService userDiskSpaceSetService;

	@Override
	public UserDiskSpaceSet add(UserDiskSpaceSet obj) throws Exception {
		return userDiskSpaceSetService.add(obj);
	}

	@Override
	public UserDiskSpaceSet update(UserDiskSpaceSet obj) throws Exception {
		return userDiskSpaceSetService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		userDiskSpaceSetService.delete(objkey);
	}

	@Override
	public UserDiskSpaceSet get(Object primaryKey) throws Exception {
		return userDiskSpaceSetService.get(primaryKey);
	}

	@Override
	public Integer getSpaceSizeByUsername(String username) {
		return userDiskSpaceSetService.getSpaceSizeByUsername(username);
	}

	/**
	 * Keyed by the same current username as DiskFileFacadeImpl.getMyUsedSpace, so a caller can
	 * compare its allowed size against its used space.
	 */
	@Override
	public Integer getMySpaceSize() {
		return userDiskSpaceSetService.getSpaceSizeByUsername(PlatformUtil.getCurrentUsername());
	}

	@Override
	public void setUserSpaceSize(String username, Integer spaceSize)
			throws Exception {
		userDiskSpaceSetService.setUserSpaceSize(username, spaceSize);
	}

}
