/*
 * Local-side extension of ISystemResourceFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.ISystemResourceFacade;

public interface ISystemResourceLocalFacade extends ISystemResourceFacade {
}
