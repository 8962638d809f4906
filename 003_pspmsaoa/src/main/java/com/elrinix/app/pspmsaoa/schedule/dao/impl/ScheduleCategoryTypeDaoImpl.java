/*
 * Stateless DAO that returns the category types set up for one schedule type, through the
 * inherited getResultList helper.
 */
package com.elrinix.app.pspmsaoa.schedule.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.schedule.dao.IScheduleCategoryTypeDao;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleCategoryType;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

/**
 * 
 * 类型Dao实现
 */
@Stateless(name = "scheduleCategoryTypeDao")
public class ScheduleCategoryTypeDaoImpl extends BaseDaoImpl implements IScheduleCategoryTypeDao {

	protected Class<ScheduleCategoryType> entityClass = ScheduleCategoryType.class;

	@Override
	public List<ScheduleCategoryType> scheduleCategoryTypeListByType(
			Integer scheduleType) throws Exception {
		// Matches type exactly against the given code, with scheduleType bound as the only
		// parameter, and sorts by id ascending so the list comes back in a stable order.
		return getResultList(entityClass, " where o.type = ?",
				HqlUtils.createOrderBy("id", OrderByType.ASC),
				new Object[] { scheduleType });
	}
}
