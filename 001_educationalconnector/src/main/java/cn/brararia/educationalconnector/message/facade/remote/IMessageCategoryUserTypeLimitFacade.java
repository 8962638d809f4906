/*
 * Declares user-type-limit rows per category: the base operations typed to
 * MessageCategoryUserTypeLimit, plus a delete and a lookup that are both keyed by an Integer
 * category id.
 */
package cn.brararia.educationalconnector.message.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.message.entity.MessageCategoryUserTypeLimit;

import java.util.List;

public interface IMessageCategoryUserTypeLimitFacade extends IBaseFacade<MessageCategoryUserTypeLimit> {

	public void delCategoryUserTypeLimit(Integer categoryId);

	public List<MessageCategoryUserTypeLimit> getMessageCategoryUserTypeLimits(
			Integer categoryId);

}
