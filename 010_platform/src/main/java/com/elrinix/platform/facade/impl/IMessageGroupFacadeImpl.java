/*
 * Passes group message operations from remote and local EJB clients to the injected
 * IMessageGroupService and returns its results as they are. Besides basic create, read, update and
 * delete, it forwards paged records for an organization id and two unread-message queries. One
 * takes an organization and a receiver and returns a list of messages; the other takes a receiver
 * alone and returns a map from Long keys to strings.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.IMessageGroup;
import com.elrinix.platform.facade.local.IMessageGroupLocalFacade;
import com.elrinix.platform.facade.remote.IMessageGroupFacade;
import com.elrinix.platform.service.IMessageGroupService;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IMessageGroupFacade.class)
@Local(IMessageGroupLocalFacade.class)
public class IMessageGroupFacadeImpl implements IMessageGroupFacade,IMessageGroupLocalFacade{
	
	@EJB
	private IMessageGroupService imessageGroupService;

	@Override
	public IMessageGroup add(IMessageGroup obj) throws Exception {
		return imessageGroupService.add(obj);
	}

	@Override
	public IMessageGroup update(IMessageGroup obj) throws Exception {
		return imessageGroupService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		imessageGroupService.delete(objkey);
	}

	@Override
	public IMessageGroup get(Object primaryKey) throws Exception {
		return imessageGroupService.get(primaryKey);
	}

	@Override
	public PageModel getIMessagesRecords(PageModel pageModel,Long orgid) {
		return imessageGroupService.getIMessagesRecords(pageModel,orgid);
	}

	@Override
	public List<IMessageGroup> getNoReadIMessages(Long orgId,String receive) {
		return imessageGroupService.getNoReadIMessages(orgId,receive);
	}

	/**
	 * This has the same name as the list overload above but a different parameter list and a Map
	 * result, so callers choose the form by how many arguments they pass.
	 */
	@Override
	public Map<Long, String> getNoReadIMessages(String receive) {
		return imessageGroupService.getNoReadIMessages(receive);
	}

	
}
