/*
 * A stateless session bean that offers overtime operations through both a remote and a local
 * business view. It passes each call unchanged to the injected IOvertimeInfoService and returns
 * the service's result. It keeps no per-caller state between calls, so any pooled instance can
 * serve any request.
 */
package com.elrinix.app.pspmsaoa.overtime.facade.impl;

import com.elrinix.app.pspmsaoa.overtime.entity.OvertimeInfo;
import com.elrinix.app.pspmsaoa.overtime.facade.local.IOvertimeInfoLocalFacade;
import com.elrinix.app.pspmsaoa.overtime.facade.remote.IOvertimeInfoFacade;
import com.elrinix.app.pspmsaoa.overtime.service.IOvertimeInfoService;
import com.elrinix.app.pspmsaoa.overtime.vo.StatisticsVo;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IOvertimeInfoFacade.class)
@Local(IOvertimeInfoLocalFacade.class)
public class OvertimeInfoFacadeImpl implements IOvertimeInfoFacade, IOvertimeInfoLocalFacade {

	/**
	 * The container injects the service reference before any business method runs.
	 */
	@EJB
	private IOvertimeInfoService overtimeInfoService;

	@Override
	public OvertimeInfo add(OvertimeInfo obj) throws Exception {
		return this.overtimeInfoService.add(obj);
	}

	@Override
	public OvertimeInfo update(OvertimeInfo obj) throws Exception {
		return this.overtimeInfoService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		this.overtimeInfoService.delete(objkey);
	}

	@Override
	public OvertimeInfo get(Object primaryKey) throws Exception {
		return this.overtimeInfoService.get(primaryKey);
	}

	@Override
	public PageModel myApprovalOverTimes(PageModel pageModel) {
		return this.overtimeInfoService.myApprovalOverTimes(pageModel);
	}

	@Override
	public PageModel getOverTimesByApplyUser(String applyUser, PageModel pageModel) {
		return this.overtimeInfoService.getOverTimesByApplyUser(applyUser, pageModel);
	}

	@Override
	public int getAllOvertimeCount() {
		return this.overtimeInfoService.getAllOvertimeCount();
	}

	@Override
	public List<StatisticsVo> statisticsOrgByStartAndEndTime(Date startTime, Date endTime) {
		return this.overtimeInfoService.statisticsOrgByStartAndEndTime(startTime, endTime);
	}

	@Override
	public List<StatisticsVo> statisticsUserByStartAndEndTime(Date startTime, Date endTime) {
		return this.overtimeInfoService.statisticsUserByStartAndEndTime(startTime, endTime);
	}
}
