/*
 * Container-managed stateless service that backs the meal facade, using a generic DAO for lookups
 * and deletes and a meal DAO for queries. Each public method runs in a required transaction, so
 * mealReply's load and update share one transaction. add and update come from BaseServiceImpl. The
 * search, statistics and to-do methods catch failures, log them and return an empty page, an empty
 * list or null instead of throwing.
 */
package com.elrinix.app.pspmsaoa.meal.service.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.meal.dao.IMealInfoDao;
import com.elrinix.app.pspmsaoa.meal.entity.MealInfo;
import com.elrinix.app.pspmsaoa.meal.service.IMealInfoService;
import com.elrinix.app.pspmsaoa.meal.vo.MealCriteria;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@Stateless(name = "mealInfoService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class MealInfoServiceImpl extends BaseServiceImpl<MealInfo> implements IMealInfoService {

	private static Logger logger = LogManager.getLogger(MealInfoServiceImpl.class);

	/**
	 * Passed to the generic DAO so that it loads or removes MealInfo rows.
	 */
	protected final static Class<MealInfo> entityClass = MealInfo.class;

	@EJB
	private ICommonDao commonDao;

	@EJB
	private IMealInfoDao mealInfoDao;

	@Override
	public void delete(Object objkey) throws Exception {
		this.commonDao.delete(entityClass, objkey);
	}

	@Override
	public MealInfo get(Object primaryKey) throws Exception {
		return this.commonDao.get(entityClass, primaryKey);
	}

	@Override
	public PageModel getMealInfoByCriteria(MealCriteria criteria, PageModel pageModel) throws Exception {
		try {
			pageModel.setPageData(
					this.mealInfoDao.getMealInfoByCriteria(criteria, pageModel.getOffset(), pageModel.getPageSize()));
			// The count uses the same criteria as the page query, so the total describes every
			// matching row and not only this page.
			pageModel.setTotalRecord(this.mealInfoDao.getMealInfoCountByCriteria(criteria));

		} catch (Exception e) {
			// Both fields are reset even if only the count failed, so a page is never returned
			// with rows but a total of zero. The caller gets an empty page rather than an
			// exception.
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(), e);
		}
		return pageModel;
	}

	@Override
	public void mealReply(Long recordId, String note, Integer handleResult, String handleUser, String rejectReason)
			throws Exception {
		// A failed lookup is only logged and then treated the same as a missing record, so the
		// caller always sees the same exception for either case.
		MealInfo mealInfo = null;
		try {
			mealInfo = this.get(recordId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		if (mealInfo == null)
			throw new Exception("没有该用餐申请记录！");
		mealInfo.setHandleResult(handleResult);
		mealInfo.setHandleNote(note);
		mealInfo.setHandleUser(handleUser);
		mealInfo.setHandleTime(DateUtils.getCurrentTimestamp());
		// Writes rejectReason exactly as given, so a null argument replaces any earlier reason.
		mealInfo.setRejectReason(rejectReason);
		// Persists every handling field together and stamps the current time as the handle time.
		this.update(mealInfo);
	}

	@Override
	public List<Object[]> staticsByApplyUser(Date startDate, Date endDate) {
		try {
			return this.mealInfoDao.staticsByApplyUser(startDate, endDate);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Failures yield an empty list; a null returned by the DAO is passed through
			// unchanged.
			return Collections.emptyList();
		}
	}

	@Override
	public List<Object[]> staticsByOrg(Date startDate, Date endDate) {
		try {
			return this.mealInfoDao.staticsByOrg(startDate, endDate);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	@Override
	public List<Object[]> staticsByNullOrg(Date startDate, Date endDate) {
		try {
			return this.mealInfoDao.staticsByNullOrg(startDate, endDate);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	@Override
	public ToDoListView getToDoListView() {
		try {
			ToDoListView toDoListViewOfMeal = new ToDoListView();
			// Users without write access to the meal app get no to-do entry.
			if (!EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.MEAL)) {
				return null;
			}
			int count = this.mealInfoDao.getWaitApplyCount();
			// A count of 0 also gives null, so a view is built only when something is waiting. For
			// example, a count of 3 yields count 3, the app's name and a link filtered by the WAIT
			// code.
			if (count < 1) {
				return null;
			}
			toDoListViewOfMeal.setCount(count);
			toDoListViewOfMeal.setName(EjbInvoke.getApplicationFacade().get(AppIdConstants.MEAL).getName());
			toDoListViewOfMeal.setUrl("/meal?handleResult=" + ApprovalStatus.WAIT.getCode());
			return toDoListViewOfMeal;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}

}
