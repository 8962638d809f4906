/*
 * Provides SMS template persistence as a stateless bean whose methods run under container-managed
 * transactions. Single-template get and delete pass the SmsTemplate class to the shared
 * ICommonDao, while the criteria query goes to the dedicated ISmsTemplateDao.
 */
package com.elrinix.app.pspmsaoa.sms.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.sms.dao.ISmsTemplateDao;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplate;
import com.elrinix.app.pspmsaoa.sms.service.ISmsTemplateService;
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

@Stateless(name = "smsTemplateService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class SmsTemplateServiceImpl extends BaseServiceImpl<SmsTemplate> implements ISmsTemplateService {
    private static Logger logger = LogManager.getLogger(SmsTemplateServiceImpl.class);
    /**
     * Passed to ICommonDao so that its generic delete and get act on SmsTemplate.
     */
    protected final static Class<SmsTemplate> entityClass = SmsTemplate.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private ISmsTemplateDao smsTemplateDao;


    @Override
    public void delete(Object objkey) throws Exception {
        this.commonDao.delete(entityClass, objkey);
    }

    @Override
    public SmsTemplate get(Object primaryKey) throws Exception {
        return this.commonDao.get(entityClass, primaryKey);
    }


    @Override
    public List<SmsTemplate> getSmsTemplatesByCriteria(SmsCriteria criteria) throws Exception {
        try {
            // Any failure is logged and passed on to the caller, so it is not mistaken for
            // having no matching template.
            return smsTemplateDao.getSmsTemplatesByCriteria(criteria);
        } catch (Exception e) {
            logger.error("Failed to load SMS templates by criteria", e);
            throw e;
        }

    }
}
