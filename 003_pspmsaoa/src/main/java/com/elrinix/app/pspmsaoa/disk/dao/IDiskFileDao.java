/*
 * Data-access contract for disk files on top of the base DAO, adding a per-user folder listing and
 * a per-user total of used space.
 */
package com.elrinix.app.pspmsaoa.disk.dao;

import com.elrinix.app.pspmsaoa.disk.entity.DiskFile;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.List;

public interface IDiskFileDao extends IBaseDao{
	List<DiskFile> listFileByFileAndUsername(Long pid, String username) throws Exception;
	Integer getUserUsedSpace(String username) throws Exception;
}
