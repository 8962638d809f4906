/*
 * Declares IMessage operations: unread lookups, status updates and paged records by sender.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.IMessage;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

public interface IMessageFacade extends IBaseFacade<IMessage>{
	/**
	 * This overload is scoped by cycleId as well as receiver, while the single-argument overload
	 * takes only the receiver.
	 */
	public abstract List<IMessage> getNoReadIMessages(String cycleId,String receiverUser);
	public abstract void updateIMessagesStatus(String cycleId,String receiverUser);
	public abstract PageModel getIMessagesRecords(PageModel pageModel, String sender);
	public abstract List<IMessage> getNoReadIMessages(String receiverUser);
	public abstract void updateIMessagesStatus(Long id);
}
