/*
 * Exposes repair record handling to remote and local EJB clients by forwarding each call to the
 * injected record service. Beyond basic persistence it covers a paged criteria search, the reply
 * and evaluation steps on a single record, and four statistics queries that share a cid plus
 * date-range signature. It also covers the to-do list and pending-evaluation lookups. No logic
 * lives here, so any change in behavior belongs in the service.
 */
package com.elrinix.app.pspmsaoa.repair.facade.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.repair.entity.RepairRecord;
import com.elrinix.app.pspmsaoa.repair.facade.local.IRepairRecordLocalFacade;
import com.elrinix.app.pspmsaoa.repair.facade.remote.IRepairRecordFacade;
import com.elrinix.app.pspmsaoa.repair.service.IRepairRecordService;
import com.elrinix.app.pspmsaoa.repair.vo.RepairCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IRepairRecordFacade.class)
@Local(IRepairRecordLocalFacade.class)
public class RepairRecordFacadeImpl implements IRepairRecordFacade,
		IRepairRecordLocalFacade {
	@EJB
	private IRepairRecordService repairRecordService;

	@Override
	public RepairRecord add(RepairRecord obj) throws Exception {
		return repairRecordService.add(obj);
	}

	@Override
	public RepairRecord update(RepairRecord obj) throws Exception {
		return repairRecordService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		repairRecordService.delete(objkey);
	}

	@Override
	public RepairRecord get(Object primaryKey) throws Exception {
		return repairRecordService.get(primaryKey);
	}

	/**
	 * Returns whatever PageModel the service produces; the caller supplies the paging settings
	 * through the pageModel argument.
	 */
	@Override
	public PageModel getRepairRecordsByCriteria(RepairCriteria criteria,
			PageModel pageModel) {
		return repairRecordService.getRepairRecordsByCriteria(criteria,
				pageModel);
	}

	/**
	 * The cond argument goes into the service's second parameter, which the service interface
	 * names major.
	 */
	@Override
	public void repairReply(Long recordId, Long cond, String repairUser,
			String note) throws Exception {
		repairRecordService.repairReply(recordId, cond, repairUser, note);
	}

	@Override
	public void doEvaluate(Long recordId, EvaluateStatus status)
			throws Exception {
		repairRecordService.doEvaluate(recordId, status);
	}

	@Override
	public Map<String, Integer> statisticsByApplyUser(Long cid, Date startDate,
			Date endDate) {
		return repairRecordService
				.statisticsByApplyUser(cid, startDate, endDate);
	}

	@Override
	public Map<Long, Integer> statisticsByApplyOrg(Long cid, Date startDate,
			Date endDate) {
		return repairRecordService.statisticsByApplyOrg(cid, startDate, endDate);
	}

	@Override
	public Map<Long, Integer> statisticsByApplyPlace(Long cid, Date startDate,
			Date endDate) {
		return repairRecordService
				.statisticsByApplyPlace(cid, startDate, endDate);
	}

	/**
	 * Unlike the other statistics methods, this returns untyped Object[] rows, so callers must
	 * know the column layout the service builds.
	 */
	@Override
	public List<Object[]>  statisticsByRepairer(Long cid, Date startDate,
			Date endDate) {
		return repairRecordService
				.statisticsByRepairer(cid, startDate, endDate);
	}

	/**
	 * No user argument is passed here or to hasNonEvaluateForMe, so any per-user selection happens
	 * inside the service.
	 */
	@Override
	public List<ToDoListView> getMyToDoListView() {
		return repairRecordService.getMyToDoListView();
	}

	@Override
	public boolean hasNonEvaluateForMe(Long cid) {
		return repairRecordService.hasNonEvaluateForMe(cid);
	}

}
