package com.elrinix.app.pspmsaoa.overtime.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.overtime.entity.OvertimeInfo;
import com.elrinix.app.pspmsaoa.overtime.vo.StatisticsVo;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;

/**
 * Remote callers receive entity copies; changes to a returned OvertimeInfo are not stored until
 * passed back through update().
 */
public interface IOvertimeInfoFacade extends IBaseFacade<OvertimeInfo> {

	/**
	 * 
	 * 和我有关的的加班申请
	 * 
	 * @param pageModel
	 * @return
	 */
	public PageModel myApprovalOverTimes(PageModel pageModel);

	/**
	 * 通过 applyUser（申请人） 查询 OvertimeInfo 分页
	 * 
	 * @param applyUser
	 * @param pageModel
	 * @return
	 */
	public PageModel getOverTimesByApplyUser(String applyUser, PageModel pageModel);

	/**
	 * 查询 OvertimeInfo 总数
	 * 
	 * @return
	 */
	public int getAllOvertimeCount();

	/**
	 * 时段内部门加班时长
	 * 
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public List<StatisticsVo> statisticsOrgByStartAndEndTime(Date startTime, Date endTime);

	/**
	 * 时段内员工加班时长
	 * 
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public List<StatisticsVo> statisticsUserByStartAndEndTime(Date startTime, Date endTime);
}
