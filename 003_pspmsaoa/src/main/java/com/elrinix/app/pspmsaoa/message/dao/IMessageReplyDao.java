/*
 * Looks up replies by message and parent id, counts a message's replies and lists its child
 * replies.
 */
package com.elrinix.app.pspmsaoa.message.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageReply;

import java.util.List;

public interface IMessageReplyDao extends IBaseDao {

	public abstract List<MessageReply> getReplyByMessageIdAndPid(Long id, Long pid) throws Exception;

	public abstract List<MessageReply> getReplyByPid(Long pid) throws Exception;

	public abstract List<MessageReply> getChildReplyByMessageId(Long messageId) throws Exception;

	public abstract int getReplyCountByMessageid(Long messageId) throws Exception;
}
