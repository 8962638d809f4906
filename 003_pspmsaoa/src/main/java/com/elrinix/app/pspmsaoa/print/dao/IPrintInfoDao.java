/*
 * Declares data access for print requests. It covers criteria-filtered paging with a matching
 * count, and per-user approval and own-request lists, each with a count. It also gives print
 * statistics over a date range by organization and user or by page size, plus lookups of pages by
 * print type and of organization ids. Every method may throw a checked exception for the caller to
 * handle.
 */
package com.elrinix.app.pspmsaoa.print.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintInfo;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.app.pspmsaoa.print.vo.PrintCriteria;

import java.util.Date;
import java.util.List;

public interface IPrintInfoDao extends IBaseDao {

	/**
	 * offset and pageSize select one page, and the count method below takes the same criteria to
	 * give that result's total.
	 */
	List<PrintInfo> getPrintInfoByCriteria(PrintCriteria criteria, int offset, int pageSize) throws Exception;

	int getPrintInfoCountByCriteria(PrintCriteria criteria) throws Exception;
	
	//读取打印记录
	public Integer staticsForPrint(Long orgId,Long userId,Date startTime,Date endTime) throws Exception;
	
	//读取指定页码的打印记录
	public Integer staticsForPrintByPageId(Long pageId,Date startTime,Date endTime) throws Exception;
	
	//根据类型 获取页码列表
	public List<PrintPage> getPrintList(Integer printType) throws Exception;
	
	// 获取组织ID列表
	public List<Long> getOrgListId() throws Exception;
	
	public List<PrintInfo> getMyApprovalList(PrintCriteria criteria, String userId,int offset, int pageSize) throws Exception;
	public int getMyApprovalCount(PrintCriteria criteria, String userId) throws Exception;
	public List<PrintInfo> getMyPrintList(PrintCriteria criteria, String userId,int offset, int pageSize) throws Exception;
	public int getMyPrintCount(PrintCriteria criteria, String userId) throws Exception;
	
}
