/*
 * Stateless EJB service for ScheduleAppedix records. Delete and get go through the shared
 * ICommonDao with a fixed entity class, and delAppedix passes the schedule id and file id to
 * IScheduleAppedixDao. With container-managed REQUIRED transactions, each call joins the caller's
 * transaction or starts a new one.
 */
package com.elrinix.app.pspmsaoa.schedule.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.schedule.dao.IScheduleAppedixDao;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleAppedix;
import com.elrinix.app.pspmsaoa.schedule.service.IScheduleAppedixService;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
@Stateless(name = "scheduleAppedixService")
public class ScheduleAppedixServiceImpl extends BaseServiceImpl<ScheduleAppedix> implements IScheduleAppedixService {

    private static Logger logger = LogManager.getLogger(ScheduleAppedixServiceImpl.class);

    /**
     * Class token passed to commonDao so the generic delete and get calls act on the
     * ScheduleAppedix entity.
     */
    protected final static Class<ScheduleAppedix> entityClass = ScheduleAppedix.class;

    /** EJB */

    @EJB
    private ICommonDao commonDao;

    @EJB
    private IScheduleAppedixDao scheduleAppedixDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public ScheduleAppedix get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public void delAppedix(Long scheduleId, String fileId) {
        // Any DAO exception is logged and not rethrown, so the caller gets no signal when nothing
        // was removed.
        try {
            scheduleAppedixDao.delAppedix(scheduleId, fileId);
        }
        catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

}
