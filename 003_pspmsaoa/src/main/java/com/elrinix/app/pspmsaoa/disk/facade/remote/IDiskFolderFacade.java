/*
 * Declares folder operations on top of the generic IBaseFacade for DiskFolder. They list the
 * current user's folders under a parent, create a folder, and move files or folders into a target
 * folder.
 */
package com.elrinix.app.pspmsaoa.disk.facade.remote;

import com.elrinix.app.pspmsaoa.disk.entity.DiskFolder;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;

import java.util.List;

public interface IDiskFolderFacade extends IBaseFacade<DiskFolder> {

	public List<DiskFolder> listMyFolderByPid(Long pid);
	
	public DiskFolder createFolder(DiskFolder folder) throws Exception;
	
	//文件到文件夹
	public void changeFileToFolder(Long folderId, List<Long> diskFileIds) throws Exception;
	//文件夹到文件夹
	public void changeFolderToFolder(Long folderId, List<Long> diskFolderIds) throws Exception;
}
