/*
 * Local variant of the attachment facade, adding nothing to what it inherits.
 */
package cn.brararia.educationalconnector.message.facade.local;

import cn.brararia.educationalconnector.message.facade.remote.IMessageAttachFacade;

public interface IMessageAttachLocalFacade extends IMessageAttachFacade {

}
