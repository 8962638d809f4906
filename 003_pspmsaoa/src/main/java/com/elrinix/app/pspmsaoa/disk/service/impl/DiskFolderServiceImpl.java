/*
 * Stateless bean that manages a user's folder tree. It lists folders by parent id for the
 * logged-in user, creates folders with defaults and the current user as owner, and moves files or
 * folders into a target folder through the folder DAO. Each method runs in a container transaction
 * and joins the caller's transaction if one exists. Get and delete by key pass the DiskFolder
 * class to the shared commonDao.
 */
package com.elrinix.app.pspmsaoa.disk.service.impl;

import com.elrinix.app.pspmsaoa.disk.dao.IDiskFileDao;
import com.elrinix.app.pspmsaoa.disk.dao.IDiskFolderDao;
import com.elrinix.app.pspmsaoa.disk.entity.DiskFolder;
import com.elrinix.app.pspmsaoa.disk.service.IDiskFolderService;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "diskFolderService")
public class DiskFolderServiceImpl extends BaseServiceImpl<DiskFolder> implements IDiskFolderService {
	private static Logger logger = LogManager.getLogger(DiskFolderServiceImpl.class);
    protected static final Class<DiskFolder> entityClass = DiskFolder.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private IDiskFolderDao diskFolderDao;
    @EJB
    private IDiskFileDao diskFileDao;

    @Override
    public void delete(Object objkey) throws Exception {
        this.commonDao.delete(entityClass, objkey);
    }

    @Override
    public DiskFolder get(Object primaryKey) throws Exception {
        return this.commonDao.get(entityClass, primaryKey);
    }

	@Override
	public List<DiskFolder> listMyFolderByPid(Long pid) {
		try {
			// Only folders that the session user owns under the given parent are returned.
			return diskFolderDao.listFolderByPidAndUsername(pid, PlatformUtil.getCurrentUsername());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// DAO errors are logged and reported as an empty list rather than thrown.
		return Collections.emptyList();
	}

	@Override
	public DiskFolder createFolder(DiskFolder folder) throws Exception {
		// A null argument does not fail. The new folder named "/" passes the name check below and,
		// having no pid, is placed under ROOT_ID.
		if (folder == null) {
			folder = new DiskFolder();
			folder.setName("/");
		}
		if (StringUtils.isEmpty(folder.getName())) 
			throw new NullPointerException("文件夹名称不能为空！");
		// A folder with no parent is placed at the root level.
		if (folder.getPid() == null)
			folder.setPid(StringConstants.ROOT_ID);
		// Any username the caller supplied is overwritten with the session user.
		folder.setUsername(PlatformUtil.getCurrentUsername());
		return this.add(folder);
	}
	
	@Override
	public void changeFileToFolder(Long folderId, List<Long> diskFileIds) throws Exception {
		// Moves all the listed files in one DAO call and passes the target id and list through
		// unchanged.
		diskFolderDao.changeFileToFolder(folderId, diskFileIds);
	}
	
	@Override
	public void changeFolderToFolder(Long folderId, List<Long> diskFolderIds) throws Exception {
		diskFolderDao.changeFolderToFolder(folderId, diskFolderIds);
	}
}
