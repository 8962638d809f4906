/*
 * Declares one read of all paper-usage specification records, extending the base DAO.
 */
package com.elrinix.app.pspmsaoa.print.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintUse;

import java.util.List;

public interface IPrintUseDao extends IBaseDao {

	/**
	 * 获取所有用纸规格
	 */
	List<PrintUse> getAllPrintUse() throws Exception;

}
