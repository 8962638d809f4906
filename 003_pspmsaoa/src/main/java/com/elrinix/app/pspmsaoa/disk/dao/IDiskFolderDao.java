/*
 * Data-access contract for disk folders on top of the base DAO: list a user's folders under a
 * parent, and bulk-move files or folders into a target folder.
 */
package com.elrinix.app.pspmsaoa.disk.dao;

import com.elrinix.app.pspmsaoa.disk.entity.DiskFolder;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.List;

public interface IDiskFolderDao extends IBaseDao{
	List<DiskFolder> listFolderByPidAndUsername(Long pid, String username) throws Exception;
	void changeFileToFolder(Long folderId, List<Long> diskFileIds) throws Exception;
	void changeFolderToFolder(Long folderId, List<Long> diskFolderIds) throws Exception;
}
