/*
 * Local-side extension of IRoleMemberRelationFacade, inheriting its contract and adding no
 * members.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IRoleMemberRelationFacade;

public interface IRoleMemberRelationLocalFacade extends IRoleMemberRelationFacade {
}
