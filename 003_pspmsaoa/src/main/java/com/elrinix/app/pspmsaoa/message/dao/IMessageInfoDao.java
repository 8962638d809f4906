/*
 * Data access for message records. Paged listings come in pairs: a query for one page by offset
 * and page size, and a count with the same criteria, matching how page models are filled
 * elsewhere. Other operations delete or trash messages by classification, id or date range, and
 * update click counts and top state.
 */
package com.elrinix.app.pspmsaoa.message.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageInfo;
import com.elrinix.app.pspmsaoa.message.vo.MessageCriteria;
import com.elrinix.app.pspmsaoa.message.vo.MessageView;

import java.util.Date;
import java.util.List;

public interface IMessageInfoDao extends IBaseDao {

	public abstract void delMessageInfoByClassificationId(Long classificationId) throws Exception;

	public abstract void delMessageInfoBySubClassificationId(Long subClassificationId) throws Exception;

	/**
	 * offset and pageSize select one page. getMessageCountByCriteria gives the matching total.
	 */
	public abstract List<MessageView> getMessageViewByCriteria(MessageCriteria criteria, int offset, int pageSize)
			throws Exception;

	public abstract int getMessageCountByCriteria(MessageCriteria criteria) throws Exception;

	public abstract List<MessageView> getDelMessageViewByClassificationId(MessageCriteria criteria, int offset,
			int pageSize) throws Exception;

	public abstract int getDelMessageViewCountByClassificationId(MessageCriteria criteria) throws Exception;

	public abstract List<MessageView> getOutMessageViewByClassificationId(MessageCriteria criteria, int offset,
			int pageSize) throws Exception;

	public abstract int getOutMessageViewCountByClassificationId(MessageCriteria criteria) throws Exception;

	public abstract void unTopWhenDue() throws Exception;

	/**
	 * Both deleteByDate and moveToTrashByDate narrow by criteria as well as by the date range.
	 */
	public abstract void deleteByDate(MessageCriteria criteria, Date startDate, Date endDate) throws Exception;

	public abstract void deleteByMessageId(Long messageId) throws Exception;

	public abstract void moveToTrashByMessageId(Long messageId) throws Exception;

	public abstract void moveToTrashByDate(MessageCriteria criteria, Date startDate, Date endDate) throws Exception;

	public abstract void addClickCount(Long messageId) throws Exception;

	public abstract List<MessageView> getApprovalsByClassificationId(MessageCriteria criteria, int offset, int pageSize)
			throws Exception;

	public abstract int getApprovalCountByClassificationId(MessageCriteria criteria) throws Exception;

	/**
	 * Unread count is per classification and per user id.
	 */
	public abstract int getUnreadCountByClassificationId(Long classificationId, String userId) throws Exception;

	public abstract Double getReadRate(Long messageId) throws Exception;

	public List<MessageInfo> getByCriteria(MessageCriteria criteria, int offset, int pageSize) throws Exception;

	public abstract int getCountByCriteria(MessageCriteria criteria) throws Exception;
}
