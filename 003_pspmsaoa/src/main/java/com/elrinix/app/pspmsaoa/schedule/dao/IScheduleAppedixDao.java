/*
 * Adds to the base DAO a delete of one schedule's attachment by file id.
 */
package com.elrinix.app.pspmsaoa.schedule.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

public interface IScheduleAppedixDao extends IBaseDao{
	public void delAppedix(Long scheduleId, String fileId) throws Exception ;
}
