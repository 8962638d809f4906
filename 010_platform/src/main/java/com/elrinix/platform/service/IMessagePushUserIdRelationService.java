package com.elrinix.platform.service;

import com.elrinix.platform.entity.MessagePushUserIdRelation;
import com.elrinix.platform.vo.PushMessageAndroidVo;

import java.util.List;

/**
 * getChannelIds takes many usernames at once. The push methods send either to one channel id or to
 * a list of them.
 */
public interface IMessagePushUserIdRelationService extends IBaseService<MessagePushUserIdRelation> {

	/**
	 * 根据用户名，获取客户端的channelIds
	 * @param username
	 * @return
	 */
	List<String> getChannelIds(List<String> username);
	
	/**
	 * 进行删除
	 * @param channelId
	 */
	void delByChannelId(String channelId) throws Exception;
	
	/**
	 * 发送消息到单台设备
	 * @param msgVo
	 * @param channelId
	 * @throws Exception
	 */
	void pushMsgToSingleDevice(PushMessageAndroidVo msgVo,String channelId) throws Exception;
	
	/**
	 * 推送批量消息
	 * @param msgVo
	 * @param channelIds
	 * @throws Exception
	 */
	void pushBatchUniMsg(PushMessageAndroidVo msgVo,List<String> channelIds)throws Exception;
}
