/*
 * Stateless EJB reading PrintPage page-type records, either all of them or those of one type, both
 * ordered by ascending id.
 */
package com.elrinix.app.pspmsaoa.print.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.print.dao.IPrintPageDao;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name="printPageDao")
public class PrintPageDaoImpl extends BaseDaoImpl implements IPrintPageDao {

	protected Class<PrintPage> entityClass=PrintPage.class;
	/**
	 * 获取打印页面集合
	 * @return  List<PrintPage> 打印页面集合
	 * @throws Exception
	 */
	@Override
	public List<PrintPage> getAllPrintPage() throws Exception {
		return getResultList(entityClass, "", HqlUtils.createOrderBy("id", OrderByType.ASC));
	}
	/**
	 * 根据类别获取打印页面集合
	 * @param type 页面类型
	 * @return  List<PrintPage> 打印页面集合
	 * @throws Exception
	 */
	@Override
	public List<PrintPage> getPrintPageByType(Integer type) throws Exception {
		// The type is concatenated into the clause, so a null type produces "type = null" in the
		// HQL.
		String whereHql = "where type = "+type;
		return getResultList(entityClass, whereHql, HqlUtils.createOrderBy("id", OrderByType.ASC));
	}

}
