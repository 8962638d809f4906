/*
 * Local variant of the category user-type-limit facade, adding nothing to what it inherits.
 */
package cn.brararia.educationalconnector.message.facade.local;

import cn.brararia.educationalconnector.message.facade.remote.IMessageCategoryUserTypeLimitFacade;

public interface IMessageCategoryUserTypeLimitLocalFacade extends IMessageCategoryUserTypeLimitFacade {

}
