package com.elrinix.app.pspmsaoa.message.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.message.common.enums.MessageStatus;
import com.elrinix.app.pspmsaoa.message.dao.IMessageReceiverDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageInfo;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiver;
import com.elrinix.app.pspmsaoa.message.vo.MessageStatistics;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "messageReceiverDao")
public class MessageReceiverDaoImpl extends BaseDaoImpl implements IMessageReceiverDao
{
    protected Class<MessageReceiver> entityClass = MessageReceiver.class;

    /**
     * 根据站内信种类统计各接收人的已读和未读条数
     *
     * @param startTime
     * @param endTime
     * @param classificationId
     * @return
     */
    @Override
    public List<MessageStatistics> getStatisticsByClassification(String startTime, String endTime, Long classificationId)
    {
        String hql = "";
        String sHql = "";
        List<Object> dateParams = new ArrayList<>();
        // Dates come as "yyyy-MM-dd" and get midnight appended before parsing. If both are given,
        // a between filter is used. If only one is given, a start is a lower bound and an end an
        // upper bound.
        if (!StringUtils.isEmpty(startTime) || !StringUtils.isEmpty(endTime))
        {
            if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime))
            {
                startTime = startTime + " 00:00:00";
                endTime = endTime + " 00:00:00";
                Date begin = DateUtils.getDateFromString(startTime, "yyyy-MM-dd HH:mm:ss");
                Date end = DateUtils.getDateFromString(endTime, "yyyy-MM-dd HH:mm:ss");
                hql = hql + " and o.messageInfo.sendDtm  between ? and ?";
                sHql = sHql + " and messageInfo.sendDtm  between ? and ?";
                // Between needs the lower bound first, so reversed dates are swapped.
                if (begin.before(end))
                {
                    dateParams.add(begin);
                    dateParams.add(end);
                } else
                {
                    dateParams.add(end);
                    dateParams.add(begin);
                }
            } else
            {
                if (!StringUtils.isEmpty(startTime))
                {
                    startTime = startTime + " 00:00:00";
                } else
                {
                    endTime = endTime + " 00:00:00";
                }
                hql = hql + " and o.messageInfo.sendDtm   " + (!StringUtils.isEmpty(startTime) ? ">=" : "<=") + " ?";
                sHql = sHql + " and messageInfo.sendDtm   " + (!StringUtils.isEmpty(startTime) ? ">=" : "<=") + " ?";
                dateParams.add(DateUtils.getDateFromString(!StringUtils.isEmpty(startTime) ? startTime : endTime, "yyyy-MM-dd HH:mm:ss"));
            }
        }
        // The positional parameters must follow the order of ? in the query. That order is the
        // dates for the read-count subquery, then the dates for the unread-count subquery, then
        // the classification id, then the outer date filter.
        List<Object> params = new ArrayList<>();
        params.addAll(dateParams);
        params.addAll(dateParams);
        params.add(classificationId);
        params.addAll(dateParams);
        // One row per receiver; max(username) just yields the group's username. Each subquery
        // repeats the date filter, so the read and unread counts cover the same range as the outer
        // rows.
        return this.createQueryReturnObjects("select new com.elrinix.app.pspmsaoa.message.vo.MessageStatistics(max(o.id.username),(select count(id.messageId) from " + this.entityClass.getSimpleName() + "  where isRead = true and messageInfo.classification.id = o.messageInfo.classification.id and id.username = o.id.username " + sHql + ")," +
                "(select count(id.messageId) from " + this.entityClass.getSimpleName() + "  where isRead = false and messageInfo.classification.id = o.messageInfo.classification.id and id.username = o.id.username " + sHql + ")" +
                ") from " + this.entityClass.getSimpleName() + " as o where o.messageInfo.classification.id = ? " + hql + " group by o.id.username", params.toArray());
    }

    /**
     * 设置为已读
     *
     * @param messageId
     * @param username
     * @throws Exception
     */
    @Override
    public void setToRead(Long messageId, String username) throws Exception
    {
        // Updates only the row for this message and user. If no row matches, nothing changes and
        // no error is raised.
        String hql = new StringBuilder("update ").append(this.entityClass.getSimpleName()).append(" set ")
                .append("isRead").append(" = ").append(true)
                .append(" where ").append("id.messageId").append(" = ? and ")
                .append("id.username").append(" = ? ").toString();
        this.createQueryWithoutReturn(hql, messageId, username);
    }

    /**
     * 移动到垃圾箱
     *
     * @param cid
     * @param startDate
     * @param endDate
     * @throws Exception
     */
    @Override
    public void moveToTrashReceiversByDate(Long cid, Date startDate, Date endDate) throws Exception
    {
        // Trashing only changes status and the rows are kept. It affects just the current user's
        // receipts of messages in classification cid sent within the inclusive date range.
        String hql = new StringBuilder("update ").append(this.entityClass.getSimpleName()).append(" set ")
                .append("status").append(" = ? where ")
                .append("id.messageId").append(" in (select ").append("id").append(" from ").append(MessageInfo.class.getSimpleName())
                .append(" where ").append("sendDtm").append(" >= ? and ").append("sendDtm").append(" <= ? and ").append("classification.id").append(" = ? ) and ")
                .append("id.username").append(" = ? ").toString();

        this.createQueryWithoutReturn(hql,
                MessageStatus.DELETED.getCode(), startDate, endDate, cid, PlatformUtil.getCurrentUsername());
    }

    /**
     * 根据日期和种类删除
     *
     * @param cid
     * @param startDate
     * @param endDate
     */
    @Override
    public void deleteByDate(Long cid, Date startDate, Date endDate) throws Exception
    {
        // Removes only rows already marked DELETED, so receipts must be moved to trash first. The
        // scope is the same as in moveToTrashReceiversByDate.
        String hql = new StringBuilder("delete ").append(this.entityClass.getSimpleName()).append(" where ")
                .append("id.messageId").append(" in (select ").append("id").append(" from ").append(MessageInfo.class.getSimpleName())
                .append(" where ").append("sendDtm").append(" >= ? and ").append("sendDtm").append(" <= ? and ").append("classification.id").append(" = ?)  and ")
                .append("status").append(" = ? and ").append("id.username").append(" = ?").toString();

        this.createQueryWithoutReturn(hql,
                startDate, endDate, cid, MessageStatus.DELETED.getCode(), PlatformUtil.getCurrentUsername());
    }

    /**
     * 根据MessageId获取接收者
     *
     * @param messageId
     * @param userIds
     * @return
     * @throws Exception
     */
    @Override
    public List<MessageReceiver> getReceiversByMessageId(Long messageId, String userIds) throws Exception
    {
        List<Object> params = new ArrayList<>();
        params.add(messageId);
        StringBuilder placeholders = new StringBuilder();
        if (userIds != null)
        {
            // userIds is comma-separated, and each name may be wrapped in single quotes with inner
            // quotes doubled. For example, "'ann', 'o''neil'" binds ann and o'neil.
            for (String userId : userIds.split(","))
            {
                String name = userId.trim();
                if (name.length() >= 2 && name.startsWith("'") && name.endsWith("'"))
                {
                    name = name.substring(1, name.length() - 1).replace("''", "'");
                }
                if (placeholders.length() > 0)
                {
                    placeholders.append(",");
                }
                // Each name gets its own placeholder, bound in order after messageId.
                placeholders.append("?");
                params.add(name);
            }
        }
        String hql = new StringBuilder(" where id.messageId = ? and id.username in (")
                .append(placeholders).append(")").toString();
        return this.getResultList(this.entityClass, hql, HqlUtils.createOrderBy("status", OrderByType.ASC), params.toArray());
    }
}
