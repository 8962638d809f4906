/*
 * Stateless service for ToolInfo rows that defines only get and delete, each passing the ToolInfo
 * class and the given primary key straight to the common DAO; any other operation is inherited
 * from BaseServiceImpl.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.ToolInfo;
import com.elrinix.platform.service.IToolInfoService;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * ToolInfo interface service implement.
 */
@Stateless(name = "toolInfoService")
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class ToolInfoServiceImpl extends BaseServiceImpl<ToolInfo> implements IToolInfoService {

	@EJB
	private ICommonDao commonDao;

	@Override
	public void delete(Object objkey) throws Exception {
		// The key is passed through as given, so its type must match the ToolInfo primary key.
		commonDao.delete(ToolInfo.class, objkey);
	}

	@Override
	public ToolInfo get(Object primaryKey) throws Exception {
		return commonDao.get(ToolInfo.class, primaryKey);
	}
}
