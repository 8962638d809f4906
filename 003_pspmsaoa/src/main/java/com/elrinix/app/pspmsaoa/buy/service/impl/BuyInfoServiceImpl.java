/*
 * Carries out the purchase-apply logic inside container-managed transactions, joining the caller's
 * transaction if one exists. Generic get and delete go through the common DAO, while listing,
 * statistics and counts go through the purchase DAO. Submission fills in the applicant and waiting
 * status before saving. Approval reloads the stored apply and changes only its outcome fields. The
 * paged queries and the to-do view catch their own errors and return an empty page or null.
 */
package com.elrinix.app.pspmsaoa.buy.service.impl;

import com.elrinix.app.pspmsaoa.buy.common.enums.SelectType;
import com.elrinix.app.pspmsaoa.buy.dao.IBuyInfoDao;
import com.elrinix.app.pspmsaoa.buy.entity.BuyInfo;
import com.elrinix.app.pspmsaoa.buy.service.IBuyInfoService;
import com.elrinix.app.pspmsaoa.buy.vo.BuyCriteria;
import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.Date;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 功能：申购单 service 实现类
 */
@Stateless(name = "buyInfoService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class BuyInfoServiceImpl extends BaseServiceImpl<BuyInfo> implements IBuyInfoService {
	/**
	 * Records failures that the paging and to-do methods catch instead of rethrowing.
	 */
	private static Logger logger = LogManager.getLogger(BuyInfoServiceImpl.class);

	/**
	 * Passed to the common DAO so that the generic get and delete act on BuyInfo rows.
	 */
	protected static final Class<BuyInfo> entityClass = BuyInfo.class;

	@EJB
	private ICommonDao commonDao;

	@EJB
	private IBuyInfoDao buyInfoDao;

	@Override
	public void delete(Object objkey) throws Exception {
		this.commonDao.delete(entityClass, objkey);
	}

	@Override
	public BuyInfo get(Object primaryKey) throws Exception {
		return this.commonDao.get(entityClass, primaryKey);
	}

	@Override
	public PageModel getBuyRecordsByCriteria(BuyCriteria criteria, PageModel pageModel) throws Exception {
		// Data and total are both set inside one try block. If either DAO call throws, the page is
		// reset to an empty list with total 0 and the error is logged, so the caller receives an
		// empty page instead of an exception.
		try {
			pageModel.setPageData(this.buyInfoDao.getBuyRecordsByCriteria(criteria, pageModel.getOffset(),
					pageModel.getPageSize()));
			pageModel.setTotalRecord(this.buyInfoDao.getBuyRecordCountByCriteria(criteria));
		} catch (Exception e) {
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(), e);
		}
		return pageModel;
	}

	@Override
	public void addOrUpdateApply(BuyInfo buyInfo, String shopStuff, String reasonType) throws Exception {
		// Each string is parsed as an integer and widened to long; for example, "12" gives option
		// id 12.
		long shopStuffId = ConverterUtils.convertToInteger(shopStuff).intValue();
		long reasonTypeId = ConverterUtils.convertToInteger(reasonType).intValue();
		// The shopStuff id becomes the start place and the reasonType id becomes the use reason.
		// Each is a new SelectOptions that holds only its id.
		SelectOptions so = this._ForGetSelectOptionByTypeAndId(shopStuffId, SelectType.START_PLACE.getCode());
		buyInfo.setStartPlace(so);
		so = this._ForGetSelectOptionByTypeAndId(reasonTypeId, SelectType.USE_REASON.getCode());
		buyInfo.setReasonType(so);
		// The applicant and status are overwritten on every call. Editing an apply therefore
		// returns it to waiting and makes the current user its applicant.
		buyInfo.setApplyUser(PlatformUtil.getCurrentUsername());
		buyInfo.setHandleResult(ApprovalStatus.WAIT.getCode());
		// A non-null id means an existing row, which is updated; otherwise a new row is saved.
		if (buyInfo.getId() != null) {
			this.commonDao.update(buyInfo);
		} else {
			this.commonDao.save(buyInfo);
		}
	}

	/**
	 * 创建选择项
	 * @param optionId 选择项
	 * @param selectType 类型
	 * @return 选择项
	 */
	private SelectOptions _ForGetSelectOptionByTypeAndId(Long optionId, Long selectType) {
		// Only the option id is set. The object is built here, not loaded from the database.
		SelectOptions selectOption = new SelectOptions();
		selectOption.setOptionId(optionId);
		return selectOption;
	}

	@Override
	public void approvalBuyInfoApply(BuyInfo newbuyInfo) throws Exception {
		// Loads the stored apply through the facade so that fields not copied below keep their
		// saved values.
		BuyInfo buyInfo = OAEjbInvoke.getBuyInfoFacade().get(newbuyInfo.getId());
		// Any outcome other than PASS, including null, is recorded as REFUSE. Because equals is
		// called on the constant, a null handleResult does not throw.
		if (ApprovalStatus.PASS.getCode().equals(newbuyInfo.getHandleResult())) {
			buyInfo.setHandleResult(ApprovalStatus.PASS.getCode());
			buyInfo.setExecutionUser(newbuyInfo.getExecutionUser());
		} else {
			// A refusal keeps the given reject reason and clears the executor to an empty string.
			buyInfo.setHandleResult(ApprovalStatus.REFUSE.getCode());
			buyInfo.setRejectReason(newbuyInfo.getRejectReason());
			buyInfo.setExecutionUser("");
		}
		buyInfo.setHandleNote(newbuyInfo.getHandleNote());
		// The handler and handle time always come from the current user and timestamp, whatever
		// the argument carries.
		buyInfo.setHandleUser(PlatformUtil.getCurrentUsername());
		buyInfo.setHandleTime(DateUtils.getCurrentTimestamp());
		this.commonDao.update(buyInfo);
	}

	@Override
	public PageModel getStatisticsForApplyUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception {
		try {
			// The offset, page size and isAll flag go to the DAO. The total is a separate count of
			// apply users and does not depend on the date range.
			pageModel.setPageData(this.buyInfoDao.toStatisticsForApplyUser(beginDate, endDate, pageModel.getOffset(),
					pageModel.getPageSize(), isAll));
			pageModel.setTotalRecord(this.buyInfoDao.getApplyUserCount());
		} catch (Exception e) {
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(), e);
		}
		return pageModel;
	}

	@Override
	public PageModel getStatisticsForApplyOrg(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception {
		try {
			pageModel.setPageData(this.buyInfoDao.toStatisticsForApplyOrg(beginDate, endDate, pageModel.getOffset(),
					pageModel.getPageSize(), isAll));
			// The total is the number of all organizations, so paging spans every organization
			// regardless of the dates.
			pageModel.setTotalRecord(EjbInvoke.getOrganizationFacade().getAllOrganizations().size());
		} catch (Exception e) {
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(), e);
		}
		return pageModel;
	}

	@Override
	public PageModel getStatisticsForOutUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll)
			throws Exception {
		try {
			pageModel.setPageData(this.buyInfoDao.toStatisticsForOutUser(beginDate, endDate, pageModel.getOffset(),
					pageModel.getPageSize(), isAll));
			// The total uses the same apply-user count as the applicant statistics.
			pageModel.setTotalRecord(this.buyInfoDao.getApplyUserCount());
		} catch (Exception e) {
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(), e);
		}
		return pageModel;
	}

	@Override
	public int getStaticsCountForOutUser(Date beginDate, Date endDate) throws Exception {
		// Unlike the paged methods, these counts let DAO exceptions propagate to the caller.
		return this.buyInfoDao.getStaticsCountForOutUser(beginDate, endDate);
	}

	@Override
	public int getTotalApplyCountByDate(Date beginDate, Date endDate) throws Exception {
		return this.buyInfoDao.getTotalApplyCountByDate(beginDate, endDate);
	}

	@Override
	public ToDoListView getToDoListView() {
		try {
			ToDoListView toDoListViewOfBuy = new ToDoListView();
			// Returns null unless the current user has a write action on the purchase app.
			if (!EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.BUY)) {
				return null;
			}
			int count = this.buyInfoDao.getWaitApplyCount();
			// When nothing is waiting, the result is null rather than a view with count 0.
			if (count < 1) {
				return null;
			}
			toDoListViewOfBuy.setCount(count);
			toDoListViewOfBuy.setName(EjbInvoke.getApplicationFacade().get(AppIdConstants.BUY).getName());
			// Links to the purchase list filtered to waiting applies: /buy?handleResult= followed
			// by the WAIT code.
			toDoListViewOfBuy.setUrl(
					new StringBuilder("/buy?handleResult=").append(ApprovalStatus.WAIT.getCode()).toString());
			return toDoListViewOfBuy;
		} catch (Exception e) {
			// Any failure in the permission check, count or name lookup is logged and reported as
			// null.
			logger.error(e.getMessage(), e);
			return null;
		}
	}

}
