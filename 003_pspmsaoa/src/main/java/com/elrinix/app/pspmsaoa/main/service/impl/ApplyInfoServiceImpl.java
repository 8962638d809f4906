/*
 * Stateless EJB service for ApplyInfo that runs each call in a container-managed transaction,
 * joining the caller's transaction or starting one. Add, update and batchDelete come from the base
 * class, while delete and get are supplied here. Both go through the shared common DAO, keyed by
 * the ApplyInfo class.
 */
package com.elrinix.app.pspmsaoa.main.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.IApplyInfoDao;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.entity.ApplyInfo;
import com.elrinix.app.pspmsaoa.main.service.IApplyInfoService;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@Stateless(name = "applyInfoService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class ApplyInfoServiceImpl extends BaseServiceImpl<ApplyInfo> implements IApplyInfoService {

    private static Logger logger = LogManager.getLogger(ApplyInfoServiceImpl.class);
    /**
     * Tells the common DAO which entity type the key belongs to, because delete and get receive
     * only a bare key.
     */
    protected static final Class<ApplyInfo> entityClass = ApplyInfo.class;

    @EJB
    private ICommonDao commonDao;
    @EJB
    private IApplyInfoDao applyInfoDao;

    /**
     * The base class's batchDelete calls this override once for each non-null key.
     */
    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public ApplyInfo get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }
}
