/*
 * Provides leave settings through a generic DAO for get and delete by key, and a settings DAO for
 * the list and the last end hours. Every method runs in a container transaction. The two query
 * methods log any exception and return a fallback instead of throwing.
 */
package com.elrinix.app.pspmsaoa.leave.service.impl;

import com.elrinix.app.pspmsaoa.leave.dao.ILeaveSetDao;
import com.elrinix.app.pspmsaoa.leave.entity.LeaveSet;
import com.elrinix.app.pspmsaoa.leave.service.ILeaveSetService;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;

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

/**
 * 请假设置Service实现
 *
 */
@Stateless(name = "leaveSetService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class LeaveSetServiceImpl extends BaseServiceImpl<LeaveSet> implements ILeaveSetService {
    private static Logger logger = LogManager.getLogger(LeaveSetServiceImpl.class);
    /**
     * Entity type handed to the generic DAO by delete and get.
     */
    protected final static Class<LeaveSet> entityClass = LeaveSet.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private ILeaveSetDao leaveSetDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public LeaveSet get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public List<LeaveSet> getLeaveSet() {
        try {
            return leaveSetDao.getLeaveSet();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // Failures return the immutable shared empty list, which callers must not modify.
        return Collections.emptyList();
    }

    @Override
    public Integer lastSetEndHours() {
        try {
            return leaveSetDao.lastSetEndHours();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // Only a thrown exception becomes 0. A null from the DAO is returned as is, so callers may
        // see null as well as 0.
        return 0;
    }
}
