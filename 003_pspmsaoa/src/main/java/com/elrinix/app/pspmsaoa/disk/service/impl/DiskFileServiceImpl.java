/*
 * Stateless bean that keeps disk file records. It lists a folder's files for the logged-in user,
 * turns an uploaded FileInfo into a DiskFile owned by that user, and reports a user's used space.
 * Every business method runs in a container transaction, joining the caller's transaction or
 * starting a new one. Get and delete by key go to the shared commonDao with the DiskFile class,
 * while listing and space totals use the file DAO.
 */
package com.elrinix.app.pspmsaoa.disk.service.impl;

import com.elrinix.app.pspmsaoa.disk.dao.IDiskFileDao;
import com.elrinix.app.pspmsaoa.disk.entity.DiskFile;
import com.elrinix.app.pspmsaoa.disk.entity.DiskFolder;
import com.elrinix.app.pspmsaoa.disk.facade.remote.IDiskFolderFacade;
import com.elrinix.app.pspmsaoa.disk.service.IDiskFileService;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.platform.entity.FileInfo;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "diskFileService")
public class DiskFileServiceImpl extends BaseServiceImpl<DiskFile> implements IDiskFileService {
	private static Logger logger = LogManager.getLogger(DiskFileServiceImpl.class);
    /**
     * Passed to commonDao by get and delete to select the entity type.
     */
    protected static final Class<DiskFile> entityClass = DiskFile.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private IDiskFileDao diskFileDao;
    /**
     * Used only to resolve the target folder during upload.
     */
    @EJB
    private IDiskFolderFacade folderFacade;

    @Override
    public void delete(Object objkey) throws Exception {
        this.commonDao.delete(entityClass, objkey);
    }

    @Override
    public DiskFile get(Object primaryKey) throws Exception {
        return this.commonDao.get(entityClass, primaryKey);
    }

	@Override
	public List<DiskFile> listMyFileByFolder(Long folderId) {
		try {
			// The owner filter is the session user, so this method cannot list another user's
			// files.
			return diskFileDao.listFileByFileAndUsername(folderId, PlatformUtil.getCurrentUsername());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// Any DAO failure is logged and becomes an empty list, so callers cannot tell a failure
		// from an empty folder.
		return Collections.emptyList();
	}

	@Override
	public void uploadFile(Long folderId, FileInfo fileInfo) throws Exception {
		if (fileInfo == null) 
			throw new NullPointerException("文件信息为空！");
		
		DiskFile diskFile = new DiskFile();
		DiskFolder folder = null;
		// A null folderId, or an id with no matching folder, leaves the file without a folder, and
		// the upload still succeeds. Example: folderId 42 with no DiskFolder 42 stores the file
		// unattached.
		if (folderId != null) {
			folder = folderFacade.get(folderId);
			if (folder != null)
				diskFile.setFolder(folder);
		}
		diskFile.setFileType(fileInfo.getOriginalFormat());
		diskFile.setSize(fileInfo.getSize());
		diskFile.setName(fileInfo.getOriginalName());
		diskFile.setFileId(fileInfo.getFileId());
		// The owner is always the session user, never a value carried in fileInfo.
		diskFile.setUsername(PlatformUtil.getCurrentUsername());
		
		add(diskFile);
	}

	@Override
	public Integer getUserUsedSpace(String username) {
		try {
			return diskFileDao.getUserUsedSpace(username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Unlike the list method, this one does not hide failures. The runtime exception
			// counts as a system exception for a container-managed bean, so the container rolls
			// back the transaction.
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

}
