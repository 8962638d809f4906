/*
 * Declares user-limit rows per category: the base operations typed to MessageCategoryUserLimit, a
 * delete and a lookup keyed by Integer category id, and a per-sender check.
 */
package cn.brararia.educationalconnector.message.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.message.entity.MessageCategoryUserLimit;

import java.util.List;

public interface IMessageCategoryUserLimitFacade extends IBaseFacade<MessageCategoryUserLimit> {
	
	public void delCategoryUserLimit(Integer categoryId);

	public List<MessageCategoryUserLimit> getMessageCategoryUserLimits(
			Integer categoryId);

	/**
	 * Returns a primitive boolean, so an implementation must give a definite answer for every
	 * category and sender pair.
	 */
	public boolean getSendUserLimit(Integer categoryId, String sendUserId);
}
