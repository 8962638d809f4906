/*
 * Local variant of the message receiver facade, adding nothing to what it inherits.
 */
package cn.brararia.educationalconnector.message.facade.local;

import cn.brararia.educationalconnector.message.facade.remote.IMessageReceiverFacade;

public interface IMessageReceiverLocalFacade extends IMessageReceiverFacade {
	
}
