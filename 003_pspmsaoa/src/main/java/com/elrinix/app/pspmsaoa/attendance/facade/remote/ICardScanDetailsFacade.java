/*
 * Declares the remote facade for CardScanDetails, adding to IBaseFacade only a paged search driven
 * by CardSearchCriteria and a PageModel.
 */
package com.elrinix.app.pspmsaoa.attendance.facade.remote;

import com.elrinix.app.pspmsaoa.attendance.entity.CardScanDetails;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.platform.vo.PageModel;

public interface ICardScanDetailsFacade extends IBaseFacade<CardScanDetails> {

	public abstract PageModel getResultPageModel(
		CardSearchCriteria schCriteria,
		PageModel pageModel);

}
