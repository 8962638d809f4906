/*
 * Serves as a stateless bean that exposes card-mapping operations through both the remote and the
 * local interface, delegating to the injected card mapping service. Most methods pass their
 * arguments through unchanged. The two lookups by card number and by user id instead build a
 * CardSearchCriteria and reuse the service's single getCardMapping query, differing only in which
 * criteria fields they fill.
 */
package com.elrinix.app.pspmsaoa.attendance.facade.impl;

import com.elrinix.app.pspmsaoa.attendance.common.enums.UseStatus;
import com.elrinix.app.pspmsaoa.attendance.entity.CardMapping;
import com.elrinix.app.pspmsaoa.attendance.facade.local.ICardMappingLocalFacade;
import com.elrinix.app.pspmsaoa.attendance.facade.remote.ICardMappingFacade;
import com.elrinix.app.pspmsaoa.attendance.service.ICardMappingService;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.platform.vo.PageModel;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICardMappingFacade.class)
@Local(ICardMappingLocalFacade.class)
public class CardMappingFacadeImpl implements ICardMappingFacade,
		ICardMappingLocalFacade {

	@EJB
	private ICardMappingService cardMappingService;

	@Override
	public CardMapping add(CardMapping obj) throws Exception {
		return cardMappingService.add(obj);
	}

	@Override
	public CardMapping update(CardMapping obj) throws Exception {
		return cardMappingService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		cardMappingService.delete(objkey);
	}

	@Override
	public CardMapping get(Object primaryKey) throws Exception {
		return cardMappingService.get(primaryKey);
	}

	/**
	 * The page model passed in is replaced by whatever the service returns, so callers must use
	 * the return value rather than their own reference.
	 */
	@Override
	public PageModel getResultPageModel(CardSearchCriteria criteria,
			PageModel pageModel) {
		pageModel = cardMappingService.getResultPageModel(criteria, pageModel);
		return pageModel;
	}

	@Override
	public void editCardMappingInfo(CardMapping cardMapping) throws Exception {
		cardMappingService.editCardMappingInfo(cardMapping);		
	}

	@Override
	public CardMapping getCardMappingByCardNo(String cardNo) {
		// Only the card number is set on the new criteria, so no card status is put on this
		// lookup.
		CardSearchCriteria criteria=new CardSearchCriteria();
		criteria.setCardNo(cardNo);
		return cardMappingService.getCardMapping(criteria);
	}

	@Override
	public CardMapping getCardMapping(String userId) {
		// Along with the user id, this lookup sets the ACTIVATED status code, which
		// getCardMappingByCardNo does not.
		CardSearchCriteria criteria=new CardSearchCriteria();
		criteria.setUserId(userId);
		criteria.setCardStatus(UseStatus.ACTIVATED.getCode());
		return cardMappingService.getCardMapping(criteria);
	}
	@Override
	public String hasCardUserIds(CardSearchCriteria criteria) {
		return cardMappingService.hasCardUserIds(criteria);
	}
}
