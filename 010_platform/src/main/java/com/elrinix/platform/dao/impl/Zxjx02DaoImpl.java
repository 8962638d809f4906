/*
 * Returns every Zxjx02 record, newest first by jcbx040125 descending, through the inherited list
 * helper with an empty condition fragment.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.IZxjx02Dao;
import com.elrinix.platform.entity.Zxjx02;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "zxjx02Dao")
@SuppressWarnings("unchecked")
public class Zxjx02DaoImpl extends BaseDaoImpl implements IZxjx02Dao {
	protected Class<Zxjx02> entityClass = Zxjx02.class;
	
	
	@Override
	public List<Zxjx02> getZxjx02s() throws Exception {
		return getResultList(entityClass, "",HqlUtils.createOrderBy("jcbx040125", OrderByType.DESC));
	}


}
