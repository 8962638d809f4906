/*
 * Deal contract built on the generic base facade for Deal. It adds a paged search filtered by
 * DealSearchCriteria that fills and returns a PageModel, and a count for the same criteria. It
 * also adds sureDeal and cancelDeal, both keyed by a deal id string and both declared to throw
 * Exception.
 */
package cn.brararia.educationalconnector.deal.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.deal.entity.Deal;
import cn.brararia.educationalconnector.vo.DealSearchCriteria;
import cn.brararia.educationalconnector.vo.PageModel;

public interface IDealFacade extends IBaseFacade<Deal> {
	public PageModel getDeals(DealSearchCriteria dsc,PageModel model);

	public void sureDeal(String dealId) throws Exception;

	public void cancelDeal(String dealId) throws Exception;
	
	public int getDealCount(DealSearchCriteria dsc);
}
