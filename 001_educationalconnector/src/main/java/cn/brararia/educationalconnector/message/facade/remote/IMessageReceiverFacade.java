/*
 * Declares receiver operations over MessageReceiver: listing by message id and updating a read
 * count for one receiver.
 */
package cn.brararia.educationalconnector.message.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.message.entity.MessageReceiver;

import java.util.List;

public interface IMessageReceiverFacade extends IBaseFacade<MessageReceiver> {

	public List<MessageReceiver> getMessageReceivers(Long messageId);

	/**
	 * Takes the message id as Integer, while the lookup above takes Long, so callers convert
	 * between the two.
	 */
	public void updateReadCount(Integer messageId, String receiverId)
			throws Exception;
}
