/*
 * Local-side extension of IClassPreparationFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IClassPreparationFacade;

public interface IClassPreparationLocalFacade extends IClassPreparationFacade {
}
