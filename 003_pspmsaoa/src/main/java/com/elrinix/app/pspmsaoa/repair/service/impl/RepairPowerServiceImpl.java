/*
 * Serves repair permission rows for a classification id, using the common DAO for single-row get
 * and delete and the power DAO for lookups by classification and by user. It runs as a stateless
 * EJB with container transactions that join the caller's transaction. hasPowerByCid checks only
 * the current platform user.
 */
package com.elrinix.app.pspmsaoa.repair.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.repair.dao.IRepairPowerDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairPower;
import com.elrinix.app.pspmsaoa.repair.service.IRepairPowerService;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "repairPowerService")
public class RepairPowerServiceImpl extends BaseServiceImpl<RepairPower>
        implements IRepairPowerService {
    private static Logger logger = LogManager.getLogger(RepairPowerServiceImpl.class);

    protected static final Class<RepairPower> entityClass = RepairPower.class;

    @EJB
    private ICommonDao commonDao;

    @EJB
    private IRepairPowerDao repairPowerDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public RepairPower get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public void deleteByCid(Long cid) throws Exception {
        // Failures are not caught here, so the caller's transaction sees them.
        repairPowerDao.deleteByCid(cid);
    }

    @Override
    public List<RepairPower> getRepairPowers(Long cid) {
        try {
            // A query error gives an immutable empty list.
            return repairPowerDao.getRepairPowers(cid);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return Collections.emptyList();
    }

    @Override
    public boolean hasPowerByCid(Long cid) {
        List<RepairPower> powers = null;

        try {
            // Looks up the current platform username's rows for this classification; an error
            // leaves powers null.
            powers = repairPowerDao.getRepairPowersByUsernameAndCid(
                    PlatformUtil.getCurrentUsername(), cid);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        // Permission holds only when at least one row came back, so the null left by an error
        // reads as no permission.
        if (powers != null && powers.isEmpty() == false) {
            return true;
        }
        return false;
    }
}
