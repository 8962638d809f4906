/*
 * Serves tool-info records to local and remote EJB clients through the injected IToolInfoService.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.ToolInfo;
import com.elrinix.platform.facade.local.IToolInfoLocalFacade;
import com.elrinix.platform.facade.remote.IToolInfoFacade;
import com.elrinix.platform.service.IToolInfoService;
import com.elrinix.platform.service.impl.BaseServiceImpl;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ IToolInfoFacade.class })
@Local({ IToolInfoLocalFacade.class })
public class ToolInfoFacadeImpl extends BaseServiceImpl<ToolInfo> implements IToolInfoFacade, IToolInfoLocalFacade {

	// Injected by the container; add, update, delete and get all depend on it.
	@EJB
	private IToolInfoService toolInfoService;

	@Override
	public ToolInfo add(ToolInfo obj) throws Exception {
		return toolInfoService.add(obj);
	}

	@Override
	public ToolInfo update(ToolInfo obj) throws Exception {
		return toolInfoService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		toolInfoService.delete(objkey);
	}

	@Override
	public ToolInfo get(Object primaryKey) throws Exception {
		return toolInfoService.get(primaryKey);
	}
}
