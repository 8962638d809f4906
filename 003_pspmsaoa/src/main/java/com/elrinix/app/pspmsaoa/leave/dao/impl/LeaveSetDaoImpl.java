/*
 * Reads leave rule settings. getLeaveSet returns every setting ordered by ascending endLeaveHours.
 * lastSetEndHours fetches one row under descending order, giving the largest end hour, or 0 when
 * no setting exists.
 */
package com.elrinix.app.pspmsaoa.leave.dao.impl;

import com.elrinix.app.pspmsaoa.leave.dao.ILeaveSetDao;
import com.elrinix.app.pspmsaoa.leave.entity.LeaveSet;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.Stateless;

/**
 * 请假规则设置Dao服务类
 * 
 */
@Stateless(name="leaveSetDao")
public class LeaveSetDaoImpl extends BaseDaoImpl implements ILeaveSetDao {

	protected Class<LeaveSet> entityClass = LeaveSet.class;
	
	/**
	 * 获取所有规则设置
	 * 
	 * @return
	 * @throws Exception
	 */
	@Override
	public List<LeaveSet> getLeaveSet() throws Exception {
		// LinkedHashMap keeps the sort keys in insertion order for the order-by clause.
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("endLeaveHours", OrderByType.ASC.getType());
		return getResultList(entityClass, "", orderBy);
	}

	@Override
	public Integer lastSetEndHours() throws Exception {
		List<LeaveSet> lists = this.getResultList(entityClass, 
				"", 
				0, 1,
				HqlUtils.createOrderBy("endLeaveHours", OrderByType.DESC), new Object[]{});
		// Returns 0 for a null list, an empty list or a null first row. Example: settings ending
		// at 8 and 24 return 24.
		return lists != null && lists.size() > 0 && lists.get(0) != null ? lists.get(0).getEndLeaveHours().intValue() : 0;
	}
}
