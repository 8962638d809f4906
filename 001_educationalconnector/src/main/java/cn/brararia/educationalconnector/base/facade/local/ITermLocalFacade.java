/*
 * Local-side extension of ITermFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.ITermFacade;

public interface ITermLocalFacade extends ITermFacade {
}
