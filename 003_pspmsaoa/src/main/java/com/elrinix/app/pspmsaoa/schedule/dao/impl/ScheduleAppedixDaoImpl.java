/*
 * Stateless DAO for schedule attachments whose one query deletes the attachment rows that link a
 * given file id to a given schedule id.
 */
package com.elrinix.app.pspmsaoa.schedule.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.schedule.dao.IScheduleAppedixDao;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleAppedix;

import javax.ejb.Stateless;

/**
 * 
 * 日程附件Dao实现
 */
@Stateless(name = "scheduleAppedixDao")
public class ScheduleAppedixDaoImpl extends BaseDaoImpl implements IScheduleAppedixDao{

	protected Class<ScheduleAppedix> entityClass = ScheduleAppedix.class;

	@Override
	public void delAppedix(Long scheduleId, String fileId) throws Exception {
		// fileId binds the first placeholder and scheduleId the second, so the arguments must stay
		// in the order of the built delete statement.
		createQueryWithoutReturn(
				new StringBuilder("delete from ").append(entityClass.getSimpleName()).append(" where ")
						.append("fileInfoId").append(" = ? and ")
						.append("schedule").append(".").append("id")
						.append(" = ?").toString(), fileId,scheduleId
				);
	}
}
