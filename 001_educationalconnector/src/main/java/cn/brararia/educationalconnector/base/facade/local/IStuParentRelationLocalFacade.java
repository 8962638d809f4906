/*
 * Local-side extension of IStuParentRelationFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IStuParentRelationFacade;

public interface IStuParentRelationLocalFacade extends IStuParentRelationFacade {
}
