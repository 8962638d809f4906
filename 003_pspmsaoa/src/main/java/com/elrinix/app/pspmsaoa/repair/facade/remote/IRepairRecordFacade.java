/*
 * Remote contract for repair records: a paged criteria search, reply and evaluation steps, and
 * four statistics queries over a cid with start and end dates. It also provides a to-do view and a
 * pending-evaluation check that take no user argument.
 */
package com.elrinix.app.pspmsaoa.repair.facade.remote;

import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.repair.entity.RepairRecord;
import com.elrinix.app.pspmsaoa.repair.vo.RepairCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IRepairRecordFacade extends IBaseFacade<RepairRecord> {

	PageModel getRepairRecordsByCriteria(RepairCriteria criteria,
			PageModel pageModel);

	void repairReply(Long recordId,Long cond, String repairUser,String note) throws Exception;
	
	void doEvaluate(Long recordId,EvaluateStatus status) throws Exception;
	
	/**
	 * The statistics methods return maps keyed by String or Long with Integer values, except
	 * statisticsByRepairer, which returns raw Object[] rows.
	 */
	Map<String,Integer> statisticsByApplyUser(Long cid,Date startDate,Date endDate);
	
	Map<Long,Integer>  statisticsByApplyOrg(Long cid,Date startDate,Date endDate);
	
	Map<Long,Integer>  statisticsByApplyPlace(Long cid,Date startDate,Date endDate);
	
	List<Object[]> statisticsByRepairer(Long cid,Date startDate,Date endDate);
	
	List<ToDoListView> getMyToDoListView();
	
	boolean hasNonEvaluateForMe(Long cid);
}
