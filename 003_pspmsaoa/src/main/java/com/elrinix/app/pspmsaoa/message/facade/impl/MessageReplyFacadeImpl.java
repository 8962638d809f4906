/*
 * Exposes message-reply operations as a stateless session bean, reachable through both a remote
 * and a local business interface, and passes each call unchanged to the injected reply service.
 * The bean holds no state beyond that service reference, so any pooled instance can serve any
 * call. Arguments, results and exceptions come straight from the service.
 */
package com.elrinix.app.pspmsaoa.message.facade.impl;

import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageReply;
import com.elrinix.app.pspmsaoa.message.facade.local.IMessageReplyLocalFacade;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageReplyFacade;
import com.elrinix.app.pspmsaoa.message.service.IMessageReplyService;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 *
 * <p>
 * Description: Facade实现
 * ------------------------------------------------
 * 
 */
@Stateless
@Remote({IMessageReplyFacade.class})
@Local({IMessageReplyLocalFacade.class})
public class MessageReplyFacadeImpl implements
		IMessageReplyFacade, IMessageReplyLocalFacade {
	// The container injects this before any business method runs. Every method below depends on it
	// and adds no checks of its own.
	@EJB
	private IMessageReplyService messageReplyService;

	@Override
	public MessageReply add(MessageReply obj) throws Exception {
		return messageReplyService.add(obj);
	}

	@Override
	public MessageReply update(MessageReply obj) throws Exception {
		return messageReplyService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		messageReplyService.delete(objkey);
	}

	@Override
	public MessageReply get(Object primaryKey) throws Exception {
		return messageReplyService.get(primaryKey);
	}

	/**
	 * 添加留言回复
	 * 
	 * @param messageId
	 * @param content
	 * @param attachFiles
	 * @throws Exception
	 */
	@Override
	public void addMessageReply(Long messageId, String content,
			List<MessageAttachFile> attachFiles) throws Exception {
		// Content and attachment list reach the service together in one call rather than through
		// the generic add.
		messageReplyService.addMessageReply(messageId, content, attachFiles);
	}

	/**
	 * 根据留言Id和父评论获取评论
	 * 
	 * @param messageId
	 * @param pid
	 * @return
	 */
	@Override
	public List<MessageReply> getReplyByMessageIdAndPid(Long messageId, Long pid) {
		return messageReplyService.getReplyByMessageIdAndPid(messageId, pid);
	}

	/**
	 * 回复
	 * 
	 * @param messageId
	 * @param replyId
	 * @param username
	 * @param content
	 * @throws Exception
	 */
	@Override
	public void addReplyTo(Long messageId, Long replyId, String username, String content) throws Exception {
		// Unlike addMessageReply, this path names the replied-to reply and a username explicitly
		// and forwards them untouched.
		messageReplyService.addReplyTo(messageId, replyId, username, content);
	}

	/**
	 * 获取下级评论
	 * 
	 * @param messageId
	 * @return
	 */
	@Override
	public Map<Long, List<MessageReply>> getChildReplyByMessageId(Long messageId) {
		// Returns the whole map as the service builds it. getReplyByMessageIdAndPid is the
		// one-parent-at-a-time alternative.
		return messageReplyService.getChildReplyByMessageId(messageId);
	}

	/**
	 * 获取评论数量
	 * 
	 * @param messageId
	 * @return
	 */
	@Override
	public int getReplyCountByMessageid(Long messageId) {
		return messageReplyService.getReplyCountByMessageid(messageId);
	}

	/**
	 * 删除评论
	 * 
	 * @param replyId
	 * @throws Exception
	 */
	@Override
	public void deleteReply(Long replyId) throws Exception{
		// A typed-id entry point that forwards to deleteReply, not to the generic delete(Object).
		messageReplyService.deleteReply(replyId);
	}
}
