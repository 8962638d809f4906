/*
 * Local-side extension of IUserFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IUserFacade;

public interface IUserLocalFacade extends IUserFacade {
}
