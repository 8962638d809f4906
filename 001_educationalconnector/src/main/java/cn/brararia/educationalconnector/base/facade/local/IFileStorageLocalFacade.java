/*
 * Local-side extension of IFileStorageFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IFileStorageFacade;

public interface IFileStorageLocalFacade extends IFileStorageFacade {
}
