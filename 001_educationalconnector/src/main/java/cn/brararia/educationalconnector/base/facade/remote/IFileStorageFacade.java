/*
 * Manages FileStorage records on top of the generic IBaseFacade operations, combining listing and
 * criteria search with a current storage that changeStorageServicer switches by a String servicer
 * name.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.FileStorage;
import cn.brararia.educationalconnector.vo.FileStorageSearchCriteria;

import java.util.List;

public interface IFileStorageFacade extends IBaseFacade<FileStorage> {
    List<FileStorage> getAllFileStorage();

    void saveFileStorageInfo(FileStorage fileStorage) throws Exception;

    void changeStorageServicer(String servicer) throws Exception;

    FileStorage getCurrentStorage();

    List<FileStorage> getFileStorages(FileStorageSearchCriteria fileStorageSearchCriteria) throws Exception;
}
