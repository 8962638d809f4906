/*
 * Local variant of the category user-limit facade, adding nothing to what it inherits.
 */
package cn.brararia.educationalconnector.message.facade.local;

import cn.brararia.educationalconnector.message.facade.remote.IMessageCategoryUserLimitFacade;

public interface IMessageCategoryUserLimitLocalFacade extends IMessageCategoryUserLimitFacade {

}
