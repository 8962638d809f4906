/*
 * Queries Zxjx01 records in three ways: by up to three optional filters, as a page, and as a full
 * list. The page and the full list are ordered by jctb010403 ascending. A total count is also
 * available.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.IZxjx01Dao;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "zxjx01Dao")
@SuppressWarnings("unchecked")
public class Zxjx01DaoImpl extends BaseDaoImpl implements IZxjx01Dao {
	protected Class<Zxjx01> entityClass = Zxjx01.class;
	
	@Override
	public List<Zxjx01> getZxjx01s(String zxjx010002, String zxjx010001,
			Long orgId) throws Exception {
		// Starting with '1 = 1' lets each optional condition be added with 'and'; when all three
		// inputs are empty, every row is returned.
		StringBuffer str = new StringBuffer(" where 1 = 1");
		List<Object> args = new ArrayList<Object>();
		if(!StringUtils.isEmpty(zxjx010002)){
			str.append(" and o. zxjx010002 = ?");
			args.add(zxjx010002);
		}
		if(!StringUtils.isEmpty(zxjx010001)){
			str.append(" and o.zxjx010001 = ?");
			args.add(zxjx010001);
		}
		if(!StringUtils.isNull(orgId)){
			str.append(" and o.orgId = ?");
			args.add(orgId);
		}
		 // Unlike the other methods, this writes the full select with alias o itself and passes
		 // the arguments in the order their conditions were appended.
		 return createQueryReturnObjects("select o from "+ entityClass.getSimpleName() + " as o " + str.toString(), args.toArray());
	}
	@Override
	public List<Zxjx01> getZxjx01s(int firstResult,int maxResult) throws Exception {
		 // firstResult and maxResult go to the inherited helper for paging; the empty fragment
		 // applies no filter.
		 return this.getResultList(entityClass, "", firstResult,maxResult,HqlUtils.createOrderBy("jctb010403", OrderByType.ASC), new Object[0]);
	}
	@Override
	public int getZxjx01Count() throws Exception {
		return this.getResultCount(entityClass, "");
	}
	@Override
	public List<Zxjx01> getZxjx01s() throws Exception {
		return getResultList(entityClass, "",HqlUtils.createOrderBy("jctb010403", OrderByType.ASC));
	}


}
