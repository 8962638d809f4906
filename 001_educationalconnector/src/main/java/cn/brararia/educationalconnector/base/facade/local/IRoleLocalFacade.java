/*
 * Local-side extension of IRoleFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IRoleFacade;

public interface IRoleLocalFacade extends IRoleFacade {
}
