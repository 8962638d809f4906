/*
 * Stateless EJB reading PrintPermission rows of one permission type, ordered by roleId ascending.
 */
package com.elrinix.app.pspmsaoa.print.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.print.dao.IPrintPermissionDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintPermission;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name="printPermissionDao")
public class PrintPermissionDaoImpl extends BaseDaoImpl implements IPrintPermissionDao {

	protected Class<PrintPermission> entityClass=PrintPermission.class;
	/**
	 * 获取打印权限通过类型
	 * @param type 权限类型
	 * @return  List<PrintPermission> 打印权限集合
	 * @throws Exception
	 */
	@Override
	public List<PrintPermission> getPrintPermissionListByType(Integer type) throws Exception {
		// The type value is written straight into the HQL text instead of being bound as a
		// parameter, so a null type gives "type = null".
		String whereHql = "where type = "+type;
		return getResultList(entityClass, whereHql, HqlUtils.createOrderBy("roleId", OrderByType.ASC));
	}



}
