/*
 * Stateless EJB data access object for PrintCount records; it declares only the entity class and
 * adds no queries of its own.
 */
package com.elrinix.app.pspmsaoa.print.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.print.dao.IPrintCountDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintCount;

import javax.ejb.Stateless;

@Stateless(name="printCountDao")
public class PrintCountDaoImpl extends BaseDaoImpl implements IPrintCountDao {

	protected Class<PrintCount> entityClass=PrintCount.class;
}
