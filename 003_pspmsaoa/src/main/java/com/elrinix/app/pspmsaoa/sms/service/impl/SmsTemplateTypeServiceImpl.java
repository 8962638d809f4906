/*
 * Provides SMS template type persistence as a stateless bean whose methods run under
 * container-managed transactions. Get and delete by key pass the SmsTemplateType class to the
 * shared ICommonDao, while the criteria query goes to the dedicated ISmsTemplateTypeDao.
 */
package com.elrinix.app.pspmsaoa.sms.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.sms.dao.ISmsTemplateTypeDao;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplateType;
import com.elrinix.app.pspmsaoa.sms.service.ISmsTemplateTypeService;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;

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

@Stateless(name = "smsTemplateTypeService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class SmsTemplateTypeServiceImpl extends BaseServiceImpl<SmsTemplateType> implements ISmsTemplateTypeService {
    private static Logger logger = LogManager.getLogger(SmsTemplateTypeServiceImpl.class);
    /**
     * Passed to ICommonDao so that its generic delete and get act on SmsTemplateType.
     */
    protected final static Class<SmsTemplateType> entityClass = SmsTemplateType.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private ISmsTemplateTypeDao smsTemplateTypeDao;


    @Override
    public void delete(Object objkey) throws Exception {
        this.commonDao.delete(entityClass, objkey);
    }

    @Override
    public SmsTemplateType get(Object primaryKey) throws Exception {
        return this.commonDao.get(entityClass, primaryKey);
    }


    @Override
    public List<SmsTemplateType> getSmsTemplateTypesByCriteria(SmsCriteria criteria) throws Exception {
        try {
            // Any failure is logged and passed on to the caller, so an error is not mistaken
            // for having no matching template type.
            return smsTemplateTypeDao.getSmsTemplateTypesByCriteria(criteria);
        } catch (Exception e) {
            logger.error("Failed to get sms template types by criteria", e);
            throw e;
        }

    }
}
