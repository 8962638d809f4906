/*
 * Exposes attachment-record CRUD through a stateless session bean reachable by remote and local
 * callers. Each of the four methods forwards its argument unchanged to the injected
 * IFileInfoService and returns that service's result. Exceptions propagate to the caller. No state
 * is kept beyond the injected reference.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.FileInfo;
import com.elrinix.platform.facade.local.IFileInfoLocalFacade;
import com.elrinix.platform.facade.remote.IFileInfoFacade;
import com.elrinix.platform.service.IFileInfoService;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * <p>
 * Title: FileInfoFacadeImpl.java
 * </p>
 * <p>
 * Description: 附件管理 服务实现类
 * </p>
 */
@Stateless
@Remote(IFileInfoFacade.class)
@Local(IFileInfoLocalFacade.class)
public class FileInfoFacadeImpl implements IFileInfoFacade, IFileInfoLocalFacade {

    /**
     * Injected by the container; all four forwarding methods call it directly.
     */
    @EJB
    private IFileInfoService fileInfoService;

    @Override
    public FileInfo add(FileInfo obj) throws Exception {
        return fileInfoService.add(obj);
    }

    @Override
    public FileInfo update(FileInfo obj) throws Exception {
        return fileInfoService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        fileInfoService.delete(objkey);
    }

    @Override
    public FileInfo get(Object primaryKey) throws Exception {
        return fileInfoService.get(primaryKey);
    }

}
