/*
 * Local-side extension of IFileInfoFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IFileInfoFacade;

public interface IFileInfoLocalFacade extends IFileInfoFacade {
}
