/*
 * Extends the generic IBaseFacade contract for CardSupplier with a criteria-based page query and
 * count, an unfiltered list of all suppliers, and an edit that may throw any checked Exception.
 */
package cn.brararia.educationalconnector.card.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.card.entity.CardSupplier;
import cn.brararia.educationalconnector.vo.CardSearchCriteria;
import cn.brararia.educationalconnector.vo.PageModel;

import java.util.List;

public interface ICardSupplierFacade extends IBaseFacade<CardSupplier> {
	public PageModel getResultPageModel(CardSearchCriteria criteria, PageModel pageModel);

	public List<CardSupplier> getAllCardSuppliers();

	public void editCardSupplierInfo(CardSupplier cardSupplier) throws Exception;

	public int getCardSupplierCount(CardSearchCriteria criteria);
}
