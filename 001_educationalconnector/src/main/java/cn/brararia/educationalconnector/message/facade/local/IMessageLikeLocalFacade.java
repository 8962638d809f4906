/*
 * Local variant of the message like facade, adding nothing to what it inherits.
 */
package cn.brararia.educationalconnector.message.facade.local;

import cn.brararia.educationalconnector.message.facade.remote.IMessageLikeFacade;

public interface IMessageLikeLocalFacade extends IMessageLikeFacade {
	
}
