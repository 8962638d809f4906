/*
 * Service contract for meal records, mirrored by the remote facade. It adds to base CRUD a paged
 * search, the reply step, statistics over a date range and the to-do summary.
 */
package com.elrinix.app.pspmsaoa.meal.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.meal.entity.MealInfo;
import com.elrinix.app.pspmsaoa.meal.vo.MealCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;

public interface IMealInfoService extends IBaseService<MealInfo> {

	/**
	 * Fills and returns the given page model rather than building a new one.
	 */
	public PageModel getMealInfoByCriteria(MealCriteria criteria, PageModel pageModel) throws Exception;

	public void mealReply(Long recordId, String note, Integer handleResult, String handleUser, String rejectReason)
			throws Exception;

	public List<Object[]> staticsByApplyUser(Date startDate, Date endDate);

	public List<Object[]> staticsByOrg(Date startDate, Date endDate);

	public List<Object[]> staticsByNullOrg(Date startDate, Date endDate);

	public ToDoListView getToDoListView();
}
