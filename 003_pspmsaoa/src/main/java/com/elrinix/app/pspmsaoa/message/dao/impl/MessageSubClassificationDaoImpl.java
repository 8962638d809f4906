/*
 * Manages the tree of message sub-classifications, where each row belongs to a classification and
 * points to its parent through pid. It lists a classification's nodes, optionally under one
 * parent, and deletes a node together with its whole subtree. It also finds the sibling to swap
 * with during reordering and reports the largest sort value used in a classification. Queries go
 * either through the base DAO helpers or directly through em.
 */
package com.elrinix.app.pspmsaoa.message.dao.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.message.dao.IMessageSubClassificationDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageSubClassification;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless(name = "messageSubClassificationDao")
public class MessageSubClassificationDaoImpl extends BaseDaoImpl implements IMessageSubClassificationDao
{
    protected Class<MessageSubClassification> entityClass = MessageSubClassification.class;

    @Override
    public List<MessageSubClassification> getSubClassificationByClassificationIdAndPid(Long classificationId, Long pid) throws Exception
    {
        List<Object> objs = new ArrayList<>();
        String whereJpql = " where o.classificationId = ? ";
        objs.add(classificationId);
        // pid is optional: when isNull reports it empty, the nodes of the whole classification are
        // returned rather than one level.
        if (!StringUtils.isNull(pid))
        {
            whereJpql = whereJpql + " and o.pid = ?";
            objs.add(pid);
        }
        // LinkedHashMap keeps insertion order, so rows sort by pid first and by sort within each
        // parent.
        LinkedHashMap<String, String> orderBy = new LinkedHashMap<>();
        orderBy.put("pid", OrderByType.ASC.getType());
        orderBy.put("sort", OrderByType.ASC.getType());
        return this.getResultList(entityClass, whereJpql, orderBy, objs.toArray());
    }

    @Override
    public void deleteById(Long cid) throws Exception
    {
        // Removes the node and all of its descendants, level by level.
        List<Long> ids = new ArrayList<>();
        ids.add(cid);
        // The list grows while it is walked, so each child found is itself queried for children.
        // For example, cid 5 with children 7 and 8, and 9 under 7, gives ids [5, 7, 8, 9].
        for (int i = 0; i < ids.size(); i++)
        {
            Query query = em.createQuery("select o.id from " + this.entityClass.getSimpleName() + " o where o.pid = :pid");
            query.setParameter("pid", ids.get(i));
            for (Object id : query.getResultList())
            {
                ids.add(((Number) id).longValue());
            }
        }
        String hql = new StringBuilder("delete from ").append(this.entityClass.getSimpleName())
                .append(" where ").append("id").append(" = ? or ")
                .append("pid").append(" = ? ").toString();
        // Each id deletes its own row and any rows whose parent it is. The descendants were all
        // collected beforehand, so every level of the subtree is reached.
        for (Long id : ids)
        {
            this.createQueryWithoutReturn(hql, id, id);
        }
    }

    /**
     * 根据种类Id和父ID获取同级相邻的菜单项
     *
     * @param classiId
     * @param pid
     * @param sort
     * @param sortType
     * @return
     * @throws Exception
     */
    @Override
    public MessageSubClassification getBySort(Long classiId, Long pid, Integer sort, Integer sortType) throws Exception
    {
        String whereHql = " where sort";

        OrderByType orderBy = null;

        if (ChangeSortType.UP.getCode().equals(sortType))//向上排序
        {
            whereHql = whereHql + " <= ? ";
            orderBy = OrderByType.DESC;
        } else
        {
            whereHql = whereHql + " >= ?";
            orderBy = OrderByType.ASC;
        }
        // The search is limited to siblings of the item's own classification sharing the same pid,
        // and excludes the item itself.
        whereHql = whereHql + " and id"
                + " <> " + classiId
                + " and classificationId = (select s.classificationId from " + this.entityClass.getSimpleName() + " s where s.id = ?)"
                + " and " + "pid"
                + " = " + pid;

        // sort binds the first placeholder and classiId binds the subquery, so the neighbour is
        // searched for in the same classification as the moved item.
        List<MessageSubClassification> classifications = super.getResultList(entityClass, whereHql, 0, 1,
                HqlUtils.createOrderBy("sort", orderBy), new Object[]{sort, classiId});
        if (classifications != null && classifications.size() > 0)
        {
            return classifications.get(0);
        } else
        {
            return null;
        }
    }

    @Override
    public Integer getMaxSubClassificationByType(Long classId) throws Exception
    {
        String sorthql = "select max(sort) from MessageSubClassification where classificationId = " + classId;

        Query query = em.createQuery(sorthql);
        // max over no rows yields null, so a classification with no sub-classifications reports 0.
        return query.getSingleResult() != null ? Integer.parseInt(query.getSingleResult().toString()) : 0;
    }
}
