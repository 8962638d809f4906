/*
 * Stateless EJB service for ScheduleCategoryType records, run under container-managed REQUIRED
 * transactions. Generic delete and get go through ICommonDao with the entity class fixed here.
 * Listing categories by schedule type is passed on to IScheduleCategoryTypeDao.
 */
package com.elrinix.app.pspmsaoa.schedule.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.schedule.dao.IScheduleCategoryTypeDao;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleCategoryType;
import com.elrinix.app.pspmsaoa.schedule.service.IScheduleCategoryTypeService;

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

@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
@Stateless(name = "scheduleCategoryTypeService")
public class ScheduleCategoryTypeServiceImpl extends BaseServiceImpl<ScheduleCategoryType> implements IScheduleCategoryTypeService {

    private static Logger logger = LogManager.getLogger(ScheduleCategoryTypeServiceImpl.class);

    /**
     * Class token given to commonDao for the generic delete and get calls.
     */
    protected final static Class<ScheduleCategoryType> entityClass = ScheduleCategoryType.class;

    /** EJB */

    @EJB
    private ICommonDao commonDao;

    @EJB
    private IScheduleCategoryTypeDao scheduleCategoryTypeDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public ScheduleCategoryType get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public List<ScheduleCategoryType> scheduleCategoryTypeListByType(Integer scheduleType) {
        try {
            // The schedule type reaches the DAO unchanged, including when it is null.
            return scheduleCategoryTypeDao.scheduleCategoryTypeListByType(scheduleType);
        }
        catch (Exception e) {
            // A failed query is logged and replaced by an immutable empty list. Callers cannot
            // tell an error from a type with no categories, and must not add to the result.
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

}
