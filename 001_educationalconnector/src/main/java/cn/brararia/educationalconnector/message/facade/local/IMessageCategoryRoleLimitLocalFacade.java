/*
 * Local variant of the category role-limit facade, adding nothing to what it inherits.
 */
package cn.brararia.educationalconnector.message.facade.local;

import cn.brararia.educationalconnector.message.facade.remote.IMessageCategoryRoleLimitFacade;

public interface IMessageCategoryRoleLimitLocalFacade extends IMessageCategoryRoleLimitFacade {

}
