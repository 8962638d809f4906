/*
 * Gives remote and local EJB clients access to friend contacts by passing each call straight to
 * the injected IFriendContactService and returning its result unchanged. Beyond basic create,
 * read, update and delete, it forwards a friendship check, removal by friend name and a lookup
 * that returns Jctb0201 entries for a username.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.FriendContact;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.facade.local.IFriendContactLocalFacade;
import com.elrinix.platform.facade.remote.IFriendContactFacade;
import com.elrinix.platform.service.IFriendContactService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IFriendContactFacade.class)
@Local(IFriendContactLocalFacade.class)
public class FriendContactFacadeImpl implements IFriendContactFacade,
		IFriendContactLocalFacade {
	
	/**
	 * The container injects this, and all seven methods use it; it is the bean's sole state.
	 */
	@EJB
	private IFriendContactService FriendContactService;

	@Override
	public FriendContact add(FriendContact obj) throws Exception {
		return FriendContactService.add(obj);
	}

	@Override
	public FriendContact update(FriendContact obj) throws Exception {
		return FriendContactService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		FriendContactService.delete(objkey);
	}

	@Override
	public FriendContact get(Object primaryKey) throws Exception {
		return FriendContactService.get(primaryKey);
	}

	@Override
	public boolean isFriend(String friend) {
		return FriendContactService.isFriend(friend);
	}

	@Override
	public void delFriend(String friend) {
		FriendContactService.delFriend(friend);
	}

	@Override
	public List<Jctb0201> getFriends(String username) {
		return FriendContactService.getFriends(username);
	}
}
