/*
 * Declares a lookup of every use category (PrintUse) on top of the generic IBaseService
 * operations.
 */
package com.elrinix.app.pspmsaoa.print.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.print.entity.PrintUse;

import java.util.List;

public interface IPrintUseService extends IBaseService<PrintUse> {
	/**
	 *  查询所有的用印类别
	 * @return
	 */
	List<PrintUse> getAllPrintUse();
}
