/*
 * Exposes meal-application operations to both remote and local EJB clients. Each method passes its
 * arguments unchanged to the injected meal service bean and returns that bean's result.
 * Transactions, error handling and the empty-result fallbacks therefore all come from the service,
 * and this class holds no state of its own. The statistics and to-do calls declare no checked
 * exception because the service catches failures there.
 */
package com.elrinix.app.pspmsaoa.meal.facade.impl;

import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.meal.entity.MealInfo;
import com.elrinix.app.pspmsaoa.meal.facade.local.IMealInfoLocalFacade;
import com.elrinix.app.pspmsaoa.meal.facade.remote.IMealInfoFacade;
import com.elrinix.app.pspmsaoa.meal.service.IMealInfoService;
import com.elrinix.app.pspmsaoa.meal.vo.MealCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ IMealInfoFacade.class })
@Local({ IMealInfoLocalFacade.class })
public class MealInfoFacadeImpl implements IMealInfoFacade, IMealInfoLocalFacade {

	// Container-injected service that every method here delegates to; it is the only field the
	// bean has.
	@EJB
	private IMealInfoService mealInfoService;

	@Override
	public MealInfo add(MealInfo obj) throws Exception {
		return mealInfoService.add(obj);
	}

	@Override
	public MealInfo update(MealInfo obj) throws Exception {
		return mealInfoService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		mealInfoService.delete(objkey);
	}

	@Override
	public MealInfo get(Object primaryKey) throws Exception {
		return mealInfoService.get(primaryKey);
	}

	@Override
	public PageModel getMealInfoByCriteria(MealCriteria criteria, PageModel pageModel) throws Exception {
		return mealInfoService.getMealInfoByCriteria(criteria, pageModel);
	}

	// The third argument reaches the service's handleResult parameter even though the remote
	// interface names it isHandle.
	@Override
	public void mealReply(Long recordId, String note, Integer handleResult, String handleUser, String rejectReason)
			throws Exception {
		mealInfoService.mealReply(recordId, note, handleResult, handleUser, rejectReason);
	}

	@Override
	public List<Object[]> staticsByApplyUser(Date startDate, Date endDate) {
		return mealInfoService.staticsByApplyUser(startDate, endDate);
	}

	@Override
	public List<Object[]> staticsByOrg(Date startDate, Date endDate) {
		return mealInfoService.staticsByOrg(startDate, endDate);
	}

	@Override
	public List<Object[]> staticsByNullOrg(Date startDate, Date endDate) {
		return mealInfoService.staticsByNullOrg(startDate, endDate);
	}

	@Override
	public ToDoListView getToDoListView() {
		return mealInfoService.getToDoListView();
	}
}
