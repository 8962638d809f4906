/*
 * Stateless EJB that serves disk file operations over remote and local interfaces, passing each
 * call on to the injected file service. Create, update, delete and get forward their arguments and
 * results as they are. The only logic of its own is the caller's used space, which looks up the
 * current username through the platform utility and then calls the same service method used for an
 * explicit username.
 */
package com.elrinix.app.pspmsaoa.disk.facade.impl;

import com.elrinix.app.pspmsaoa.disk.entity.DiskFile;
import com.elrinix.app.pspmsaoa.disk.facade.local.IDiskFileLocalFacade;
import com.elrinix.app.pspmsaoa.disk.facade.remote.IDiskFileFacade;
import com.elrinix.app.pspmsaoa.disk.service.IDiskFileService;
import com.elrinix.platform.entity.FileInfo;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IDiskFileFacade.class)
@Local(IDiskFileLocalFacade.class)
public class DiskFileFacadeImpl implements IDiskFileFacade, IDiskFileLocalFacade {
	
	@EJB private IDiskFileService diskFileService;

	@Override
	public DiskFile add(DiskFile obj) throws Exception {
		return diskFileService.add(obj);
	}

	@Override
	public DiskFile update(DiskFile obj) throws Exception {
		return diskFileService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		diskFileService.delete(objkey);
	}

	@Override
	public DiskFile get(Object primaryKey) throws Exception {
		return diskFileService.get(primaryKey);
	}

	/**
	 * This method declares no checked exception, so the service method it calls cannot throw one
	 * either.
	 */
	@Override
	public List<DiskFile> listMyFileByFolder(Long folderId) {
		return diskFileService.listMyFileByFolder(folderId);
	}
	
	@Override
	public void uploadFile(Long folderId, FileInfo fileInfo) throws Exception{
		 diskFileService.uploadFile(folderId, fileInfo);
	}

	@Override
	public Integer getUserUsedSpace(String username) {
		return diskFileService.getUserUsedSpace(username);
	}

	/**
	 * Same result as getUserUsedSpace for the logged-in user; it depends on the platform utility
	 * resolving a username for the calling context.
	 */
	@Override
	public Integer getMyUsedSpace() {
		return diskFileService.getUserUsedSpace(PlatformUtil.getCurrentUsername());
	}
}
