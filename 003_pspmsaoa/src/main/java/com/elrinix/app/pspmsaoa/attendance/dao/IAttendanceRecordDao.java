package com.elrinix.app.pspmsaoa.attendance.dao;

import com.elrinix.app.pspmsaoa.attendance.entity.AttendanceRecord;
import com.elrinix.app.pspmsaoa.attendance.vo.AttendanceRecordCriteria;
import com.elrinix.app.pspmsaoa.attendance.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.Date;
import java.util.List;

/**
 * AttendanceRecordDao接口.
 * 
 */
public interface IAttendanceRecordDao extends IBaseDao {

    /**
     * 根据条件获取分页列表数据.
     * 
     * @param criteria
     *            AttendanceRecordCriteria
     * @param start
     *            start
     * @param max
     *            max
     * @return List
     */
    List<AttendanceRecord> getAttendanceRecordsByCriteria(AttendanceRecordCriteria criteria, int start, int max)
            throws Exception;

    /**
     * 根据条件获取列表总数.
     * 
     * @param criteria
     *            AttendanceRecordCriteria
     * @return count
     */
    int getAttendanceRecordCountByCriteria(AttendanceRecordCriteria criteria) throws Exception;

    /**
     * 获取用户考情统计数据.
     * 
     * @param startDate
     *            开始时间
     * @param endDate
     *            结束时间
     * @param start
     *            start
     * @param max
     *            pagesize
     * @param b
     *            是否查询所有记录
     * @return list
     */
    List<StatisticsVo> toStatisticsAttendance(Date startDate, Date endDate, int start, int max, boolean b) throws Exception;

    /**
     * 获取员工用户的总数.
     * @return 总数
     */
    Integer getTotalStatisticsUserCount() throws Exception;
}
