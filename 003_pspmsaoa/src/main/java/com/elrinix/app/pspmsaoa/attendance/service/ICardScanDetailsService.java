/*
 * Service contract for CardScanDetails: a paged search plus two criteria queries, one returning
 * the matching scan records and one returning a list of user strings.
 */
package com.elrinix.app.pspmsaoa.attendance.service;

import com.elrinix.app.pspmsaoa.attendance.entity.CardScanDetails;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

public interface ICardScanDetailsService extends IBaseService<CardScanDetails> {

	public abstract PageModel getResultPageModel(
		CardSearchCriteria schCriteria,
		PageModel pageModel);
	public abstract List<CardScanDetails> getCardScanDetails(CardSearchCriteria criteria);

	public abstract List<String> getUsers(CardSearchCriteria criteria);
}
