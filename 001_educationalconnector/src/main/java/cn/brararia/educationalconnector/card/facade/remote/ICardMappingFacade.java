/*
 * Extends the generic IBaseFacade contract for CardMapping with a criteria-based page query, an
 * edit that may throw, and two lookups by card number.
 */
package cn.brararia.educationalconnector.card.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.card.entity.CardMapping;
import cn.brararia.educationalconnector.vo.CardSearchCriteria;
import cn.brararia.educationalconnector.vo.PageModel;

public interface ICardMappingFacade extends IBaseFacade<CardMapping> {
	public PageModel getResultPageModel(CardSearchCriteria criteria, PageModel pageModel);

	public void editCardMappingInfo(CardMapping cardMapping) throws Exception;

	/**
	 * Overloaded lookup: this one also takes userId, while the one below uses the card number
	 * alone.
	 */
	public CardMapping getCardMapping(String cardNo, String userId);

	public CardMapping getCardMapping(String cardNo);
}
