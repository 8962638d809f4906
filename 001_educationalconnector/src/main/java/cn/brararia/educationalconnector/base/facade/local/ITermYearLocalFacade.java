/*
 * Local-side extension of ITermYearFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.ITermYearFacade;

public interface ITermYearLocalFacade extends ITermYearFacade {
}
