package com.elrinix.app.pspmsaoa.overtime.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.overtime.entity.OvertimeInfo;
import com.elrinix.app.pspmsaoa.overtime.vo.StatisticsVo;

import java.util.Date;
import java.util.List;

/**
*@desription 加班信息模块Dao层接口类
*/
public interface IOvertimeInfoDao extends IBaseDao {
    /**
     * 我的加班审批列表
     */
    List<OvertimeInfo> myApprovalOvertimes(int i, int pageSize) throws Exception;

    /**
     * 我的加班审批总数
     */
    int myApprovalOvertimeCount() throws Exception;

    /**
     * 我申请的加班列表
     */
    List<OvertimeInfo> getOvertimesByApplyUser(String username, int i, int pageSize) throws Exception;

    /**
     * 按申请人统计加班总数
     */
    int getOvertimeCount(String username) throws Exception;

    /**
     * 按部门统计指定时间段内的加班
     */
    List<StatisticsVo> statisticsOrgByStartAndEndTime(Date startTime, Date endTime) throws Exception;

    /**
     * 按人员统计指定时间段内的加班
     */
    List<StatisticsVo> statisticsUserByStartAndEndTime(Date startTime, Date endTime) throws Exception;

    /**
     * 所有加班总数
     */
    int getAllOvertimeCount() throws Exception;
}
