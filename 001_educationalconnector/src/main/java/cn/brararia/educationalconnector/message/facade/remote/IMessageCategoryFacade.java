/*
 * Declares category operations on top of the base facade typed to MessageCategory. They cover
 * listing with or without an excluded id, counting, existence and update checks, and icon
 * retrieval as raw byte arrays. The save operation takes the category together with separate
 * String arrays of role ids, user ids, user-type ids and parameter values. Category ids here are
 * Integer, while message ids elsewhere are Long.
 */
package cn.brararia.educationalconnector.message.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.message.entity.MessageCategory;

import java.util.Date;
import java.util.List;

public interface IMessageCategoryFacade extends IBaseFacade<MessageCategory> {

	public List<MessageCategory> getAllMessageCategorys();

	public List<MessageCategory> getMessageCategorysByUserId(String userId,
			Integer userType);

	public boolean hasSubCategory(Integer categoryId);

	public List<MessageCategory> getMessageCategorysExcludeId(
			Integer excludeCategoryId);

	public int getMessageCategoryCount();

	public void initCategory(String dealId);

	public boolean hasCategory();

	/**
	 * Declared to throw Exception, so every caller must handle a failed save.
	 */
	public void saveMessageCategory(MessageCategory category, String userId,
			String[] roleIds, String[] userIds, String[] limitUserTypeId,
			String[] parameterValues) throws Exception;

	public byte[] getMobileIcon(Integer categoryId);

	boolean hasUpdated(Date createDtm);

	public byte[] getCategoryLogoPc(Integer categoryId);

	public List<MessageCategory> getMessageCategorys();
}
