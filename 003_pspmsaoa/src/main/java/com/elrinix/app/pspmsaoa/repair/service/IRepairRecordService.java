/*
 * Service contract behind the record facade, with signatures matching the facade's, so the facade
 * passes every argument straight through.
 */
package com.elrinix.app.pspmsaoa.repair.service;

import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.repair.entity.RepairRecord;
import com.elrinix.app.pspmsaoa.repair.vo.RepairCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IRepairRecordService extends IBaseService<RepairRecord> {

	PageModel getRepairRecordsByCriteria(RepairCriteria criteria,
			PageModel pageModel);

	/**
	 * The facade's cond argument arrives here as major, and doEvaluate's status arrives as score.
	 */
	void repairReply(Long recordId,Long major,  String repairUser,
			String note) throws Exception;
	
	void doEvaluate(Long recordId,EvaluateStatus score) throws Exception;

	Map<String, Integer> statisticsByApplyUser(Long cid, Date startDate,
			Date endDate);
	Map<Long, Integer> statisticsByApplyOrg(Long cid, Date startDate,
			Date endDate);
	Map<Long, Integer> statisticsByApplyPlace(Long cid, Date startDate,
			Date endDate);
	List<Object[]>  statisticsByRepairer(Long cid, Date startDate,
			Date endDate);
	
	/**
	 * Neither this method nor hasNonEvaluateForMe takes a user argument, so choosing whose items
	 * to return is left to the implementation.
	 */
	List<ToDoListView> getMyToDoListView();

	boolean hasNonEvaluateForMe(Long cid);

}
