/*
 * Declares the overtime service on top of the generic base service: paged queries that fill and
 * return a PageModel, statistics over a start/end date range grouped by organization or by user,
 * and a total count.
 */
package com.elrinix.app.pspmsaoa.overtime.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.overtime.entity.OvertimeInfo;
import com.elrinix.app.pspmsaoa.overtime.vo.StatisticsVo;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;

public interface IOvertimeInfoService extends IBaseService<OvertimeInfo>{
	
	public PageModel myApprovalOverTimes(PageModel pageModel);

	PageModel getOverTimesByApplyUser(String applyUser, PageModel pageModel);

	List<StatisticsVo> statisticsOrgByStartAndEndTime(Date startTime,Date endTime);
	
	List<StatisticsVo> statisticsUserByStartAndEndTime(Date startTime,Date endTime);

	int getAllOvertimeCount();
}
