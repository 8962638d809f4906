package com.elrinix.app.pspmsaoa.attendance.service.impl;

import com.elrinix.app.pspmsaoa.attendance.dao.ICardMappingDao;
import com.elrinix.app.pspmsaoa.attendance.entity.CardMapping;
import com.elrinix.app.pspmsaoa.attendance.service.ICardMappingService;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.platform.vo.PageModel;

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
 * Container-managed with REQUIRED transactions. Criteria lookups go through cardMappingDao, while
 * get and delete go through commonDao with entityClass.
 */
@Stateless(name = "cardMappingService")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class CardMappingServiceImpl extends BaseServiceImpl<CardMapping> implements ICardMappingService {
    private static Logger logger = LogManager.getLogger(CardMappingServiceImpl.class);
    protected final static Class<CardMapping> entityClass = CardMapping.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private ICardMappingDao cardMappingDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public CardMapping get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public PageModel getResultPageModel(CardSearchCriteria schCriteria, PageModel pageModel) {
        try {
            pageModel.setPageData(cardMappingDao.getResultPageModel(schCriteria, pageModel.getOffset(), pageModel.getPageSize()));
            pageModel.setTotalRecord(cardMappingDao.getCardMappingCount(schCriteria));
        } catch (Exception e) {
            // As in the other services, errors are only logged and the model comes back as it is.
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    /**
     * Merges the mapping as given; nothing calls this outside its facade.
     */
    @Override
    public void editCardMappingInfo(CardMapping cardMapping) throws Exception {
        update(cardMapping);
    }

    /**
     * The newest mapping that matches, or null when none does.
     */
    @Override
    public CardMapping getCardMapping(CardSearchCriteria criteria) {
        try {
            List<CardMapping> mappings = cardMappingDao.getResultPageModel(criteria, 0, 1);
            if (mappings != null && !mappings.isEmpty()) {
                return mappings.get(0);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * The usernames that have a matching card, as 'a','b' (the form UserSearchCriteria's
     * excludeUsernames takes); "" when there are none.
     */
    @Override
    public String hasCardUserIds(CardSearchCriteria criteria) {
        StringBuilder userIds = new StringBuilder();
        try {
            for (String userId : cardMappingDao.getCardMappings(criteria)) {
                if (userId == null) {
                    continue;
                }
                if (userIds.length() > 0) {
                    userIds.append(",");
                }
                userIds.append("'").append(userId).append("'");
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        }
        return userIds.toString();
    }
}
