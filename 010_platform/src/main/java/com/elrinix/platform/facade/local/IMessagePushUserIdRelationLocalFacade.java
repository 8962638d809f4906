/*
 * Local-side facade contract that inherits every IMessagePushUserIdRelationFacade operation and
 * adds none.
 */
package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IMessagePushUserIdRelationFacade;

public interface IMessagePushUserIdRelationLocalFacade extends IMessagePushUserIdRelationFacade {
}
