/*
 * Handles IMessage records for a recipient: unread lookups, a paged history, and status updates
 * either for a recipient and sender pair or for one message id. Unlike IMessageGroupService, user
 * ids here are Strings.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.IMessage;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

public interface IMessageService extends IBaseService<IMessage>{
	/**
	 * 获取用户未读的消息
	 * @param toUserId
	 * @param username
	 * @return
	 */
	public List<IMessage> getNoReadIMessages(String toUserId,String username);
	
	public List<IMessage> getNoReadIMessages(String toUserId);
	
	public void updateIMessagesStatus(String toUserId ,String fromuserId);
	
	public PageModel getIMessagesRecords(PageModel pageModel,String toUserId);
	
	public void updateIMessagesStatus(Long messageId);
}
