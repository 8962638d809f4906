/*
 * Local variant of the message info facade, adding nothing to what it inherits.
 */
package cn.brararia.educationalconnector.message.facade.local;

import cn.brararia.educationalconnector.message.facade.remote.IMessageInfoFacade;

public interface IMessageInfoLocalFacade extends IMessageInfoFacade {

}
