/*
 * Local-side extension of IResourceFunctionsFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IResourceFunctionsFacade;

public interface IResourceFunctionsLocalFacade extends IResourceFunctionsFacade {
}
