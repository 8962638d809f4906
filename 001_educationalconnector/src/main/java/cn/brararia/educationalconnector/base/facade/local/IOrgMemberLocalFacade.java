/*
 * Local-side extension of IOrgMemberFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IOrgMemberFacade;

public interface IOrgMemberLocalFacade extends IOrgMemberFacade {
}
