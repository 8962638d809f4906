/*
 * Reads IMessageGroup records for a recipient: a paged history by toUserId, and unread messages
 * returned either as a list or as a map.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.IMessageGroup;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

/**
 * 用来保存iMessage主要信息表
 */
public interface IMessageGroupService extends IBaseService<IMessageGroup>{

	public PageModel getIMessagesRecords(PageModel pageModel,Long toUserId);
	/**
	 * 获取用户未读的消息
	 * @param toUserId
	 * @param username
	 * @return
	 */
	List<IMessageGroup> getNoReadIMessages(Long toUserId, String username);
	/**
	 * This username-only overload returns a Long-to-String map instead of entities.
	 */
	Map<Long,String> getNoReadIMessages(String username);
}
