/*
 * Receiver-side data access: per-classification statistics, marking a receipt read, trashing or
 * deleting receipts by date range, and listing a message's receivers.
 */
package com.elrinix.app.pspmsaoa.message.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiver;
import com.elrinix.app.pspmsaoa.message.vo.MessageStatistics;

import java.util.Date;
import java.util.List;

public interface IMessageReceiverDao extends IBaseDao {

	/**
	 * Filters by classification name, message title and organisation id.
	 */
	public abstract List<MessageStatistics> getStatisticsByClassification(String classificationName,
			String messageTitle, Long orgId) throws Exception;

	public abstract void setToRead(Long id, String readUser) throws Exception;

	public abstract void moveToTrashReceiversByDate(Long classificationId, Date startDate, Date endDate)
			throws Exception;

	public abstract void deleteByDate(Long classificationId, Date startDate, Date endDate) throws Exception;

	public abstract List<MessageReceiver> getReceiversByMessageId(Long messageId, String messageType) throws Exception;
}
