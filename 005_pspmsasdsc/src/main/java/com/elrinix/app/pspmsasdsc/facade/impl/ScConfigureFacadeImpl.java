/*
 * Serves ScConfigure records to remote and local EJB clients as a stateless session bean that
 * hands each call straight to the injected IScConfigureService and does no work of its own.
 * Besides CRUD it offers a lookup by a type string, a count for the same type, and an
 * initConfigure step. Of those three, only initConfigure declares throws Exception.
 */
package com.elrinix.app.pspmsasdsc.facade.impl;

import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.app.pspmsasdsc.facade.local.IScConfigureLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IScConfigureFacade;
import com.elrinix.app.pspmsasdsc.service.IScConfigureService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({IScConfigureFacade.class})
@Local({IScConfigureLocalFacade.class})
public class ScConfigureFacadeImpl implements IScConfigureFacade,IScConfigureLocalFacade {

	@EJB
	private IScConfigureService scConfigureService;

	@Override
	public ScConfigure add(ScConfigure obj) throws Exception {
		return scConfigureService.add(obj);
	}

	@Override
	public ScConfigure update(ScConfigure obj) throws Exception {
		return scConfigureService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scConfigureService.delete(objkey);
	}

	@Override
	public ScConfigure get(Object primaryKey) throws Exception {
		return scConfigureService.get(primaryKey);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScConfigureFacade#getConfiguresByType(java.lang.String)
	 */
	@Override
	public List<ScConfigure> getConfiguresByType(String type) {
		return scConfigureService.getConfiguresByType(type);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScConfigureFacade#initConfigure()
	 */
	@Override
	public void initConfigure() throws Exception {
		// Returns nothing, so the only sign of failure is an exception from the service, which
		// this method passes on without catching.
		scConfigureService.initConfigure();
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsasdsc.facade.remote.IScConfigureFacade#getConfigureCountByType(java.lang.String)
	 */
	@Override
	public int getConfigureCountByType(String type) {
		// The count arrives as a primitive int from the service; the type argument, null included,
		// goes through unchecked, and no list is loaded at this layer to compute it.
		return scConfigureService.getConfigureCountByType(type);
	}

}
