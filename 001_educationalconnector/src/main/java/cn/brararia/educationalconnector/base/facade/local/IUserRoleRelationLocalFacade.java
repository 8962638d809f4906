/*
 * Local-side extension of IUserRoleRelationFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IUserRoleRelationFacade;

public interface IUserRoleRelationLocalFacade extends IUserRoleRelationFacade {
}
