/*
 * Stateless EJB that lists every PrintUse record, in ascending id order, through the inherited
 * query helper.
 */
package com.elrinix.app.pspmsaoa.print.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.print.dao.IPrintUseDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintUse;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name="printUseDao")
public class PrintUseDaoImpl extends BaseDaoImpl implements IPrintUseDao {

	protected Class<PrintUse> entityClass=PrintUse.class;
	/**
	 * 获取打印用途信息
	 * @return  List<PrintUse> 打印用途集合
	 * @throws Exception
	 */
	@Override
	public List<PrintUse> getAllPrintUse() throws Exception {
		// An empty where clause applies no filter, so every row is returned.
		return getResultList(entityClass, "", HqlUtils.createOrderBy("id", OrderByType.ASC));
	}



}
