/*
 * Contract for reading car-use records. It offers a paged search by criteria with a matching
 * count, per-user, per-organization and per-executing-user statistics over a date range, and
 * several totals used alongside them.
 */
package com.elrinix.app.pspmsaoa.usecar.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.usecar.entity.UseCarInfo;
import com.elrinix.app.pspmsaoa.usecar.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.usecar.vo.UseCarCriteria;

import java.util.Date;
import java.util.List;

/**
 * 用车信息操作接口
 */
public interface IUseCarInfoDao extends IBaseDao {

	public int getUseCarRecordCountByCriteria(final UseCarCriteria criteria)
			throws Exception;

	public List<UseCarInfo> getUseCarRecordsByCriteria(UseCarCriteria criteria,
			int start, int max) throws Exception;

	/**
	 * UseCarInfoDaoImpl ignores star and max when isAll is true and returns every user instead of
	 * one page.
	 */
	public List<StatisticsVo> toStatisticsForApplyUser(Date beginDate,
			Date endDate, int star, int max, boolean isAll) throws Exception;
	public int getApplyUserCount() throws Exception;
	public List<StatisticsVo> toStatisticsForApplyOrg(Date beginDate,
			Date endDate, int star, int max, boolean isAll) throws Exception;
	
	public List<StatisticsVo> toStatisticsForOutUser(Date beginDate,
			Date endDate, int star, int max, boolean isAll) throws Exception;

	public int getTotalApplyCountByDate(Date beginDate, Date endDate)
			throws Exception;

	public int getStaticsCountForOutUser(Date beginDate, Date endDate)
			throws Exception;
	
	public int getWaitApplyCount() throws Exception;
}
