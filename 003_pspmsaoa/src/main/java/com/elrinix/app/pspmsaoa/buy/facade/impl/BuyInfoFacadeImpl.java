/*
 * Stateless EJB that serves the purchase-apply operations to both remote and local clients. It
 * holds no state of its own. Each method hands its arguments to the injected IBuyInfoService and
 * returns that service's result as is. The service's behaviour therefore reaches callers
 * unchanged, including its container transaction, its empty pages on query failure and its null
 * to-do view.
 */
package com.elrinix.app.pspmsaoa.buy.facade.impl;

import com.elrinix.app.pspmsaoa.buy.entity.BuyInfo;
import com.elrinix.app.pspmsaoa.buy.facade.local.IBuyInfoLocalFacade;
import com.elrinix.app.pspmsaoa.buy.facade.remote.IBuyInfoFacade;
import com.elrinix.app.pspmsaoa.buy.service.IBuyInfoService;
import com.elrinix.app.pspmsaoa.buy.vo.BuyCriteria;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 功能：申购单 facade 实现类
 */
@Stateless
@Remote(IBuyInfoFacade.class)
@Local(IBuyInfoLocalFacade.class)
public class BuyInfoFacadeImpl implements IBuyInfoFacade, IBuyInfoLocalFacade {
	/**
	 * Injected by the container. Every method in this class depends on it, and none adds checks or
	 * conversion before calling it.
	 */
	@EJB
	private IBuyInfoService buyInfoService;

	/**
	 * 添加
	 */
	@Override
	public BuyInfo add(BuyInfo obj) throws Exception {
		// Add, update, delete and get are the generic operations, which the service runs through
		// the common DAO on BuyInfo.
		return this.buyInfoService.add(obj);
	}

	/**
	 * 更新
	 */
	@Override
	public BuyInfo update(BuyInfo obj) throws Exception {
		return this.buyInfoService.update(obj);
	}

	/**
	 * 删除
	 */
	@Override
	public void delete(Object objkey) throws Exception {
		this.buyInfoService.delete(objkey);
	}

	/**
	 * 获取
	 */
	@Override
	public BuyInfo get(Object primaryKey) throws Exception {
		return this.buyInfoService.get(primaryKey);
	}

	@Override
	public PageModel getBuyRecordsByCriteria(BuyCriteria criteria, PageModel pageModel) throws Exception {
		return this.buyInfoService.getBuyRecordsByCriteria(criteria, pageModel);
	}

	@Override
	public void addOrUpdateApply(BuyInfo buyInfo, String shopStuff, String reasonType) throws Exception {
		// Inside the service, both strings are parsed into integer option ids. The apply is reset
		// to waiting whether it is new or being edited.
		this.buyInfoService.addOrUpdateApply(buyInfo, shopStuff, reasonType);
	}

	@Override
	public void approvalBuyInfoApply(BuyInfo buyInfo) throws Exception {
		// Only the outcome, executor, reject reason and note are taken from the argument. The
		// service reloads the stored apply by its id.
		this.buyInfoService.approvalBuyInfoApply(buyInfo);
	}

	@Override
	public PageModel getStatisticsForApplyUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception {
		// The same PageModel object passed in is filled with data and a total, then returned.
		return this.buyInfoService.getStatisticsForApplyUser(pageModel, beginDate, endDate, isAll);
	}

	@Override
	public PageModel getStatisticsForApplyOrg(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception {
		return this.buyInfoService.getStatisticsForApplyOrg(pageModel, beginDate, endDate, isAll);
	}

	@Override
	public PageModel getStatisticsForOutUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception {
		return this.buyInfoService.getStatisticsForOutUser(pageModel, beginDate, endDate, isAll);
	}

	@Override
	public int getTotalApplyCountByDate(Date beginDate, Date endDate) throws Exception {
		// Unlike the paged statistics, these counts let any service exception reach the caller.
		return this.buyInfoService.getTotalApplyCountByDate(beginDate, endDate);
	}

	@Override
	public int getStaticsCountForOutUser(Date beginDate, Date endDate) throws Exception {
		return this.buyInfoService.getStaticsCountForOutUser(beginDate, endDate);
	}

	@Override
	public ToDoListView getToDoListView() {
		// Can return null: when the current user has no write action on the purchase app, when no
		// apply is waiting, or when the lookup fails.
		return this.buyInfoService.getToDoListView();
	}
}
