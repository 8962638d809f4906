/*
 * Declares the purchase-apply operations offered to clients on top of the generic IBaseFacade
 * operations. These cover criteria paging, submitting and approving applies, date-ranged
 * statistics per applicant, organization and executor, plain counts, and a to-do summary. The
 * local facade extends this interface without additions, so local and remote callers see the same
 * methods.
 */
package com.elrinix.app.pspmsaoa.buy.facade.remote;

import com.elrinix.app.pspmsaoa.buy.entity.BuyInfo;
import com.elrinix.app.pspmsaoa.buy.vo.BuyCriteria;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;

/**
 * 功能：申购单 facade 接口
 */
public interface IBuyInfoFacade extends IBaseFacade<BuyInfo> {
	/**
	 * Fills pageModel's data and total from the criteria, using its offset and page size.
	 */
	public PageModel getBuyRecordsByCriteria(BuyCriteria criteria, PageModel pageModel) throws Exception;

	/**
	 * 添加/更新
	 * 
	 * @param buyInfo 申购单信息
	 * @throws Exception
	 */
	public void addOrUpdateApply(BuyInfo buyInfo, String shopStuff, String reasonType) throws Exception;

	/**
	 * 审批
	 * 
	 * @param buyInfo 申购单信息
	 * @throws Exception
	 */
	public void approvalBuyInfoApply(BuyInfo buyInfo) throws Exception;

	/**
	 * The date range and isAll flag are passed through unchanged to the statistics query.
	 */
	public PageModel getStatisticsForApplyUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception;

	public PageModel getStatisticsForApplyOrg(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception;

	public PageModel getStatisticsForOutUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception;

	public int getTotalApplyCountByDate(Date beginDate, Date endDate) throws Exception;

	public int getStaticsCountForOutUser(Date beginDate, Date endDate) throws Exception;

	/**
	 * Returns null rather than an empty view when there is nothing to show.
	 */
	public ToDoListView getToDoListView();
}
