/*
 * Declares lookups of seal (PrintPage) records, either all of them or those filtered by a print
 * type code, on top of IBaseService.
 */
package com.elrinix.app.pspmsaoa.print.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;

import java.util.List;

public interface IPrintPageService extends IBaseService<PrintPage> {
	/**
	 *  查询所有的印章列表
	 * @return 所有的对象
	 */
	List<PrintPage> getAllPrintPage();
	
	/**
	 *  根据用印Type过滤查询所有的印章列表
	 * @param type
	 * @return 所有的对象
	 */
	List<PrintPage> getPrintPageByType(Integer type);
	
}
