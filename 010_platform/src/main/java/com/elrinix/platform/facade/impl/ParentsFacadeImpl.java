/*
 * Exposes parent records to remote and local EJB clients through the injected IParentsService. It
 * adds lookups for the parent and the children tied to the username that PlatformUtil reports. The
 * current-user lookups catch any exception, log it and return null or an empty list, while create,
 * read, update, delete and paging let exceptions pass to the caller. getCurrentParentsLazyRoles
 * and getMyChildrenInfo build on other methods in this class.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.facade.local.IParentsLocalFacade;
import com.elrinix.platform.facade.remote.IParentsFacade;
import com.elrinix.platform.service.IParentsService;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.ChildrenInfo;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@Stateless
@Remote(IParentsFacade.class)
@Local(IParentsLocalFacade.class)
public class ParentsFacadeImpl implements IParentsFacade, IParentsLocalFacade {
	/**
	 * This logger is shared by all instances, and the two catch blocks are the only places that
	 * write to it, logging the message and the stack trace.
	 */
	private static Logger	logger	= LogManager.getLogger(ParentsFacadeImpl.class);
	
	@EJB
	private IParentsService parentsService;

	@Override
	public Parents add(Parents obj) throws Exception {
		return parentsService.add(obj);
	}

	@Override
	public Parents update(Parents obj) throws Exception {
		return parentsService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		parentsService.delete(objkey);
	}

	@Override
	public Parents get(Object primaryKey) throws Exception {
		return parentsService.get(primaryKey);
	}

	@Override
	public Parents getCurrentParents() {
		try {
			return parentsService.getParentsByUsername(PlatformUtil.getCurrentUsername());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return null;
		}
	}

	@Override
	public Parents getCurrentParentsLazyRoles() {
		Parents parents = getCurrentParents();
		// The check is needed because getCurrentParents returns null when the lookup fails, so
		// EjbUtil.initialize is called with roles only for a parent that was found.
		if(parents != null) {
			EjbUtil.initialize(parents, "roles");
		}
		return parents;
	}

	@Override
	public List<ChildrenInfo> getChildrenInfo(String username) {
		try {
			return parentsService.getMyChildrenInfo(username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// The failure path reaches this line after logging; Collections.emptyList is immutable, so
		// callers must copy it before adding elements.
		return Collections.emptyList();
	}

	@Override
	public List<ChildrenInfo> getMyChildrenInfo() {
		return getChildrenInfo(PlatformUtil.getCurrentUsername());
	}

	@Override
	public PageModel getParents(PageModel pageModel){
		return parentsService.getParents(pageModel);
	}
}
