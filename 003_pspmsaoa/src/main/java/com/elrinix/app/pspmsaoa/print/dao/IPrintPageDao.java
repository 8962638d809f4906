/*
 * Declares reads of paper-size page records, either all of them or those for one print type, each
 * able to throw a checked exception.
 */
package com.elrinix.app.pspmsaoa.print.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;

import java.util.List;

public interface IPrintPageDao extends IBaseDao {
	
	/**
	 * 获取所有页码
	 */
	public  List<PrintPage> getAllPrintPage() throws Exception;

	/**
	 * 根据打印类型获取页码
	 */
	public List<PrintPage> getPrintPageByType(Integer printType) throws Exception;
}
