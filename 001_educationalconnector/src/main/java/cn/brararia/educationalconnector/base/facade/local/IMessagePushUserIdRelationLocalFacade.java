/*
 * Local-side extension of IMessagePushUserIdRelationFacade, inheriting its full contract and
 * adding no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IMessagePushUserIdRelationFacade;

public interface IMessagePushUserIdRelationLocalFacade extends IMessagePushUserIdRelationFacade {
}
