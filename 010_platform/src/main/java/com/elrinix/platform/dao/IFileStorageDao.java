package com.elrinix.platform.dao;

import com.elrinix.platform.entity.FileStorageInfo;

/**
 * The storage whose status is 0 is the current one.
 */
public interface IFileStorageDao extends IBaseDao {
    /**
     * 设置当前存储
     * @param storageId 存储ID
     */
    void setCurrentStorage(Long storageId);

    /**
     * 获取当前存储
     * @return 当前存储
     */
    FileStorageInfo getCurrentStorage() throws Exception;
}
