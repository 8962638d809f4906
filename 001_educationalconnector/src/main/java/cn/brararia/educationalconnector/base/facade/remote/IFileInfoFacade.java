/*
 * Extends the generic FileInfo operations with a URL lookup by String id.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.FileInfo;

public interface IFileInfoFacade extends IBaseFacade<FileInfo> {
    String getFileInfoUrl(String id);
}
