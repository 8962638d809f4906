package com.elrinix.app.pspmsaoa.repair.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairPower;

import java.util.List;

/**
 * Repair powers link a classification id (cid) to staff usernames through a composite key.
 */
public interface IRepairPowerDao extends IBaseDao {

    /**
     * Removes every power row for this cid, whatever the staff member.
     */
    void deleteByCid(Long cid) throws Exception;

    /**
     * 根据关联类型的ID查询所有的维修权限
     *
     * @param cid
     * @return
     * @throws Exception
     */
    List<RepairPower> getRepairPowers(Long cid) throws Exception;

    /**
     * 根据关联ID和用户名，判断是否存在权限
     *
     * @param username
     *         用户名
     * @param cid
     *         关联对象ID
     * @return
     * @throws Exception
     */
    List<RepairPower> getRepairPowersByUsernameAndCid(String username, Long cid) throws Exception;

}
