/*
 * Service contract for folders, implemented by DiskFolderServiceImpl. It lists folders by parent
 * for the session user, creates folders and moves files or folders into a folder.
 */
package com.elrinix.app.pspmsaoa.disk.service;

import com.elrinix.app.pspmsaoa.disk.entity.DiskFolder;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;

import java.util.List;

public interface IDiskFolderService extends IBaseService<DiskFolder> {

	public List<DiskFolder> listMyFolderByPid(Long pid);
	
	/**
	 * Accepts null and fills in a default name, the root parent and the current owner.
	 */
	public DiskFolder createFolder(DiskFolder folder) throws Exception;
	
	public void changeFileToFolder(Long folderId, List<Long> diskFileIds) throws Exception;
	
	public void changeFolderToFolder(Long folderId, List<Long> diskFolderIds) throws Exception;
}
