/*
 * Declares role-limit rows per category: the base operations typed to MessageCategoryRoleLimit, a
 * delete keyed by an Integer category id, and a lookup by the same key.
 */
package cn.brararia.educationalconnector.message.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.message.entity.MessageCategoryRoleLimit;

import java.util.List;

public interface IMessageCategoryRoleLimitFacade extends IBaseFacade<MessageCategoryRoleLimit> {

	public void delCategoryRoleLimit(Integer categoryId);

	public List<MessageCategoryRoleLimit> getMessageCategoryRoleLimits(
			Integer categoryId);

}
