/*
 * Reads dropdown option records of one type, highest id first, and finds the largest sort value
 * for a type. The list query gets its where clause and its argument list together from a helper
 * that fills both. The max query is built as a string and run directly through the entity manager.
 */
package com.elrinix.app.pspmsaoa.main.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.ISelectOptionsDao;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless(name = "selectOptionsDao")
public class SelectOptionsDaoImpl extends BaseDaoImpl implements ISelectOptionsDao {
	protected Class<SelectOptions> entityClass = SelectOptions.class;

	@Override
	public List<SelectOptions> getSelectOptionsByType(Long selectType) {
		List<Object> args = new ArrayList<Object>();
		// The helper adds to args as a side effect. Java evaluates arguments left to right, so
		// args is filled before args.toArray() runs.
		return getResultList(entityClass, _ForGetSelectOptionsByCriteria(args, selectType), HqlUtils.createOrderBy("id", OrderByType.DESC), args.toArray());
	}
	private String _ForGetSelectOptionsByCriteria(List<Object> args, Long selectType){
		StringBuffer queryHql = new StringBuffer("where 1=1");
		// A null type returns an empty clause and adds no argument, so every option comes back
		// unfiltered.
		if(selectType == null) return "";
			queryHql.append(" and " + "o.selectType = ? ");
			args.add(selectType);	

		return queryHql.toString();
	}

	@Override
	public Integer getMaxSelectSortByType(Long type) throws Exception {
		String sorthql = new StringBuilder("select max(sort)").
				append(" from SelectOptions where selectType = ").append(type).toString();
		Query query = em.createQuery(sorthql);
		// When no option has this type, max returns null and the method returns 0.
		return query.getSingleResult() !=null?Integer.parseInt(query.getSingleResult().toString()):0;
	}

}
