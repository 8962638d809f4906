/*
 * Adds to the base DAO a lookup of schedule category types by schedule type code.
 */
package com.elrinix.app.pspmsaoa.schedule.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleCategoryType;

import java.util.List;

public interface IScheduleCategoryTypeDao extends IBaseDao{

	public List<ScheduleCategoryType> scheduleCategoryTypeListByType(Integer scheduleType)
			throws Exception;

}
