/*
 * Local variant of the category facade, adding nothing to what it inherits.
 */
package cn.brararia.educationalconnector.message.facade.local;

import cn.brararia.educationalconnector.message.facade.remote.IMessageCategoryFacade;

public interface IMessageCategoryLocalFacade extends IMessageCategoryFacade {

}
