/*
 * Finds Termyear periods through BaseDaoImpl.getResultList: the period containing a given date, or
 * every period, latest end first.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.ITermyearDao;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "termyearDao")
public class TermyearDaoImpl extends BaseDaoImpl implements ITermyearDao {

	protected Class<Termyear> entityClass = Termyear.class;

	@Override
	public Termyear getTermyearByDate(Date date) throws Exception {
		String hql = " where startTime <= ? and endTime >= ?";
		// The same date fills both placeholders, and the result is limited to one row from offset
		// 0 with no order given; no match returns null.
		List<Termyear> list = getResultList(entityClass, hql, 0, 1, null, date, date);
		if (list != null && list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}

	@Override
	public List<Termyear> getTermyears() throws Exception {
		// An empty fragment applies no filter.
		return getResultList(entityClass, "", HqlUtils.createOrderBy("endTime", OrderByType.DESC));
	}

}
