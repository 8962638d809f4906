/*
 * Stateless EJB that serves folder operations over remote and local interfaces. Each method hands
 * its arguments to the injected folder service and returns the service's result unchanged. Besides
 * the basic CRUD calls it offers listing the caller's folders by parent, creating a folder, and
 * moving files or folders into a target folder.
 */
package com.elrinix.app.pspmsaoa.disk.facade.impl;

import com.elrinix.app.pspmsaoa.disk.entity.DiskFolder;
import com.elrinix.app.pspmsaoa.disk.facade.local.IDiskFolderLocalFacade;
import com.elrinix.app.pspmsaoa.disk.facade.remote.IDiskFolderFacade;
import com.elrinix.app.pspmsaoa.disk.service.IDiskFolderService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IDiskFolderFacade.class)
@Local(IDiskFolderLocalFacade.class)
public class DiskFolderFacadeImpl implements IDiskFolderFacade, IDiskFolderLocalFacade {
	
	@EJB private IDiskFolderService diskFolderService;

	@Override
	public DiskFolder add(DiskFolder obj) throws Exception {
		return diskFolderService.add(obj);
	}

	@Override
	public DiskFolder update(DiskFolder obj) throws Exception {
		return diskFolderService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		diskFolderService.delete(objkey);
	}

	@Override
	public DiskFolder get(Object primaryKey) throws Exception {
		return diskFolderService.get(primaryKey);
	}

	/**
	 * Declares no checked exception, so the service's listing must report failures only through
	 * unchecked exceptions.
	 */
	@Override
	public List<DiskFolder> listMyFolderByPid(Long pid) {
		return diskFolderService.listMyFolderByPid(pid);
	}

	@Override
	public DiskFolder createFolder(DiskFolder folder) throws Exception {
		return diskFolderService.createFolder(folder);
	}

	/**
	 * folderId is the destination and diskFileIds the files to move; both go to the service
	 * exactly as received.
	 */
	@Override
	public void changeFileToFolder(Long folderId, List<Long> diskFileIds)
			throws Exception {
		diskFolderService.changeFileToFolder(folderId, diskFileIds);
	}

	@Override
	public void changeFolderToFolder(Long folderId, List<Long> diskFolderIds)
			throws Exception {
		diskFolderService.changeFolderToFolder(folderId, diskFolderIds);
	}
}
