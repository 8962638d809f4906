package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.IMessageStatus;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.IMessage;
import com.elrinix.platform.service.IMessageService;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Person-to-person chat messages (send and receive are usernames). The two-user methods take the
 * other party (the sender of the unread messages) first and the receiver second, as
 * IMessageController calls them with (cid, current user).
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "imessageService")
public class MessageServiceImpl extends BaseServiceImpl<IMessage> implements IMessageService {

	@EJB
	private ICommonDao commonDao;
	protected Class<IMessage> entityClass = IMessage.class;
	private static Logger logger = LogManager.getLogger(MessageServiceImpl.class);

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public IMessage get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * Unread messages from send to receive, oldest first. Errors are logged and give an empty
	 * list.
	 */
	@Override
	public List<IMessage> getNoReadIMessages(String send, String receive) {
		try {
			return commonDao.getResultList(entityClass, "where o.send = ? and o.receive = ? and o.status = ?",
					oldestFirst(), send, receive, IMessageStatus.NOREAD.getCode());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * All unread messages to receive, from anyone, oldest first. Errors are logged and give an
	 * empty list.
	 */
	@Override
	public List<IMessage> getNoReadIMessages(String receive) {
		try {
			return commonDao.getResultList(entityClass, "where o.receive = ? and o.status = ?", oldestFirst(),
					receive, IMessageStatus.NOREAD.getCode());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * Marks every unread message from send to receive as read. Errors are logged, since the chat
	 * page calls this without a try/catch.
	 */
	@Override
	public void updateIMessagesStatus(String send, String receive) {
		try {
			commonDao.createQueryWithoutReturn(new StringBuilder("update ").append(entityClass.getSimpleName())
					.append(" set status = ? where send = ? and receive = ? and status = ?").toString(),
					IMessageStatus.READ.getCode(), send, receive, IMessageStatus.NOREAD.getCode());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * One page of the chat history between the current user and the given user, both directions,
	 * newest first. Errors are logged and give an empty page.
	 */
	@Override
	public PageModel getIMessagesRecords(PageModel pageModel, String toUserId) {
		if (pageModel == null) {
			pageModel = new PageModel();
		}
		String me = PlatformUtil.getCurrentUsername();
		try {
			String clause = "where (o.send = ? and o.receive = ?) or (o.send = ? and o.receive = ?)";
			Object[] args = { me, toUserId, toUserId, me };
			LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
			orderBy.put("time", OrderByType.DESC.getType());
			orderBy.put("mid", OrderByType.DESC.getType());
			pageModel.setPageData(commonDao.getResultList(entityClass, clause, pageModel.getOffset(),
					pageModel.getPageSize(), orderBy, args));
			pageModel.setTotalRecord(commonDao.getResultCount(entityClass, clause, args));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
		}
		return pageModel;
	}

	/**
	 * Marks one message as read. A failure is rethrown (unchecked) so the caller can report it.
	 */
	@Override
	public void updateIMessagesStatus(Long messageId) {
		try {
			commonDao.createQueryWithoutReturn(new StringBuilder("update ").append(entityClass.getSimpleName())
					.append(" set status = ? where mid = ?").toString(), IMessageStatus.READ.getCode(), messageId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EJBException("Marking message " + messageId + " as read failed", e);
		}
	}

	private static LinkedHashMap<String, String> oldestFirst() {
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("time", OrderByType.ASC.getType());
		orderBy.put("mid", OrderByType.ASC.getType());
		return orderBy;
	}
}
