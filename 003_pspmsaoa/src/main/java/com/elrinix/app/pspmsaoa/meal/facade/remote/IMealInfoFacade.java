/*
 * Remote contract for meal records. It adds to the base CRUD operations a paged criteria search, a
 * reply call that records how a request was handled, three date-range statistics queries and the
 * to-do summary.
 */
package com.elrinix.app.pspmsaoa.meal.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.meal.entity.MealInfo;
import com.elrinix.app.pspmsaoa.meal.vo.MealCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;

public interface IMealInfoFacade extends IBaseFacade<MealInfo> {

	public PageModel getMealInfoByCriteria(MealCriteria criteria, PageModel pageModel) throws Exception;

	/**
	 * isHandle is the value the service stores as the record's handleResult.
	 */
	public void mealReply(Long recordId, String note, Integer isHandle, String handleUser, String rejectReason)
			throws Exception;

	public List<Object[]> staticsByApplyUser(Date startDate, Date endDate);

	public List<Object[]> staticsByOrg(Date startDate, Date endDate);

	public List<Object[]> staticsByNullOrg(Date startDate, Date endDate);

	public ToDoListView getToDoListView();
}
