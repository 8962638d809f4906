package com.elrinix.app.pspmsaoa.repair.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairRecord;
import com.elrinix.app.pspmsaoa.repair.vo.RepairCriteria;

import java.util.Date;
import java.util.List;

/**
 * Statistics methods return rows of [group value, count]; statisticsByRepairer returns
 * [repairUser, total, excellent, so-so, dissatisfied].
 */
public interface IRepairRecordDao extends IBaseDao {

    /**
     * start and max page the list newest first; the count method takes the same criteria.
     */
    List<RepairRecord> getRepairRecordsByCriteria(RepairCriteria criteria, int start, int max) throws Exception;

    int getRepairRecordCountByCriteria(RepairCriteria criteria) throws Exception;

    /**
     * 根据申报人统计
     *
     * @param startDate
     *         查询开始时间
     * @param endDate
     *         查询结束时间
     */
    List<Object[]> statisticsByApplyUser(Long cid, Date startDate, Date endDate) throws Exception;

    /**
     * 根据申报部门统计
     *
     * @param startDate
     *         查询开始时间
     * @param endDate
     *         查询结束时间
     */
    List<Object[]> statisticsByApplyOrg(Long cid, Date startDate, Date endDate) throws Exception;

    /**
     * 根据申报地点统计
     *
     * @param startDate
     *         查询开始时间
     * @param endDate
     *         查询结束时间
     */
    List<Object[]> statisticsByApplyPlace(Long cid, Date startDate, Date endDate) throws Exception;

    /**
     * 根据维修人统计
     *
     * @param startDate
     *         查询开始时间
     * @param endDate
     *         查询结束时间
     */
    List<Object[]> statisticsByRepairer(Long cid, Date startDate, Date endDate) throws Exception;

    /**
     * Counts cid records of applyUser with condId set but evaluate still null.
     */
    int getCountEvoluate(Long cid, String applyUser) throws Exception;

}
