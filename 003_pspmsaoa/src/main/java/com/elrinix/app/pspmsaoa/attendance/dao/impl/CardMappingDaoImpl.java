/*
 * Queries card-to-user bindings with filters built as HQL text. One private builder gives the
 * where clause for the count, the paged list and the user-id list, and it appends positional
 * arguments to a list the caller then binds. Filters by organisation or by user name first fetch
 * matching user ids from platform facades and insert them into the query as an IN list.
 */
package com.elrinix.app.pspmsaoa.attendance.dao.impl;

import com.elrinix.app.pspmsaoa.attendance.dao.ICardMappingDao;
import com.elrinix.app.pspmsaoa.attendance.entity.CardMapping;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * CardMappingDaoImpl.
 * 
 */
@Stateless(name = "cardMappingDao")
public class CardMappingDaoImpl extends BaseDaoImpl implements ICardMappingDao {

    /**
     * Entity passed to the inherited query helpers and used by simple name in the hand-built HQL
     * of getCardMappings.
     */
    protected Class<CardMapping> entityClass = CardMapping.class;
    /**
     * getCardMappingCount.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return int
     */
    @Override
    public int getCardMappingCount(CardSearchCriteria criteria) {
        List<Object> args = new ArrayList<>();
        // The builder runs before args.toArray(), so the argument array already holds the values
        // for its placeholders.
        return getResultCount(entityClass, _ForGetSearchByCriteria(args, criteria), args.toArray());
    }

    /**
     * getResultPageModel.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @param start
     *            start
     * @param max
     *            max
     * @return List
     */
    @Override
    public List<CardMapping> getResultPageModel(CardSearchCriteria criteria, int start, int max) {
        List<Object> args = new ArrayList<>();
        return getResultList(entityClass, _ForGetSearchByCriteria(args, criteria), start, max,
                HqlUtils.createOrderBy("cardMappingId", OrderByType.DESC), args.toArray());
    }

    /**
     * 获取HQL，这种写法方便复用.
     * 
     * @param args
     *            List
     * @param criteria
     *            CardSearchCriteria
     * @return String
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private String _ForGetSearchByCriteria(List<Object> args, CardSearchCriteria criteria) {
        // Null criteria means no where clause and no arguments, so every binding matches.
        if (criteria == null) {
            args = null;
            return "";
        }
        // The leading space lets the clause follow "from Entity as o" directly.
        StringBuffer queryHql = new StringBuffer(" where 1=1");
        // Organisation filter: collects the ids of users related to the organisation as quoted,
        // comma-separated text, e.g. users a and b give 'a','b'.
        if (criteria.getOrgId() != null) {
            UserOrgRoleRelationCriteria userOrgRoleRelationCriteria = new UserOrgRoleRelationCriteria();
            StringBuffer userIds = new StringBuffer();
            userOrgRoleRelationCriteria.setOrgId(criteria.getOrgId());

            List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getByCriteria(userOrgRoleRelationCriteria);
            for (UserOrgRoleRelation userOrgRoleRelation : lists) {
                userIds.append(new StringBuilder("'").append(userOrgRoleRelation.getJctb0201().getJctb020120()).append("'").toString());
                userIds.append(",");
            }
            // Drops the trailing comma left by the loop; if no user was found, no comma exists and
            // nothing is deleted.
            if (-1 != userIds.lastIndexOf(",")) {
                userIds.deleteCharAt(userIds.lastIndexOf(","));
            }
            if (!StringUtils.isEmpty(userIds)) {
                queryHql.append(new StringBuilder(" and o.userId in (").append(userIds).append(") ").toString());
            } else {
                // An organisation with no users adds a false condition, so the query returns no
                // rows rather than ignoring the filter.
                queryHql.append(" and 1=0");
            }
        }
        // Name filter: the facade turns the name into an id list inserted as text; when it returns
        // nothing, no condition is added and the name is effectively ignored.
        if (!StringUtils.isEmpty(criteria.getUserId())) {
            UserSearchCriteria userSearchCriteria = new UserSearchCriteria();
            userSearchCriteria.setName(criteria.getUserId());
            String userIds = EjbInvoke.getUserFacade().getUseIdsStrByCriteria(userSearchCriteria);
            if (!StringUtils.isEmpty(userIds)) {
                queryHql.append(new StringBuilder(" and o.userId in (").append(userIds).append(")").toString());
            }
        }
        // The remaining filters use positional placeholders, added to args in the same order as
        // they appear in the text.
        if (!StringUtils.isEmpty(criteria.getCardNo())) {
            queryHql.append(" and o.cardNo = ?");
            args.add(criteria.getCardNo());
        }
        if (criteria.getUserType() != null) {
            queryHql.append(" and o.user.userType = ?");
            args.add(criteria.getUserType());
        }
        if (criteria.getCardStatus() != null) {
            queryHql.append(" and o.cardStatus = ?");
            args.add(criteria.getCardStatus());
        }

        return queryHql.toString();
    }

    /**
     * getCardMappings.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return List
     */
    @Override
    public List<String> getCardMappings(CardSearchCriteria criteria) {
        @SuppressWarnings("unchecked")
        List<Object> args = new ArrayList<>();
        // Selects only the userId column of each matching binding, with the where clause appended
        // after the alias.
        Query query = em.createQuery(new StringBuilder("select o.userId from ").append(entityClass.getSimpleName())
                        .append(" as o ").append(_ForGetSearchByCriteria(args, criteria)).toString());
        // Positional parameters are 1-based, so list index i is bound to position i+1.
        for (int i = 0; i < args.size(); i++) {
            query.setParameter(i + 1, args.get(i));
        }
        return query.getResultList();
    }

}
