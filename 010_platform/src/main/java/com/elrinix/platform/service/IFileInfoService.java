/*
 * Service for FileInfo records that adds nothing beyond the inherited IBaseService CRUD methods.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.FileInfo;

public interface IFileInfoService extends IBaseService<FileInfo>{
}
