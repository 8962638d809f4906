/*
 * Service contract for disk files, implemented by DiskFileServiceImpl. It lists a folder's files
 * for the session user, stores an upload and sums a user's used space.
 */
package com.elrinix.app.pspmsaoa.disk.service;

import com.elrinix.app.pspmsaoa.disk.entity.DiskFile;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.platform.entity.FileInfo;

import java.util.List;

public interface IDiskFileService extends IBaseService<DiskFile> {
	public List<DiskFile> listMyFileByFolder(Long folderId);
	
	public void uploadFile(Long folderId, FileInfo fileInfo) throws Exception;
	
	public Integer getUserUsedSpace(String username);
}
