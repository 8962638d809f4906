/*
 * Looks up channel ids by user id and deletes relation rows by channel id for
 * MessagePushUserIdRelation, building JPQL from the entity's simple name.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.dao.IMessagePushUserIdRelationDao;
import com.elrinix.platform.entity.MessagePushUserIdRelation;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless(name = "messagePushUserIdRelationDao")
public class MessagePushUserIdRelationDaoImpl extends BaseDaoImpl implements IMessagePushUserIdRelationDao {

	protected Class<MessagePushUserIdRelation> entityClass = MessagePushUserIdRelation.class;
	
	@Override
	public List<String> getChannelIds(List<String> userIds) throws Exception {
		// The whole userIds list is bound to one named IN parameter, and the select has no
		// distinct, so a channelId linked to several of the users comes back once per matching
		// row.
		Query query = em.createQuery(new StringBuilder("select o.channelId from ").append(entityClass.getSimpleName()).append(" as o where o.userId in (:array)").toString());
		query.setParameter("array", userIds);
		return query.getResultList();
	}
	
	@Override
	public void delByChannelId(String channelId) throws Exception {
		createQueryWithoutReturn(new StringBuilder("delete from ").append(entityClass.getSimpleName()).append(" where channelId = ? ").toString(), channelId);
	}

}
