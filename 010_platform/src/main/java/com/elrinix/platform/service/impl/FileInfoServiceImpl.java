/*
 * Deletes and loads FileInfo entities by primary key by passing the entity class to the common
 * DAO.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.FileInfo;
import com.elrinix.platform.service.IFileInfoService;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "fileInfoService")
public class FileInfoServiceImpl extends BaseServiceImpl<FileInfo> implements
        IFileInfoService {
    @EJB
    private ICommonDao commonDao;

    @Override
    public void delete(Object objkey) throws Exception {
        // Neither method catches anything, so DAO exceptions go straight to the caller.
        commonDao.delete(FileInfo.class, objkey);
    }

    @Override
    public FileInfo get(Object primaryKey) throws Exception {
        // The key is passed as given; any check on it is left to the DAO.
        return commonDao.get(FileInfo.class, primaryKey);
    }
}
