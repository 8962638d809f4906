/*
 * Stateless EJB for seal records (PrintPage). Get and delete go through ICommonDao keyed by the
 * entity class, while the list lookups go to IPrintPageDao. Both list lookups log a DAO exception
 * and return an empty list instead of throwing.
 */
package com.elrinix.app.pspmsaoa.print.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.print.dao.IPrintPageDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.app.pspmsaoa.print.service.IPrintPageService;

import java.util.Collections;
import java.util.List;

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
@Stateless(name = "printPageService")
public class PrintPageServiceImpl extends BaseServiceImpl<PrintPage> implements IPrintPageService {

	private static Logger logger  = LogManager.getLogger(PrintPageServiceImpl.class);
	
	protected static final Class<PrintPage> entityClass = PrintPage.class;

	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IPrintPageDao printPageDao;
	
	@Override
	public void delete(final Object objkey) throws Exception {
		this.commonDao.delete(entityClass, objkey);
	}

	@Override
	public PrintPage get(final Object primaryKey) throws Exception {
		return this.commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<PrintPage> getAllPrintPage() {
		try{
			return printPageDao.getAllPrintPage();
		}catch(Exception e){
			logger.error(e.getMessage(),e);
			// Collections.emptyList() is immutable, so callers must not add to the list returned
			// after a failure.
			return Collections.emptyList();
		}
	}

	@Override
	public List<PrintPage> getPrintPageByType(Integer type) {
		try{
			// The type, including null, is passed straight to the DAO; this method adds no
			// filtering of its own.
			return printPageDao.getPrintPageByType(type);
		}catch(Exception e){
			logger.error(e.getMessage(),e);
		}
		return Collections.emptyList();
	}
	
}
