/*
 * Manages file-storage records through the common DAO and a storage DAO: paging and counting them,
 * saving or updating one, and setting or reading the current storage. A new record is saved after
 * a count of existing records through the facade from EjbInvoke. The first record saved gets the
 * NORMAL status. An update reloads the stored record and copies only the name and visit URL onto
 * it before saving.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.StorageInfoStatus;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IFileStorageDao;
import com.elrinix.platform.entity.FileStorageInfo;
import com.elrinix.platform.service.IFileStorageInfoService;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.LinkedHashMap;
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
@Stateless(name = "fileStorageInfoService")
public class FileStorageInfoServiceImpl extends
        BaseServiceImpl<FileStorageInfo> implements IFileStorageInfoService {
    private Class<FileStorageInfo> entityClass = FileStorageInfo.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private IFileStorageDao fileStorageDao;
    private static Logger logger = LogManager.getLogger(FileStorageInfoServiceImpl.class);

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public FileStorageInfo get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public int fileStorageCountAll() {
        // Passes an empty condition string, so this method adds no filter.
        return commonDao.getResultCount(entityClass, "");
    }

    @Override
    public PageModel getFileStorageInfoPageModel(PageModel pageModel,
                                                 LinkedHashMap<String, String> orderBy) {
        // Starts empty so that a failed list query still leaves a valid page.
        List<FileStorageInfo> results = Collections.emptyList();
        try {
            results = commonDao.getResultList(entityClass, "", pageModel.getOffset(),
                    pageModel.getPageSize(), orderBy, new Object[]{});
        } catch (Exception e) {
            logger.error(e.getMessage(),e);
        }
        // The count runs even after a failed list query and is not caught, so a count error
        // reaches the caller.
        int count = commonDao.getResultCount(entityClass, "");
        pageModel.setPageData(results);
        pageModel.setTotalRecord(count);
        return pageModel;
    }

    @Override
    public void saveOrupdateStorageInfo(FileStorageInfo fileStorageInfo)
            throws Exception {
        if(fileStorageInfo.getStorageId() != null){
            String name = fileStorageInfo.getName();
            String url = fileStorageInfo.getVisitUrl();
            try {
                // Name and visit URL are saved above because this call replaces the argument with
                // the stored record; any other field the caller changed is dropped.
                fileStorageInfo = EjbInvoke.getFileStorageInfoFacade().get(
                        fileStorageInfo.getStorageId());
            } catch (Exception e) {
                // If reloading fails, the error is passed on and nothing is updated.
                e.printStackTrace();
                throw e;
            }
            fileStorageInfo.setName(name);
            fileStorageInfo.setVisitUrl(url);
            commonDao.update(fileStorageInfo);
        }else{
            int count = EjbInvoke.getFileStorageInfoFacade().fileStorageCountAll();
            // Only a record saved when the count is below one gets NORMAL; later records keep the
            // status they were given.
            if(count<1){
                fileStorageInfo.setStatus(StorageInfoStatus.NORMAL.getCode());
            }
            commonDao.save(fileStorageInfo);
        }
    }

    @Override
    public void setCurrent(Long storageId) {
        try {
            fileStorageDao.setCurrentStorage(storageId);
        } catch (Exception e) {
            // Errors are only logged, so the caller cannot tell whether the current storage
            // changed.
            logger.error(e.getMessage(),e);
        }
    }

    @Override
    public FileStorageInfo getCurrentStorage() {
        try {
            return fileStorageDao.getCurrentStorage();
        } catch (Exception e) {
            logger.error(e.getMessage(),e);
        }
        // Returned when the DAO throws.
        return null;
    }
}
