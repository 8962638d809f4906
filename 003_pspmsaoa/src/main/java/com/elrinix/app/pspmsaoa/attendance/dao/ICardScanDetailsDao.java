package com.elrinix.app.pspmsaoa.attendance.dao;

import com.elrinix.app.pspmsaoa.attendance.entity.CardScanDetails;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;

import java.util.List;

/**
 * CardScanDetailsDao接口.
 * 
 */
public interface ICardScanDetailsDao extends IBaseDao {

    /**
     * 获取总数.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return count
     */
    int getCardScanDetailsCount(CardSearchCriteria criteria);

    /**
     * 获取分页列表数据.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @param start
     *            start
     * @param max
     *            max
     * @return CardScanDetails
     */
    List<CardScanDetails> getResultPageModel(CardSearchCriteria criteria, int start, int max);

    /**
     * 获取数据.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return CardScanDetails
     */
    List<CardScanDetails> getCardScanDetails(CardSearchCriteria criteria);

    /**
     * 获取用户ID列表.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return id
     */
    List<String> getUsers(CardSearchCriteria criteria);
}
