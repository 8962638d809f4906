/*
 * Serves card-scan records as a page, as a full list or as a list of usernames, each filtered by
 * CardSearchCriteria. The three read methods catch every exception, log it, and return what they
 * have, so callers never see a DAO failure. get and delete let their exceptions through.
 */
package com.elrinix.app.pspmsaoa.attendance.service.impl;

import com.elrinix.app.pspmsaoa.attendance.dao.ICardScanDetailsDao;
import com.elrinix.app.pspmsaoa.attendance.entity.CardScanDetails;
import com.elrinix.app.pspmsaoa.attendance.service.ICardScanDetailsService;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.platform.vo.PageModel;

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
 * Container-managed with REQUIRED transactions. Criteria lookups go through cardScanDetailsDao,
 * while get and delete go through commonDao with entityClass.
 */
@Stateless(name = "cardScanDetailsService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class CardScanDetailsServiceImpl extends BaseServiceImpl<CardScanDetails> implements ICardScanDetailsService {
    private static Logger logger = LogManager.getLogger(CardScanDetailsServiceImpl.class);
    /**
     * Passed to commonDao so the generic DAO knows which entity type get and delete work on.
     */
    protected final static Class<CardScanDetails> entityClass = CardScanDetails.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private ICardScanDetailsDao cardScanDetailsDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public CardScanDetails get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public PageModel getResultPageModel(CardSearchCriteria schCriteria, PageModel pageModel) {
        try {
            // The page is read with the model's offset and page size, then the count is taken with
            // the same criteria so totalRecord matches the filter. If the page query fails, the
            // count is skipped; if only the count fails, the page data is already set and
            // totalRecord keeps its old value.
            pageModel.setPageData(cardScanDetailsDao.getResultPageModel(schCriteria, pageModel.getOffset(), pageModel.getPageSize()));
            pageModel.setTotalRecord(cardScanDetailsDao.getCardScanDetailsCount(schCriteria));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    @Override
    public List<CardScanDetails> getCardScanDetails(CardSearchCriteria criteria) {
        try {
            return cardScanDetailsDao.getCardScanDetails(criteria);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // On failure an immutable empty list comes back, so callers must not add to the result.
        return Collections.emptyList();
    }

    @Override
    public List<String> getUsers(CardSearchCriteria criteria) {
        try {
            return cardScanDetailsDao.getUsers(criteria);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // As above, a failed lookup returns an empty list and so looks the same as finding no
        // users.
        return Collections.emptyList();
    }
}
