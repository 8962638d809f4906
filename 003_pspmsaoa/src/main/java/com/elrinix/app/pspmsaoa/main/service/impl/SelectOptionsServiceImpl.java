/*
 * Stateless service for SelectOptions rows. Delete and get go through the generic commonDao with
 * the entity class, and the per-type lookups go through selectOptionsDao. The lookups turn DAO
 * failures into fallback values instead of passing exceptions on.
 */
package com.elrinix.app.pspmsaoa.main.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.dao.ISelectOptionsDao;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;
import com.elrinix.app.pspmsaoa.main.service.ISelectOptionsService;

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
@Stateless(name="selectOptionsService")
public class SelectOptionsServiceImpl extends BaseServiceImpl<SelectOptions> implements ISelectOptionsService {
	
private static Logger logger = LogManager.getLogger(SelectOptionsServiceImpl.class);
	
	protected static final Class<SelectOptions> entityClass = SelectOptions.class;
	
	@EJB
	private ICommonDao commonDao;  
	
	@EJB
	private ISelectOptionsDao selectOptionsDao;
	
	@Override
	public void delete(Object objkey) throws Exception {
		this.commonDao.delete(entityClass, objkey);
	}

	@Override
	public SelectOptions get(Object primaryKey) throws Exception {
		return this.commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<SelectOptions> getSelectOptionsByType(Long selectType) {
		List<SelectOptions> selectOptions = null;
		// On any exception the method returns an immutable empty list in place of the query
		// result, so callers never get null from this method.
		try{
			selectOptions = selectOptionsDao.getSelectOptionsByType(selectType);
		}catch(Exception e){
			selectOptions = Collections.emptyList();
		}
		return selectOptions;
	}

	@Override
	public Integer getMaxSelectSortByType(Long type) {
		try{
			// The next sort value is the current maximum plus one, so a maximum of 4 gives 5. A
			// null maximum makes intValue throw; that exception, like any DAO failure, is logged
			// and the method falls back to 1.
			return  selectOptionsDao.getMaxSelectSortByType(type).intValue() + 1;
		}catch(Exception e){
			logger.error(e.getMessage(),e);
		}
		return 1;
	}
	
}
