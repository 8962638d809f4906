/*
 * Declares the print-order (PrintInfo) service. It offers paged searches by criteria, by the
 * current user's approval roles and by what the user printed. It also saves an order with its seal
 * and use category given as id strings, and sets an order's evaluation. The statistics methods
 * cover a date range and return string-keyed maps of counts or count-times-price totals, while
 * listForPrintByType groups seals under each print type code.
 */
package com.elrinix.app.pspmsaoa.print.service;

import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.print.entity.PrintInfo;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.app.pspmsaoa.print.vo.PrintCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPrintInfoService extends IBaseService<PrintInfo> {
	/**
	 * 根据搜索条件查询印单列表
	 * @param criteria 搜索条件
	 * @param pageModel 分页信息
	 * @return
	 */
	PageModel getPrintInfoByCriteria(PrintCriteria criteria, PageModel pageModel);
	
	/**
	 * The seal and use category arrive as id strings; the implementation converts both to Long and
	 * looks them up before saving.
	 */
	public void update(String printPageId,PrintInfo printInfo,String printUseId) throws Exception;
	

	//根据用印单位统计各印章用印数量
	Map<String, Integer> staticsForPrint(Date date1, Date date2) throws Exception;
	//根据用印单位统计各印章用印总价
	Map<String, Double> staticsForPrintByOrg(Date date1, Date date2) throws Exception;
	//统计各印章总打印数量
	Map<String, Integer> staticsForPrintTotalCount(Date date1, Date date2) throws Exception;
	//统计各印章总打印价格
	Map<String, Double> staticsForPrintTotalPrice(Date date1, Date date2) throws Exception;
	//按打印类型分组的印章列表
	Map<Integer, List<PrintPage>> listForPrintByType() throws Exception;
	//获得所有的打印单位
	List<Long> getOrgListId() throws Exception;
	//获取当前用户角色需审批的印单列表
	PageModel getMyApprovalList(PrintCriteria printCriteria,PageModel pageModel);
	//获取我打印过的列表记录 
	PageModel getMyPrintList(PrintCriteria printCriteria,PageModel pageModel);
	//评价印单
	void doEvaluate(Long printInfoId,EvaluateStatus evaluate) throws Exception;
	
}
