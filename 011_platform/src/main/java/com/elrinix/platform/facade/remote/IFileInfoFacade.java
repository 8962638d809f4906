/*
 * Declares no members beyond the generic IBaseFacade CRUD for FileInfo.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.FileInfo;

public interface IFileInfoFacade extends IBaseFacade<FileInfo> {

}
