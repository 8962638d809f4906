/*
 * Local-side extension of ICodeTableFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.ICodeTableFacade;

public interface ICodeTableLocalFacade extends ICodeTableFacade {
}
