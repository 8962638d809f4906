/*
 * Declares the remote operations on CardMapping beyond IBaseFacade: a paged search driven by
 * CardSearchCriteria, editing a mapping, and two lookups that each take a card number String.
 * hasCardUserIds returns its result as a single String rather than a list.
 */
package com.elrinix.app.pspmsaoa.attendance.facade.remote;

import com.elrinix.app.pspmsaoa.attendance.entity.CardMapping;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.platform.vo.PageModel;

/**
 * 卡号映射表。
 *
 */
public interface ICardMappingFacade extends IBaseFacade<CardMapping> {

	public abstract PageModel getResultPageModel(CardSearchCriteria schCriteria, PageModel pageModel);

	public abstract void editCardMappingInfo(CardMapping cardMapping) throws Exception;

	public abstract CardMapping getCardMappingByCardNo(String cardNo);

	public abstract CardMapping getCardMapping(String cardNo);

	public abstract String hasCardUserIds(CardSearchCriteria criteria);

}
