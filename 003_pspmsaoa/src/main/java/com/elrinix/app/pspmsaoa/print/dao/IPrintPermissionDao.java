/*
 * Declares one read of print permission records filtered by print type, on top of the base DAO
 * operations.
 */
package com.elrinix.app.pspmsaoa.print.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintPermission;

import java.util.List;

public interface IPrintPermissionDao extends IBaseDao {

	/**
	 * 根据打印类型获取打印权限
	 */
	List<PrintPermission> getPrintPermissionListByType(Integer printType) throws Exception;

}
