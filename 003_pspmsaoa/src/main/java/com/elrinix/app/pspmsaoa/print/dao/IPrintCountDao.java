/*
 * Print-count data access type, adding nothing beyond the base DAO.
 */
package com.elrinix.app.pspmsaoa.print.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

public interface IPrintCountDao extends IBaseDao {

}
