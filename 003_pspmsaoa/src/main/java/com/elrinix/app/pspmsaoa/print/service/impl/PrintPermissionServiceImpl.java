package com.elrinix.app.pspmsaoa.print.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.print.dao.IPrintPermissionDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintPermission;
import com.elrinix.app.pspmsaoa.print.service.IPrintPermissionService;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * The class-level attributes put every business method in a container-managed transaction, joining
 * the caller's if one exists. This lets the delete-then-save in doUpdatePrintPermissionByType
 * commit or roll back as one unit.
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "printPermissionService")
public class PrintPermissionServiceImpl extends BaseServiceImpl<PrintPermission> implements IPrintPermissionService {

	private static Logger logger  = LogManager.getLogger(PrintPermissionServiceImpl.class);
	
	/**
	 * Tells ICommonDao which entity get and delete act on, and tells batchDelete which entity to
	 * remove by type.
	 */
	protected static final Class<PrintPermission> entityClass = PrintPermission.class;

	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private IPrintPermissionDao printPermissionDao;
	
	@Override
	public void delete(final Object objkey) throws Exception {
		this.commonDao.delete(entityClass, objkey);
	}

	@Override
	public PrintPermission get(final Object primaryKey) throws Exception {
		return this.commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<PrintPermission> getPrintPermissionListByType(Integer type) {
		try{
			return printPermissionDao.getPrintPermissionListByType(type);
		}catch(Exception e){
			logger.error(e.getMessage(),e);
		}
		
		return Collections.emptyList();
	}

	@Override
	public void doUpdatePrintPermissionByType(String roleIdstr,String type) throws Exception {
		// Errors are logged and rethrown as a system exception, so the transaction rolls back.
		try{
			Integer permissionType = ConverterUtils.convertToInteger(type);
			//更新权限之前,要将已有部分删除
			String hql = "where type = ?";
			// All rows of this type are deleted first, so the saved set replaces the old one
			// rather than extending it: roleIdstr "3,7" with type "2" leaves exactly the rows
			// (3,2) and (7,2).
			this.printPermissionDao.batchDelete(entityClass, hql, permissionType);
			// An empty role string saves nothing, leaving the type with no permissions at all.
			// Repeated ids such as "3,3" save one row per occurrence.
			if(!StringUtils.isEmpty(roleIdstr)){
				String[] roleIds = roleIdstr.split(",");
				for(String id:roleIds){
					PrintPermission printPermission = new PrintPermission();
					printPermission.setRoleId(ConverterUtils.convertToLong(id));
					printPermission.setType(permissionType);
					printPermissionDao.save(printPermission);
				}
			}
		}catch(Exception e){
			logger.error(e.getMessage(),e);
			throw new EJBException(e);
		}
	}
	
	
}
