/*
 * Declares reply operations over MessageReply: listing by message id, listing under a parent
 * reply, grouping replies into a map keyed by Long, and saving a reply against a message.
 */
package cn.brararia.educationalconnector.message.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.message.entity.MessageReply;

import java.util.List;
import java.util.Map;

public interface IMessageReplyFacade extends IBaseFacade<MessageReply> {

	public List<MessageReply> getMessageReplys(Long messageId);

	public List<MessageReply> getTopMessageReplys(Long parentReplyId);

	public Map<Long, List<MessageReply>> getMessageReplyMap(Long parentReplyId);

	/**
	 * Returns a String result rather than the saved entity.
	 */
	public String saveMessageReply(MessageReply reply, Long messageId);
}
