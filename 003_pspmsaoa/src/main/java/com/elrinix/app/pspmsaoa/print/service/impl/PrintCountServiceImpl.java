/*
 * Stateless EJB that gives PrintCount its get and delete through the shared ICommonDao, keyed by
 * the entity class. Every method runs in a container transaction, joining the caller's transaction
 * if one exists.
 */
package com.elrinix.app.pspmsaoa.print.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.print.dao.IPrintCountDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintCount;
import com.elrinix.app.pspmsaoa.print.service.IPrintCountService;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "printCountService")
public class PrintCountServiceImpl extends BaseServiceImpl<PrintCount> implements IPrintCountService {

	private static Logger logger  = LogManager.getLogger(PrintCountServiceImpl.class);
	
	/**
	 * Handed to ICommonDao so that the generic get and delete act on PrintCount entities.
	 */
	protected static final Class<PrintCount> entityClass = PrintCount.class;

	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IPrintCountDao printCountDao;
	
	@Override
	public void delete(final Object objkey) throws Exception {
		// Deletes by primary key through the common DAO, not the entity-specific one.
		this.commonDao.delete(entityClass, objkey);
	}

	@Override
	public PrintCount get(final Object primaryKey) throws Exception {
		return this.commonDao.get(entityClass, primaryKey);
	}
	
}
