/*
 * Serves as a stateless bean that exposes card scan detail operations through both the remote and
 * the local interface. Each call goes to the injected card scan details service unchanged, and the
 * paged search takes the same CardSearchCriteria type as the card-mapping facade.
 */
package com.elrinix.app.pspmsaoa.attendance.facade.impl;

import com.elrinix.app.pspmsaoa.attendance.entity.CardScanDetails;
import com.elrinix.app.pspmsaoa.attendance.facade.local.ICardScanDetailsLocalFacade;
import com.elrinix.app.pspmsaoa.attendance.facade.remote.ICardScanDetailsFacade;
import com.elrinix.app.pspmsaoa.attendance.service.ICardScanDetailsService;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.platform.vo.PageModel;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ICardScanDetailsFacade.class)
@Local(ICardScanDetailsLocalFacade.class)
public class CardScanDetailsFacadeImpl implements ICardScanDetailsFacade,ICardScanDetailsLocalFacade {

	/**
	 * The container injects the service, and this facade keeps no other state.
	 */
	@EJB
	private ICardScanDetailsService cardScanDetailsService;

	@Override
	public CardScanDetails add(CardScanDetails obj) throws Exception {
		return cardScanDetailsService.add(obj);
	}

	@Override
	public CardScanDetails update(CardScanDetails obj) throws Exception {
		return cardScanDetailsService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		cardScanDetailsService.delete(objkey);
	}

	@Override
	public CardScanDetails get(Object primaryKey) throws Exception {
		return cardScanDetailsService.get(primaryKey);
	}

	/**
	 * Callers get back the page model the service returns, which replaces the argument, so they
	 * should read the returned object.
	 */
	@Override
	public PageModel getResultPageModel(CardSearchCriteria criteria, PageModel pageModel) {
		pageModel = cardScanDetailsService.getResultPageModel(criteria, pageModel);
		return pageModel;
	}

}
