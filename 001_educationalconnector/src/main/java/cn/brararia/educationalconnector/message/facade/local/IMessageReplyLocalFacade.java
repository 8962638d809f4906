/*
 * Local variant of the message reply facade, adding nothing to what it inherits.
 */
package cn.brararia.educationalconnector.message.facade.local;

import cn.brararia.educationalconnector.message.facade.remote.IMessageReplyFacade;

public interface IMessageReplyLocalFacade extends IMessageReplyFacade {
	
}
