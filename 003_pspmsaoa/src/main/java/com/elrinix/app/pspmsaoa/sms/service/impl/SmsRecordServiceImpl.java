/*
 * Implements SMS record handling as a stateless bean with container-managed transactions. Get and
 * delete go through the shared ICommonDao, and criteria queries and status updates go through
 * ISmsRecordDao. send calls the remote sendSms service, extracts the session id from its reply and
 * stores a SmsRecord carrying that id. The two query methods swallow failures and return empty or
 * zero results, whereas send rethrows them.
 */
package com.elrinix.app.pspmsaoa.sms.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.sms.dao.ISmsRecordDao;
import com.elrinix.app.pspmsaoa.sms.entity.SmsRecord;
import com.elrinix.app.pspmsaoa.sms.service.ISmsRecordService;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.console.remote.LicenseValidate;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@Stateless(name = "smsRecordService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class SmsRecordServiceImpl extends BaseServiceImpl<SmsRecord> implements ISmsRecordService {
    private static Logger logger = LogManager.getLogger(SmsRecordServiceImpl.class);
    /**
     * Tells the generic ICommonDao which entity type delete and get act on.
     */
    protected final static Class<SmsRecord> entityClass = SmsRecord.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private ISmsRecordDao smsRecordDao;


    @Override
    public void delete(Object objkey) throws Exception {
        this.commonDao.delete(entityClass, objkey);
    }

    @Override
    public SmsRecord get(Object primaryKey) throws Exception {
        return this.commonDao.get(entityClass, primaryKey);
    }


    @Override
    public PageModel getSmsRecordsByCriteria(SmsCriteria criteria, PageModel pageModel) throws Exception {
        try {
            // The rows are limited to the model's offset and page size, while the total counts
            // every match of the criteria.
            pageModel.setPageData(this.smsRecordDao.getSmsRecordsByCriteria(criteria, pageModel.getOffset(), pageModel.getPageSize()));
            pageModel.setTotalRecord(this.smsRecordDao.getSmsRecordCountByCriteria(criteria));
        } catch (Exception e) {
            pageModel.setPageData(Collections.emptyList());
            pageModel.setTotalRecord(0);
            logger.error(e.getMessage(), e);
        }
        return pageModel;

    }

    @Override
    public int getSmsRecordCountByCriteria(SmsCriteria criteria) throws Exception {
        try {
            return smsRecordDao.getSmsRecordCountByCriteria(criteria);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void send(String userId, String smsContent) throws Exception {
        Jctb0201 user = null;
        Jctb0201 currentUser = null;
        try {
            // Any failure in this method is printed and rethrown, so callers learn that the
            // message or its record may be missing.
            user = EjbInvoke.getUserFacade().get(userId);
            currentUser = EjbInvoke.getUserFacade().getCurrentUser();
            String schoolCode = EjbInvoke.getCommonFacade().getLocalUnitCode();
            // If the user is not found or has no phone number, the method returns without sending,
            // recording or raising an error.
            if (user != null && !StringUtils.isEmpty(user.getZxxs010109())) {//判断是否传号码
                SmsRecord smsRecord = new SmsRecord();
                smsRecord.setSendUserId(currentUser.getJctb020120());
                smsRecord.setSendUserName(currentUser.getJctb020101());
                smsRecord.setReceiveUserId(userId);
                smsRecord.setSmsContent(smsContent);
                smsRecord.setSmsCalleeNbr(user.getZxxs010109());
                smsRecord.setCreateDtm(DateUtils.getCurrentTimestamp());
                // In the order sendSms declares: phone, text, then the sender as the unit name, then the unit code.
                String result = LicenseValidate.getRegisterFacade().sendSms(user.getZxxs010109(), smsContent, currentUser.getJctb020101() + "(" + currentUser.getJctb020120() + ")", schoolCode);
                // 11 is the length of the opening tag "<Sessionid>", so a reply containing
                // <Sessionid>42</Sessionid> yields "42". If the closing tag is missing, substring
                // throws and no record is saved.
                String sessionId = result.substring(result.indexOf("<Sessionid>") + 11, result.indexOf("</Sessionid>"));
                smsRecord.setSessionId(sessionId);
                // The record is handed to the inherited update only after sendSms has returned, so
                // a failed send leaves no record.
                this.update(smsRecord);
            }
        } catch (Exception e) {
            System.out.println("--------------->" + e.getMessage());
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void updateSendResult(String sessionId, String vStatus) throws Exception {
        this.smsRecordDao.updateSendResult(sessionId, vStatus);
    }
}
