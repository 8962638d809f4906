/*
 * Queries card scan records, filtering on the scanned card's binding and user, the machine's use
 * type and time ranges. A single private builder supplies the where clause and positional
 * arguments to the count, the paged list, the full list and the distinct user-id query, so all
 * four apply identical filters. Organisation and name filters first resolve user ids through
 * platform facades; an explicit id list is split and bound one placeholder per id.
 */
package com.elrinix.app.pspmsaoa.attendance.dao.impl;

import com.elrinix.app.pspmsaoa.attendance.dao.ICardScanDetailsDao;
import com.elrinix.app.pspmsaoa.attendance.entity.CardScanDetails;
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
 * CardScanDetailsDaoImpl.
 * 
 */
@Stateless(name = "cardScanDetailsDao")
public class CardScanDetailsDaoImpl extends BaseDaoImpl implements ICardScanDetailsDao {

    /**
     * Entity passed to the inherited query helpers and named in the hand-built HQL of getUsers.
     */
    protected Class<CardScanDetails> entityClass = CardScanDetails.class;
    /**
     * getCardScanDetailsCount.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return int
     */

    @Override
    public int getCardScanDetailsCount(CardSearchCriteria criteria) {
        List<Object> args = new ArrayList<>();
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
    public List<CardScanDetails> getResultPageModel(CardSearchCriteria criteria, int start, int max) {
        List<Object> args = new ArrayList<>();
        // Newest scans come first, ordered by creation time.
        return getResultList(entityClass, _ForGetSearchByCriteria(args, criteria), start, max,
                HqlUtils.createOrderBy("createDtm", OrderByType.DESC), args.toArray());
    }

    /**
     * 获取HQL，方便复用.
     * 
     * @param args
     *            List
     * @param criteria
     *            CardSearchCriteria
     * @return String
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private String _ForGetSearchByCriteria(List<Object> args, CardSearchCriteria criteria) {
        // Null criteria gives an empty clause, so every scan record is selected with no arguments.
        if (criteria == null) {
            args = null;
            return "";
        }
        StringBuffer queryHql = new StringBuffer();
        queryHql.append(" where 1=1");
        // Organisation filter through the card binding: ids of users related to the organisation
        // are inserted as a quoted, comma-separated list.
        if (criteria.getOrgId() != null) {
            UserOrgRoleRelationCriteria userOrgRoleRelationCriteria = new UserOrgRoleRelationCriteria();
            StringBuffer userIds = new StringBuffer();
            userOrgRoleRelationCriteria.setOrgId(criteria.getOrgId());

            List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getByCriteria(userOrgRoleRelationCriteria);
            for (UserOrgRoleRelation userOrgRoleRelation : lists) {

                userIds.append(new StringBuilder("'").append(userOrgRoleRelation.getJctb0201().getJctb020120()).append("'").toString());
                userIds.append(",");
            }
            // A comma exists only if at least one user was found; then the trailing one is removed
            // and the IN condition added, otherwise a false condition makes the result empty.
            if (-1 != userIds.lastIndexOf(",")) {
                userIds.deleteCharAt(userIds.lastIndexOf(","));
                queryHql.append(new StringBuilder(" and o.cardMapping.userId in (").append(userIds).append(") ").toString());
            } else {
                queryHql.append(" and 1=0 ");
            }
        }
        // Explicit id list: each comma-separated entry is trimmed, stripped of surrounding single
        // quotes and bound as its own placeholder, e.g. "'a', b" gives ids a and b and the text
        // "in (?,?)".
        if (!StringUtils.isEmpty(criteria.getUserIds())) {
            StringBuilder placeholders = new StringBuilder();
            for (String userId : criteria.getUserIds().split(",")) {
                String id = userId.trim();
                if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                    id = id.substring(1, id.length() - 1);
                }
                if (placeholders.length() > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                args.add(id);
            }
            queryHql.append(new StringBuilder(" and o.cardMapping.userId in (").append(placeholders).append(")").toString());
        }
        // Name filter: the id text returned by the user facade is inserted directly into the IN
        // list.
        if (!StringUtils.isEmpty(criteria.getUserId())) {
            UserSearchCriteria userSearchCriteria = new UserSearchCriteria();
            userSearchCriteria.setName(criteria.getUserId());
            String userIds = EjbInvoke.getUserFacade().getUseIdsStrByCriteria(userSearchCriteria);
            queryHql.append(new StringBuilder(" and o.cardMapping.userId in (").append(userIds).append(")").toString());
        }
        // Lower bound on creation time, inclusive, unlike the startDate bound below, which is
        // exclusive.
        if (criteria.getCreateDtm() != null) {
            queryHql.append(" and o.createDtm >= ?");
            args.add(criteria.getCreateDtm());
        }
        if (criteria.getCode() != null) {
            queryHql.append(" and o.cardMachine.useType = ?");
            args.add(criteria.getCode());
        }
        if (criteria.getStartDate() != null) {
            queryHql.append(" and o.createDtm > ?");
            args.add(criteria.getStartDate());
        }
        // Upper bound on creation time, exclusive; with startDate both ends of the range are open.
        if (criteria.getEndDate() != null) {
            queryHql.append(" and o.createDtm < ?");
            args.add(criteria.getEndDate());
        }
        if (criteria.getUserType() != null) {
            queryHql.append(" and o.cardMapping.user.userType = ?");
            args.add(criteria.getUserType());
        }
        return queryHql.toString();
    }

    /**
     * 根据条件获取列表数据.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return List
     */
    @Override
    public List<CardScanDetails> getCardScanDetails(CardSearchCriteria criteria) {
        List<Object> args = new ArrayList<>();
        // Same filters without paging, ordered by scan id, highest first.
        return getResultList(entityClass, _ForGetSearchByCriteria(args, criteria), HqlUtils.createOrderBy("cardScanId", OrderByType.DESC),
                args.toArray());
    }

    /**
     * 获取用户Id列表.
     * 
     * @param criteria
     *            CardSearchCriteria
     * @return List
     */
    @Override
    public List<String> getUsers(CardSearchCriteria criteria) {
        List<Object> args = new ArrayList<>();
        // The card's user is the platform's Jctb0201, which has no userId: the username is the
        // card mapping's own userId.
        Query query = em.createQuery(new StringBuilder("select o.cardMapping.userId from ").append(entityClass.getSimpleName()).append(" as o")
                        .append(_ForGetSearchByCriteria(args, criteria)).append(" group by o.cardMapping.userId").toString());
        // Parameter positions start at 1 and advance only when a value is bound, so null entries
        // are skipped without leaving a gap.
        int i = 1;
        if (args != null) {
            for (Object arg : args) {
                if (arg != null) {
                    query.setParameter(i, arg);
                    i++;
                }
            }
        }
        // Because of the group by, each matching user id appears once in the result.
        return query.getResultList();
    }

}
