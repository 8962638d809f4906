/*
 * Forwards one-to-one message operations from remote and local EJB clients to the injected
 * IMessageService and returns whatever it yields. Alongside basic create, read, update and delete,
 * it offers two overloads each for fetching unread messages and for updating their status. One
 * pair is keyed by sender and receiver together, and the other by receiver alone or by a single
 * message id. It also forwards paged message records for a cid value.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.IMessage;
import com.elrinix.platform.facade.local.IMessageLocalFacade;
import com.elrinix.platform.facade.remote.IMessageFacade;
import com.elrinix.platform.service.IMessageService;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IMessageFacade.class)
@Local(IMessageLocalFacade.class)
public class IMessageFacadeImpl implements IMessageFacade,IMessageLocalFacade{
	
	@EJB
	private IMessageService imessageService;

	@Override
	public IMessage add(IMessage obj) throws Exception {
		return imessageService.add(obj);
	}

	@Override
	public IMessage update(IMessage obj) throws Exception {
		return imessageService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		imessageService.delete(objkey);
	}

	@Override
	public IMessage get(Object primaryKey) throws Exception {
		return imessageService.get(primaryKey);
	}

	@Override
	public List<IMessage> getNoReadIMessages(String send,String receive) {
		return imessageService.getNoReadIMessages(send,receive);
	}

	@Override
	public void updateIMessagesStatus(String send,String receive) {
		imessageService.updateIMessagesStatus(send,receive);
	}

	@Override
	public PageModel getIMessagesRecords(PageModel pageModel,String cid) {
		return imessageService.getIMessagesRecords(pageModel,cid);
	}
	
	/**
	 * Takes the receiver alone, whereas the overload above passes both sender and receiver to the
	 * service.
	 */
	@Override
	public List<IMessage> getNoReadIMessages(String receive) {
		return imessageService.getNoReadIMessages(receive);
	}

	@Override
	public void updateIMessagesStatus(Long id) {
		imessageService.updateIMessagesStatus(id);
	}
}
