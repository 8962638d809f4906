package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IMessagePushUserIdRelationDao;
import com.elrinix.platform.entity.MessagePushUserIdRelation;
import com.elrinix.platform.service.IMessagePushUserIdRelationService;
import com.elrinix.platform.vo.PushMessageAndroidVo;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Maps usernames to the channel ids of their mobile clients, and pushes messages to those
 * channels.
 *
 * <p>The push itself goes to the Baidu push cloud, an outside service that is not reachable from
 * here and whose SDK is not available to this build. The two push methods therefore only log what
 * would have been sent and skip the push; wire the push client in there when the service is
 * available.
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "messagePushUserIdRelationService")
public class MessagePushUserIdRelationServiceImpl extends BaseServiceImpl<MessagePushUserIdRelation>
		implements IMessagePushUserIdRelationService {

	@EJB
	private ICommonDao commonDao;
	@EJB
	private IMessagePushUserIdRelationDao messagePushUserIdRelationDao;
	protected Class<MessagePushUserIdRelation> entityClass = MessagePushUserIdRelation.class;
	private static Logger logger = LogManager.getLogger(MessagePushUserIdRelationServiceImpl.class);

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public MessagePushUserIdRelation get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * One channel id per relation row of the given usernames (a user with several devices gives
	 * several). A null or empty list, or a failure (logged), gives an empty list.
	 */
	@Override
	public List<String> getChannelIds(List<String> username) {
		if (username == null || username.isEmpty()) {
			return Collections.emptyList();
		}
		try {
			return messagePushUserIdRelationDao.getChannelIds(username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/** Deletes every relation row with this channel id, whichever user it belongs to. */
	@Override
	public void delByChannelId(String channelId) throws Exception {
		messagePushUserIdRelationDao.delByChannelId(channelId);
	}

	/**
	 * Not sent: the push service is an outside service (Baidu push cloud) that is not reachable
	 * here. The message is logged and skipped.
	 */
	@Override
	public void pushMsgToSingleDevice(PushMessageAndroidVo msgVo, String channelId) throws Exception {
		logger.info("Push service not reachable; skipped push to channel " + channelId + ": " + msgVo);
	}

	/**
	 * Not sent: the push service is an outside service (Baidu push cloud) that is not reachable
	 * here. The message is logged and skipped.
	 */
	@Override
	public void pushBatchUniMsg(PushMessageAndroidVo msgVo, List<String> channelIds) throws Exception {
		logger.info("Push service not reachable; skipped push to " + (channelIds == null ? 0 : channelIds.size())
				+ " channel(s): " + msgVo);
	}
}
