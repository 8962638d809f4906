/*
 * Declares disk file operations on top of the generic IBaseFacade for DiskFile. They list a
 * folder's files for the current user, record an upload from a FileInfo, and read the used space
 * for a named user or for the current user.
 */
package com.elrinix.app.pspmsaoa.disk.facade.remote;

import com.elrinix.app.pspmsaoa.disk.entity.DiskFile;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.platform.entity.FileInfo;

import java.util.List;

public interface IDiskFileFacade extends IBaseFacade<DiskFile> {
	//获取当前用户相关文件
	public List<DiskFile> listMyFileByFolder(Long folderId);
	//上传文件
	public void uploadFile(Long folderId, FileInfo fileInfo) throws Exception;
	//获取用户已使用空间数
	public Integer getUserUsedSpace(String username);
	/**
     * 获取当前用户的已用空间
     */
    public Integer getMyUsedSpace();
}
