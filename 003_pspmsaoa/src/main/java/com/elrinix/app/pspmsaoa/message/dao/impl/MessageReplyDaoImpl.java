/*
 * Queries replies to a message, which form a tree through each reply's pid. It can return one
 * message's replies under a given parent, its non-root replies, the replies under a parent id, or
 * a total count. Every list query orders by reply time ascending, so threads read oldest first.
 */
package com.elrinix.app.pspmsaoa.message.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.message.dao.IMessageReplyDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageReply;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "messageReplyDao")
public class MessageReplyDaoImpl extends BaseDaoImpl implements IMessageReplyDao
{
    protected Class<MessageReply> entityClass = MessageReply.class;

    /**
     * 根据消息ID和PID获取回复
     *
     * @param messageId
     * @return
     * @throws Exception
     */
    @Override
    public List<MessageReply> getReplyByMessageIdAndPid(Long messageId, Long pid) throws Exception
    {
        // Both conditions must hold: only replies of this message whose parent is exactly pid.
        String hql = " where messageInfo.id = ? and pid = ? ";

        return this.getResultList(this.entityClass, hql, HqlUtils.createOrderBy("replyDtm", OrderByType.ASC), messageId, pid);
    }

    /**
     * 根据站内信ID获取子节点的回复
     *
     * @param messageId
     * @return
     * @throws Exception
     */
    @Override
    public List<MessageReply> getChildReplyByMessageId(Long messageId) throws Exception
    {
        // This is the complement of a root-level lookup: every reply of the message whose pid
        // differs from StringConstants.ROOT_ID, at any depth.
        String hql = " where messageInfo.id = ? and pid <> ? ";

        return this.getResultList(this.entityClass, hql, HqlUtils.createOrderBy("replyDtm", OrderByType.ASC), messageId, StringConstants.ROOT_ID);
    }

    /**
     * 根据主消息ID获取回复条数
     *
     * @param messageId
     * @return
     * @throws Exception
     */
    @Override
    public int getReplyCountByMessageid(Long messageId) throws Exception
    {
        // There is no pid filter, so the count covers top-level and nested replies alike.
        String hql = " where messageInfo.id = ?";
        return this.getResultCount(this.entityClass, hql, messageId);
    }

    @Override
    public List<MessageReply> getReplyByPid(Long pid) throws Exception
    {
        // Unlike the other lookups, this one is not scoped to a message and matches on parent id
        // alone.
        String hql = " where pid = ? ";
        return this.getResultList(this.entityClass, hql, HqlUtils.createOrderBy("replyDtm", OrderByType.ASC), pid);
    }
}
