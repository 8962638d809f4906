/*
 * Stateless EJB for use categories (PrintUse). Get and delete go through ICommonDao keyed by the
 * entity class, and getAllPrintUse reads from IPrintUseDao. Every method runs in a container
 * transaction, joining the caller's if one is present.
 */
package com.elrinix.app.pspmsaoa.print.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.print.dao.IPrintUseDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintUse;
import com.elrinix.app.pspmsaoa.print.service.IPrintUseService;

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
@Stateless(name = "printUseService")
public class PrintUseServiceImpl extends BaseServiceImpl<PrintUse> implements IPrintUseService {

	private static Logger logger  = LogManager.getLogger(PrintUseServiceImpl.class);
	
	/**
	 * Handed to ICommonDao so that get and delete act on PrintUse entities.
	 */
	protected static final Class<PrintUse> entityClass = PrintUse.class;

	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IPrintUseDao printUseDao;
	
	@Override
	public void delete(final Object objkey) throws Exception {
		this.commonDao.delete(entityClass, objkey);
	}

	@Override
	public PrintUse get(final Object primaryKey) throws Exception {
		return this.commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<PrintUse> getAllPrintUse() {
		// On any DAO failure the error is logged and an immutable empty list is returned, so a
		// failure looks the same to callers as having no categories.
		try{
			return printUseDao.getAllPrintUse();
		}catch(Exception e){
			logger.error(e.getMessage(),e);
		}
		return Collections.emptyList();
	}
	
	
}
