/*
 * Declares the BuyInfo data-access operations: paged listing and counting by a BuyCriteria,
 * StatisticsVo lists per user and per organization over a date range, and several totals. In the
 * statistics methods start is a row offset and max a page size, and setting isAll returns every
 * user or organization instead of one page.
 */
package com.elrinix.app.pspmsaoa.buy.dao;

import com.elrinix.app.pspmsaoa.buy.entity.BuyInfo;
import com.elrinix.app.pspmsaoa.buy.vo.BuyCriteria;
import com.elrinix.app.pspmsaoa.buy.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.Date;
import java.util.List;

public interface IBuyInfoDao extends IBaseDao{
	List<BuyInfo> getBuyRecordsByCriteria(BuyCriteria criteria,int start, int max) throws Exception;
	
	int getBuyRecordCountByCriteria(BuyCriteria criteria) throws Exception;
	
	List<StatisticsVo> toStatisticsForApplyUser(Date beginDate,Date endDate,int start,int max,boolean isAll) throws Exception;
	
	List<StatisticsVo> toStatisticsForOutUser(Date beginDate,Date endDate,int start,int max,boolean isAll) throws Exception;
	
	int getApplyUserCount() throws Exception;
	
	List<StatisticsVo> toStatisticsForApplyOrg(Date beginDate,Date endDate,int start,int max,boolean isAll) throws Exception;
	
	int getTotalApplyCountByDate(Date beginDate,Date endDate) throws Exception;
	
	int getStaticsCountForOutUser(Date beginDate,Date endDate) throws Exception;
	
	int getWaitApplyCount() throws Exception;
}
