/*
 * Lets remote and local EJB clients push messages to devices and look up the channel ids linked to
 * user ids, with the injected IMessagePushUserIdRelationService doing the pushing and storage.
 * Methods that take a plain String message wrap it in a PushMessageAndroidVo and call the matching
 * overload, so both forms reach the same service method. getChannelId builds on getChannelIds to
 * resolve a single user.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.MessagePushUserIdRelation;
import com.elrinix.platform.facade.local.IMessagePushUserIdRelationLocalFacade;
import com.elrinix.platform.facade.remote.IMessagePushUserIdRelationFacade;
import com.elrinix.platform.service.IMessagePushUserIdRelationService;
import com.elrinix.platform.vo.PushMessageAndroidVo;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Local(IMessagePushUserIdRelationLocalFacade.class)
@Remote(IMessagePushUserIdRelationFacade.class)
@Stateless
public class MessagePushUserIdRelationFacadeImpl implements IMessagePushUserIdRelationFacade,IMessagePushUserIdRelationLocalFacade {

	@EJB
	private IMessagePushUserIdRelationService messagePushUserIdRelationService;

	@Override
	public MessagePushUserIdRelation add(MessagePushUserIdRelation obj) throws Exception {
		return messagePushUserIdRelationService.add(obj);
	}

	@Override
	public MessagePushUserIdRelation update(MessagePushUserIdRelation obj) throws Exception {
		return messagePushUserIdRelationService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		messagePushUserIdRelationService.delete(objkey);
	}

	@Override
	public MessagePushUserIdRelation get(Object primaryKey) throws Exception {
		return messagePushUserIdRelationService.get(primaryKey);
	}

	@Override
	public void pushMsgToSingleDevice(PushMessageAndroidVo message, String channelId) throws Exception {
		messagePushUserIdRelationService.pushMsgToSingleDevice(message,channelId);
	}

	@Override
	public void pushMsgToSingleDevice(String message, String channelId) throws Exception {
		// This calls the overload on this instance directly rather than through an injected
		// reference, so the wrapped message follows the same path as one the caller built.
		pushMsgToSingleDevice(new PushMessageAndroidVo(message),channelId);
	}

	@Override
	public void pushBatchUniMsg(PushMessageAndroidVo message, List<String> channelIds) throws Exception {
		messagePushUserIdRelationService.pushBatchUniMsg(message,channelIds);
	}

	@Override
	public List<String> getChannelIds(List<String> userIds) {
		return messagePushUserIdRelationService.getChannelIds(userIds);
	}

	@Override
	public void delByChannelId(String channelId) throws Exception {
		messagePushUserIdRelationService.delByChannelId(channelId);
	}

	@Override
	public void pushBatchUniMsg(String message, List<String> channelIds) throws Exception {
		// This works the same way for a batch: the one wrapped message goes with the whole
		// channelIds list to the PushMessageAndroidVo overload.
		pushBatchUniMsg(new PushMessageAndroidVo(message), channelIds);
	}

	/**
	 * Wraps userId in a one-element list, asks getChannelIds and returns the first entry. For
	 * example, a result of [c1, c2] gives c1, while a null or empty result gives null, so callers
	 * must handle a user with no channel.
	 */
	@Override
	public String getChannelId(String userId){
		List<String> userIds = new ArrayList<String>();
		userIds.add(userId);
		List<String> channelIds = getChannelIds(userIds);
		if (channelIds != null && channelIds.size() > 0){
			return channelIds.get(0);
		}
		return null;
	}
}
