/*
 * Stateless session bean that serves ScReason operations through both a remote and a local
 * business interface. Every method passes its arguments unchanged to the injected IScReasonService
 * and returns its result or exception as is. The bean keeps no state of its own.
 */
package com.elrinix.app.pspmsasdsc.facade.impl;

import com.elrinix.app.pspmsasdsc.entity.ScReason;
import com.elrinix.app.pspmsasdsc.facade.local.IScReasonLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IScReasonFacade;
import com.elrinix.app.pspmsasdsc.service.IScReasonService;

import java.sql.Timestamp;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ IScReasonFacade.class })
@Local({ IScReasonLocalFacade.class })
public class ScReasonFacadeImpl implements
		IScReasonFacade, IScReasonLocalFacade {
	// The container injects the service; because this field is the only state, any pooled instance
	// can serve any caller.
	@EJB
	private IScReasonService scReasonService;

	@Override
	public ScReason add(ScReason obj) throws Exception {
		return scReasonService.add(obj);
	}

	@Override
	public ScReason update(ScReason obj) throws Exception {
		return scReasonService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scReasonService.delete(objkey);
	}

	@Override
	public ScReason get(Object primaryKey) throws Exception {
		return scReasonService.get(primaryKey);
	}

	@Override
	public List<ScReason> getReasonAfterLastTimeByExamId(Long examId,
			Timestamp lastTime) throws Exception {
		// Selecting reasons after lastTime is left entirely to the service; a null examId or
		// lastTime reaches it unchecked.
		return scReasonService.getReasonAfterLastTimeByExamId(examId, lastTime);
	}
}
