package com.elrinix.app.pspmsaoa.attendance.dao;

import com.elrinix.app.pspmsaoa.attendance.entity.CardMapping;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.List;

/**
 * CardMappingDao接口.
 * 
 */
public interface ICardMappingDao extends IBaseDao {

    /**
     * 查询绑定的卡的总数.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return count
     */
    int getCardMappingCount(CardSearchCriteria criteria);

    /**
     * 分页查询绑定卡列表.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @param start
     *            start
     * @param max
     *            max
     * @return CardMapping
     */
    List<CardMapping> getResultPageModel(CardSearchCriteria criteria, int start, int max);

    /**
     * 获取绑定列表.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return id
     */
    List<String> getCardMappings(CardSearchCriteria criteria);
}
