package com.elrinix.app.pspmsaoa.leave.dao;

import com.elrinix.app.pspmsaoa.leave.entity.LeaveSet;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.List;

/**
 * 请假规则设置Dao服务类
 * 
 */
public interface ILeaveSetDao extends IBaseDao {
	
	/**
	 * 获取所有规则设置
	 *
	 * @return
	 * @throws Exception
	 */
	public List<LeaveSet> getLeaveSet() throws Exception;
	
	/**
	 * 获取最后一个规则设置的结束小时数
	 * 
	 * @return
	 * @throws Exception
	 */
	public Integer lastSetEndHours() throws Exception;
}
