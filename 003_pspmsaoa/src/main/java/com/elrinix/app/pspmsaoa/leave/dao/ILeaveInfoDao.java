package com.elrinix.app.pspmsaoa.leave.dao;

import com.elrinix.app.pspmsaoa.leave.entity.LeaveInfo;
import com.elrinix.app.pspmsaoa.leave.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.List;

/**
 * 请假信息Dao服务类
 * 
 */
public interface ILeaveInfoDao extends IBaseDao {
	
	/**
	 * 模糊查询获取请假信息列表
	 * 
	 * @param key 模糊查询关键字
	 * @param leaveUserId 请假人ID
	 * @param approvalUserId 审批人ID
	 * @param orgId 组织ID
	 * @param firstResult 截取开始位置
	 * @param maxResults 截取最大结果
	 * @return
	 * @throws Exception
	 */
	public List<LeaveInfo> getLeaves(String key, String leaveUserId, String approvalUserId, Long orgId, int firstResult, int maxResults) throws Exception;
	
	/**
	 * 获取符合本人审批权限而审批的请假信息
	 * 
	 * @param firstResult 截取开始位置
	 * @param maxResults 截取最大结果
	 * @return
	 * @throws Exception
	 */
	public List<LeaveInfo> myApprovalLeaves(int firstResult, int maxResults) throws Exception;
	
	/**
	 * 获得是否有权限审批该编号的请假
	 * 
	 * @param leaveId 请假信息的ID
	 * @return 返回拥有该权限的角色ID的字符串，以逗号隔开，例如 “,1,2”，意思是id为 1和2的角色有此权限，反之则为空
	 * @throws Exception
	 */
	public String hasApprovalPowerRoles(Long leaveId) throws Exception;
	
	/**
	 * 获取符合本人审批权限而审批的请假信息的数量
	 * 
	 * @return
	 * @throws Exception
	 */
	public int myApprovalLeaveCount() throws Exception;
	
	/**
	 * 获取请假信息的数量
	 * 
	 * @param key 模糊查询关键字
	 * @param leaveUserId 请假人ID
	 * @param approvalUserId 审批人ID
	 * @param orgId 组织ID
	 * @return
	 * @throws Exception
	 */
	public int getLeaveCount(String key, String leaveUserId, String approvalUserId, Long orgId) throws Exception;
	
	/**
	 * 按人员请假统计
	 * 
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @return
	 * @throws Exception
	 */
	public List<StatisticsVo> statistics(String startTime,String endTime) throws Exception;
	
	/**
	 * 按部门请假统计
	 * 
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @return
	 * @throws Exception
	 */
	public List<StatisticsVo> statisticsOrg(String startTime,String endTime) throws Exception;
}
