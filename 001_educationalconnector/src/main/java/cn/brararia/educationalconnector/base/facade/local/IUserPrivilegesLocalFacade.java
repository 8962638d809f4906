/*
 * Local-side extension of IUserPrivilegesFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IUserPrivilegesFacade;

public interface IUserPrivilegesLocalFacade extends IUserPrivilegesFacade {
}
