/*
 * Local-side extension of IOrgMemberHistoryFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IOrgMemberHistoryFacade;

public interface IOrgMemberHistoryLocalFacade extends IOrgMemberHistoryFacade {
}
