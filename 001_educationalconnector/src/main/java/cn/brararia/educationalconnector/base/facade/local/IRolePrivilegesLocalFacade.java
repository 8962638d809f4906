/*
 * Local-side extension of IRolePrivilegesFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IRolePrivilegesFacade;

public interface IRolePrivilegesLocalFacade extends IRolePrivilegesFacade {
}
