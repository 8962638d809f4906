/*
 * Finds the neighbouring message classification when an item is moved up or down in the sort
 * order. getBySort picks a comparison and a direction from the sort type, runs the query through
 * the base DAO, and returns the first row or null.
 */
package com.elrinix.app.pspmsaoa.message.dao.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.message.dao.IMessageClassificationDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "messageClassificationDao")
public class MessageClassificationDaoImpl extends BaseDaoImpl implements IMessageClassificationDao
{
    protected Class<MessageClassification> entityClass = MessageClassification.class;

    /**
     * 根据种类ID获取同级相邻的菜单项
     *
     * @param classiId
     * @param sort
     * @param sortType
     * @return
     * @throws Exception
     */
    @Override
    public MessageClassification getBySort(Long classiId, Integer sort, Integer sortType) throws Exception
    {
        String whereHql = " where sort";

        OrderByType orderBy = null;

        // Moving up looks at sort values at or below the current one in descending order. For
        // example, with sorts 1, 2 and 3, current 3 and UP, the candidates are 1 and 2, and 2 is
        // returned. Any other code takes the ascending branch.
        if (ChangeSortType.UP.getCode().equals(sortType))//向上排序
        {
            whereHql = whereHql + " <= ? ";
            orderBy = OrderByType.DESC;
        } else
        {
            whereHql = whereHql + " >= ?";
            orderBy = OrderByType.ASC;
        }
        // The moved item itself is excluded, so a match on an equal sort value can only be a
        // different row.
        whereHql = whereHql + " and id <> " + classiId;

        List<MessageClassification> classifications = super.getResultList(entityClass, whereHql, 0, 1,
                HqlUtils.createOrderBy("sort", orderBy), new Object[]{sort});
        if (classifications != null && classifications.size() > 0)
        {
            return classifications.get(0);
        } else
        {
            return null;
        }
    }
}
