package com.elrinix.app.pspmsaoa.message.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageReply;

import java.util.List;
import java.util.Map;

/**
 * Replies have two levels: replies to a message, and replies to a reply linked by pid. deleteReply
 * also removes the child replies. getReplyCountByMessageid counts only the first level.
 */
public interface IMessageReplyService extends IBaseService<MessageReply> {

	/**
	 * 执行新增回复操作，当前回复人与当前消息信息的接收人有关系，获取ID
	 * @param messageId
	 * @param content
	 * @param attachFiles
	 * @throws Exception 
	 */
	void addMessageReply(Long messageId, String content, List<MessageAttachFile> attachFiles) throws Exception;

	/**
	 * 根据消息ID、回复ID获取所有回复消息
	 * @param id
	 * @param pid
	 * @return
	 */
	List<MessageReply> getReplyByMessageIdAndPid(Long id, Long pid);

	/**
	 * 执行回复回复 的操作，当前用户正在查看的消息中一定要是自己的消息
	 * @param messageId
	 * @param replyId
	 * @param content
	 * @param username
	 * @throws Exception 
	 */
	void addReplyTo(Long messageId, Long replyId, String content, String username) throws Exception;

	/**
	 * 根据消息回复ID，获取其所有的回复回复消息
	 * @param id
	 * @return 
	 */
	Map<Long, List<MessageReply>> getChildReplyByMessageId(Long id);

	/**
	 * 根据消息ID获取 其回复的条数信息<br/>
	 * 此方法只会执行回复一层
	 * 
	 * @param id
	 * @return
	 */
	int getReplyCountByMessageid(Long id);

	/**
	 * 根据ID删除回复<br/>
	 * 如果发现当前ID下还有回复，则将其回复一并删除
	 * @param id
	 * @throws Exception 
	 */
	void deleteReply(Long id) throws Exception;

}
