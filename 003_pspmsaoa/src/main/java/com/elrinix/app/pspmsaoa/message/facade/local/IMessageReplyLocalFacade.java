/*
 * Adds no methods: the local view of the reply facade.
 */
package com.elrinix.app.pspmsaoa.message.facade.local;

import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageReplyFacade;

public interface IMessageReplyLocalFacade extends IMessageReplyFacade {

}
