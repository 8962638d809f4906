/*
 * Contract for the purchase-apply business logic, extending the generic IBaseService for BuyInfo.
 * The facade maps each of its methods onto one of these methods. Methods that page take a
 * PageModel, fill its data and total, and return the same object.
 */
package com.elrinix.app.pspmsaoa.buy.service;

import com.elrinix.app.pspmsaoa.buy.entity.BuyInfo;
import com.elrinix.app.pspmsaoa.buy.vo.BuyCriteria;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;

/**
 * 功能：申购单 service 接口
 */
public interface IBuyInfoService extends IBaseService<BuyInfo> {
	/**
	 * Uses the page's offset and page size for the rows and a separate criteria count for the
	 * total.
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
	 * 用户申购统计
	 * @param beginDate 开始日期
	 * @param endDate 结束日期
	 * @return 查询结果分页
	 * @throws Exception 异常
	 */
	public PageModel getStatisticsForApplyUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception;

	public int getTotalApplyCountByDate(Date beginDate, Date endDate) throws Exception;

	/**
	 * Same paging contract as the applicant statistics. The implementation takes the total from
	 * the number of all organizations.
	 */
	public PageModel getStatisticsForApplyOrg(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception;

	public PageModel getStatisticsForOutUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception;

	/**
	 * Returns a plain count for the date range. The implementation lets query errors propagate.
	 */
	public int getStaticsCountForOutUser(Date beginDate, Date endDate) throws Exception;

	/**
	 * Null means no to-do entry should be shown for purchase applies.
	 */
	public ToDoListView getToDoListView();
}
